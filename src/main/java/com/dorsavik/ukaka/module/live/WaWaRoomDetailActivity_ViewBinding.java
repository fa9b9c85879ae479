/*
 * Connects WaWaRoomDetailActivity to its layout. The constructor looks up the indicator, the pager
 * and the back button in a source view, stores the first two in the activity's fields, and gives
 * the third a click handler that calls onViewClicked. unbind reverses this once by clearing those
 * fields and the listener; a second call throws.
 */
package com.dorsavik.ukaka.module.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WaWaRoomDetailActivity_ViewBinding implements Unbinder {
  public WaWaRoomDetailActivity target;

  public View backView;

  @UiThread
  public WaWaRoomDetailActivity_ViewBinding(WaWaRoomDetailActivity target) {
    // With only the activity given, the source is its window decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaWaRoomDetailActivity_ViewBinding(final WaWaRoomDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type; the string names the field in
    // that error.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops taps that arrive right after a handled one, so a rapid
    // double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaWaRoomDetailActivity target = this.target;
    // A null target doubles as the "already unbound" flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewpager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
