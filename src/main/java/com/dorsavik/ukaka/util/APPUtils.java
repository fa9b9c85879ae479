package com.dorsavik.ukaka.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.MachineBean;
import com.dorsavik.ukaka.bean.RoomWrap;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.account.Data;
import com.dorsavik.ukaka.bean.live.WaWaListInfo;
import com.dorsavik.ukaka.bean.other.BaseBean;
import com.dorsavik.ukaka.bean.other.EventTypes;
import com.dorsavik.ukaka.bean.other.FinishTaskInfo;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.address.AddressListActivity;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.AppConfig;
import com.dorsavik.ukaka.module.charge.ChargeActivity;
import com.dorsavik.ukaka.module.coupon.CouponActivity;
import com.dorsavik.ukaka.module.doll.CommitOrderActivity;
import com.dorsavik.ukaka.module.home.ChooseRoomDialog;
import com.dorsavik.ukaka.module.home.HomeActivityV2;
import com.dorsavik.ukaka.module.invite.ShareTipsDialog;
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity;
import com.dorsavik.ukaka.module.login.WelcomeActivity;
import com.dorsavik.ukaka.module.main.DiscountRuleDialog;
import com.dorsavik.ukaka.module.main.MainSearchActvity;
import com.dorsavik.ukaka.module.main.WebViewActivity;
import com.dorsavik.ukaka.module.myinfo.DollsAppealRecordActivity;
import com.dorsavik.ukaka.module.myinfo.DollsRecordActivity;
import com.dorsavik.ukaka.module.order.OrderActivity;
import com.dorsavik.ukaka.module.order.OrderDetailActivity;
import com.dorsavik.ukaka.module.task.TaskActivity;
import com.dorsavik.ukaka.net.DollService;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.PayConfigInfo;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import de.greenrobot.event.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * App-wide helpers: the router for the app's own links (jumpUrl), screen sizes, texts, the
 * account kept on the device and the small reports sent to the server.
 */
public class APPUtils {

    private static final Random RANDOM = new SecureRandom();
    private static final String CHARS_AND_NUMBERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    private static long lastFastClickTime;
    private static long lastQuickClickTime;

    // ---------------------------------------------------------------------------------------------
    // 跳转

    /**
     * Opens what a link of the app points at: a web page (http/https) in WebViewActivity, or a
     * screen for the app's own links, written app://key?name=value&amp;... (a first "&amp;"
     * instead of "?" is accepted too). Keys:
     * <ul>
     * <li>jumpList?dollId= – the doll's room: entered directly when it has one, chosen from a
     * list when it has several</li>
     * <li>jumpRoom, gameRoom ?roomId=&amp;dollId= – that live room</li>
     * <li>homePage, homeCharge, personCenter – the home screen on its home, charge or "my" tab</li>
     * <li>myWallet, chargePage – the charge screen; couponCenter – coupons; searchPage – search</li>
     * <li>taskCenter – tasks; gameRecordList – game records; dollGroup – appeals</li>
     * <li>submitOrderPage ?id=&amp;type= – order submission; orderInfoPage ?submitId= – an order;
     * OrderManager – the order list; addressPage – the address list</li>
     * <li>customerService, invitePage – their H5 pages</li>
     * </ul>
     * Other keys and schemes are ignored. Without an activity to start from, the link is kept in
     * MyConstants.Push_Jump_Url and the app is started, which opens it after the login.
     */
    public static void jumpUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        LogUtil.d("jumpUrl: " + url);
        boolean web = url.startsWith("http://") || url.startsWith("https://");
        String key = "";
        Map<String, String> params = new HashMap<>();
        if (!web) {
            if (!url.startsWith("app://")) {
                return;
            }
            String rest = url.substring("app://".length());
            int split = indexOfAny(rest, '?', '&');
            key = split < 0 ? rest : rest.substring(0, split);
            params = parseParams(split < 0 ? "" : rest.substring(split + 1));
            if (!isKnownPage(key)) {
                LogUtil.d("jumpUrl: no page for " + url);
                return;
            }
        }

