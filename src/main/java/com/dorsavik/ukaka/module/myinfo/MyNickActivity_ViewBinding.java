/*
 * Connects MyNickActivity to its layout. It finds the name field and save button under the given
 * root, stores the field on the activity, forwards every text change to afterTextChanged and every
 * save click to onViewClicked. It keeps the views and the watcher so that unbind can detach both
 * listeners and clear the activity's field. Unbind works once and throws on a second call.
 */
package com.dorsavik.ukaka.module.myinfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class MyNickActivity_ViewBinding implements Unbinder {
  private MyNickActivity target;

  private View nameView;

  private TextWatcher nameWatcher;

  private View saveView;

  @UiThread
  public MyNickActivity_ViewBinding(MyNickActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNickActivity_ViewBinding(final MyNickActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field and method if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'afterTextChanged'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    nameView = view;
    nameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Casts the CharSequence to Editable for the handler. Only this callback forwards; the
        // before and after callbacks do nothing.
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(nameWatcher);
    view = Utils.findRequiredView(source, R.id.bn_save, "method 'onViewClicked'");
    saveView = view;
    // The debouncing listener drops taps that arrive too soon after another, so a quick double tap
    // does not start two saves.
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
    MyNickActivity target = this.target;
    // The target is cleared below on the first call, so a repeat unbind reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;

    ((TextView) nameView).removeTextChangedListener(nameWatcher);
    nameWatcher = null;
    nameView = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
