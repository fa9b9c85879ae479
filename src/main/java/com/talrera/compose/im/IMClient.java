/*
 * Runs one long-lived IM socket connection on Netty, shared through a lazily created singleton.
 * registerIM stores the server address, the handler class name and an optional protobuf prototype,
 * and registers a connectivity receiver. start resolves a sid, either as passed in or by
 * reflection on the user class, and posts run onto a dedicated HandlerThread. run builds either a
 * protobuf pipeline or a newline-delimited string pipeline depending on messageLite, connects, and
 * blocks until the channel closes. Close and connect failures lead to reconnectAfter, while
 * disconnect clears sid and detaches the close listener, so the close it causes does not
 * reconnect.
 */
package com.talrera.compose.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.google.protobuf.MessageLite;
import com.talrera.compose.anotation.Singleton;
import com.talrera.compose.bean.InactiveInfo;
import com.talrera.compose.bean.Lock;
import com.talrera.compose.google.GoogleHelper;
import com.talrera.compose.huawei.HwHelper;
import com.talrera.compose.util.LUtils;
import com.talrera.compose.util.LogUtil;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.DelimiterBasedFrameDecoder;
import io.netty.handler.codec.Delimiters;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.FutureListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.channels.UnresolvedAddressException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * IM客户端，需要启动客户端则调用{@link #registerIM}，网络恢复连接后会自动连接恢复{@link #reconnectAfter}，<br>
 * 调用{@link #unregister()}解除IMClient的注册<br>
 * <p>
 * 网络连接中断，恢复广播{@link ConnectReceiver}<br>
 * <p>
 * 提供连接{@link #start}和关闭重连{@link #restart}接口，需谨慎使用<br>
 */
public class IMClient implements Runnable, IIMService {
    /**
     * Double-checked lazy singleton; volatile lets threads that skip the lock see a fully
     * constructed instance.
     */
    public volatile static IMClient instance;

    public String sid;
    public String userId;//用户uid
    public String userClassName = "";//用户返回获取用户信息utils
    public Channel channel;
    public boolean useNewStream;
    /**
     * Defaults only; registerIM overwrites host and port, and run reads them on each connection
     * attempt.
     */
    public static String host = "203.0.113.51";
    public static int port = 8993;
    /**
     * Every connection attempt runs on this thread's looper. run blocks it for the life of a
     * connection, so later posts wait in the queue until the channel closes.
     */
    public HandlerThread handlerThread;
    public Handler handler;
    public Context ctx;
    public IMReceiverHandler receiverHandler;
    public IMProtobufReceiverHandler protobufReceiverHandler;
    /*默认重试连接时间*/
    public final long defaultTimeout = 10 * 1000;
    //除非是连接失败才进行累计
    public long reconnectDelay = defaultTimeout;
    /*固定的重连时间*/
    public final long fixedRetryDelay = 2 * 1000;
    public ConnectReceiver connectReceiver;
    public String msgHandlerClassName = "";
    /**
     * Non-null selects the protobuf pipeline and handler, and also serves as the decoder's message
     * prototype; null selects the string pipeline.
     */
    public MessageLite messageLite;
    /**
     * Read by ConnectReceiver through isLock; while lock.locking is true, network-recovery
     * broadcasts do not start a connection.
     */
    public volatile Lock lock = null;

    public void bindLock(Lock lock) {
        this.lock = lock;
    }

    /**
     * Goes through the string-protocol handler; returns false until run has created that handler.
     */
    public boolean sendMessage(String msg) {
        if (receiverHandler != null) {
            return receiverHandler.sendMessage(msg);
        } else {
            return false;
        }
    }

    @SuppressWarnings("unused")
    public boolean sendMessageV2(Object o) {
        if (receiverHandler != null) {
            // The object is serialized by IMUtils.toXml and sent as text over the string pipeline.
            return receiverHandler.sendMessage(IMUtils.toXml(o));
        } else {
            return false;
        }
    }

    /**
     * Routes to the protobuf handler. Overloads are chosen at compile time, so a String argument
     * picks the String overload even in protobuf mode.
     */
    public boolean sendMessage(Object msg) {
        if (protobufReceiverHandler != null) {
            return protobufReceiverHandler.sendMessage(msg);
        } else {
            return false;
        }
    }

    /**
     * The string handler is checked first, so it decides the result whenever both handlers exist.
     */
    public boolean isIMConnected() {
        if (receiverHandler != null) {
            return receiverHandler.isOpenStream();
        } else if (protobufReceiverHandler != null) {
            return protobufReceiverHandler.isOpenStream();
        } else {
            return false;
        }
    }

    @Singleton
    public static IMClient getIns() {

        if (null == instance) {
            synchronized (IMClient.class) {
                if (null == instance) {
                    instance = new IMClient();
                }

            }
        }
        return instance;
    }

    public static void closeChannel(Channel channel) {
        if (channel != null) {
            channel.disconnect();
            channel.close();
            System.out.println("IM channel 断开连接");
        }
    }

    public void checkState() {
        System.out.println("the Thread state " + handlerThread.getState().name());
    }

    public void start(String sid) {
        start(sid, 0);
    }

    public IMProtobufReceiverHandler getImProtobufHandler() {
        return protobufReceiverHandler;
    }

    public void clearSid() {
        sid = "";
    }

    /**
     * Synchronized with disconnect and with the channel handoff in run, so sid and channel are
     * read consistently.
     */
    public synchronized void start(String s, long delayTime) {
        if (TextUtils.isEmpty(s)) {
            // 未传入sid时，通过反射从用户信息类中读取
            try {
                // The user class must declare static no-arg methods curSid, isUseNewStream and
                // curUid, since they are invoked with a null receiver. Any reflection failure is
                // only printed and leaves the previous sid for the check below.
                Class<?> aClass = Class.forName(userClassName);
                Method pullSid = aClass.getDeclaredMethod("curSid");
                sid = (String) pullSid.invoke(null);
                Method isUseNewStream = aClass.getDeclaredMethod("isUseNewStream");
                useNewStream = (boolean) isUseNewStream.invoke(null);
                Method curUid = aClass.getDeclaredMethod("curUid");
                userId = (String) curUid.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            sid = s;
        }
        // When neither the argument nor reflection gives a sid, no connection is attempted.
        if (TextUtils.isEmpty(sid)) {
            LogUtil.dx("连接IM出错：sid为空，停止连接");
            return;
        }

        if (handlerThread != null) {
            String name = handlerThread.getState().name();
            System.out.println("HT state:" + name);
        }

        // A new thread is created when none exists or the old one has terminated; that first run
        // is posted at once and delayTime is ignored.
        if (null == handlerThread || Thread.State.TERMINATED.equals(handlerThread.getState())) {
            handlerThread = new HandlerThread("im");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
            handler.post(this);
        } else {
            // With a live thread, run is queued only while no channel is held, so repeated start
            // calls during a connection do nothing; delayTime applies only on this path.
            if (null == channel) {
                handler.postDelayed(this, delayTime);
            }
        }
    }

    public void restart(String s) {

        // disconnect empties sid first, so passing an empty s here makes start read the sid again
        // by reflection.
        disconnect();
        start(s);
    }

    public final void registerConnectivityReceiver(Context ctx) {
        // Keeps the application context, so the receiver is not tied to the caller's lifetime; the
        // receiver is registered at most once.
        if (null == this.ctx) this.ctx = ctx.getApplicationContext();
        if (null == connectReceiver) {
            // When the registering context is a StartupActivityMarker, the first broadcast
            // received is skipped.
            connectReceiver = new ConnectReceiver(ctx instanceof StartupActivityMarker);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            this.ctx.registerReceiver(connectReceiver, intentFilter);
        }
    }

    public void unregister() {
        // Only removes the broadcast receiver; the channel and the handler thread stay as they
        // are.
        if (connectReceiver != null) {
            ctx.unregisterReceiver(connectReceiver);
            connectReceiver = null;
        }
    }

    @Override
    public void run() {
        LogUtil.dx("IM channel run start");
        // Without a network it only flags no-network and returns; no retry is scheduled here, and
        // ConnectReceiver starts again on recovery.
        if (!LUtils.isNetAvailable(ctx, true)) {
            inactiveInfo.isNoNetwork = true;
            return;
        }

        if (null != channel) {
            //channel已分配
            LogUtil.dx("IM channel is not null");
            return;
        }

        Bootstrap b = new Bootstrap();
        // A new event loop group for each attempt, shut down in finally so each attempt releases
        // its threads.
        NioEventLoopGroup group = new NioEventLoopGroup();
        b.group(group)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 15000);

        //注册处理逻辑
        if (messageLite != null) {
            // The handler is created anew by reflection on every attempt, so the string handler
            // receives the sid and user data current at this run.
            protobufReceiverHandler = createIMProtobufHandler(msgHandlerClassName);
        } else {
            receiverHandler = createIMReceiverHandler(msgHandlerClassName);
        }
        b.handler(new ChannelInitializer<SocketChannel>() {
            @Override
            public void initChannel(SocketChannel ch) throws Exception {
                ChannelPipeline pipeline = ch.pipeline();
                if (messageLite != null) {
                    // Reader and writer idle after 40 s, all idle after 30 s; ALL_IDLE reaches the
                    // handler, which answers with sendPing.
                    pipeline.addLast("ping", new IdleStateHandler(40, 40, 30, TimeUnit.SECONDS));
                    // Inbound: split by varint32 length prefix, then parse as messageLite's type.
                    // Outbound: encode, then prepend the varint32 length.
                    ch.pipeline().addLast(new ProtobufVarint32FrameDecoder());
                    ch.pipeline().addLast(new ProtobufDecoder(messageLite));
                    ch.pipeline().addLast(new ProtobufVarint32LengthFieldPrepender());
                    ch.pipeline().addLast(new ProtobufEncoder());
                    ch.pipeline().addLast(protobufReceiverHandler);
                } else {
                    // allIdleTime changed through setAllIdleTime takes effect from the next
                    // connection.
                    pipeline.addLast("ping", new IdleStateHandler(70, 70, allIdleTime, TimeUnit.SECONDS));
                    // Frames text on line endings, up to 10240 bytes per line; a longer line makes
                    // Netty raise TooLongFrameException.
                    pipeline.addLast(new DelimiterBasedFrameDecoder(10240, Delimiters.lineDelimiter()));
                    pipeline.addLast(new StringDecoder());
                    pipeline.addLast(new StringEncoder());
                    pipeline.addLast(receiverHandler);
                }
            }
        });

        LogUtil.dx("IM 开始连接到服务器" + host + ":" + port);

        try {
            // connectListener reports the outcome; sync rethrows a failed connect, which lands in
            // the catch below.
            Channel ch = b.connect(new InetSocketAddress(host, port))
                    .addListener(connectListener)
                    .sync()
                    .channel();
            synchronized (this) {
                // disconnect() ran while connecting: close before closeListener is added, so
                // no reconnect follows.
                if (TextUtils.isEmpty(sid)) {
                    closeChannel(ch);
                    return;
                }
                // Publishing channel under the same lock that disconnect takes prevents a
                // disconnect from missing this channel.
                channel = ch;
                //Close channel
                ch.closeFuture().addListener(closeListener);
            }
            // Blocks this handler thread until the channel closes; queued run posts wait behind
            // it.
            ch.closeFuture().sync();
        } catch (Exception e) {
            if (e instanceof UnresolvedAddressException) {
                // The delay grows by 10 s per such failure: 10 s becomes 20 s, then 30 s, until a
                // successful connect resets it to 10 s.
                reconnectDelay += defaultTimeout;
                reconnectAfter(reconnectDelay);
                LogUtil.dx("ConnectTimeoutException*************");

            } else {
                // Any other failure, such as a connect timeout, retries after the fixed 2 s.
                reconnectAfter(fixedRetryDelay);

            }
            e.printStackTrace();
        } finally {
            // Quiet period 0 and timeout 1 s, so the group stops almost at once after each
            // attempt.
            group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
            LogUtil.dx("IM channel 关闭group");
        }
    }

    /**
     * Clears sid and drops the channel under the lock. The close runs on a short-lived executor,
     * so the caller does not wait on Netty.
     */
    public synchronized void disconnect() {

        sid = "";
        if (null == channel) {
            return;
        }

        // Removing closeListener keeps onCloseResult, and thus reconnectAfter, from running for
        // this close.
        channel.closeFuture().removeListener(closeListener);
        Channel oc = channel;
        channel = null;
        ExecutorService ex = Executors.newSingleThreadExecutor();
        ex.submit(() -> closeChannel(oc));
        ex.shutdown();
    }

    public final void reconnectAfter(long delay) {
        // Clearing channel lets start queue a new run; if the handler thread has terminated, start
        // posts at once and the delay is lost.
        channel = null;
        start(sid, delay);
    }


    private void onConnectResult(Future future) throws Exception {
        if (future.isSuccess()) {
            // A success resets the growing retry delay and marks the network as present again.
            reconnectDelay = defaultTimeout;
            inactiveInfo.isNoNetwork = false;
            LogUtil.dx("IM channel success to connect " + host + " port:" + port);

        } else {
            LogUtil.dx("IM channel fail to connect " + host + " port:" + port);
        }
    }

    private void onCloseResult(Future future) throws Exception {
        // Runs for every close of a channel that still has this listener, including a server-side
        // close; reconnects with zero delay, queued behind the run still returning from
        // closeFuture().sync().
        reconnectAfter(0);
        if (future.isSuccess()) {
            LogUtil.dx("IM channel close success");
        } else {
            LogUtil.dx("IM channel close fail");
        }


    }

    /**
     * Kept as fields so removeListener in disconnect gets the same listener instance that run
     * added.
     */
    public FutureListener connectListener = IMClient.this::onConnectResult;
    public FutureListener closeListener = IMClient.this::onCloseResult;

    /**
     * Inner class, so it uses the outer client's sid, lock and start.
     */
    public class ConnectReceiver extends BroadcastReceiver {
        public boolean skipNextEvent; // 为true时忽略下一次收到的广播

        public ConnectReceiver() {
            // The no-arg form skips the first broadcast by default.
            skipNextEvent = true;
        }

        public ConnectReceiver(boolean theFirst) {
            skipNextEvent = theFirst;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.dx("IM BroadcastReceiver onReceive");
            // Skipping consumes the flag whatever the intent's action is.
            if (skipNextEvent) {
                skipNextEvent = false;
                return;
            } else if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                return;
            }
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = (cm != null ? cm.getActiveNetworkInfo() : null);
            // Only a connected network while not locked restarts; order checks run first, then
            // start with the current sid, which falls back to reflection when empty.
            if (null != info && info.isConnected() && !isLock()) {
                //重连时检查订单进行补单操作
                HwHelper.checkOrder(context, false);
                GoogleHelper.INSTANCE.checkOrder(context);
                LogUtil.dx("IM channel 断网重连");
                start(sid);
            }
        }
    }

    /**
     * 通过反射创建接口实现类
     */
    @SuppressWarnings("unchecked")
    public IMProtobufReceiverHandler createIMProtobufHandler(String className) {

        Object mIm = null;
        IMProtobufReceiverHandler impl = null;

        try {
            // The class needs an accessible no-arg constructor; any failure is printed and null is
            // returned.
            Class mClass = Class.forName(className);

            mIm = mClass.newInstance();

            impl = (IMProtobufReceiverHandler) mIm;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return impl;
    }

    /**
     * 同上，并通过反射给父类的成员变量赋值
     */
    public IMReceiverHandler createIMReceiverHandler(String className) {

        Object handler = null;
        IMReceiverHandler impl = null;

        try {
            Class mClass = Class.forName(className);

            handler = mClass.newInstance();

            impl = (IMReceiverHandler) handler;
            // 给impl赋值
            Class<?> cls = impl.getClass();  //类文件
            // Fields are looked up on the direct superclass only, so the handler class must
            // directly extend the class declaring them; otherwise NoSuchFieldException makes this
            // return null.
            Class<?> superCls = cls.getSuperclass();


            Field f = superCls.getDeclaredField("mSid");//获取成员变量
            f.setAccessible(true);
            // Values are copied at creation time; later changes to the client's sid do not reach
            // this handler.
            f.set(impl, sid);//通过 Field 对象可以设置某个对象的成员变量的值;

            Field f1 = superCls.getDeclaredField("userClassName");
            f1.setAccessible(true);
            f1.set(impl, userClassName);

            Field f2 = superCls.getDeclaredField("useNewStream");
            f2.setAccessible(true);
            f2.set(impl, useNewStream);

            Field f3 = superCls.getDeclaredField("userId");
            f3.setAccessible(true);
            f3.set(impl, userId);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return impl;
    }

    @Override
    public void registerIM(Context context, String host, int port, String msgHandlerClassName, String userClassName, MessageLite messageLite) {
        IMClient.host = host;
        IMClient.port = port;
        this.msgHandlerClassName = msgHandlerClassName;
        this.userClassName = userClassName;
        this.messageLite = messageLite;
        registerConnectivityReceiver(context);

    }

    public boolean isLock() {
        return null != lock && lock.locking;
    }

    /**
     * Shared with the handlers, which set isNoNetwork on inactivity and errors; run and
     * onConnectResult also update it.
     */
    public volatile InactiveInfo inactiveInfo = new InactiveInfo();

    public boolean isNeedReconnect() {
        // Reconnect is needed only when the connection was flagged as lost and the kill flag is
        // clear.
        return inactiveInfo.isNoNetwork && !inactiveInfo.isKill;
    }

    public void resetKillStatus(boolean isKill) {
        inactiveInfo.isKill = isKill;
    }

    /*字符串协议心跳的全部空闲超时（秒）*/
    public long allIdleTime = 60;

    public void setAllIdleTime(long allIdleTime) {
        this.allIdleTime = allIdleTime;
    }
}
