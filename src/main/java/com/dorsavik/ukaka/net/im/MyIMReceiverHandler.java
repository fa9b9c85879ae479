package com.dorsavik.ukaka.net.im;

import android.text.TextUtils;

import com.talrera.compose.im.IMClient;
import com.talrera.compose.im.IMReceiverHandler;
import com.talrera.compose.im.IMUtils;
import com.talrera.compose.util.AppExecutors;
import com.dorsavik.ukaka.bean.im.ConflictInfo;
import com.dorsavik.ukaka.bean.im.Message;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.repository.AppDatabase;
import com.dorsavik.ukaka.repository.MsgType;
import com.dorsavik.ukaka.repository.dao.MsgTypeDao;

import de.greenrobot.event.EventBus;

public class MyIMReceiverHandler extends IMReceiverHandler {

    @Override
    public void handleMsgReceived(String message) {
        // XML that cannot be parsed is dropped: it is not stored, acknowledged or posted.
        Message msg = IMUtils.parseXml(message, Message.class);
        if (msg == null) {
            return;
        }
        // A missing timestamp becomes the current time in epoch seconds, so Long.parseLong below
        // gets digits.
        if (TextUtils.isEmpty(msg.at)) {
            msg.at = System.currentTimeMillis() / 1000 + "";
        }
        // Expects type to be non-null.
        if (msg.type.equals("system")) {
            //收到系统消息，需要回复收到
            // Any subtype other than Order or Activity is stored as Inform, so type is never
            // empty below.
            if (TextUtils.equals(Message.Order, msg.systemMessageType)) {
                msg.systemMessageType = Message.Order;
            } else if (TextUtils.equals(Message.Activity, msg.systemMessageType)) {
                msg.systemMessageType = Message.Activity;
            } else {
                msg.systemMessageType = Message.Inform;
            }
            AppExecutors.diskIO().execute(() -> {
                String type = msg.systemMessageType;
                // Stores the message only if no row has the same recipient and message_id, so a
                // redelivered message does not raise the unread count twice.
                if (AppDatabase.getInstance(App.mContext).messageDao().find(msg.to, msg.message_id).isEmpty()) {
                    AppDatabase.getInstance(App.mContext).messageDao().insert(msg);
                    if (!TextUtils.isEmpty(type)) {
                        MsgTypeDao dao = AppDatabase.getInstance(App.mContext).unreadDao();
                        // The unread row is keyed by user id and subtype. If none exists, a new
                        // MsgType is filled in and inserted.
                        MsgType unread = dao.get(App.myAccount.data.userId, type);
                        if (unread == null) {
                            unread = new MsgType();
                        }
                        unread.setUserId(App.myAccount.data.userId);
                        unread.setUnread(unread.getUnread() + 1);
                        unread.setType(type);
                        // at must be numeric, or this throws inside the background task.
                        unread.setTime(Long.parseLong(msg.at));
                        // The preview uses subject when present, otherwise body.
                        unread.setContent(TextUtils.isEmpty(msg.subject) ? msg.body : msg.subject);
                        dao.insert(unread);
                    }
                }
            });
            // The acknowledgement goes out at once on this thread without waiting for the database
            // work. It swaps from and to and echoes message_id.
            Message returnMsg = new Message();
            returnMsg.from = msg.to;
            returnMsg.to = msg.from;
            returnMsg.type = "result";
            returnMsg.message_id = msg.message_id;
            IMClient.getIns().sendMessage(IMUtils.toXml(returnMsg));
        }
        // Every parsed message is posted, system or not. A system message can be posted before its
        // insert finishes.
        EventBus.getDefault().post(msg);
    }

    @Override
    public void handleCustomMsgReceived(String stroke) {
        if (!stroke.startsWith("<iq")) {
            return;
        }
        if (stroke.contains("accountConflict")) {
            //被挤下线了
            EventBus.getDefault().postSticky(new ConflictInfo(true));
            return;
        }
        // The tag is the first xmlns value, the body what lies between the iq's own tags.
        String tag = stroke.substring(stroke.indexOf("xmlns=") + 7);
        tag = tag.substring(0, tag.indexOf(">") - 1).replace("\"", "");
        int end = stroke.indexOf("</iq>");
        String body = end < 0 ? "" : stroke.substring(stroke.indexOf(">") + 1, end);
        com.dorsavik.ukaka.net.im.IMUtils.mappingXml(tag, body, stroke);
    }
}
