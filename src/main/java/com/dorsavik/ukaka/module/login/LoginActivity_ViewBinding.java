/*
 * Binds LoginActivity's views and handlers by resource id. The constructor looks up each required
 * view in source, casts it into the activity's field and, where a method is bound, attaches a
 * listener that forwards to that method. Lookups throw if a view is missing or has the wrong type;
 * the quoted description names the field or method in that error. The View fields here keep the
 * views that carry listeners, so unbind can detach those listeners after the activity's own fields
 * are nulled. unbind may run only once.
 */
package com.dorsavik.ukaka.module.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public View etLoginView;

  public TextWatcher etLoginTextWatcher;

  public View tvSendView;

  public View ivCheckView;

  public View iv_phoneView;

  public View ivWxView;

  public View tvXieyi2View;

  public View tvXieyi4View;

  public View iv_douyuinView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_login, "field 'etLogin' and method 'afterTextChanged'");
    target.etLogin = Utils.castView(view, R.id.et_login, "field 'etLogin'", EditText.class);
    etLoginView = view;
    // Only onTextChanged forwards, matching Callback.TEXT_CHANGED on the activity; castParam turns
    // the CharSequence into the Editable that afterTextChanged takes.
    etLoginTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etLoginTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    // Clicks pass through ButterKnife's debouncing before reaching onViewClicked, which adds
    // APPUtils.isFastClick on top for every view except iv_check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without handlers are found and cast in one step and need no stored View reference.
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.llIdLogin = Utils.findRequiredViewAsType(source, R.id.ll_id_login, "field 'llIdLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'iv_phone' and method 'onViewClicked'");
    target.iv_phone = Utils.castView(view, R.id.iv_phone, "field 'iv_phone'", TextView.class);
    iv_phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_wx and the views after it are bound only for clicks, so LoginActivity has no field for
    // them; the references kept here exist for unbind.
    view = Utils.findRequiredView(source, R.id.iv_wx, "method 'onViewClicked'");
    ivWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi_2, "method 'onViewClicked'");
    tvXieyi2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi_4, "method 'onViewClicked'");
    tvXieyi4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_douyuin, "method 'onViewClicked'");
    iv_douyuinView = view;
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
    LoginActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLogin = null;
    target.tvSend = null;
    target.llLogin = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rg = null;
    target.llIdLogin = null;
    target.ivCheck = null;
    target.ivTopBg = null;
    target.tvStyle = null;
    target.iv_phone = null;

    ((TextView) etLoginView).removeTextChangedListener(etLoginTextWatcher);
    etLoginTextWatcher = null;
    etLoginView = null;
    // Clearing each click listener drops the last reference each one holds to the activity through
    // target.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    iv_phoneView.setOnClickListener(null);
    iv_phoneView = null;
    ivWxView.setOnClickListener(null);
    ivWxView = null;
    tvXieyi2View.setOnClickListener(null);
    tvXieyi2View = null;
    tvXieyi4View.setOnClickListener(null);
    tvXieyi4View = null;
    iv_douyuinView.setOnClickListener(null);
    iv_douyuinView = null;
  }
}
