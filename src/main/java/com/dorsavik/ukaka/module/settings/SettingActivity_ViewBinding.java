/*
 * Butter Knife binding for the settings screen. The constructor looks up every view under the
 * source, which defaults to the window decor view. It assigns the switch, dot, update-row and
 * filing fields, and gives each of the eight clickable views a debouncing listener that calls
 * onViewClicked. Each clickable view is also kept in a field of this class, and unbind uses those
 * fields to clear the activity's fields and remove the listeners.
 */
package com.dorsavik.ukaka.module.settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a non-null value means the bindings are still live.
   */
  public SettingActivity target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners.
   */
  public View updateFrameView;

  public View filingsView;

  public View aboutView;

  public View logOutView;

  public View useView;

  public View privacyView;

  public View personalListView;

  public View thirdListView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the whole window as the source, so the ids must appear in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given type.
    target.swiBackMusic = Utils.findRequiredViewAsType(source, R.id.swi_back_music, "field 'swiBackMusic'", SwitchCompat.class);
    target.swiSound = Utils.findRequiredViewAsType(source, R.id.swi_sound, "field 'swiSound'", SwitchCompat.class);
    target.swi_push = Utils.findRequiredViewAsType(source, R.id.swi_push, "field 'swi_push'", SwitchCompat.class);
    target.swi_float = Utils.findRequiredViewAsType(source, R.id.swi_float, "field 'swi_float'", SwitchCompat.class);
    target.tvSettingsDot = Utils.findRequiredViewAsType(source, R.id.tv_settings_dot, "field 'tvSettingsDot'", ShapeView.class);
    // update_frame and filings are both fields and click targets, so each is found once, cast for
    // the field, then given a listener.
    view = Utils.findRequiredView(source, R.id.update_frame, "field 'updateFrame' and method 'onViewClicked'");
    target.updateFrame = Utils.castView(view, R.id.update_frame, "field 'updateFrame'", RelativeLayout.class);
    updateFrameView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filings, "field 'filings' and method 'onViewClicked'");
    target.filings = Utils.castView(view, R.id.filings, "field 'filings'", TextView.class);
    filingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining six rows are click targets only, so just the view is kept.
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logOut, "method 'onViewClicked'");
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_use, "method 'onViewClicked'");
    useView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_list, "method 'onViewClicked'");
    personalListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_third_list, "method 'onViewClicked'");
    thirdListView = view;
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
    SettingActivity target = this.target;
    // Guards against a second unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding views after unbinding.
    target.swiBackMusic = null;
    target.swiSound = null;
    target.swi_push = null;
    target.swi_float = null;
    target.tvSettingsDot = null;
    target.updateFrame = null;
    target.filings = null;

    // Each listener references target, so it is removed before the view field is dropped.
    updateFrameView.setOnClickListener(null);
    updateFrameView = null;
    filingsView.setOnClickListener(null);
    filingsView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
    useView.setOnClickListener(null);
    useView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    personalListView.setOnClickListener(null);
    personalListView = null;
    thirdListView.setOnClickListener(null);
    thirdListView = null;
  }
}
