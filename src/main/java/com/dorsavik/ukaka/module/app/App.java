/*
 * Application object that boots the app and holds process-wide state in static fields. onCreate
 * reads the saved environment from MMKV, applies AppConfig, lets Hilt inject fields in
 * super.onCreate(), parses the IM mapping asset, loads a native library and builds every Retrofit
 * client. A static activity registry lets callers finish screens and return to login, while
 * lifecycle callbacks count started activities to reconnect or close IM. In onAfterHandler, a
 * cached dispatcher answer is applied first and requestDispatcher then fetches a fresh one; that
 * answer rewrites AppConfig URLs and IM host data, rebuilds the Retrofit clients and is cached for
 * the next start. SDK, payment and screen setup run only in the main process.
 */
package com.dorsavik.ukaka.module.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.PayConfigInfo;
import com.talrera.compose.bean.PayReq;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.im.StartupActivityMarker;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.pay.PayAdapter;
import com.talrera.compose.util.HelperAdapter;
import com.talrera.compose.util.LUtils;
import com.talrera.compose.util.ToastUtil;
import com.dorsavik.push.MessageClickAdapter;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.CountDownInfo;
import com.dorsavik.ukaka.bean.TaskCountDownInfo;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.im.XMPPMapping;
import com.dorsavik.ukaka.bean.other.Distributor;
import com.dorsavik.ukaka.bean.other.WxFeedBackInfo;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.douyinapi.DouyinAccessTokenApi;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.base.MyContext;
import com.dorsavik.ukaka.module.live.GameState;
import com.dorsavik.ukaka.module.login.LoginActivity;
import com.dorsavik.ukaka.module.main.WebViewActivity;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.net.im.IMUtils;
import com.dorsavik.ukaka.net.im.RestartGameRunner;
import com.dorsavik.ukaka.service.LogService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.Cockroach;
import com.dorsavik.ukaka.util.JsonUtils;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.util.QuietLoginRunner;
import com.dorsavik.ukaka.view.MyCountDownTimer;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXLiveBaseListener;

import dagger.hilt.android.HiltAndroidApp;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@HiltAndroidApp
public class App extends Hilt_App implements StartupActivityMarker {

    //图片下载路径参数格式
    public static final String ICON_DOWNLOAD_SERVERLET = "/MediaServerMblove/servlet/Proxy/PhotoServlet/";

    /**
     * Login type codes 1 to 6; each constant has a distinct value.
     */
    public static final int LOGIN_TYPE_MEACH = 1;

    public static final int LOGIN_TYPE_FACEBOOK = 2;

    public static final int LOGIN_TYPE_TWITTER = 3;

    public static final int LOGIN_TYPE_SINA = 4;

    public static final int LOGIN_TYPE_TENCENT = 5;//QQ登录

    public static final int LOGIN_TYPE_WEIXIN = 6;//微信登录
    /**
     * Set as the first step of onCreate; static helpers such as dip2px, postNetworkState and the
     * pay adapter dereference it, so they fail if called before the Application is created.
     */
    public static App mContext;

    public static final String platForm = "Android";

    /**
     * Reset to false by both cleanAndKick and cleanBeforeKick.
     */
    public static boolean needKill;
    public static MyCountDownTimer taskTimer;
    /**
     * Cancelled and set to null in onActivityDestroyed once no started activity remains.
     */
    public static CountDownTimer buyLimitTimer;

    /**
     * Number of activities currently between onStart and onStop; the change from 0 to 1 in
     * onActivityStarted marks the app coming to the foreground.
     */
    public AtomicInteger mAtomicInteger = new AtomicInteger();//已启动的界面数

    /**
     * Starts as an empty Account rather than null; the pay adapter reads and writes
     * myAccount.data.switchData directly.
     */
    public static Account myAccount = new Account();
    /**
     * Replaced by info.uploadUrl each time the dispatcher answers.
     */
    public static String qiNiuUploadUrl = "https://upload.appsite.example/upload_key";
    public static boolean liveRoomReachLimit;

    public static IWXAPI WXAPI;

    /**
     * Every client below is replaced by initRetrofit whenever the base URLs change; a service made
     * earlier with create() keeps the base URL it was built with.
     */
    public static Retrofit retrofit;
    public static Retrofit smallImage;
    public static Retrofit activateRetrofit;
    public static Retrofit ipv6Retrofit;
    public static Retrofit adServiceRetrofit;
    public static Retrofit adRetrofit;
    public static Retrofit expressRetrofit;
    public static Retrofit logRetrofit;
    public static Retrofit phpRetrofit; //php后端api

