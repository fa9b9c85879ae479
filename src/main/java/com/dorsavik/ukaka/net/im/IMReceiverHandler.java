/*
 * Handles one IM text channel in a Netty pipeline: each inbound string is logged, then dispatched
 * by its content to a ping reply, iq mapping, message storage and acknowledgement, session
 * recovery, or stream-open handling. The handshake has a fixed order. An iq on the connect-channel
 * namespace supplies mChannelId and triggers the stream-open request. Only the server's stream
 * reply then sets mOpenStream, which the package-level sendMessage(String) needs along with a
 * stored context. Connection callbacks keep channelCtx, mChannelId and mOpenStream in step with
 * the channel, idle events close it or ping, and results reach the app through EventBus posts.
 */
package com.dorsavik.ukaka.net.im;

import android.text.TextUtils;

import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.im.ConflictInfo;
import com.dorsavik.ukaka.bean.im.Message;
import com.dorsavik.ukaka.bean.im.PingBean;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.constant.Xmlns;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.MyContext;
import com.dorsavik.ukaka.repository.AppDatabase;
import com.dorsavik.ukaka.repository.AppExecutors;
import com.dorsavik.ukaka.repository.MsgType;
import com.dorsavik.ukaka.repository.dao.MsgTypeDao;
import com.dorsavik.ukaka.service.LogService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.util.QuietLoginRunner;
import com.dorsavik.ukaka.util.ToastUtil;