        Activity activity = findActivity(context);
        if (activity == null) {
            MyConstants.Push_Jump_Url = url;
            Intent intent = new Intent(App.mContext, WelcomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.mContext.startActivity(intent);
            return;
        }
        if (web) {
            WebViewActivity.toWebView(activity, url);
            return;
        }

        switch (key) {
            case "jumpList":
                openDollRooms(activity, params.get("dollId"));
                break;
            case "jumpRoom":
            case "gameRoom": {
                WaWaListInfo info = new WaWaListInfo();
                info.roomId = params.get("roomId");
                info.dollId = params.get("dollId");
                WaWaLiveRoomActivity.start(activity, info);
                break;
            }
            case "homePage":
                HomeActivityV2.start(activity, 0);
                break;
            case "homeCharge":
                HomeActivityV2.start(activity, 2);
                break;
            case "personCenter":
                HomeActivityV2.start(activity, 3);
                break;
            case "myWallet":
            case "chargePage":
                ChargeActivity.start(activity, 1);
                break;
            case "couponCenter":
                startActivity(activity, CouponActivity.class);
                break;
            case "searchPage":
                startActivity(activity, MainSearchActvity.class);
                break;
            case "taskCenter":
                TaskActivity.start(activity);
                break;
            case "gameRecordList":
                DollsRecordActivity.startDollsSelectorActivity(activity, Account.curUid(), DollsRecordActivity.FROM_APPEAL);
                break;
            case "dollGroup":
                DollsAppealRecordActivity.start(activity);
                break;
            case "submitOrderPage":
                CommitOrderActivity.start(activity, params.get("id"), parseInt(params.get("type"), CommitOrderActivity.FromDolls));
                break;
            case "orderInfoPage": {
                Bundle bundle = new Bundle();
                bundle.putString("submitId", params.get("submitId"));
                startActivity(activity, OrderDetailActivity.class, bundle);
                break;
            }
            case "OrderManager":
                OrderActivity.start(activity, 0);
                break;
            case "addressPage":
                startActivity(activity, AddressListActivity.class);
                break;
            case "customerService":
                WebViewActivity.toWebView(activity, AppConfig.H5KeFu);
                break;
            case "invitePage":
                WebViewActivity.toWebView(activity, AppConfig.INVITE_URL);
                break;
            default:
                break;
        }
    }

    private static boolean isKnownPage(String key) {
        switch (key) {
            case "jumpList":
            case "jumpRoom":
            case "gameRoom":
            case "homePage":
            case "homeCharge":
            case "personCenter":
            case "myWallet":
            case "chargePage":
            case "couponCenter":
            case "searchPage":
            case "taskCenter":
            case "gameRecordList":
            case "dollGroup":
            case "submitOrderPage":
            case "orderInfoPage":
            case "OrderManager":
            case "addressPage":
            case "customerService":
            case "invitePage":
                return true;
            default:
                return false;
        }
    }

