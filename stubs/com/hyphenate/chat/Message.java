// Stand-in for the Hyphenate (Easemob) helpdesk SDK: not the vendor's code; only the members this app calls.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.model.OrderInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** A chat message: body, parties, time, status and JSON attributes. */
public class Message {
    public enum Type { TXT }

    public enum Status { SUCCESS }

    public enum Direct { SEND, RECEIVE }

    private final Type type;
    private final Direct direct;
    private EMMessageBody body;
    private String from;
    private String to;
    private String msgId = UUID.randomUUID().toString();
    private long msgTime = System.currentTimeMillis();
    private Status status;
    private final Map<String, JSONObject> attributes = new HashMap<>();

    private Message(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    public static Message createReceiveMessage(Type type) {
        return new Message(type, Direct.RECEIVE);
    }

    public static Message createTxtSendMessage(String content, String to) {
        Message message = new Message(Type.TXT, Direct.SEND);
        message.body = new EMTextMessageBody(content);
        message.from = ChatClient.getInstance().currentUserName();
        message.to = to;
        return message;
    }

    public void setBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody body() {
        return body;
    }

    public Direct direct() {
        return direct;
    }

    /** The other party: the receiver of a sent message, the sender of a received one. */
    String conversationId() {
        return direct == Direct.SEND ? to : from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMessageTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setAttribute(String key, JSONObject value) {
        attributes.put(key, value);
    }

    /** The attribute, or null when it was never set. */
    public JSONObject getJSONObjectAttribute(String key) {
        return attributes.get(key);
    }

    /** Attaches an order card, under weichat.order_info. */
    public void addContent(OrderInfo info) {
        putWeichat("order_info", info.getContentObject());
    }

    /** Attaches the visitor's details, under weichat.visitor. */
    public void addContent(VisitorInfo info) {
        putWeichat("visitor", info.getContentObject());
    }

    private void putWeichat(String key, JSONObject value) {
        JSONObject weichat = attributes.get("weichat");
        if (weichat == null) {
            weichat = new JSONObject();
            attributes.put("weichat", weichat);
        }
        try {
            weichat.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
