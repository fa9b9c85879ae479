/*
 * Singleton long-lived TCP client for IM messages. init creates the instance on the application
 * context and registers a connectivity receiver that restarts the client when the network returns.
 * start stores the session id and posts run onto a dedicated HandlerThread. run builds a Netty
 * pipeline of newline-framed strings, an idle-state handler and an IMReceiverHandler, then blocks
 * that thread until the channel closes. On closure or connect errors it reschedules itself through
 * restartOnFailure. disconnect clears the session and detaches the close listener so that a
 * deliberate close does not reconnect. mChannel and mSid are shared between caller threads, the
 * "im" thread and Netty callbacks.
 */
package com.dorsavik.ukaka.net.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.im.InactiveInfo;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.util.QuietLoginRunner;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.DelimiterBasedFrameDecoder;
import io.netty.handler.codec.Delimiters;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.FutureListener;

import java.net.InetSocketAddress;
import java.nio.channels.UnresolvedAddressException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class IMClient implements Runnable {

	private static volatile IMClient INSTANCE = null;

	private final Context ctx;

	/**
	 * 每次重连增加的时间间隔
	 */
	private final long INCREMENT = 10 * 1000;
	/**
	 * Delay for the next attempt after an unresolved address. It grows by INCREMENT on each such
	 * failure (20 s, 30 s and so on) and is reset to 10 s by connectListener on success.
	 */
	private long mRetryDelay = 10 * 1000;

	private Channel mChannel;
	private String mSid;
	private HandlerThread handlerThread;
	private Handler handler;
	private IMReceiverHandler imHandler;

	public static String HOST = "203.0.113.10";
	public static int PORT = 8993;

	private ConnectReceiver receiver;
	public volatile InactiveInfo inactiveInfo = new InactiveInfo();

	private IMClient(Context ctx) {
		this.ctx = ctx;
	}

	public static IMClient getIns() {
		return INSTANCE;
	}

	public static void init(Context ctx) {
		if (INSTANCE == null) {
			synchronized (IMClient.class) {
				if (INSTANCE == null) {
					INSTANCE = new IMClient(ctx.getApplicationContext());
				}
			}
		}
		// Runs on every init, but registerReceiver does nothing once a receiver exists.
		INSTANCE.registerReceiver(ctx);
	}
	private void registerReceiver(Context context) {
		if (receiver == null) {
			// Only a context implementing IgnorFirstConnect makes the receiver skip its first
			// broadcast; otherwise first is false and every broadcast is handled.
			boolean ignorFirst = context instanceof IgnorFirstConnect;
			receiver = new ConnectReceiver(ignorFirst);
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
			ctx.registerReceiver(receiver, filter);
		}
	}

	private void restartOnFailure(long delay) {
		// Clearing the channel lets start post run again and lets run's mChannel check pass.
		mChannel = null;
        start(mSid, delay);
	}

	public void checkState() {
	    System.out.println("the Thread state " + handlerThread.getState().name() );
    }

    public void clearIM() {
		inactiveInfo.isNoNetwork = false;
		disconnect();
		unregister();
	}

	/**
	 * 在后台线程断开连接
	 */
    public synchronized void disconnect() {
		// Clearing the session makes a connect that completes later close at once, and makes
		// restartOnFailure's start return early.
		mSid = "";
		if (mChannel == null) {
			return;
		}
		// 移除连接的关闭回调
		mChannel.closeFuture().removeListener(closeListener);
		Channel fc = mChannel;
		mChannel = null;
		// The close runs on a one-off thread, so the caller does not wait for it.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable() {
			@Override
			public void run() {
				if (fc != null) {
					fc.disconnect();
					fc.close();
					System.out.println("断开连接");
				}
			}
		});
		executor.shutdown();
	}

	void invalidateSession() {
		mSid = "";
	}

	/**
	 * IM是否连接上
	 */
	public boolean isIMConnected() {
        if (imHandler != null) {
            return imHandler.isOpenStream();
        }
		// Reports connected before any attempt has created a handler.
		return true;
	}

	public boolean isNeedReconnect() {
		return inactiveInfo.isNoNetwork && inactiveInfo.isKill == false;
	}

	public void resetKillStatus(boolean isKill) {
		inactiveInfo.isKill = isKill;
	}

	public void restart(String sid) {
		disconnect();
		start(sid);
	}

	@Override
	public void run() {
	    LogUtil.dx("channel run start");
	    // With no network it only records the state and schedules no retry; ConnectReceiver calls
	    // start again when connectivity returns.
	    if (APPUtils.isNetAvailable(ctx) == false) {
	    	inactiveInfo.isNoNetwork = true;
	    	return;
		}
        if (mChannel != null) {
            LogUtil.dx("channel channel null");
            return;
        }

		Bootstrap b = new Bootstrap();
		EventLoopGroup group = new NioEventLoopGroup();
		b.group(group).channel(NioSocketChannel.class) // 非阻塞模式
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 15000);
		// Each attempt gets a fresh handler carrying the session id at that moment; sendMessage
		// and sendObject use the latest one.
		imHandler = new IMReceiverHandler(mSid);
		b.handler(new ChannelInitializer<SocketChannel>() {
			@Override
			protected void initChannel(SocketChannel ch) throws Exception {
				ChannelPipeline pipeline = ch.pipeline();
				pipeline.addLast(new DelimiterBasedFrameDecoder(8192,
						Delimiters.lineDelimiter()));
				pipeline.addLast(new StringDecoder());
				pipeline.addLast(new StringEncoder());
				// Reader and writer idle events fire after 70 s and all-idle after 60 s; the
				// events pass on to imHandler.
				pipeline.addLast("ping", new IdleStateHandler(70, 70, 60,
						TimeUnit.SECONDS));
                pipeline.addLast(imHandler);
			}
		});
		LogUtil.dx("开始连接到服务器" + HOST + ":" + PORT);
        try {
            // sync blocks the "im" thread until the connect finishes, and the closeFuture sync
            // below blocks it until the channel closes. Retries posted meanwhile therefore run
            // only after this run returns.
            ChannelFuture f = b.connect(new InetSocketAddress(HOST, PORT)).addListener(connectListener).sync();
            synchronized (this) {
                mChannel = f.channel();
                // The session was cleared while connecting, so the new channel is closed at once.
                if (TextUtils.isEmpty(mSid)) {
                    mChannel.close();
                }
            }
            // 添加连接的关闭回调
            mChannel.closeFuture().addListener(closeListener).sync();
        } catch (Exception e) {
            // Only an unresolved address backs off with a growing delay; any other failure retries
            // with no delay.
            if (e instanceof UnresolvedAddressException) {
                mRetryDelay += INCREMENT;
                restartOnFailure(mRetryDelay);
                LogUtil.d("ConnectTimeoutException*************");
            } else {
                restartOnFailure(0);
            }
			e.printStackTrace();
        } finally {
            // Each attempt creates its own event loop group, and each is shut down here whatever
            // the outcome.
            group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
            LogUtil.dx("channel 关闭group");
        }
	}

	public boolean sendMessage(String msg) {
        return imHandler != null && imHandler.sendMessage(msg);
    }

    public boolean sendObject(Object bean) {
        return imHandler != null && imHandler.sendMessage(IMUtils.toXml(bean));
    }

	public void start(String sid) {
		start(sid, 0);
	}

	public void unregister() {
		if (this.receiver != null) {
			ctx.unregisterReceiver(receiver);
			this.receiver = null;
		}

	}

	/**
	 * Ignored for an empty sid. When the thread is missing or terminated, a new one starts and run
	 * is posted without the delay. Otherwise run is posted with the delay only while no channel
	 * exists.
	 */
	public synchronized void start(String sid, long delay) {
		if (TextUtils.isEmpty(sid)) {
			return;
		}
		mSid = sid;
		if (handlerThread != null) {
			System.out.println("HT state:" + handlerThread.getState().name() );
		}
		if (handlerThread == null
				|| Thread.State.TERMINATED.equals(handlerThread.getState())) {
			handlerThread = new HandlerThread("im");
			handlerThread.start();
			handler = new Handler(handlerThread.getLooper());
			handler.post(this);
		} else {
			if (mChannel == null) {
				handler.postDelayed(this, delay);
			}
		}
	}

	FutureListener connectListener = new FutureListener() {
		@Override
		public void operationComplete(Future future) throws Exception {
			if (future.isSuccess()) {
				mRetryDelay = 10 * 1000;
				inactiveInfo.isNoNetwork = false;
				LogUtil.dx("channel success to connect " + HOST);
			} else {
				LogUtil.dx("channel fail to connect " + HOST);
			}
		}
	};

	FutureListener closeListener = new FutureListener() {

		@Override
		public void operationComplete(Future future) throws Exception {
			// Restarts on every close while attached, but start returns early when the session id
			// has been cleared.
			restartOnFailure(0);
			if (future.isSuccess()) {
				LogUtil.dx("channel close success");
			} else {
				LogUtil.dx("channel close fail");
			}
		}
	};

	private class ConnectReceiver extends BroadcastReceiver {
        private boolean first = true;
		public ConnectReceiver() {
		}
		public ConnectReceiver(boolean ignoreFirst) {
            this.first = ignoreFirst;
        }

		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.dx("im BroadcastReceiver onReceive");
			// Only the first broadcast after registration is skipped, and only when first was set
			// true.
			if (first) {//忽略第一次广播
				first = false;
				return;
			}
			String action = intent.getAction();
			if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(action))
				return;

			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = null;
			if (connectivityManager != null) {
				netInfo = connectivityManager.getActiveNetworkInfo();
			}
			if (netInfo != null && netInfo.isConnected()) {
			    // Reconnects with the current account session only when QuietLoginRunner.isLock()
			    // is false.
			    if (!QuietLoginRunner.isLock()) {
					LogUtil.dx("断网重连im");
					IMClient.this.start(Account.curSid());
				}
			}
		}
	}
}
