/*
 * Holds a single shared instance that sets up the customer-service chat SDK and reacts to incoming
 * messages. init configures ChatClient options, and only when ChatClient initialises does it set
 * up UIProvider, the profile provider and the message listener. getNotifier, pushActivity and
 * popActivity dereference uiProvider, so they need a successful init first. The listener keeps the
 * static StaffClosed flag in step with session-closed events, and KefuActivity reads that flag. It
 * also adds to a persisted unread count while the chat screen is closed and shows a notification
 * while the app is not shown.
 */
package com.dorsavik.ukaka.module.kefu;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.Notifier;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.MyContext;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ImageUtil;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KefuContext {
    public final static String IMNumber = "YOUR_IM_NUMBER";

    /**
     * Created eagerly; getInstance is synchronized but only returns this field.
     */
    public static KefuContext instance = new KefuContext();
    private UIProvider uiProvider;

    /**
     * Called only from init after the SDK has initialised, so the listener is never registered on
     * an uninitialised client.
     */
    private void setup() {
        registerMessageListener();
    }

    public synchronized static KefuContext getInstance() {
        return instance;
    }

    /**
     * Reads weichat.event.eventName from the message attributes; returns null when any level is
     * missing or parsing throws.
     */
    public String getEventNameByNotification(Message message) {
        try {
            JSONObject ext = message.getJSONObjectAttribute("weichat");
            if (ext != null && ext.has("event")) {
                JSONObject eventObj = ext.getJSONObject("event");
                if (eventObj != null && eventObj.has("eventName")) {
                    return eventObj.getString("eventName");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Notifier getNotifier() {
        return uiProvider.getNotifier();
    }

    public void init(Context context) {
        // When support is off, it returns before touching the SDK, leaving uiProvider null.
        if (!APPUtils.supportKefu())
            return;
        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey("YOUR_APP_KEY");
        options.setTenantId("YOUR_TENANT_ID");
        options.showAgentInputState().showVisitorWaitCount();
        //关闭sdk的console log，如果需要查看日志，设置为true
        options.setConsoleLog(false);
        // init reports success; on false, no UI provider, profile provider or listener is set up.
        if (ChatClient.getInstance().init(context, options)) {
            uiProvider = UIProvider.getInstance();
            uiProvider.init(context);
            initUserProfile(context);
            setup();
        }
    }

    public void popActivity(Activity activity) {
        uiProvider.popActivity(activity);
    }

    public void pushActivity(Activity activity) {
        uiProvider.pushActivity(activity);
    }

    private void initUserProfile(Context context) {
        UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
            @Override
            public void setNickAndAvatar(Context context, Message message, ImageView imageView, TextView textView) {
                // Received messages get the fixed service nick and avatar; sent messages get the
                // user's avatar and a label "PREFIX_[VIP_]uid", e.g. prefix "kf", a VIP user and
                // uid 123 give "KF_VIP_123".
                if (message.direct() == Message.Direct.RECEIVE) {
                    //设置对方(即客服)的昵称和头像
                    if (textView != null)
                        textView.setText(context.getString(R.string.kefu_nick));
                    if (imageView != null)
                        imageView.setImageResource(R.drawable.ic_kefu_avatar);
                } else {
                    if (imageView != null)
                        ImageUtil.loadRoundImg(context, imageView, App.myAccount.data.getAvatar());
                    if (textView != null) {
                        boolean isVip = App.myAccount.data.isVip();
                        textView.setText(String.format("%s_%s%s", context.getString(R.string.kefu_prefix).toUpperCase(),
                                isVip ? "VIP_" : "", Account.curUid()));
                    }
                }
            }
        });
    }

    /**
     * Only a non-empty text body produces a notification; other message types return silently.
     */
    private void showNotification(Message message) {
        EMTextMessageBody textMessageBody = null;
        if (message.body() instanceof EMTextMessageBody) {
            textMessageBody = (EMTextMessageBody) message.body();
        }
        if (textMessageBody == null || TextUtils.isEmpty(textMessageBody.getMessage())) {
            return;
        }
        Context context = App.mContext;
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager == null) {
            return;
        }
        // The builder's channel "kefu" is overridden by setChannelId below, so the final channel
        // is the package name, matching the channel created for API 26 and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "kefu");
        builder.setTicker("客服消息")
                .setWhen(System.currentTimeMillis())
                .setContentTitle("客服消息")
                .setContentText(textMessageBody.getMessage())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setChannelId(context.getPackageName());
        Intent i = KefuLogin.createIntent(App.mContext, null);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.addFlags(Intent.FLAG_FROM_BACKGROUND);
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated notifications share one
        // PendingIntent, whose extras are refreshed each time.
        PendingIntent pendingClick = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingClick);

        // Runs on every notification; recreating an existing channel does not reset its importance
        // or the user's settings.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(context.getPackageName(), "notice", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableVibration(false);
            notificationChannel.enableLights(false);
            notificationChannel.setVibrationPattern(new long[]{0});
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        // The fixed id 101 makes each notification replace the previous one instead of stacking.
        mNotificationManager.notify(101, builder.build());
    }

    private void registerMessageListener() {
        ChatManager.MessageListener msgListener = new ChatManager.MessageListener() {
            @Override
            public void onMessage(List<Message> messages) {
                // StaffClosed ends up with the value from the last general message in the batch;
                // other message types leave it unchanged.
                for (Message message : messages) {
                    MessageHelper.ExtMsgType extMsgType = MessageHelper.getMessageExtType(message);
                    if (MessageHelper.ExtMsgType.GeneralMsg.equals(extMsgType))
                        StaffClosed = KefuContext.isServiceClosedMessage(message);
                }
                if (!MyContext.inKefuConversation) {
                    // Adds the whole batch size to the count stored under "kefu_m_c30", posts it
                    // and saves it; e.g. a stored 3 and a batch of 2 give 5.
                    int count = MMKV.defaultMMKV().decodeInt("kefu_m_c30", 0) + messages.size();
                    EventBus.getDefault().post(MsgEvent.obtainInt(MyConstants.EVENT_KEFU_MSG, count));
                    MMKV.defaultMMKV().encode("kefu_m_c30", count);
                }
                // Only the first message of a batch is shown.
                if (!messages.isEmpty() && !MyContext.isAppShown())
                    showNotification(messages.get(0));
            }

            @Override
            public void onCmdMessage(List<Message> messages) {

            }

            @Override
            public void onMessageSent() {

            }

            @Override
            public void onMessageStatusUpdate() {

            }
        };
        ChatClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    /**
     * Starts true so a welcome or greeting can be saved before any message arrives; static and
     * shared with KefuActivity.
     */
    public static boolean StaffClosed = true;

    /**
     * True only when weichat.event.eventName equals "ServiceSessionClosedEvent"; a missing
     * container, null fields or a JSON error give false.
     */
    static boolean isServiceClosedMessage(Message message) {
        JSONObject obj = MessageHelper.getContainerObject(message, "weichat");
        if (obj != null) {
            if (obj.isNull("event"))
                return false;
            try {
                JSONObject event = obj.getJSONObject("event");
                if (event.isNull("eventName"))
                    return false;
                String eventName = event.getString("eventName");
                if (eventName.equals("ServiceSessionClosedEvent"))
                    return true;
            } catch (JSONException e) {
                return false;
            }
        }
        return false;
    }
}