    // 图片网络地址的前缀
    public static String IMAGE_DOWANLOAD_PREFIX = "https://img.appsite.example";
    /**
     * 用来获取DOLL娃娃图像的地址,获取方式:本URL路径+娃娃的图像字段
     */
    public static String LOADIMAGE_URL = IMAGE_DOWANLOAD_PREFIX + ICON_DOWNLOAD_SERVERLET;

    /**
     * Stays 0 until onAfterHandler reads display metrics in the main process, and so do
     * screen_width and screen_height.
     */
    public static float density = 0L;
    public static int screen_width;
    public static int screen_height;

    /**
     * 记录活动界面的数组
     */
    public static ArrayList<Activity> myActivities = new ArrayList<Activity>();

    /**
     * 当前版本
     */
    public static String curVersion = "V1.0.0";

    /**
     * IM tags of the incoming iqs and the classes they are read into (net.im.IMUtils), read once
     * at start from assets/xmpp_mapping.xml.
     */
    public static List<XMPPMapping.Mapping> mapping;

    /**
     * Overwritten by setChannel with the channel from ComposeManager when that channel is
     * non-empty.
     */
    public static String downLoadUrl = "apk.360.cn";
    public static String ipv6 = "";
    public static String system = "phone";
    public static long beginTime = -1L;

    /**
     * dispatchRetrofit is injected here but replaced in requestDispatcher when the first dispatch
     * host fails.
     */
    @Inject public RestartGameRunner onStreamOpenRunner;
    @Inject public Retrofit dispatchRetrofit;

    /**
     * The contains() check keeps each activity in the registry at most once. The log line relies
     * on the default Object.toString form: "pkg.MainActivity@1a2b" yields "MainActivity", the text
     * between the last '.' and the '@'.
     */
    public static void addActivity(Activity myActivity) {
        if (!myActivities.contains(myActivity)) {
            App.myActivities.add(myActivity);

            String sm = myActivity.toString();

            LogUtil.d("当前加入的界面为:" + sm.substring(sm.lastIndexOf(".") + 1, sm.indexOf("@")));
        }
    }

    /**
     * Removing an activity that is not registered leaves the list unchanged.
     */
    public static void remove(Activity myActivity) {
        App.myActivities.remove(myActivity);
    }

    /**
     * 清空某个界面所有实例
     *
     * @param actName
     */
    public static void cleanActivity(String actName) {
        // Matching is by simple class name, so activities of different packages that share a
        // simple name are all finished. Removal happens in a second loop after the scan.
        List<Activity> ls = new ArrayList<Activity>();
        if (App.myActivities != null && App.myActivities.size() > 0) {
            for (Activity temp : App.myActivities) {
                if (temp.getClass().getSimpleName().equals(actName)) {
                    ls.add(temp);
                    temp.finish();
                }
            }
            for (Activity toReomve : ls) {
                App.myActivities.remove(toReomve);
            }
        }
        ls.clear();
    }


