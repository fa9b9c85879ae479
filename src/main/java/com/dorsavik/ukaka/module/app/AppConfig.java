package com.dorsavik.ukaka.module.app;

import android.text.TextUtils;

import com.dorsavik.ukaka.BuildConfig;
import com.dorsavik.ukaka.constant.MyConstants;

/**
 * The environment the app talks to and the server and H5 addresses that go with it.
 * switchEnvironment() sets every address for the current environment; App calls it at start and
 * the login screen's debug panel after a switch. The dispatcher reply (App.requestDispatcher)
 * later replaces most of them with the addresses the server hands out.
 * <p>
 * Setting: the system property {@value #SERVER_PROPERTY} (for example
 * -Dukaka.server=http://127.0.0.1:8080/) points every address at that server instead of the hosts
 * below, keeping each address's path. It is read by switchEnvironment(), and by the WeChat and
 * Douyin logins for those sign-in hosts.
 */
public class AppConfig {

    /**
     * System property with the root URL of a server that replaces all the hosts of this class.
     */
    public static final String SERVER_PROPERTY = "ukaka.server";

    public enum Environment {
        /** 测试服 */
        TEST,
        /** 正式服 */
        OPERATION,
        /** 开发：uses the test servers */
        DEVELOP
    }

    public static Environment environment = Environment.OPERATION;

    /** Debug builds log and show the login screen's environment panel. */
    public static boolean IS_SHOW_LOG = BuildConfig.DEBUG;

    /** This build is the app itself, not the plugin build that reports itself as appname. */
    public static boolean isPlugin = false;
    public static String appname = "duimian";

    // Retrofit base URLs (App.initRetrofit): each must end with "/".
    public static String BASE_URL;
    public static String SMALL_URL;
    public static String ACTIVE_URL;
    public static String IPV6_URL;
    public static String SERVICE_URL;
    public static String EXPRESS_URL;
    public static String AD_URL;
    public static String LOG_URL;
    /** H5 pages and the php api; the other H5 addresses below start with it. */
    public static String PHP_API_URL;

    // H5 pages
    public static String USERAGREEMENT_URL;
    public static String H5_USER_PRIVACY_POLICY;
    public static String QUESTION_URL;
    public static String H5_MAKING_MONEY;
    public static String PICTURE_URL;
    public static String Month_Card_URL;
    public static String INVITE_URL;
    public static String SALE_LIST_URL;
    /** The order id is appended. */
    public static String APPLY_SALE_URL;
    /** The after-sale order number is appended. */
    public static String APPLY_SALE_Detail_URL;
    public static String EXCHANGE_URL;
    public static String H5KeFu;
    /** Set from the server's new-user welfare entry; empty until then. */
    public static String H5NewWelfare = "";
    /** "xxx" is replaced by the doll id. */
    public static String H5Doll2DollUrl;
    public static String Shop_Order_H5;
    public static String Shop_Collect_H5;
    /** Format: isNew (%d). */
    public static String FS_RECORD;
    /** Format: noDollDetail (%d), rename, dollId, isNew (%d), sessionId. */
    public static String FS_RECORD_V2;
    /**
     * Format: uid, dollId, game flow, time in seconds (%d), platform. Relative: the dispatcher
     * reply puts PHP_API_URL in front of it. Share links are signed over the part after
     * "client/share_box/index?".
     */
    public static String H5_SHARE_BOX;
    /** Format: uid. */
    public static String H5_SHARE_DOWNLOAD;
    /** Format: uid, orderId. */
    public static String H5_SHARE_FANSHANG;

    static {
        switchEnvironment();
    }

    /**
     * Sets the dispatcher address and all base and H5 addresses for the current environment.
     */
    public static void switchEnvironment() {
        String api;
        String h5;
        if (environment == Environment.OPERATION) {
            api = "https://api.appsite.example/";
            h5 = "https://h5.appsite.example/";
            MyConstants.DISPATCH_ADDRESS = server("https://dispatch.shopsite.example/");
            MyConstants.DISPATCH_2 = server("https://dispatch2.shopsite.example/");
        } else {
            api = "https://apitest.appsite.example:1443/";
            h5 = "https://h5test.appsite.example:1443/";
            MyConstants.DISPATCH_ADDRESS = server(MyConstants.DISPATCH_1);
            MyConstants.DISPATCH_2 = server(MyConstants.DISPATCH_1);
        }
        api = server(api);
        h5 = server(h5);

        BASE_URL = api;
        SERVICE_URL = api;
        ACTIVE_URL = api;
        EXPRESS_URL = api;
        LOG_URL = api;
        SMALL_URL = server("https://img.appsite.example/");
        IPV6_URL = server("https://ipv6.appsite.example/");
        AD_URL = server("https://ad.appsite.example/");
        PHP_API_URL = h5;

        USERAGREEMENT_URL = h5 + "protocol/detail?app=ukaka&os=Android&type=0";
        H5_USER_PRIVACY_POLICY = h5 + "protocol/detail?app=ukaka&os=Android&type=1";
        QUESTION_URL = h5 + "client/play/index?app=ukaka";
        H5_MAKING_MONEY = h5 + "protocol/makingMoney";
        PICTURE_URL = h5 + "view?name=Screenshot_udgment.html#/list";
        Month_Card_URL = h5 + "view?name=cards_pay.html";
        INVITE_URL = h5 + "view?name=invite.html";
        SALE_LIST_URL = h5 + "view?name=after_sale.html#/list";
        APPLY_SALE_URL = h5 + "view?name=after_sale.html#/apply?orderId=";
        APPLY_SALE_Detail_URL = h5 + "view?name=after_sale.html#/detail?orderSn=";
        EXCHANGE_URL = h5 + "view?name=exchange.html";
        H5KeFu = h5 + "view/kf";
        H5Doll2DollUrl = h5 + "view?name=exchangeCenter.html&dollId=xxx#/exchangeList";
        Shop_Order_H5 = h5 + "live?name=mall_order&hidehead=1";
        Shop_Collect_H5 = h5 + "live?name=mall_collect&hidehead=1";
        FS_RECORD = h5 + "view?name=reward_record.html&isNew=%d#/home";
        FS_RECORD_V2 = h5 + "view?name=draw_record.html&noDollDetail=%d&rename=%s&dollId=%s&isNew=%d&sessionId=%s";
        H5_SHARE_BOX = "client/share_box/index?uid=%s&dollId=%s&flow=%s&time=%d&os=%s";
        H5_SHARE_DOWNLOAD = h5 + "client/share/download?uid=%s";
        H5_SHARE_FANSHANG = h5 + "client/share/fanshang?uid=%s&orderId=%s";
    }

    /**
     * The url unchanged, or, when {@value #SERVER_PROPERTY} is set, the same path on that server.
     */
    public static String server(String url) {
        String root = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(root) || TextUtils.isEmpty(url)) {
            return url;
        }
        if (!root.endsWith("/")) {
            root += "/";
        }
        int scheme = url.indexOf("://");
        int pathStart = url.indexOf('/', scheme < 0 ? 0 : scheme + 3);
        return pathStart < 0 ? root : root + url.substring(pathStart + 1);
    }
}
