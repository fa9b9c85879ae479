/*
 * Connects a PhoneLoginActivity to the views of its layout and later disconnects it. The
 * constructor finds each view by id, stores it in the activity's fields and installs debouncing
 * click listeners. Every listener forwards to the activity's onViewClicked(View), so that method
 * must branch on the clicked view's id. The clickable views are also kept here so unbind can
 * remove their listeners. unbind then nulls every reference and may run only once per binding.
 */
package com.dorsavik.ukaka.module.myinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.TransImageviewB;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  public PhoneLoginActivity target;

  /**
   * Click targets kept only so unbind can detach their listeners.
   */
  public View tvCodeView;

  public View tvLoginView;

  public View ivCheckView;

  public View ivBackView;

  /**
   * These optional targets stay null when the layout lacks the view, which is why unbind
   * null-checks them.
   */
  public View tvXieyi2View;

  public View tvXieyi4View;

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is missing or
    // has the wrong type, so a layout without one of these ids fails here instead of later with a
    // null.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    tvCodeView = view;
    // The debouncing listener drops rapid repeated taps and passes the view on, so onViewClicked
    // can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'mLlInput'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // This is an optional lookup: ivTop is left null when the layout has no iv_top, so activity
    // code must null-check it.
    target.ivTop = Utils.findOptionalViewAsType(source, R.id.iv_top, "field 'ivTop'", TransImageviewB.class);
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck'");
    target.ivCheck = view;
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three targets use plain findViewById because they may be absent; then no listener is
    // set and the field stays null.
    view = source.findViewById(R.id.iv_back);
    if (view != null) {
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_xieyi_2);
    if (view != null) {
      tvXieyi2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_xieyi_4);
    if (view != null) {
      tvXieyi4View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvCode = null;
    target.mLlInput = null;
    target.tvLogin = null;
    target.title = null;
    target.ivTop = null;
    target.ivCheck = null;

    // The constructor always set these required views, so their listeners are removed without null
    // checks.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    if (ivBackView != null) {
      ivBackView.setOnClickListener(null);
      ivBackView = null;
    }
    if (tvXieyi2View != null) {
      tvXieyi2View.setOnClickListener(null);
      tvXieyi2View = null;
    }
    if (tvXieyi4View != null) {
      tvXieyi4View.setOnClickListener(null);
      tvXieyi4View = null;
    }
  }
}
