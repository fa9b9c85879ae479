/*
 * Wires EditAddrActivity to its layout: seven views are looked up under the source root and stored
 * on the activity, and four views get debouncing click listeners that all call the activity's
 * onViewClicked(View), which tells them apart by id. Those four views are also kept here so that
 * unbind can detach their listeners. Binding needs the content view to exist, and unbind may run
 * only once.
 */
package com.dorsavik.ukaka.module.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class EditAddrActivity_ViewBinding implements Unbinder {
  public EditAddrActivity target;

  public View viewBnDelete;

  public View viewTvAddress1;

  public View viewBnSave;

  public View viewBnArrow;

  @UiThread
  public EditAddrActivity_ViewBinding(EditAddrActivity target) {
    // Searches the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddrActivity_ViewBinding(final EditAddrActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    // The delete button is both a field and a click source, so it is found once, cast, and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.bn_delete, "field 'bnDelete' and method 'onViewClicked'");
    target.bnDelete = Utils.castView(view, R.id.bn_delete, "field 'bnDelete'", TextView.class);
    viewBnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address1, "field 'tvAddress1' and method 'onViewClicked'");
    target.tvAddress1 = Utils.castView(view, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    viewTvAddress1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", EditText.class);
    target.editFrame = Utils.findRequiredViewAsType(source, R.id.edit_frame, "field 'editFrame'", TableLayout.class);
    target.switchDefault = Utils.findRequiredViewAsType(source, R.id.switch_default, "field 'switchDefault'", SwitchCompat.class);
    // The save button and the arrow are found only to attach listeners; they are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.bn_save, "method 'onViewClicked'");
    viewBnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_arrow, "method 'onViewClicked'");
    viewBnArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind hit the exception above.
    this.target = null;

    target.tvName = null;
    target.bnDelete = null;
    target.tvPhone = null;
    target.tvAddress1 = null;
    target.tvAddress2 = null;
    target.editFrame = null;
    target.switchDefault = null;

    // Removing the listeners drops their references to the activity, whose fields were nulled just
    // before.
    viewBnDelete.setOnClickListener(null);
    viewBnDelete = null;
    viewTvAddress1.setOnClickListener(null);
    viewTvAddress1 = null;
    viewBnSave.setOnClickListener(null);
    viewBnSave = null;
    viewBnArrow.setOnClickListener(null);
    viewBnArrow = null;
  }
}
