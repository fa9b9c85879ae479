/*
 * Deletes the signed-in account. The screen shows the avatar and a tip naming the current uid, and
 * asks for confirmation in a dialog before sending the unregister request. On success it signs the
 * account out and restarts at the login screen in a fresh task.
 */
package com.dorsavik.ukaka.module.myinfo;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.login.LoginActivity;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.util.ToastUtil;
import com.dorsavik.ukaka.view.CusImageView;

import org.json.JSONObject;

public class UnregisterActivity extends BaseActivity {

  @BindView(R.id.iv_avatar)
  public CusImageView ivAvatar;

  @BindView(R.id.tv_tips1)
  public TextView tvTips1;

  @BindView(R.id.tv_tips2)
  public TextView tvTips2;

  @Override
  public int getContentView() {
    return R.layout.act_unregister;
  }

  @Override
  public void initData() {
    setTitle("注销账号");
    // Reads the avatar from App.myAccount, so the account data must be loaded before this screen
    // opens.
    ImageUtil.loadInto(this, App.myAccount.data.avatar, ivAvatar);
    tvTips1.setText(getString(R.string.unregister_tip1, Account.curUid()));
  }

  public final void requestUnregister() {
    showLoadingProgress();
    App.retrofit.create(DollService.class).reqUnregisAccount(Account.curUid())
      .enqueue(new Tcallback<BaseEntity<JSONObject>>() {
        @Override
        public void onCallback(BaseEntity<JSONObject> result, int code) {
          dismissLoadingProgress();
          // Only a positive code counts as success; otherwise the progress is dismissed and the
          // user stays on this screen.
          if (code > 0) {
            ToastUtil.showToast(App.mContext, "注销成功");
            APPUtils.exitAccount();
            Intent loginActivity = new Intent(UnregisterActivity.this, LoginActivity.class);
            // CLEAR_TASK combined with NEW_TASK removes every activity of the task, so back cannot
            // return to this or any other signed-in screen.
            loginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            loginActivity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(loginActivity);
          }
        }
      }.acceptNullData(true));
  }

  @OnClick(R.id.bn_commit)
  public void onViewClicked() {
    // The dialog's click listener calls unregister2, which runs requestUnregister; nothing is sent
    // until the user confirms.
    MessageDialog.newInstance()
      .setMsg("注销账号后将清空吗所有信息和数据，该账号将60天内无法注册。您确定要注销吗？")
      .setButton("取消", "确定")
      .setOnClickListener(v -> unregister2(UnregisterActivity.this))
      .show(getSupportFragmentManager(), null);
  }

  public static void unregister2(UnregisterActivity activity) {
    activity.requestUnregister();
  }
}
