/*
 * Connects ChangeDollsDialog's vBg, tvSelectDolls and recycleView fields to views under the given
 * root. ButterKnife.bind in the dialog's onCreateView creates this binding, and onDestroyView
 * calls unbind.
 */
package com.dorsavik.ukaka.module.doll;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class ChangeDollsDialog_ViewBinding implements Unbinder {
  public ChangeDollsDialog target;

  @UiThread
  public ChangeDollsDialog_ViewBinding(ChangeDollsDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout, and the typed lookups also throw if
    // the view has another type.
    target.vBg = Utils.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.tvSelectDolls = Utils.findRequiredViewAsType(source, R.id.tv_select_dolls, "field 'tvSelectDolls'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeDollsDialog target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBg = null;
    target.tvSelectDolls = null;
    target.recycleView = null;
  }
}
