// Stand-in for the Hyphenate (Easemob) helpdesk SDK: not the vendor's code; only the members this app calls.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.helpdesk.callback.Callback;

/**
 * The helpdesk client. It keeps the options it is given; registering and logging in need the
 * helpdesk server, which this build does not have, so they end in onError (code 2, network) on
 * the main thread and nobody is ever logged in.
 */
public class ChatClient {
    private static final int ERROR_NO_SERVER = 2;
    private static final ChatClient INSTANCE = new ChatClient();

    private final ChatManager chatManager = new ChatManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context appContext;
    private Options options;
    private String currentUser;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, Options options) {
        this.appContext = context.getApplicationContext();
        this.options = options;
        return true;
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String currentUserName() {
        return currentUser;
    }

    public void register(String username, String password, Callback callback) {
        fail(callback, "no helpdesk server in this build");
    }

    public void login(String username, String password, Callback callback) {
        fail(callback, "no helpdesk server in this build");
    }

    public void logout(boolean unbindToken, final Callback callback) {
        currentUser = null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    private void fail(final Callback callback, final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(ERROR_NO_SERVER, error);
            }
        });
    }

    public static class Options {
        private String appkey;
        private String tenantId;
        private boolean showAgentInputState;
        private boolean showVisitorWaitCount;
        private boolean consoleLog;

        public Options setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public Options setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public Options showAgentInputState() {
            showAgentInputState = true;
            return this;
        }

        public Options showVisitorWaitCount() {
            showVisitorWaitCount = true;
            return this;
        }

        public Options setConsoleLog(boolean consoleLog) {
            this.consoleLog = consoleLog;
            return this;
        }
    }
}
