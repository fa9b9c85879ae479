// Stand-in for the Hyphenate (Easemob) helpdesk SDK: not the vendor's code; only the members this app calls.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.helpdesk.callback.ValueCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps conversations in memory. There is no helpdesk server here: sent messages are only kept,
 * and questions for the server are answered with an error on the main thread.
 */
public class ChatManager {
    private static final int ERROR_NO_SERVER = 2;

    private final Map<String, Conversation> conversations = new HashMap<>();
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface MessageListener {
        void onMessage(List<Message> messages);

        void onCmdMessage(List<Message> messages);

        void onMessageSent();

        void onMessageStatusUpdate();
    }

    public synchronized Conversation getConversation(String id) {
        Conversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new Conversation();
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public void saveMessage(Message message) {
        getConversation(message.conversationId()).add(message);
    }

    public void sendMessage(Message message) {
        saveMessage(message);
    }

    public void addMessageListener(MessageListener listener) {
        listeners.add(listener);
    }

    public void getCurrentSessionId(String serviceImNumber, ValueCallBack<String> callBack) {
        fail(callBack, "no helpdesk server in this build");
    }

    public void getEnterpriseWelcome(ValueCallBack<String> callBack) {
        fail(callBack, "no helpdesk server in this build");
    }

    private void fail(final ValueCallBack<String> callBack, final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(ERROR_NO_SERVER, error);
            }
        });
    }
}
