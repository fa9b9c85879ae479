/*
 * Connects the fragment's inflated views to its fields and routes clicks on three of them to its
 * onViewClicked handler, all during construction. The constructor looks up each required view by
 * id in source and casts it where the field is narrower than View. It keeps its own references to
 * the three clickable views so that unbind can detach their listeners after the fragment's fields
 * are cleared. unbind may run only once, because a second call throws.
 */
package com.dorsavik.ukaka.module.doll;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.DisplayAdsView;
import com.dorsavik.ukaka.view.ShapeText;

public class DollChildFragment_ViewBinding implements Unbinder {
  public DollChildFragment target;

  /**
   * Kept apart from the fragment's field so that unbind can remove the listener even after the
   * fragment's field has been nulled.
   */
  public View bnQmarkView;

  public View bnCommitView;

  public View spConvertView;

  @UiThread
  public DollChildFragment_ViewBinding(final DollChildFragment target, View source) {
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    View view;
    // A single lookup serves both the field and the listener; the quoted description names the
    // field and method in the error thrown when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.bn_qmark, "field 'bnQmark' and method 'onViewClicked'");
    target.bnQmark = view;
    bnQmarkView = view;
    // Butterknife's debouncing listener drops rapid repeat taps, so each burst of clicks reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btmFrame = Utils.findRequiredView(source, R.id.btm_frame, "field 'btmFrame'");
    view = Utils.findRequiredView(source, R.id.bn_commit, "field 'bnCommit' and method 'onViewClicked'");
    // The view was found as a plain View, so it is cast separately to the TextView type of the
    // field.
    target.bnCommit = Utils.castView(view, R.id.bn_commit, "field 'bnCommit'", TextView.class);
    bnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tv_7b fills the field spConvert; the id and field names differ, so a search by either
    // one alone misses the other.
    view = Utils.findRequiredView(source, R.id.tv_7b, "field 'spConvert' and method 'onViewClicked'");
    target.spConvert = Utils.castView(view, R.id.tv_7b, "field 'spConvert'", ShapeText.class);
    spConvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dav = Utils.findRequiredViewAsType(source, R.id.dav, "field 'dav'", DisplayAdsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and then nulled before any clearing, so a repeated call fails fast at
    // the null check instead of clearing again.
    DollChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.bnQmark = null;
    target.btmFrame = null;
    target.bnCommit = null;
    target.spConvert = null;
    target.dav = null;

    // Listeners are removed from the saved references because the fragment's fields are already
    // null at this point.
    bnQmarkView.setOnClickListener(null);
    bnQmarkView = null;
    bnCommitView.setOnClickListener(null);
    bnCommitView = null;
    spConvertView.setOnClickListener(null);
    spConvertView = null;
  }
}