import de.greenrobot.event.EventBus;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IMReceiverHandler extends SimpleChannelInboundHandler<String> {
    /**
     * Sentinel held in mChannelId until the server assigns an id; sendPing compares against it so
     * no keepalive is built without a real channel id.
     */
    private static final String NoChannelId = "No ChannelId";
    private String mChannelId = NoChannelId;
    private String mSid = "";
    /**
     * Written by channelActive and channelInactive and read by sendMessage(String), which copies
     * it into a local first so its null check and its write use the same context.
     */
    private volatile ChannelHandlerContext channelCtx;
    /**
     * Becomes true only when the server's stream reply arrives and is cleared when the channel
     * goes inactive.
     */
    private boolean mOpenStream;

    /**
     * The sid is written into the sessionId attribute of the stream-open request.
     */
    public IMReceiverHandler(String sid) {
        mSid = sid;
    }

    /**
     * Sent once the channel iq has been handled, so mSid must be set and the stream is not yet
     * open; mOpenStream stays false until the server answers.
     */
    private void openStream(ChannelHandlerContext ctx) {
        String openStreamReq = "<stream:stream sessionId=\"%s\" xmlns:ns2=\"jabber:client\" xmlns:stream=\"http://etherx.jabber.org/streams\"/>";
        openStreamReq = String.format(openStreamReq, mSid);
        sendMessage(ctx, openStreamReq);
        LogUtil.i("channel <<: " + openStreamReq);
        LogService.writeLogx("连接IM服务器成功，发送开流协议");
    }

    private void sendMessage(ChannelHandlerContext ctx, String msg) {
        // Every outbound frame ends with a newline.
        ctx.writeAndFlush(msg + "\n");
    }

    /**
     * A given bean is sent as it stands, which is how server pings are answered. A null bean
     * builds a "set" ping from the channel id, and only after one has been assigned. For example,
     * mChannelId "abc" gives from "abc@mk", to "ping.mk" and id "abc".
     */
    private void sendPing(ChannelHandlerContext ctx, PingBean bean) {
        if (bean != null) {
            sendMessage(ctx, bean.toString());
        } else if (!NoChannelId.equals(mChannelId)) {
            bean = new PingBean();
            bean.from = mChannelId + "@mk";
            bean.to = "ping.mk";
            bean.id = mChannelId;
            bean.type = "set";
            sendMessage(ctx, bean.toString());
        }
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        // Stored so that sendMessage(String) can write outside the handler callbacks.
        channelCtx = ctx;

        LogUtil.dx("channel 激活");
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        // Resets all per-connection state, so a new connection has to repeat the channel-id and
        // stream handshake before sendMessage(String) will write.
        IMClient.getIns().inactiveInfo.isNoNetwork = true;
        mOpenStream = false;
        channelCtx = null;
        mChannelId = NoChannelId;

        LogUtil.dx("channel 失活");
        super.channelInactive(ctx);
    }

    @Override
    public void channelRegistered(ChannelHandlerContext ctx) throws Exception {
        super.channelRegistered(ctx);
        LogUtil.dx("channel 注册");
    }

    @Override
    public void channelUnregistered(ChannelHandlerContext ctx) throws Exception {
        super.channelUnregistered(ctx);
        LogUtil.dx("channel 注销");
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        // Marks the network as lost in IMClient but neither closes the channel nor passes the
        // exception down the pipeline.
        cause.printStackTrace();
        IMClient.getIns().inactiveInfo.isNoNetwork = true;
        LogUtil.d("im exceptionCaught");
    }

    public boolean isOpenStream() {
        return mOpenStream;
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        super.userEventTriggered(ctx, evt);
        // Read silence closes the channel, which leads to channelInactive. Write idleness is only
        // logged. All-idle sends a keepalive ping, which goes out only once a channel id exists.
        if (evt instanceof IdleStateEvent) {
            IdleStateEvent stateEvent = (IdleStateEvent) evt;
            if (stateEvent.state().equals(IdleState.READER_IDLE)) {
                LogUtil.d("im read 空闲");
                ctx.close();
            } else if (stateEvent.state().equals(IdleState.WRITER_IDLE)) {
                LogUtil.d("im write 空闲");
            } else if (stateEvent.state().equals(IdleState.ALL_IDLE)) {
                LogUtil.d("im  空闲");
                sendPing(ctx, null);
            }

        }
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, String msg) throws Exception {
        String logMsg = msg + "   channelId>>>" + mChannelId;
        LogUtil.i("channel in<<: " + logMsg);
        LogService.writeLog(App.mContext, logMsg);
        // Only the first matching branch runs, so a string containing the ping namespace is
        // treated as a ping even when it starts with "<iq".
        if (msg.contains(Xmlns.PING)) {
            PingBean bean = IMUtils.parseXml(msg, PingBean.class);
            if (bean != null) {
                // Only "set" pings are answered: from and to are swapped and the type becomes
                // "result". Other ping types are ignored.
                if (TextUtils.equals(bean.type, "set")) {
                    String tmp = bean.from;
                    bean.from = bean.to;
                    bean.to = tmp;
                    bean.type = "result";
                    sendPing(ctx, bean);
                }
            }

        } else if (msg.startsWith("<iq")) {
            if (msg.contains("jabber:connect:channel")) {
                // The non-greedy group stops at the first closing tag; if there is no channelId
                // element, mChannelId keeps its previous value, yet the stream is still opened and
                // the iq also goes on to the mapping below.
                Pattern pattern = Pattern.compile("<channelId>(.+?)</channelId>");
                Matcher matcher = pattern.matcher(msg);
                if (matcher.find()) {
                    mChannelId = matcher.group(1);
                }
                openStream(ctx);
            }
            if (msg.contains("accountConflict")) {
                //被挤下线了
                LogUtil.d("被挤下线了!!!");
                // Posted sticky so that subscribers registering later still receive it; the return
                // skips the namespace mapping for this iq.
                EventBus.getDefault().postSticky(new ConflictInfo(true));
                return;
            }
            // The offset 7 skips past xmlns=" of the first xmlns attribute. For <iq id="1"><q
            // xmlns="a:b">x</q></iq> this leaves a:b">x</q></iq>; the cut before the first ">"
            // minus one drops the closing quote, giving "a:b".
            String _tag = msg.substring(msg.indexOf("xmlns=") + 7, msg.length());
            _tag = _tag.substring(0, _tag.indexOf(">") - 1).replace("\"", "");
            int start = msg.indexOf(">") + 1;
            // The body lies between the end of the opening iq tag and </iq>, giving <q
            // xmlns="a:b">x</q> in the example above; with no closing tag the body is empty.
            int end = msg.indexOf("</iq>");
            String body = end < 0 ? "" : msg.substring(start, end);
            IMUtils.mappingXml(_tag, body, msg);
        } else if (msg.startsWith("<message")) {
            // Messages that fail to parse are dropped without any post.
            Message message = IMUtils.parseXml(msg, Message.class);
            if (message == null) {
                return;
            }
            // A missing timestamp is filled with the current epoch seconds, since the unread
            // record below parses it with Long.parseLong.
            if (TextUtils.isEmpty(message.at)) {
                message.at = (System.currentTimeMillis() / 1000) + "";
            }
            if (message.type.equals("system")) {
                // Any system subtype other than Order or Activity is stored as Inform.
                if (TextUtils.equals(Message.Order, message.systemMessageType)) {
                    message.systemMessageType = Message.Order;
                } else if (TextUtils.equals(Message.Activity, message.systemMessageType)) {
                    message.systemMessageType = Message.Activity;
                } else {
                    message.systemMessageType = Message.Inform;
                }
                // Runs on the disk executor. A message already stored under the same recipient and
                // message_id is not inserted again and does not raise the unread count. Otherwise
                // the per-user, per-type unread row is created or incremented, and its time and
                // preview are refreshed, with the preview taken from the subject or from the body
                // when the subject is empty.
                AppExecutors.diskIO().execute(() -> {
                    String msgType = message.systemMessageType;
                    List<Message> msges = AppDatabase.getInstance(App.mContext).messageDao().find(message.to, message.message_id);
                    if (msges.isEmpty()) {
                        AppDatabase.getInstance(App.mContext).messageDao().insert(message);
                        if (!TextUtils.isEmpty(msgType)) {
                            MsgTypeDao mtd = AppDatabase.getInstance(App.mContext).unreadDao();
                            MsgType unread = mtd.get(App.myAccount.data.userId, msgType);
                            if (unread == null) {
                                unread = new MsgType();
                            }
                            unread.setUserId(App.myAccount.data.userId);
                            unread.setUnread(unread.getUnread() + 1);
                            unread.setType(msgType);
                            unread.setTime(Long.parseLong(message.at));
                            if (TextUtils.isEmpty(message.subject)) {
                                unread.setContent(message.body);
                            } else {
                                unread.setContent(message.subject);
                            }
                            mtd.insert(unread);
                        }
                    }
                });
                // The acknowledgement is a clone with from and to swapped, type "result" and an
                // empty body. It is sent right away without waiting for storage, and it is also
                // sent for duplicates.
                Message retMsg = message.clone();
                retMsg.from = message.to;
                retMsg.to = message.from;
                retMsg.type = "result";
                retMsg.body = "";
                sendMessage(ctx, IMUtils.toXml(retMsg));
            }
            // Every parsed message, system or not, is posted to subscribers.
            EventBus.getDefault().post(message);
        } else if (msg.contains("sessionId is invalid") || msg.contains("not login")) {
            //登陆无效
            IMClient.getIns().invalidateSession();

            // After the session is invalidated, a quiet login with the current sid runs on the
            // disk executor.
            AppExecutors.diskIO().execute(new QuietLoginRunner(Account.curSid()));
        } else if (msg.contains("<stream:stream")) {
            // The server's stream reply completes the handshake; if the user is in a room
            // (non-empty roomId), an event is posted to re-enter it after the reconnect.
            mOpenStream = true;
            if (!TextUtils.isEmpty(MyContext.gameState.roomId)) {
                EventBus.getDefault().post(MyConstants.EVENT_ENTERROOM_AGAIN);
            }
        }

    }

    /**
     * Returns true only when the network is available, a context is stored and the stream is open.
     * Each failed check shows a toast, and a missing context also asks IMClient to start a
     * connection with the current sid. When both checks fail, both toasts show and the log prefix
     * is the not-connected one, because the second check overwrites desc.
     */
    boolean sendMessage(String msg) {
        boolean rs = true;
        ChannelHandlerContext ctx = channelCtx;
        String desc = "im未连接: ";
        if (!APPUtils.isNetworkAvailable(App.mContext)) {
            rs = false;
            desc = "没有网络: ";
            ToastUtil.showToast(App.mContext, "网络不给力");
        }
        if (ctx == null || !mOpenStream) {
            rs = false;
            desc = "im未连接: ";
            ToastUtil.showToast(App.mContext, "服务器连接异常，尝试重连中...");
            if (ctx == null) {
                IMClient.getIns().start(Account.curSid());
            }
        }
        if (rs) {
            ctx.writeAndFlush(msg + "\n");
            LogService.writeLogx(msg);
        } else {
            LogService.writeLogx(desc + msg);
        }
        return rs;
    }

}
