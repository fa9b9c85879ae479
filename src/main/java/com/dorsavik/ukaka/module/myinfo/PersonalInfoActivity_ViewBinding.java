/*
 * Binds the personal-info screen's views into the activity's fields and sends clicks on four of
 * them to the activity's single onViewClicked handler. The constructor looks up each view by id
 * and casts it, then attaches a click listener to the avatar row, nick row, bind-phone row and
 * unregister button. References to those four views are kept here as well, so that unbind can
 * detach their listeners after it has cleared the activity's fields. unbind may run only once.
 */
package com.dorsavik.ukaka.module.myinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.CusImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null means the bindings are cleared, and a second
   * unbind then throws.
   */
  public PersonalInfoActivity target;

  /**
   * The view fields below keep each clickable view so unbind can remove its listener, including
   * bn_unregister, which has no field on the activity.
   */
  public View rlAvatarView;

  public View rlNickView;

  public View bnBindPhoneView;

  public View bnUnregisterView;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Searches from the window's decor view, so every id must be in the activity's inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception quoting the description string if the id is
    // missing or the view has another type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CusImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar' and method 'onViewClicked'");
    target.rlAvatar = Utils.castView(view, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    rlAvatarView = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks before forwarding to
    // onViewClicked, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvAlter = Utils.findRequiredViewAsType(source, R.id.tv_alter, "field 'tvAlter'", TextView.class);
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tvBind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nick, "field 'rlNick' and method 'onViewClicked'");
    target.rlNick = Utils.castView(view, R.id.rl_nick, "field 'rlNick'", RelativeLayout.class);
    rlNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivJ1 = Utils.findRequiredViewAsType(source, R.id.iv_j1, "field 'ivJ1'", ImageView.class);
    target.ivJ2 = Utils.findRequiredViewAsType(source, R.id.iv_j2, "field 'ivJ2'", ImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.ivId = Utils.findRequiredViewAsType(source, R.id.iv_id, "field 'ivId'", ImageView.class);
    target.rlId = Utils.findRequiredViewAsType(source, R.id.rl_id, "field 'rlId'", RelativeLayout.class);
    target.ivJ3 = Utils.findRequiredViewAsType(source, R.id.iv_j3, "field 'ivJ3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bn_bind_phone, "field 'bnBindPhone' and method 'onViewClicked'");
    target.bnBindPhone = Utils.castView(view, R.id.bn_bind_phone, "field 'bnBindPhone'", RelativeLayout.class);
    bnBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is bound for the unregister button. No activity field is set, so unbind
    // has no field of it to clear.
    view = Utils.findRequiredView(source, R.id.bn_unregister, "method 'onViewClicked'");
    bnUnregisterView = view;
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
    PersonalInfoActivity target = this.target;
    // Clearing target first makes any later unbind fail fast instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.rlAvatar = null;
    target.tvNick = null;
    target.tvAlter = null;
    target.tvBind = null;
    target.rlNick = null;
    target.ivJ1 = null;
    target.ivJ2 = null;
    target.tvId = null;
    target.ivId = null;
    target.rlId = null;
    target.ivJ3 = null;
    target.bnBindPhone = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners and, through them, the activity.
    rlAvatarView.setOnClickListener(null);
    rlAvatarView = null;
    rlNickView.setOnClickListener(null);
    rlNickView = null;
    bnBindPhoneView.setOnClickListener(null);
    bnBindPhoneView = null;
    bnUnregisterView.setOnClickListener(null);
    bnUnregisterView = null;
  }
}