    /**
     * 清空所有界面，并且跳出登陆界面
     *
     * @param thiz
     */
    public static void cleanAndKick(Context thiz) {
        // Every registered activity except LoginActivity is finished and removed.
        needKill = false;
        List<Activity> ls = new ArrayList<Activity>();
        if (App.myActivities != null && App.myActivities.size() > 0) {
            for (Activity temp : App.myActivities) {
                if (temp.getClass().getSimpleName().equals("LoginActivity")) {//除了登录界面都finish掉
                    continue;
                }
                ls.add(temp);
                temp.finish();
            }
            for (Activity toReomve : ls) {
                App.myActivities.remove(toReomve);
            }
        }
        ls.clear();

        // The list is empty afterwards only if no LoginActivity was registered, so a fresh login
        // screen is started just in that case. FLAG_ACTIVITY_NEW_TASK lets thiz be a non-Activity
        // context such as the Application.
        if (App.myActivities.size() == 0) {
            Intent intent = new Intent(thiz, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            thiz.startActivity(intent);
        }
    }

    /**
     * 清空所有界面
     *
     */
    public static void cleanBeforeKick() {
        // Same clearing as cleanAndKick, but LoginActivity is finished too and no login screen is
        // started.
        needKill = false;
        List<Activity> ls = new ArrayList<Activity>();
        if (App.myActivities != null && App.myActivities.size() > 0) {
            for (Activity temp : App.myActivities) {
                ls.add(temp);
                temp.finish();
            }
            for (Activity toReomve : ls) {
                App.myActivities.remove(toReomve);
            }
        }
        ls.clear();
    }

    /**
     * 退出程序，杀死所有activity
     */
    public static void exitAllActivity() {
        // System.exit sits in finally, so the process ends even if finishing an activity throws.
        try {
            for (Activity temp : myActivities) {
                if (temp != null)
                    temp.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            System.exit(0);
        }
    }

    /**
     * Returns "" when the package lookup fails; onAfterHandler prefixes the result with "V" to
     * form curVersion.
     */
    public static String getVerName(Context context) {
        String verName = "";

        try {
            String packageName = context.getPackageName();
            verName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return verName;

    }

    /**
     * Compares fully qualified class names, so an instance of a subclass does not count as an
     * instance of clazz.
     */
    public static boolean hasActInstance(Class<?> clazz) {
        for (Activity activity : myActivities) {
            if (activity.getClass().getName().equals(clazz.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true as soon as any network reports CONNECTED, logging the state and type of each
     * one checked before it; false when the service or the list is missing or empty.
     */
    public static boolean isNetworkAvailable(Context activity) {

        Context context = activity.getApplicationContext();
        ConnectivityManager connect = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connect == null) {
            return false;
        } else {
            NetworkInfo[] netWorkInfos = connect.getAllNetworkInfo();

            if (netWorkInfos != null && netWorkInfos.length > 0) {
                for (int i = 0; i < netWorkInfos.length; i++) {

                    System.out.println(i + "===状态===" + netWorkInfos[i].getState());
                    System.out.println(i + "===类型===" + netWorkInfos[i].getTypeName());
                    if (netWorkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True while at least one activity is in the registry, whether or not it is started.
     */
    public static boolean hasActivity() {
        return !myActivities.isEmpty();
    }

    @Override
    public void onCreate() {
        mContext = this;

        // MMKV must be initialized before defaultMMKV() is used. A missing "environment" key
        // selects OPERATION, and an unknown stored string leaves AppConfig.environment unchanged.
        MMKV.initialize(this);
        String env = MMKV.defaultMMKV().decodeString("environment", "OPERATION");
        switch (env) {
            case "TEST":
                AppConfig.environment = AppConfig.Environment.TEST;
                break;
            case "OPERATION":
                AppConfig.environment = AppConfig.Environment.OPERATION;
                break;
            case "DEVELOP":
                AppConfig.environment = AppConfig.Environment.DEVELOP;
                break;
        }
        // Runs before super.onCreate(), so objects created during Hilt injection already see the
        // URLs of the chosen environment.
        AppConfig.switchEnvironment();
        super.onCreate();

        // Called after super.onCreate(), once the Application is fully set up, to attach the
        // foreground counter.
        reregisterLifecycleCallbacks();

        // try-with-resources closes the asset reader. If the file cannot be read, or parsing
        // returns null, mapping stays null.
        try (Reader reader = new InputStreamReader(getAssets().open("xmpp_mapping.xml"), StandardCharsets.UTF_8)) {
            XMPPMapping xmpp = IMUtils.parseXml(reader, XMPPMapping.class);
            mapping = xmpp == null ? null : xmpp.mapping;
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Throws UnsatisfiedLinkError and aborts startup if the library is not packaged for the
        // device ABI.
        System.loadLibrary("msaoaidsec");

        // Must follow super.onCreate(): initRetrofit uses the injected client.
        initRetrofit();
    }

    /**
     * 重新注册一次activitylifecyclecallback
     */
    public final void reregisterLifecycleCallbacks() {
        // Unregistering first means repeated calls leave exactly one registration instead of
        // counting each start twice.
        unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    /**
     * Created when the App instance is constructed, before onCreate, so it exists by the time
     * reregisterLifecycleCallbacks runs.
     */
    public Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityStarted(Activity activity) {
            // On the first start, IM is restarted only when ComposeManager reports it needs a
            // reconnect and a session id exists. The kill status is cleared on every first start
            // either way.
            int count = mAtomicInteger.incrementAndGet();//+1
            if (count == 1) {
                if (ComposeManager.isIMNeedReconnect() && !TextUtils.isEmpty(Account.curSid())) {
                    ComposeManager.restartIM(QuietLoginRunner.lock);
                }
                ComposeManager.resetIMKillStatus(false);
            }

            LogService.writeLogx("onActivityStarted :监测进程页面数目" + count + "--" + activity.getClass().getSimpleName());

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Undoes the increment from onActivityStarted; the decremented value is what is
            // logged.
            LogService.writeLogx("onActivityStopped :监测进程页面数目" + mAtomicInteger.decrementAndGet() + "--" + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Only reads the counter. Example: pressing back on the last screen makes onStop bring
            // the count to 0 before onDestroy runs, so n == 0 and IM is shut down.
            int n = mAtomicInteger.get();

            String name = activity.getClass().getSimpleName();
            if (n == 0) {
                // A destroyed WxShareActivity with nothing started skips the shutdown, so IM and
                // the buy-limit timer survive that case.
                if (!TextUtils.equals(name, "WxShareActivity")) {
                    if (buyLimitTimer != null) {
                        buyLimitTimer.cancel();
                        buyLimitTimer = null;
                    }
                    // Releasing the quiet-login lock before closing IM lets a later restartIM call
                    // take it again.
                    QuietLoginRunner.lock.locking = false;
                    ComposeManager.closeIM();
                    ComposeManager.resetIMKillStatus(true);
                }


            }

            LogService.writeLogx("onActivityDestroyed :监测进程页面数目" + n + "--" + name);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    };

    /**
     * Only BASE_URL is taken from the dispatcher here; other URLs keep their current values until
     * requestDispatcher sets them. infoMap must be non-null.
     */
    public final void applyDispatcher(Distributor dispatcher) {
        AppConfig.BASE_URL = dispatcher.infoMap.java;
        initRetrofit();
    }

    /**
     * Builds the pay hooks and hands them to ComposeManager together with the retrofit instance
     * that is current at this call. onAfterHandler runs it after getDispatchAddress, so any cached
     * dispatcher base URL is already applied.
     */
    public void initPay() {
        PayAdapter payAdapter = new PayAdapter() {
            @Override
            public void onPayBeforeV2Params(@Nullable PayReqV2 payReqV2) {
                // Stamps each V2 pay request with session, app name, channel, version and client
                // IP. requestId is the current millisecond time, "_" and two random characters,
                // e.g. "12345_a7". mchId comes from switchData, which onPayWxConfigDone fills.
                super.onPayBeforeV2Params(payReqV2);
                if (payReqV2 != null) {
                    payReqV2.sessionId = Account.curSid();
                    payReqV2.appname = mContext.getString(R.string.my_app_name);
                    payReqV2.downFrom = ComposeManager.getChannel();
                    payReqV2.version = curVersion;
                    payReqV2.requestId = System.currentTimeMillis() + "_" + APPUtils.getRandomCharAndNumr(2);
                    payReqV2.isOpenPost = true;
                    payReqV2.remoteAddr = LUtils.getIpAddress(mContext);
                    payReqV2.isShowMiniWxJump = true;
                    payReqV2.mchId = myAccount.data.switchData.mchId;
                }
            }

            // Looking up the "feedback" tag first keeps a second timeout dialog from stacking on
            // an open one.
            @Override
            public void onCheckOrderMaxDone(@Nullable FragmentActivity act, @Nullable String orderId) {
                super.onCheckOrderMaxDone(act, orderId);
                if (act != null) {
                    MessageDialog md = (MessageDialog) act.getSupportFragmentManager().findFragmentByTag("feedback");
                    if (md == null) {
                        MessageDialog.newInstance()
                                .setTitle("温馨提示")
                                .setMsg("请求超时！若您已成功支付，却始终未收到充值到账信息，可向我们反馈。")
                                .setButton("未支付", "去反馈")
                                .setOnClickListener(view -> sendWxFeedback(orderId, act, view))
                                .showAllowingLoss(act.getSupportFragmentManager(), "feedback");
                    }
                }
            }

            // A code above 0 counts as success: a non-empty qwUrl opens in the web view, otherwise
            // a toast is shown. Failures show nothing here.
            private void sendWxFeedback(String orderId, FragmentActivity act, View view) {
                App.retrofit.create(DollService.class)
                        .reqPayWxError(orderId)
                        .enqueue(new Tcallback<BaseEntity<WxFeedBackInfo>>() {
                            @Override
                            public void onCallback(BaseEntity<WxFeedBackInfo> rb, int code) {
                                if (code > 0) {
                                    if (!TextUtils.isEmpty(rb.data.qwUrl)) {
                                        WebViewActivity.toWebView(act, rb.data.qwUrl);
                                    } else {
                                        ToastUtil.show("反馈的网址为空，请联系客服~");
                                    }
                                }
                            }
                        });
            }

            // The H5 page opens only when there is an activity and isH5Pay is true.
            @Override
            public void onPayH5(@Nullable FragmentActivity act, @Nullable String data, boolean isH5Pay) {
                super.onPayH5(act, data, isH5Pay);
                if (act != null && isH5Pay) {
                    WebViewActivity.openH5pay(act, data);
                }
            }

            // Copies the server pay configuration into the account's switch data, where
            // onPayBeforeV2Params reads mchId and onPayMiniWxJumpBefore reads miniName.
            @Override
            public void onPayWxConfigDone(@Nullable PayConfigInfo info) {
                super.onPayWxConfigDone(info);
                if (info != null) {
                    myAccount.data.switchData.wechatPay = info.wechatType;
                    myAccount.data.switchData.payAppId = info.miniAppId;
                    myAccount.data.switchData.firstPopFoldWechat = info.firstPopFoldWechat;
                    myAccount.data.switchData.popFoldWechat = info.popFoldWechat;
                    myAccount.data.switchData.miniName = info.miniName;
                    myAccount.data.switchData.zfbType = info.zfbType;
                    myAccount.data.switchData.mchId = info.mchId;
                }
            }

            // The dialog names the mini program from switchData.miniName and uses setTime(5). Both
            // the confirm and the negative listener call helper.onClickCenterButton(), so the jump
            // continues however the dialog is closed.
            @Override
            public void onPayMiniWxJumpBefore(@Nullable FragmentActivity act, @NonNull HelperAdapter helper) {
                super.onPayMiniWxJumpBefore(act, helper);
                if (act != null) {
                    MessageDialog.newInstance()
                            .setTitle("微信支付说明")
                            .setMsg(String.format("即将跳转抓娃娃平台的微信小程序（%s）授权支付", myAccount.data.switchData.miniName))
                            .setTime(5)
                            .singleButton()
                            .setButton("", "前往微信支付")
                            .setOnClickListener(v -> helper.onClickCenterButton()) // 确认事件
                            .setNegativeListener(v -> helper.onClickCenterButton())
                            .showAllowingLoss(act.getSupportFragmentManager(), null);
                }
            }

            // Returning true stops the payment. When userAppLock is set, the loading spinner is
            // dismissed, and a toast is shown unless payReq.isJumpAdultCheck is set.
            @Override
            public boolean onPayInterrupt(FragmentActivity activity, PayReq payReq) {
                if (myAccount.data.switchData.userAppLock) {
                    if (!payReq.isJumpAdultCheck) {
                        ToastUtil.show("青少年模式已开启，无法充值！");
                    }
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).dismissLoadingProgress();
                    }
                }

                return myAccount.data.switchData.userAppLock;
            }
        };
        // Develop mode is on only for the TEST environment; DEVELOP and OPERATION both turn it
        // off.
        payAdapter.setDevelop(AppConfig.environment == AppConfig.Environment.TEST); // 开发模式
        ComposeManager.injectPay(payAdapter, retrofit, Account.class.getName());
    }

    /**
     * 重新设置sdk的地址
     */
    public void initRetrofit() {
        // Each of the nine clients shares the injected OkHttpClient and a Gson converter. Retrofit
        // rejects a base URL that does not end with "/", which is why requestDispatcher normalises
        // PHP_API_URL before calling this.
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //小图片缓存读取接口地址
        smallImage = new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfig.SMALL_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //激活
        activateRetrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfig.ACTIVE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //获取ipv6
        ipv6Retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfig.IPV6_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        adServiceRetrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfig.SERVICE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //快递API
        expressRetrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfig.EXPRESS_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        adRetrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfig.AD_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // 日志
        logRetrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfig.LOG_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // php后端api
        phpRetrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfig.PHP_API_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * 0 returns early. Rounding adds 0.5 and truncates: 10dp at density 2.75 gives 27.5 + 0.5 =
     * 28.0, so 28. Negative input truncates toward zero: -10dp gives -27.
     */
    public static int dip2px(float dpValue) {
        if (dpValue == 0) {
            return 0;
        }
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Filled by Hilt during super.onCreate(); null before that.
     */
    @Inject public OkHttpClient client;
    @Inject public IWXAPI iwxapi;

    // 重新向分发器请求域名
    public static void refreshDispatcher(App app) {
        // Static entry point used by the dispatcher callback to retry with a rebuilt
        // dispatchRetrofit.
        app.requestDispatcher();
    }

    public static void checkNetworkState(App app) {
        app.postNetworkState();
    }

    /**
     * Posts EVENT_NETWORK_CHANGE with TRUE or FALSE through EventBus according to the active
     * network, and writes a matching log line.
     */
    public final void postNetworkState() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            LogService.writeLog(mContext, "网络已正常连接");
            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_NETWORK_CHANGE, Boolean.TRUE));
        } else {
            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_NETWORK_CHANGE, Boolean.FALSE));
            LogService.writeLog(mContext, "网络已断开连接");
        }
    }

    /**
     * Connectivity receiver that ignores its first broadcast when skipNext is true. Registering
     * for CONNECTIVITY_CHANGE delivers the sticky current state at once, so skipping it avoids
     * reporting a change at registration. Both constructors as used by onAfterHandler start with
     * skipping on.
     */
    public class ConnectReceiver extends BroadcastReceiver {
        public boolean skipNext;

        public ConnectReceiver() {
            skipNext = true;
        }

        public ConnectReceiver(boolean theFirst) {
            this.skipNext = theFirst;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (skipNext) {
                skipNext = false;
                return;
            }

            String action = intent.getAction();
            // Only the connectivity action is forwarded; other actions and a null action are
            // ignored.
            if (action != null && action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                App.checkNetworkState(App.this);
            }
        }
    }

    /**
     * Passed to Cockroach.install; reporting is posted to the main looper, whichever thread the
     * throwable came from.
     */
    public static void handleUncaughtThrowable(Thread t, Throwable e) {
        new Handler(Looper.getMainLooper()).post(() -> reportThrowable(e));
    }

    public static boolean firstIssue = false;

    public static boolean isFullScreenPhone = false;
    public static CountDownInfo limitActInfo; // 限时活动信息
    public static TaskCountDownInfo taskCountDownInfo; // 任务倒计时信息
    public static boolean isSwicthAccount; // 是否切换了账号

    /**
     * Only the stack trace is printed; any Throwable raised while inspecting it is caught so
     * reporting cannot throw again.
     */
    public static void reportThrowable(Throwable throwable) {
        try {
            throwable.printStackTrace();
            if (throwable.toString().contains("Looper may be")) {

            } else if (throwable.toString().contains("Unable to create layer for")) {

            } else if (throwable.toString().contains("com.alibaba.fastjson.serializer.ListSerializer.write")) {

            }
        } catch (Throwable t) {
        }
    }

    /**
     * The cache key is the environment name plus "dispatcher", e.g. "TESTdispatcher", so each
     * environment keeps its own cached answer. A valid cached JSON is applied first, and a fresh
     * request follows whether or not a cache existed.
     */
    public void getDispatchAddress() {
        String json = MMKV.defaultMMKV().decodeString(AppConfig.environment.name() + "dispatcher", "");
        if (JsonUtils.isValidObject(json)) {
            Distributor dispatcher = JSON.parseObject(json, Distributor.class);
            if (dispatcher != null) {
                applyDispatcher(dispatcher);
            }
        }

        requestDispatcher();
    }

    /**
     * Sends platForm as both of its first two arguments, together with curVersion and the app
     * name; onAfterHandler sets curVersion before calling here so the server sees the installed
     * version.
     */
    public final void requestDispatcher() {
        dispatchRetrofit.create(DollService.class)
                .reqDistributor(platForm, platForm, curVersion, mContext.getString(R.string.my_app_name))
                .enqueue(new Tcallback<BaseEntity<Distributor>>() {

                    @Override
                    public void onCallback(BaseEntity<Distributor> rb, int code) {
                        // On failure, if the current dispatch base URL is the first host, the
                        // fallback DISPATCH_2 is built and the request is retried. A failure from
                        // the fallback no longer matches the prefix, so it returns without
                        // retrying, which stops an endless loop.
                        if (code <= 0) {
                            String url = App.this.dispatchRetrofit.baseUrl().url().toString();
                            if (url.startsWith("https://dispatch.shopsite.example")) {
                                MyConstants.DISPATCH_ADDRESS = MyConstants.DISPATCH_2;

                                dispatchRetrofit = new Retrofit.Builder()
                                        .client(client)
                                        .baseUrl(MyConstants.DISPATCH_ADDRESS)
                                        .addConverterFactory(GsonConverterFactory.create())
                                        .build();
                                App.refreshDispatcher(App.this);
                            }
                            return;
                        }

                        Distributor dispatcher = rb.data;
                        // A missing payload keeps the current URLs and clients unchanged.
                        if (dispatcher == null || dispatcher.infoMap == null) {
                            LogUtil.e("分发器数据dispatcher：为空");
                            return;
                        }

                        LogUtil.e("分发器数据dispatcher：" + dispatcher.toString());
                        Distributor.Info info = dispatcher.infoMap;
                        // SERVICE_URL and BASE_URL both take the dispatcher's java address.
                        AppConfig.SERVICE_URL = AppConfig.BASE_URL = info.java;

                        AppConfig.PHP_API_URL = info.newWebDomain;

                        // An empty newWebDomain falls back to a per-environment default so the H5
                        // URLs below are never built on an empty prefix.
                        if (TextUtils.isEmpty(AppConfig.PHP_API_URL)) {
                            if (AppConfig.environment == AppConfig.Environment.TEST) {
                                AppConfig.PHP_API_URL = "https://h5test.appsite.example:1443/";
                            } else {
                                AppConfig.PHP_API_URL = "https://h5.appsite.example/";
                            }
                        }

                        // A "/" is appended only when the value does not already end with one.
                        if (!AppConfig.PHP_API_URL.endsWith("/")) {
                            AppConfig.PHP_API_URL += "/";
                        }

                        AppConfig.H5KeFu = AppConfig.PHP_API_URL + "view/kf";

                        // Prefixing only relative values keeps repeated dispatcher answers from
                        // adding the domain twice.
                        if (!AppConfig.H5_SHARE_BOX.startsWith("http")) {
                            AppConfig.H5_SHARE_BOX = AppConfig.PHP_API_URL + AppConfig.H5_SHARE_BOX;
                        }

                        AppConfig.PICTURE_URL = AppConfig.PHP_API_URL + "view?name=Screenshot_udgment.html#/list";
                        AppConfig.Month_Card_URL = AppConfig.PHP_API_URL + "view?name=cards_pay.html";

                        // ACTIVE_URL keeps its previous value when clientActive is empty.
                        if (!TextUtils.isEmpty(dispatcher.infoMap.clientActive)) {
                            AppConfig.ACTIVE_URL = dispatcher.infoMap.clientActive;
                        }

                        // Stored for the IM connection; they take effect on the next IM connect.
                        MyConstants.IM_HOST = info.imHost;
                        MyConstants.IM_PORT = info.imPort;


                        LOADIMAGE_URL = dispatcher.infoMap.downloadUrl + ICON_DOWNLOAD_SERVERLET;
                        qiNiuUploadUrl = info.uploadUrl;
                        AppConfig.LOG_URL = info.logs;

                        AppConfig.EXPRESS_URL = info.expressUrl;

                        // Format templates: the %d and %s placeholders are filled by String.format
                        // where the pages are opened.
                        AppConfig.FS_RECORD = AppConfig.PHP_API_URL + "view?name=reward_record.html&isNew=%d#/home";
                        AppConfig.FS_RECORD_V2 = AppConfig.PHP_API_URL + "view?name=draw_record.html&noDollDetail=%d&rename=%s&dollId=%s&isNew=%d&sessionId=%s";

                        if (AppConfig.environment == AppConfig.Environment.TEST) {
                        }

                        // The format call fills only the page name; the rest of the string is kept
                        // literally.
                        AppConfig.H5Doll2DollUrl = AppConfig.PHP_API_URL + String.format("view?name=%s&dollId=xxx#/exchangeList", "exchangeCenter.html");

                        // Runs after every base URL above has been assigned, so all rebuilt
                        // clients use the new addresses together.
                        initRetrofit();

                        // Saved under the same environment-specific key that getDispatchAddress
                        // reads on the next start.
                        MMKV.defaultMMKV().encode(AppConfig.environment.name() + "dispatcher", JSON.toJSONString(dispatcher));

                        AppConfig.USERAGREEMENT_URL = AppConfig.PHP_API_URL + "protocol/detail?app=ukaka&os=Android&type=0";
                        AppConfig.H5_USER_PRIVACY_POLICY = AppConfig.PHP_API_URL + "protocol/detail?app=ukaka&os=Android&type=1";
                        AppConfig.H5_MAKING_MONEY = AppConfig.PHP_API_URL + "protocol/makingMoney";
                        AppConfig.QUESTION_URL = AppConfig.PHP_API_URL + "client/play/index?app=ukaka";

                        //需要更新
                        if (dispatcher.versionInfo != null && (APPUtils.needUpdate(rb.data.versionInfo.newestVersion) || rb.data.versionInfo.mustUpdate == 2)) {
                            MMKV.defaultMMKV().encode("update_version", rb.data.versionInfo.newestVersion);
                            EventBus.getDefault().postSticky(MsgEvent.obtain(MyConstants.EVENT_APP_UPDATE, dispatcher.versionInfo));
                        } else {
                            MMKV.defaultMMKV().encode("update_version", curVersion);
                        }
                    }
                });
    }

    // 获取当前进程名称
    public final String getCurrentProcessName() {
        // 通过 ActivityManager 获取所有正在运行的进程
        int pid = android.os.Process.myPid();
        // Looks up this pid among running processes and returns its name, or "" when the list is
        // empty or no entry matches.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager.getRunningAppProcesses() != null && !manager.getRunningAppProcesses().isEmpty()) {
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    // 进程 id 与当前进程 id 相同即为当前进程
                    return process.processName;
                }
            }
        }
        return "";
    }

    /**
     * Order matters: curVersion is set before getDispatchAddress and initPay, which both send it.
     * The receiver is created with skipping on so its registration broadcast is ignored.
     */
    public void onAfterHandler() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(new ConnectReceiver(true), filter);
        curVersion = "V" + getVerName(mContext);

        LogUtil.i("--curVersion---" + curVersion);

        ComposeManager.init(new MessageClickAdapter() {
            @Override
            public void onNotificationMessageClicked(Context context, String url, boolean isNoAccess) {
                super.onNotificationMessageClicked(context, url, isNoAccess);
                // When isNoAccess is true the URL is only stored in Push_Jump_Url rather than
                // opened at once.
                if (isNoAccess) {
                    MyConstants.Push_Jump_Url = url;
                } else {
                    APPUtils.jumpUrl(context, url);
                }
            }
        });

        getDispatchAddress();
        setChannel();

        // SDK, pay and screen setup run only in the process named after the package; other app
        // processes skip them and keep density and screen sizes at 0.
        if (getCurrentProcessName().equals(getPackageName())) {

            //设置腾讯直播licence
            String LicenceURL = APPUtils.getMetaValue(this, "TENCENT_LIVE_LICENCE_URL");
            String LicenceKey = APPUtils.getMetaValue(this, "TENCENT_LIVE_LICENCE_KEY");

            TXLiveBase.getInstance().setLicence(this, LicenceURL, LicenceKey);
            TXLiveBase.setListener(new TXLiveBaseListener() {
                @Override
                public void onLicenceLoaded(int result, String reason) {
                    LogUtil.d("证书初始化成功");
                }
            });

            initPay();// 支付模块初始化

            final DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(dm);
            density = dm.density;
            screen_width = dm.widthPixels;
            screen_height = dm.heightPixels;
            // Height over width selects the screen type. Example: 1080x2340 gives 2.17 > 1.96,
            // FULL; 1080x2040 gives 1.89, MEDIUM; 1080x1920 equals 16/9 exactly, so it is not
            // greater and gives SMALL with isFullScreenPhone false.
            float radio = screen_height * 1.0f / screen_width;
            isFullScreenPhone = (radio > 16f / 9);
            if (radio > 1.96f) {
                MyContext.gameState.setScreenType(GameState.ScreenType.FULL);
            } else if (radio > 16f / 9) {
                MyContext.gameState.setScreenType(GameState.ScreenType.MEDIUM);
            } else {
                MyContext.gameState.setScreenType(GameState.ScreenType.SMALL);
            }

            // The crash interceptor is installed only when logging is off.
            if (!AppConfig.IS_SHOW_LOG) {
                Cockroach.install(App::handleUncaughtThrowable);
            }

            DouyinAccessTokenApi douyinAccessTokenApi = new DouyinAccessTokenApi();
            String clientKey = douyinAccessTokenApi.getClient_key();
            DouYinOpenApiFactory.init(new DouYinOpenConfig(clientKey));

            // Registers the app id with the WeChat API before any share or login call uses WXAPI.
            WXAPI = WXAPIFactory.createWXAPI(mContext, ComposeManager.getInstance().getWechatAppId());
            WXAPI.registerApp(ComposeManager.getInstance().getWechatAppId());

            replaceSerifFont();

            APPUtils.checkOpenNotKeepActivity(this);
        }
    }

    /**
     * 修改默认字体为 Barlow-ExtraBold.ttf
     */
    public final void replaceSerifFont() {
        try {
            // Replacing the static Typeface.SERIF field makes code that reads SERIF afterwards get
            // the bundled font. Any reflection or asset error is printed and the system serif
            // stays in place.
            Field serifField = Typeface.class.getDeclaredField("SERIF");
            serifField.setAccessible(true);
            Typeface myCustomFont = Typeface.createFromAsset(App.mContext.getAssets(), "fonts/Barlow-ExtraBold.ttf");
            serifField.set(null, myCustomFont);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty channel resets downLoadUrl to its default value.
     */
    public static void setChannel() {
        String newChannel = ComposeManager.getChannel();
        if (TextUtils.isEmpty(newChannel)) {
            downLoadUrl = "apk.360.cn";
        } else {
            downLoadUrl = newChannel;
        }
    }
}
