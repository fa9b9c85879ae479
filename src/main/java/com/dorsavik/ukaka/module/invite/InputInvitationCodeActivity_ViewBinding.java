/*
 * Binds InputInvitationCodeActivity's view fields to their layout ids and routes taps on the
 * commit button to its onViewClicked. Each constructor looks up every required view under a root
 * view and writes it into the activity's fields. unbind reverses this: it clears the fields and
 * the click listener, and it may run only once.
 */
package com.dorsavik.ukaka.module.invite;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class InputInvitationCodeActivity_ViewBinding implements Unbinder {
  private InputInvitationCodeActivity target;

  private View commitView;

  @UiThread
  public InputInvitationCodeActivity_ViewBinding(InputInvitationCodeActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputInvitationCodeActivity_ViewBinding(final InputInvitationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.etInputInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_input_invitation_code, "field 'etInputInvitationCode'", EditText.class);
    target.llInviteFriend = Utils.findRequiredViewAsType(source, R.id.ll_invite_friend, "field 'llInviteFriend'", LinearLayout.class);
    // The commit view is fetched as a plain View first because it is both stored in a field and
    // given a click listener. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // ButterKnife's debouncing listener drops rapid repeated taps, so a double tap does not call
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlInputBg = Utils.findRequiredViewAsType(source, R.id.rl_input_bg, "field 'rlInputBg'", RelativeLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputInvitationCodeActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputInvitationCode = null;
    target.llInviteFriend = null;
    target.tvCommit = null;
    target.rlInputBg = null;
    target.tvTips = null;
    target.topTitle = null;

    // Removing the listener drops the anonymous class's reference to the activity, together with
    // the cleared fields.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
