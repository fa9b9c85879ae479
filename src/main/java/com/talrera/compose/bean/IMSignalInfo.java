package com.talrera.compose.bean;

/**
 * A state change of the IM session, posted on the EventBus: 0 the credential expired (log out),
 * 1 the session is invalid (log in again quietly), 2 the stream is open.
 */
public class IMSignalInfo {
    public int code;

    public IMSignalInfo(int code) {
        this.code = code;
    }
}
