/*
 * Butter Knife binder for UserRegisterGiftDialog. The constructor finds the image and coin text in
 * the given view and stores them in the dialog's fields, failing if a view is missing or of the
 * wrong type. unbind clears both fields and throws if it is called a second time.
 */
package com.dorsavik.ukaka.module.myinfo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ComposeTextView;

public class UserRegisterGiftDialog_ViewBinding implements Unbinder {
  private UserRegisterGiftDialog target;

  @UiThread
  public UserRegisterGiftDialog_ViewBinding(UserRegisterGiftDialog target, View source) {
    this.target = target;

    target.base = Utils.findRequiredViewAsType(source, R.id.base, "field 'base'", ImageView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", ComposeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRegisterGiftDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base = null;
    target.tvCoin = null;
  }
}
