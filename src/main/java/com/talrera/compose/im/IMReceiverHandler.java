/*
 * Netty calls channelActive first, then channelRead0 once per received line, userEventTriggered on
 * idle timeouts and channelInactive when the link drops. Those callbacks fill the shared state
 * (the context, the channel id, the open-stream flag) that sendMessage checks before writing. The
 * handshake runs in order: the server's channel iq gives the channel id, the handler answers with
 * its stream frame, and only the server's stream frame marks the stream open. A dropped link
 * resets this state and sets IMClient's inactiveInfo.isNoNetwork.
 */
package com.talrera.compose.im;

import android.text.TextUtils;

import com.talrera.compose.bean.IMSignalInfo;
import com.talrera.compose.bean.LogInfo;
import com.talrera.compose.util.LUtils;
import com.talrera.compose.util.LogUtil;
import com.talrera.compose.util.ToastUtil;

import de.greenrobot.event.EventBus;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Netty handler of the newline-framed XML IM stream. It does the protocol itself: the server's
 * channel iq opens the stream with the session id, pings are answered, an idle link sends its
 * own ping. Chat frames ({@code <message}) go to handleMsgReceived, every other frame (iq and
 * the like) to handleCustomMsgReceived. IMClient creates one per connection by reflection and
 * sets mSid, userClassName, useNewStream and userId.
 */
public abstract class IMReceiverHandler extends SimpleChannelInboundHandler<String> {
    /**
     * Sentinel meaning no channel iq has been seen yet; while it is set, sendPing sends nothing.
     */
    private static final String NO_CHANNEL_ID = "No ChannelId";
    private static final String PING_XMLNS = "urn:xmpp:ping";
    private static final Pattern CHANNEL_ID = Pattern.compile("<channelId>(.+?)</channelId>");
    /**
     * Captures name="value" pairs; answerPing applies it only to the frame's opening tag.
     */
    private static final Pattern PING_ATTR = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    private String mSid = "";
    private String userClassName = "";
    private boolean useNewStream;
    private String userId = "";
    private String mChannelId = NO_CHANNEL_ID;
    private volatile ChannelHandlerContext channelCtx;
    private boolean mOpenStream;

    /**
     * A chat message frame.
     */
    public abstract void handleMsgReceived(String message);

    /**
     * Any frame the protocol does not handle itself (iq results, notices...).
     */
    public abstract void handleCustomMsgReceived(String stroke);

    public boolean isOpenStream() {
        return mOpenStream;
    }

    /**
     * Writes one frame. Refused (false) with no network or before the stream is open; with no
     * connection at all, a reconnect is started.
     */
    public boolean sendMessage(String msg) {
        LogInfo logInfo = new LogInfo();
        boolean sent = false;
        // Reads the volatile field once, so the null check and the write use the same context even
        // if channelInactive clears the field meanwhile.
        ChannelHandlerContext ctx = channelCtx;
        if (!LUtils.isNetworkAvailable(IMClient.getIns().ctx)) {
            ToastUtil.show("网络不给力");
            logInfo.message = "没有网络: " + msg;
        } else if (ctx == null || !mOpenStream) {
            ToastUtil.show("服务器连接异常，尝试重连中...");
            // A context without an open stream is still in its handshake, so only a missing
            // context starts a reconnect.
            if (ctx == null) {
                IMClient.getIns().start(mSid);
            }
            logInfo.message = "im未连接: " + msg;
        } else {
            ctx.writeAndFlush(msg + "\n");
            logInfo.message = msg;
            sent = true;
        }
        // Posted in all three cases; an unsent frame's log line starts with the reason.
        EventBus.getDefault().post(logInfo);
        return sent;
    }

    private void write(ChannelHandlerContext ctx, String msg) {
        ctx.writeAndFlush(msg + "\n");
        LogUtil.i("channel <<: " + msg);
    }

    private void openStream(ChannelHandlerContext ctx) {
        String req = "<stream:stream sessionId=\"%s\" xmlns:ns2=\"jabber:client\" xmlns:stream=\"http://etherx.jabber.org/streams\"/>";
        // The session id from mSid goes into the sessionId attribute.
        write(ctx, String.format(req, mSid));
        LogUtil.dx("连接IM服务器成功，发送开流协议");
    }

