package com.talrera.common.register;

import android.app.Activity;

/**
 * Base of the third-party login screens: respond holds the outcome, posted when the screen
 * finishes. The WeChat entry screen broadcasts ACTION_WECHAT_AUTH_SUCCESS with "errcode" and
 * "code" when WeChat answers.
 */
public abstract class BaseRegisterActivity extends Activity {
    public static final String ACTION_WECHAT_AUTH_SUCCESS = "com.talrera.common.ACTION_WECHAT_AUTH_SUCCESS";

    protected ThirdPartyRespond respond;
}
