/*
 * Connects a WebViewFragment to its layout with ButterKnife: the constructor finds the web view,
 * title, toolbar, root layout and three clickable views inside the given source view and writes
 * them into the fragment's fields. The right text, close icon and share icon all send their clicks
 * to the fragment's one onViewClicked method, which gets the tapped view so it can tell the three
 * apart. unbind undoes all of this once, leaving the fragment's view fields null and the click
 * listeners removed.
 */
package com.dorsavik.ukaka.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;
import com.tencent.smtt.sdk.WebView;

public class WebViewFragment_ViewBinding implements Unbinder {
  public WebViewFragment target;

  /**
   * The view is kept here as well as in the fragment so unbind can still remove its click listener
   * after the fragment's field has been set to null.
   */
  public View tvRightView;

  public View ivCloseView;

  public View ivShareView;

  @UiThread
  public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field if its id is missing from
    // source, so the layout must contain every id used here.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener blocks rapid repeat clicks before it passes the tapped view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment target = this.target;
    // Setting target to null marks the binding as used up, so a second unbind throws instead of
    // clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.ivClose = null;
    target.ivShare = null;
    target.rootView = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
