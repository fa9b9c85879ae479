/*
 * Looks up the address list's RecyclerView and add button under the source view, stores them on
 * the activity, and routes add-button clicks to its no-argument onViewClicked; unbind reverses all
 * of this.
 */
package com.dorsavik.ukaka.module.address;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  public AddressListActivity target;

  public View viewBnAdd;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.rvAddr = Utils.findRequiredViewAsType(source, R.id.rv_addr, "field 'rvAddr'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bn_add, "field 'bnAdd' and method 'onViewClicked'");
    target.bnAdd = Utils.castView(view, R.id.bn_add, "field 'bnAdd'", TextView.class);
    viewBnAdd = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run onViewClicked twice.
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
    AddressListActivity target = this.target;
    // A null target means unbind already ran; a second call fails here instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddr = null;
    target.bnAdd = null;

    viewBnAdd.setOnClickListener(null);
    viewBnAdd = null;
  }
}