    /**
     * Like a tap on a doll of the home list: one room opens directly, several open the chooser.
     */
    private static void openDollRooms(Activity activity, String dollId) {
        if (TextUtils.isEmpty(dollId)) {
            return;
        }
        App.retrofit.create(DollService.class).reqRoomList(dollId, 1, 20)
                .enqueue(new Tcallback<BaseEntity<RoomWrap>>() {
                    @Override
                    public void onCallback(BaseEntity<RoomWrap> result, int code) {
                        if (code <= 0 || result.data.rooms == null || isDestroy(activity)) {
                            return;
                        }
                        if (result.data.rooms.size() == 1) {
                            WaWaListInfo info = new WaWaListInfo();
                            info.dollId = dollId;
                            info.roomId = result.data.rooms.get(0).roomId;
                            WaWaLiveRoomActivity.start(activity, info);
                        } else if (result.data.rooms.size() > 1 && activity instanceof FragmentActivity) {
                            MachineBean machine = new MachineBean();
                            machine.dollId = dollId;
                            RoomWrap.DollInfo doll = result.data.doll;
                            if (doll != null) {
                                machine.name = doll.name;
                                machine.icon = doll.icon;
                                machine.catchType = doll.catchType;
                                machine.price = parseInt(doll.price, 0);
                            }
                            ChooseRoomDialog.newInstance(machine)
                                    .showAllowingLoss(((FragmentActivity) activity).getSupportFragmentManager(), null);
                        }
                    }
                });
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        // Not started from a screen (a push click): use the screen on top, if any.
        List<Activity> activities = App.myActivities;
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i);
            if (!isDestroy(a)) {
                return a;
            }
        }
        return null;
    }

    private static int indexOfAny(String s, char a, char b) {
        int ia = s.indexOf(a);
        int ib = s.indexOf(b);
        if (ia < 0) return ib;
        if (ib < 0) return ia;
        return Math.min(ia, ib);
    }

    private static Map<String, String> parseParams(String query) {
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(query)) {
            return params;
        }
        for (String pair : query.split("[&?]")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), Uri.decode(pair.substring(eq + 1)));
            }
        }
        return params;
    }

    private static int parseInt(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The value of a query parameter of the url, or null when it has none.
     */
    public static String getValueByName(String url, String name) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name)) {
            return null;
        }
        int q = url.indexOf('?');
        if (q < 0) {
            return null;
        }
        String query = url.substring(q + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        return parseParams(query).get(name);
    }

    public static void startActivity(Context context, Class<?> clazz) {
        startActivity(context, clazz, null);
    }

    public static void startActivity(Context context, Class<?> clazz, Bundle bundle) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Starts the screen with data as its "data" extra.
     */
    public static void startData(Context context, Class<?> clazz, Serializable data) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, clazz);
        intent.putExtra("data", data);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Runs the action that leaves for another app (a share, a pay app) if the screen is still
     * there.
     */
    public static void beforeJumpToOtherApp(Activity activity, Runnable jump) {
        if (isDestroy(activity) || jump == null) {
            return;
        }
        jump.run();
    }

    // ---------------------------------------------------------------------------------------------
    // 账号

    /**
     * Brings back the account cached under "save_my_account_data" when the one in memory has no
     * session, for example after the process was restarted.
     */
    public static void checkAccount() {
        if (App.myAccount != null && App.myAccount.data != null && !TextUtils.isEmpty(App.myAccount.data.sessionId)) {
            return;
        }
        String json = MMKV.defaultMMKV().decodeString(MyConstants.SAVE_MY_ACCOUNT_DATA, "");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            Account cached = JSON.parseObject(json, Account.class);
            if (cached != null && cached.data != null) {
                if (cached.data.switchData == null) {
                    cached.data.switchData = new Data.SwitchData();
                }
                App.myAccount = cached;
            }
        } catch (Exception e) {
            LogUtil.e("账号缓存解析失败:" + e.getMessage());
        }
    }

    /**
     * Makes sure App.myAccount and its data exist: the cached account if there is one, else an
     * empty one.
     */
    public static void buildAccountIsNull() {
        checkAccount();
        if (App.myAccount == null) {
            App.myAccount = new Account();
        }
        if (App.myAccount.data == null) {
            App.myAccount.data = new Data();
        }
    }

    /**
     * Forgets the signed-in account on this device: IM is closed and the cached account removed.
     * Callers then go to the login screen.
     */
    public static void exitAccount() {
        ComposeManager.closeIM();
        QuietLoginRunner.lock.locking = false;
        MMKV.defaultMMKV().remove(MyConstants.SAVE_MY_ACCOUNT_DATA);
        Account account = new Account();
        account.data = new Data();
        App.myAccount = account;
    }

    /**
     * When youth mode is on, says that paying is not allowed and returns true.
     */
    public static boolean shouldShowYoungTips() {
        if (Account.isYouthOpen()) {
            ToastUtil.show("青少年模式已开启，无法充值！");
            return true;
        }
        return false;
    }

    /**
     * 限时抢购: whether the current limited offer is to be shown at this place ("first", "room",
     * "winPop", "myDolls", "charge" ... as listed in its position).
     */
    public static boolean checkLimitDialogShow(String type) {
        if (App.limitActInfo == null || TextUtils.isEmpty(App.limitActInfo.position) || TextUtils.isEmpty(type)) {
            return false;
        }
        return Arrays.asList(App.limitActInfo.position.split(",")).contains(type);
    }

    public static boolean supportKefu() {
        // The customer-service SDK ships native code for ARM and x86 only.
        for (String abi : Build.SUPPORTED_ABIS) {
            if (abi.startsWith("arm") || abi.startsWith("x86")) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------------------------------------
    // 服务器

    /**
     * 激活上报: the device, its network address and the app version.
     */
    public static void activateUser() {
        String key = String.valueOf(System.currentTimeMillis() / 1000);
        String imei = MyConstants.IMEI;
        App.activateRetrofit.create(DollService.class)
                .activateUser(App.ipv6, App.platForm, imei, App.curVersion, App.downLoadUrl, key,
                        ALMd5.encode(imei + key), App.mContext.getString(R.string.my_app_name))
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        LogUtil.d("activateUser: " + response.body());
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        LogUtil.d("activateUser failed: " + t.getMessage());
                    }
                });
    }

    /**
     * 打点: reports that the user saw or tapped something.
     */
    public static void uploadEvent(String event) {
        App.retrofit.create(DollService.class).uploadEvent(Account.curUid(), event)
                .enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onCallback(BaseEntity<JSONObject> result, int code) {
                    }
                }.acceptNullData(true).showToast(false));
    }

    /**
     * Reports a shown (type 0) or tapped (type 1) home entry.
     */
    public static void eventTrack(int type, int id) {
        App.retrofit.create(DollService.class).reqEventTrack(type, id, Account.curUid())
                .enqueue(new Tcallback<BaseEntity<String>>() {
                    @Override
                    public void onCallback(BaseEntity<String> result, int code) {
                    }
                }.acceptNullData(true).showToast(false));
    }

    /**
     * A custom tracking event with its parameters.
     */
    public static void eventPoint(String event, Map<String, ?> params) {
        TrackUtil.INSTANCE.trackCustomEvent(event, params);
    }

    /**
     * Has the live room log this type for its current game (the room adds the game flow).
     */
    public static void sendGameLog(int logType) {
        EventTypes.SendGameLog event = new EventTypes.SendGameLog();
        event.logType = logType;
        EventBus.getDefault().post(event);
    }

    public static void sendGameLog(String flow, int logType, String msg) {
        App.retrofit.create(DollService.class).sendGameLog(flow, logType, msg)
                .enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onCallback(BaseEntity<JSONObject> result, int code) {
                    }
                }.acceptNullData(true).showToast(false));
    }

    /**
     * Marks the charge task done (the user gave up or finished the offer).
     */
    public static void finishTask() {
        App.retrofit.create(DollService.class).finishPayTask()
                .enqueue(new Tcallback<BaseEntity<FinishTaskInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<FinishTaskInfo> result, int code) {
                    }
                }.acceptNullData(true).showToast(false));
    }

    public static void reqWxConfig() {
        reqWxConfig(null);
    }

    /**
     * Fetches the pay configuration (WeChat pay type, mini program, Alipay type) into the
     * account's switch data, then runs after, whether the request succeeded or not.
     */
    public static void reqWxConfig(Runnable after) {
        App.retrofit.create(DollService.class).reqWechatConfig("")
                .enqueue(new Tcallback<BaseEntity<PayConfigInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<PayConfigInfo> result, int code) {
                        if (code > 0 && result.data != null && App.myAccount.data != null) {
                            PayConfigInfo info = result.data;
                            Data.SwitchData switchData = App.myAccount.data.switchData;
                            switchData.wechatPay = info.wechatType;
                            switchData.payAppId = info.miniAppId;
                            switchData.firstPopFoldWechat = info.firstPopFoldWechat;
                            switchData.popFoldWechat = info.popFoldWechat;
                            switchData.miniName = info.miniName;
                            switchData.zfbType = info.zfbType;
                            switchData.mchId = info.mchId;
                        }
                        if (after != null) {
                            after.run();
                        }
                    }
                }.showToast(false));
    }

    /**
     * Shows the 优惠说明 icon when discounts are on; tapping it explains them.
     */
    public static void handleDiscountPay(ImageView icon, FragmentManager fragmentManager) {
        if (icon == null) {
            return;
        }
        Data data = App.myAccount == null ? null : App.myAccount.data;
        if (data != null && data.switchData != null && data.switchData.discountsPay) {
            icon.setVisibility(View.VISIBLE);
            icon.setOnClickListener(v -> DiscountRuleDialog.newInstance().showAllowingLoss(fragmentManager, null));
        } else {
            icon.setVisibility(View.GONE);
        }
    }

    /**
     * Says what the storage permission is needed for (type 0 sharing, 1 uploading or saving);
     * next runs once the user has read it.
     */
    public static void showShareTipsDialog(int type, FragmentActivity activity, Runnable next) {
        if (isDestroy(activity)) {
            return;
        }
        ShareTipsDialog.newInstance(type)
                .setOnDismissListening(dialog -> {
                    if (next != null) {
                        next.run();
                    }
                })
                .showAllowingLoss(activity.getSupportFragmentManager(), "share_tips");
    }

    /**
     * A picture's address: full addresses as they are, file ids on the picture server.
     */
    public static String getImgUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("://")) {
            return url;
        }
        return App.LOADIMAGE_URL + url;
    }

    /**
     * A request id: the current time in milliseconds, "_" and two random characters.
     */
    public static String getRequestId() {
        return System.currentTimeMillis() + "_" + getRandomCharAndNumr(2);
    }

    /**
     * The bean's public fields that are set, by name.
     */
    public static Map<String, Object> toMap(Object bean) {
        Map<String, Object> map = new HashMap<>();
        if (bean == null) {
            return map;
        }
        for (Field field : bean.getClass().getFields()) {
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(bean);
                if (value != null) {
                    map.put(field.getName(), value);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    // ---------------------------------------------------------------------------------------------
    // 设备

    public static boolean sdk(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    public static boolean isXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * The application meta-data value of the manifest, "" when there is none.
     */
    public static String getMetaValue(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get(name);
                if (value != null) {
                    return String.valueOf(value);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The app's version name, with a leading "V" when withPrefix is set.
     */
    public static String getVersion(Context context, boolean withPrefix) {
        String name = App.getVerName(context);
        return withPrefix ? "V" + name : name;
    }

    /**
     * Whether version (such as "V1.28.0") is newer than the running App.curVersion.
     */
    public static boolean needUpdate(String version) {
        return compareVersion(version, App.curVersion) > 0;
    }

    private static int compareVersion(String a, String b) {
        String[] pa = versionParts(a);
        String[] pb = versionParts(b);
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int va = i < pa.length ? parseInt(pa[i], 0) : 0;
            int vb = i < pb.length ? parseInt(pb[i], 0) : 0;
            if (va != vb) {
                return Integer.compare(va, vb);
            }
        }
        return 0;
    }

    private static String[] versionParts(String version) {
        if (version == null) {
            return new String[0];
        }
        String digits = version.replaceAll("[^0-9.]", "");
        return digits.isEmpty() ? new String[0] : digits.split("\\.");
    }

    public static String getIMEI() {
        return SystemUtil.getIMEI(App.mContext);
    }

    /**
     * 手机运营商: the SIM operator's name, "" without a SIM.
     */
    public static String getPhoneCarriers() {
        TelephonyManager tm = (TelephonyManager) App.mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "";
        }
        String name = tm.getSimOperatorName();
        return name == null ? "" : name;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Warns when the developer option "don't keep activities" is on: the app loses its screens
     * whenever it goes to the background.
     */
    public static void checkOpenNotKeepActivity(Context context) {
        int alwaysFinish = Settings.Global.getInt(context.getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0);
        if (alwaysFinish != 0) {
            ToastUtil.showToast(context, "检测到您开启了“不保留活动”，可能导致部分功能异常，请在开发者选项中关闭");
        }
    }

    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * The text on the clipboard, "" when there is none.
     */
    public static String getClipboardMsg(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    /**
     * Puts the text on the clipboard; callers say so to the user themselves.
     */
    public static void copyToClipboard(Context context, String text) {
        if (context == null || text == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static void hideInputMethod(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        hideInputMethod(activity, focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void hideInputMethod(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void saveBitmapToFile(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // 点击

    /**
     * True (ignore the tap) within 500 ms of the last tap let through.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastFastClickTime != 0 && now - lastFastClickTime < 500) {
            return true;
        }
        lastFastClickTime = now;
        return false;
    }

    /**
     * Like isFastClick, with its own clock and interval.
     */
    public static boolean quickClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (lastQuickClickTime != 0 && now - lastQuickClickTime < interval) {
            return true;
        }
        lastQuickClickTime = now;
        return false;
    }

    // ---------------------------------------------------------------------------------------------
    // 尺寸

    private static DisplayMetrics metrics(Context context) {
        return (context != null ? context : App.mContext).getResources().getDisplayMetrics();
    }

    public static int getWidth(Context context) {
        return metrics(context).widthPixels;
    }

    /**
     * percent % of the screen width, in pixels.
     */
    public static int getWidth(Context context, float percent) {
        return Math.round(metrics(context).widthPixels * percent / 100f);
    }

    /**
     * percent % of the screen height, in pixels.
     */
    public static int getHeight(Context context, float percent) {
        return Math.round(metrics(context).heightPixels * percent / 100f);
    }

    /**
     * Sizes the view in percent of the screen width; 0 keeps that side as it is.
     */
    public static void setPercentSize(View view, int widthPercent, float heightPercent) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }
        if (widthPercent > 0) {
            lp.width = getWidth(view.getContext(), widthPercent);
        }
        if (heightPercent > 0) {
            lp.height = getWidth(view.getContext(), heightPercent);
        }
        view.setLayoutParams(lp);
    }

    public static int dp2px(float dp) {
        return (int) (dp * metrics(null).density + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / metrics(null).density + 0.5f);
    }

    // ---------------------------------------------------------------------------------------------
    // 文本

    /**
     * "10.00" gives "10", "2.50" gives "2.5"; null gives "".
     */
    public static String subZeroAndDot(String number) {
        if (number == null) {
            return "";
        }
        String s = number.trim();
        if (s.indexOf('.') > 0) {
            s = s.replaceAll("0+$", "");
            s = s.replaceAll("\\.$", "");
        }
        return s;
    }

    /**
     * The number in a coin text such as "1,280" or "1.5万", as plain digits ("1280", "15000");
     * "0" when there is none.
     */
    public static String checkCoinNum(CharSequence coin) {
        if (coin == null) {
            return "0";
        }
        String text = coin.toString().trim();
        boolean wan = text.contains("万");
        String digits = text.replaceAll("[^0-9.]", "");
        if (digits.isEmpty() || digits.equals(".")) {
            return "0";
        }
        try {
            BigDecimal value = new BigDecimal(digits);
            if (wan) {
                value = value.multiply(BigDecimal.valueOf(10000));
            }
            return value.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    public static String getRandomCharAndNumr(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS_AND_NUMBERS.charAt(RANDOM.nextInt(CHARS_AND_NUMBERS.length())));
        }
        return sb.toString();
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * The text cut to max characters with "..." added when it is longer; null gives "".
     */
    public static String substringText(String text, int max) {
        if (text == null) {
            return "";
        }
        return text.length() > max ? text.substring(0, max) + "..." : text;
    }

    /**
     * 半角转全角, so mixed Chinese and Latin text wraps evenly.
     */
    public static String toDBC(String input) {
        if (input == null) {
            return "";
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] > 32 && c[i] < 127) {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }

    public static boolean isLetterDigitOrChinese(String text) {
        return text != null && text.matches("^[a-zA-Z0-9\u4e00-\u9fa5]+$");
    }

    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if ((cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27BF) || cp == 0xFE0F
                    || (cp >= 0x1F1E6 && cp <= 0x1F1FF)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /**
     * The user id in a chat address "userId@host/resource".
     */
    public static String getUserIdFrom(String from) {
        if (from == null) {
            return "";
        }
        int at = from.indexOf('@');
        return at < 0 ? from : from.substring(0, at);
    }

    /**
     * The name shown for a chat message's sender.
     */
    public static String handUserNick(String from, String nick) {
        return NickUtils.hideUserNick(getUserIdFrom(from), nick);
    }
}
