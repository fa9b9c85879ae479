/*
 * Connects a DisplayAdsView to its layout. The constructor looks up the pager and dot group by id,
 * checks their types and assigns them to the target. It also routes clicks on the close view to
 * onViewClick through a debouncing listener. unbind undoes all of this and may be called only
 * once.
 */
package com.dorsavik.ukaka.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class DisplayAdsView_ViewBinding implements Unbinder {
  public DisplayAdsView target;

  public View closeView;

  @UiThread
  public DisplayAdsView_ViewBinding(DisplayAdsView target) {
    // Searches the target view itself for the ids.
    this(target, target);
  }

  @UiThread
  public DisplayAdsView_ViewBinding(final DisplayAdsView target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, throws here with a message naming the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.banner_viewPager, "field 'viewPager'", ViewPager.class);
    target.llGuideGroup = Utils.findRequiredViewAsType(source, R.id.ll_guide_group, "field 'llGuideGroup'", LinearLayout.class);
    closeView = Utils.findRequiredView(source, R.id.close, "method 'onViewClick'");
    // The debouncing listener ignores a click that follows another one too quickly.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayAdsView target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.llGuideGroup = null;

    // Removes the listener so the close view no longer refers to the target.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