    private void sendPing(ChannelHandlerContext ctx) {
        if (!NO_CHANNEL_ID.equals(mChannelId)) {
            write(ctx, "<iq from=\"" + mChannelId + "@mk\" to=\"ping.mk\" id=\"" + mChannelId
                    + "\" type=\"set\"><ping xmlns=\"" + PING_XMLNS + "\"/></iq>");
        }
    }

    /**
     * A server "set" ping is answered with from/to swapped and type "result".
     */
    private void answerPing(ChannelHandlerContext ctx, String msg) {
        // Takes the text up to and including the first '>'; with no '>', indexOf gives -1, the
        // head is empty and no reply is sent.
        String head = msg.substring(0, msg.indexOf('>') + 1);
        String from = null, to = null, id = null, type = null;
        Matcher m = PING_ATTR.matcher(head);
        while (m.find()) {
            switch (m.group(1)) {
                case "from": from = m.group(2); break;
                case "to": to = m.group(2); break;
                case "id": id = m.group(2); break;
                case "type": type = m.group(2); break;
                default: break;
            }
        }
        // Only a "set" is answered, e.g. from="a" to="b" id="7" gives from="b" to="a" id="7"
        // type="result"; the server's answer to our own ping is dropped.
        if (TextUtils.equals(type, "set")) {
            write(ctx, "<iq from=\"" + to + "\" to=\"" + from + "\" id=\"" + id
                    + "\" type=\"result\"><ping xmlns=\"" + PING_XMLNS + "\"/></iq>");
        }
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        channelCtx = ctx;
        LogUtil.dx("channel 激活");
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        // Clearing the channel id stops idle pings until the next channel iq arrives.
        IMClient.getIns().inactiveInfo.isNoNetwork = true;
        mOpenStream = false;
        channelCtx = null;
        mChannelId = NO_CHANNEL_ID;
        LogUtil.dx("channel 失活");
        super.channelInactive(ctx);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        // Only flags the link as lost; the channel is not closed here.
        IMClient.getIns().inactiveInfo.isNoNetwork = true;
        LogUtil.d("im exceptionCaught: " + cause);
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        super.userEventTriggered(ctx, evt);
        if (evt instanceof IdleStateEvent) {
            IdleState state = ((IdleStateEvent) evt).state();
            // Nothing read within the reader timeout closes the link, which leads to
            // channelInactive; an idle link in both directions gets a keep-alive ping instead.
            if (state == IdleState.READER_IDLE) {
                LogUtil.d("im read 空闲");
                ctx.close();
            } else if (state == IdleState.ALL_IDLE) {
                sendPing(ctx);
            }
        }
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, String msg) throws Exception {
        LogUtil.i("channel in<<: " + msg + "   channelId>>>" + mChannelId);
        // Checked first, so ping frames never reach the channel branch or the subclass handlers.
        if (msg.contains(PING_XMLNS)) {
            answerPing(ctx, msg);
        } else if (msg.startsWith("<iq") && msg.contains("jabber:connect:channel")) {
            Matcher matcher = CHANNEL_ID.matcher(msg);
            // Without a channelId element the old id stays, but the stream is still opened.
            if (matcher.find()) {
                mChannelId = matcher.group(1);
            }
            openStream(ctx);
        } else if (msg.contains("<stream:stream")) {
            // The server's stream frame ends the handshake; from now on sendMessage writes.
            mOpenStream = true;
            EventBus.getDefault().post(new IMSignalInfo(2));
        } else if (msg.contains("sessionId is invalid") || msg.contains("not login")) {
            // The session id is cleared before IMSignalInfo(1) is posted, so the stored id is gone
            // before a new login starts.
            IMClient.getIns().clearSid();
            EventBus.getDefault().post(new IMSignalInfo(1));
        } else if (msg.startsWith("<message")) {
            handleMsgReceived(msg);
        } else {
            // Anything else, including iq frames that are neither ping nor channel, goes to the
            // subclass.
            handleCustomMsgReceived(msg);
        }
    }
}
