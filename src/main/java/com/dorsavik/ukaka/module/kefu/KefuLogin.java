/*
 * Opens the customer-service chat screen for the signed-in app account, first registering and
 * logging that account into the chat client when needed. launchKefu checks whether the client's
 * current username carries the VIP marker and compares that with the account's isvip flag. On a
 * mismatch it logs out and registers under the other name. Otherwise it opens the chat or
 * registers. Registration goes on to loginKefu, also when the account already exists, and a
 * successful login reaches openChat, which builds the screen's intent through createIntent. Client
 * callbacks are moved back onto the activity's UI thread, and the bundle field stored by
 * launchKefu is the one openChat later fills and sends.
 */
package com.dorsavik.ukaka.module.kefu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.QueueIdentityInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ToastUtil;

public class KefuLogin {
    /**
     * Stored by launchKefu and read by openChat, which creates it when still null and reuses it on
     * later launches of this instance.
     */
    private Bundle bundle;

    /**
     * Instances come only from newInstance; the activity supplies the UI thread, the loading
     * progress and startActivity.
     */
    private KefuLogin(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * A null bundle is replaced so setBundle always gets one. Visitor info is read from
     * App.myAccount at call time, so the account data must already be loaded.
     */
    public static Intent createIntent(Context ctx, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        Intent build = new IntentBuilder(ctx)
                //设置目标activity subclass
                .setTargetClass(KefuActivity.class)
                //设置访客扩展字段
                .setVisitorInfo(createVisitorInfo())
                //设置客服关联的IM服务号
                .setServiceIMNumber("YOUR_KEFU_IM_NUMBER")
                //设置排队的虚拟队列
                .setScheduleQueue(createQueueIdentity("shouhou"))
                //设置聊天窗口title名称
                .setTitleName("我的客服")
                //设置显示用户头像和昵称
                .setShowUserNick(true)
                .setBundle(bundle)
                .build();
        // Added to the intent after build(), alongside whatever IntentBuilder put there.
        build.putExtra("show_title", false);
        return build;

    }

    /**
     * 设置排队的虚拟队列
     * 如果不需要，则不填写
     *
     * @param name 队列名称
     * @return 返回虚拟队列信息，名称为空时返回null
     */
    public static QueueIdentityInfo createQueueIdentity(String name) {
        // Returns null for null or empty names; createIntent always passes a non-empty literal.
        if (TextUtils.isEmpty(name)) return null;
        QueueIdentityInfo queueIdentityInfo = ContentFactory
                .createQueueIdentityInfo(null);
        queueIdentityInfo.queueName(name);
        return queueIdentityInfo;
    }

    public static VisitorInfo createVisitorInfo() {
        //设置访客扩展字段
        VisitorInfo visitorInfo = ContentFactory
                .createVisitorInfo(null);
        // The nickname fills both nickName and name, and a null or empty phone is sent as "".
        visitorInfo.nickName(App.myAccount.data.getNick())
                .name(App.myAccount.data.getNick())
                .phone(TextUtils.isEmpty(App.myAccount.data.phone) ? "" : App.myAccount.data.phone)//手机号
                .description(App.mContext.getString(R.string.app_name));
        return visitorInfo;
    }

    public static void logout() {
        // Does nothing when the client was never logged in; otherwise it logs out with no one to
        // notify.
        if (!ChatClient.getInstance().isLoggedInBefore()) {
            return;
        }
        logout(null);
    }

    /**
     * Logs out with unbinding, and again without it when that fails; done, if any, hears how the
     * last attempt ended.
     */
    private static void logout(Callback done) {
        // StaffClosed is set only on a successful attempt, never when both attempts fail.
        ChatClient.getInstance().logout(true, new Callback() {
            @Override
            public void onSuccess() {
                KefuContext.StaffClosed = true;
                if (done != null) done.onSuccess();
            }

            @Override
            public void onError(int i, String s) {
                //失败后改用false再次退出
                ChatClient.getInstance().logout(false, new Callback() {
                    @Override
                    public void onSuccess() {
                        KefuContext.StaffClosed = true;
                        if (done != null) done.onSuccess();
                    }

                    @Override
                    public void onError(int i, String s) {
                        // Only the second failure reaches done; the first error code is dropped.
                        if (done != null) done.onError(i, s);
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * Used for every UI-thread hop, progress dialog, toast and startActivity in the instance
     * methods.
     */
    BaseActivity activity;

    public static KefuLogin newInstance(BaseActivity activity) {
        return new KefuLogin(activity);
    }

    public void launchKefu(Bundle bundle) {
        this.bundle = bundle;
        // The bundle is stored even when chat is unsupported, but nothing else happens.
        if (!APPUtils.supportKefu()) return;
        boolean isLoggedIn = ChatClient.getInstance().isLoggedInBefore();
        boolean isVip = App.myAccount.data.isvip > 0;
        //已登录账号的VIP身份与当前不符时，先退出再重新注册登录
        if (isLoggedIn && isVipUsername(ChatClient.getInstance().currentUserName()) != isVip) {
            logout(new Callback() {
                @Override
                public void onSuccess() {
                    // Logout callbacks may arrive off the UI thread, and registering shows a
                    // progress dialog, so it is posted back.
                    activity.runOnUiThread(() -> registerKefuUser(isVip));
                }

                @Override
                public void onError(int i, String s) {
                    activity.runOnUiThread(() -> ToastUtil.showToast(activity, R.string.string_network_error));
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
            // Skips the normal branch below, because registration continues from the logout
            // callback.
            return;
        }
        if (isLoggedIn) {
            openChat();
        } else {
            registerKefuUser(isVip);
        }
    }

    private void openChat() {
        // openChat is reached from login callbacks, so the dismissal and startActivity are posted
        // to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissLoadingProgress();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // Overwrites any img_selected value the caller put in its bundle.
                bundle.putInt("img_selected", 0);
                activity.startActivity(createIntent(activity, bundle));
            }
        });


    }

    private void registerKefuUser(boolean isVip) {
        final String user_id = App.myAccount.data.getUser_id();
        // No progress dialog has been shown yet, so only a toast is needed here.
        if (TextUtils.isEmpty(user_id)) {
            activity.runOnUiThread(() -> Toast.makeText(activity, "系统正忙,请稍后再试", Toast.LENGTH_SHORT).show());
            return;
        }
        // Example: with prefix "kf" and user id 42, a VIP gets "kf_vip_42" and others get "kf_42".
        // Only the first matches isVipUsername's case-insensitive "kf_VIP" test.
        String username = App.mContext.getString(R.string.kefu_prefix) + (isVip ? "_vip_" : "_") + user_id;
        String pwd = "123456";
        // Dismissed by openChat, or by the error paths of register and loginKefu.
        activity.showLoadingProgress();
        ChatClient.getInstance().register(username, pwd, new Callback() {
            @Override
            public void onSuccess() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loginKefu(username, pwd);
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //203: 账号已注册，直接登录
                        if (code == 203) {
                            loginKefu(username, pwd);
                        } else {
                            activity.dismissLoadingProgress();
                            ToastUtil.showToast(activity, R.string.string_network_error);
                        }
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    private boolean isVipUsername(String currentUserName) {
        // An empty or null name counts as non-VIP.
        if (TextUtils.isEmpty(currentUserName)) return false;
        String pre = activity.getString(R.string.kefu_prefix) + "_VIP";
        // Both sides are uppercased, so "_vip_" names from registerKefuUser match the "_VIP"
        // prefix.
        return currentUserName.toUpperCase().startsWith(pre.toUpperCase());
    }

    final void loginKefu(String id, String pwd) {
        ChatClient.getInstance().login(id, pwd, new Callback() {
            @Override
            public void onSuccess() {
                // openChat posts to the UI thread itself, so no hop is needed here.
                openChat();
            }

            @Override
            public void onError(final int code, String error) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.dismissLoadingProgress();
                        // The error code is shown to help tell failures apart.
                        ToastUtil.showToast(activity, "login failed " + code);
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }
}
