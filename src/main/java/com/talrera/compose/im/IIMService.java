package com.talrera.compose.im;

import android.content.Context;

import com.google.protobuf.MessageLite;

/**
 * The IM connection: registerIM sets where and how to connect, run connects.
 */
public interface IIMService {

    void run();

    void registerIM(Context context, String host, int port, String msgHandlerClassName, String userClassName, MessageLite messageLite);
}
