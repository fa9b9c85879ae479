/*
 * Carries one third-party login outcome: the platform, a result code and, on success, the user.
 * The register activities build one, fill it in and post it on EventBus.
 */
package com.talrera.common.register;

import com.talrera.common.register.bean.ThirdPartyUser;
import com.talrera.common.share.core.ShareManager;

public class ThirdPartyRespond {

    /**
     * Activities set CODE_FAIL when login starts and CODE_SUCCESS once a user is attached; until
     * setCode is called, code holds 0, which matches neither.
     */
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_FAIL = 2;

    private int code;
    private ShareManager.SharePlatform platform;
    private ThirdPartyUser user;

    public int getCode() {
        return code;
    }

    public ShareManager.SharePlatform getPlatform() {
        return platform;
    }

    public ThirdPartyUser getUser() {
        return user;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setPlatform(ShareManager.SharePlatform platform) {
        this.platform = platform;
    }

    public void setUser(ThirdPartyUser user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "ThirdPartyRespond{" + "code=" + code + ", platform='" + platform + '\'' + ", user=" + user + '}';
    }
}
