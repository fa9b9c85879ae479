/*
 * Base Netty inbound handler for protobuf mode: subclasses supply openStream, sendPing and
 * handleMsgReceived, while this class tracks the live context and stream state and reports losses
 * to the IMClient singleton. channelActive runs openStream and then stores the context, and
 * channelInactive clears it and flags no network. sendMessage writes only when the network is up,
 * a context exists and streamOpen is set; otherwise it shows a toast and may call IMClient.start.
 * Each sendMessage branch posts a LogInfo to EventBus.
 */
package com.talrera.compose.im;

import com.google.protobuf.MessageLite;
import com.talrera.compose.bean.LogInfo;
import com.talrera.compose.util.LUtils;
import com.talrera.compose.util.LogUtil;
import com.talrera.compose.util.ToastUtil;

import de.greenrobot.event.EventBus;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

public abstract class IMProtobufReceiverHandler extends ChannelInboundHandlerAdapter {

    /**
     * Sentinel restored on channelInactive; subclasses can set channelId to a real value while
     * connected.
     */
    public static final String NO_CHANNEL_ID = "No ChannelId";
    public String channelId = NO_CHANNEL_ID;

    public abstract void openStream(ChannelHandlerContext ctx);

    /**
     * Written on the Netty event loop and read by sendMessage on caller threads, hence volatile.
     */
    public volatile ChannelHandlerContext context;
    /**
     * Only cleared here; a subclass must set it true once the stream is ready, or sendMessage
     * refuses to write.
     */
    public boolean streamOpen;
    public String sid = "";

    public void onStreamReady(ChannelHandlerContext ctx) {
        //do nothing
    }

    public boolean sendMessage(Object msg) {
        LogInfo logInfo = new LogInfo();
        // A local copy, so a concurrent channelInactive cannot null the context between the check
        // and the write.
        ChannelHandlerContext ctx = context;
        if (!LUtils.isNetworkAvailable(IMClient.getIns().ctx)) {
            ToastUtil.show("网络不给力");
            logInfo.message = ("没有网络: " + msg);
            EventBus.getDefault().post(logInfo);
            return false;
        } else if (ctx == null || !streamOpen) {
            ToastUtil.show("服务器连接异常，尝试重连中...");
            // Only a missing context triggers start; a context with a closed stream just returns
            // false.
            if (ctx == null) {
                // sid defaults to empty, so unless a subclass sets it, start reads the sid by
                // reflection.
                IMClient.getIns().start(sid);
            }
            logInfo.message = ("im未连接: " + msg);
            EventBus.getDefault().post(logInfo);
            return false;
        } else {
            // Returns true once the write is queued, not when the server receives it.
            ctx.writeAndFlush(msg);
            logInfo.message = (msg.toString());
            LogUtil.i("IM-> retro LOG_SEND:" + msg);
            EventBus.getDefault().post(logInfo);
            return true;
        }
    }

    public boolean isOpenStream() {
        return streamOpen;
    }

    @Override
    public void channelActive(final ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        // Exceptions from openStream close the channel. context is assigned only afterwards, so
        // openStream must use its ctx argument.
        try {
            openStream(ctx);
        } catch (Exception e) {
            // 打开流异常时关闭连接
            LogUtil.dx("IM-> openStream 异常 " + e.getMessage());
            ctx.close();
            return;
        }
        context = ctx;
        LogUtil.dx("IM-> 激活");
    }


    @Override
    public void channelInactive(final ChannelHandlerContext ctx) throws Exception {
        // State is reset before the event is passed on down the pipeline.
        streamOpen = false;
        context = null;
        channelId = NO_CHANNEL_ID;
        // The flag makes isNeedReconnect report true unless the kill flag is set.
        IMClient.getIns().inactiveInfo.isNoNetwork = true;
        LogUtil.dx("IM-> 失活");
        super.channelInactive(ctx);
    }

    @Override
    public void channelRegistered(ChannelHandlerContext ctx) throws Exception {
        super.channelRegistered(ctx);
        LogUtil.dx("IM-> 注册");
    }

    @Override
    public void channelUnregistered(ChannelHandlerContext ctx) throws Exception {
        super.channelUnregistered(ctx);
        LogUtil.dx("IM-> 注销\n");
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
        if (evt instanceof IdleStateEvent) {
            IdleStateEvent e = (IdleStateEvent) evt;
            if (e.state().equals(IdleState.READER_IDLE)) {
                LogUtil.d("IM-> read 空闲");
            } else if (e.state().equals(IdleState.WRITER_IDLE)) {
                LogUtil.d("IM-> write 空闲");
            } else if (e.state().equals(IdleState.ALL_IDLE)) {
                LogUtil.d("IM->  空闲");
                // With the timings IMClient sets, this fires after 30 s with no reads or writes.
                sendPing(ctx);
            }
        }
    }

    public abstract void sendPing(ChannelHandlerContext ctx);

    public abstract void handleMsgReceived(MessageLite msg);


    @Override
    public void channelRead(final ChannelHandlerContext ctx, Object msg) throws Exception {
        LogUtil.dx("IM-> channelRead--recv " + msg + "   channelId>>>" + channelId);
        // The cast relies on ProtobufDecoder sitting before this handler in the pipeline.
        handleMsgReceived((MessageLite) msg);
    }


    @Override
    public void channelReadComplete(ChannelHandlerContext ctx) {
        // Flushes writes queued while handling the batch of reads.
        ctx.flush();
    }


    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        cause.printStackTrace();
        LogUtil.dx("IM-> 异常 exceptionCaught " + cause.getMessage());
        // Only flags the loss; the channel is not closed here.
        IMClient.getIns().inactiveInfo.isNoNetwork = true;
    }
}
