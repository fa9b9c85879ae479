/*
 * Holds app-wide constants: string keys, int request codes, event ids and log-type codes, plus
 * mutable static settings and a shared list of home-page module items. Constants marked static
 * final with literal values are inlined into calling classes at compile time, so changing one
 * needs those classes recompiled. The non-final static fields are read live and can be reassigned
 * by any class for the life of the process. Only moduleItems has behaviour: handleDefaultModule
 * appends six default entries and removeModule deletes the first entry whose type matches.
 */
package com.dorsavik.ukaka.constant;

import android.text.TextUtils;

import com.dorsavik.ukaka.bean.CustomizeModuleEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyConstants {

    /**
     * 音效，音乐，声音设置
     */
    public static final String   MusicControl   = "music_control";
    /**
     * Readers depend on the text, not the name: editing a value changes it for every user at once,
     * and for final ones only after those users are recompiled.
     */
    public static final String   SoundControl   = "sound_control";
    public static final String   MachineClamp   = "clamp";
    public static final String   VersionDot     = "versionDot";
    public static final String   UpdateVersion  = "update_version";
    /**
     * 道具相关
     */
    public static final String   Doll           = "doll";
    /**
     * These int codes run from 1000 to 1002 and sit among string keys; 1000 and 1002 are the same
     * numbers as EVENT_MAIN_FLUSH and EVENT_MAIN_FLUSH_DOT_2, so the value alone does not say
     * which group a code came from.
     */
    public static final int      ReqExGoogs     = 1002;
    public static final int      ReqBuyCoin     = 1001;
    public static final int      ReqDollRecord  = 1000;
    public static final String   SYSTOKEN       = "sysToken";
    public static final String   Lottery_Guide  = "lottery_guide";  //抽奖引导
    public static final String   LastUpdateTime = "last_update_time";  //上次更新的时间

    /**
     * Not final, so this starts equal to DISPATCH_1 but may be reassigned at runtime; reads see
     * the latest assignment, and the value returns to this initializer when the process restarts.
     */
    public static       String   DISPATCH_ADDRESS = "https://dispatch.example:1443/";
    public static       String   DISPATCH_1       = "https://dispatch.example:1443/";
    /**
     * No initializer, so this is null until some class assigns it; check before use.
     */
    public static       String   DISPATCH_2;
    /**
     * 互通聊天
     */
    public static       String   IM_HOST          = "";//服务器地址
    /**
     * IM_HOST starts empty and IM_PORT starts at 0 until assigned, so a connection attempted
     * earlier would use those defaults.
     */
    public static       int      IM_PORT;//服务器端口
    /**
     * IM event ids use 1023 to 1031 and 2003; none of these values is reused by the EVENT_ block
     * further down, and that must stay true when ids are added.
     */
    public static final int      EVENT_IM_LINK     = 1023;//连接im服务器
    public static final int      EVENT_RES_READY   = 1024;//资源准备完成
    public static final int      EVENT_KEFU_VISUAL = 1025;//app可见性触发
    public static final int      EVENT_KEFU_MSG    = 2003;//im服务器发来对话信息
    public static final int      EVENT_ADDR_DEL    = 1026;//地址删除
    public static final int      EVENT_ADDR_ALTER  = 1030;//地址修改
    public static final int      EVENT_ADDR_DONE   = 1031;//地址完成
    public static final String   WX_H5_PAY_HOST    = "h5pay.example";//微信h5支付host，不需http://
    /**
     * IM推送服务
     */
    public static final String   Dispatcher        = "dispatcher"; //自己保存在接入后台的token
    public static final long     OPPO_ADID_KEY     = 201771280L; //oppo推送广告的AD_ID_KEY
    public static final String   OTHER_PUSH_TOKEN  = "other_to_ken";  //其他推送的token//例如华为
    public static final String   OTHER_PUSH_TYPE   = "other_ty_pe";  //其他推送类型//例如华为
    /**
     * The stored text differs from the constant's name; search by the constant, since the text
     * does not reveal it.
     */
    public static final String   PUSH_TOKEN        = "message_red_dot";  //自己推送的Token，注册通行证时，需要传输给服务器
    public static final String   CHANNEL_OPPO      = "oppo.com";  //在oppo市场下载的key
    public static final String   CHANNEL_HUAWEI    = "huaweidevice.com";  //在华为市场下载的key
    public static final String   HW_PAY_BAJI       = "hw_pay_baji";  //华为支付霸机
    public static final String   COMMIT_ORDER_ANNOUNCEMENT = "commit_order_announcement";
    public static final String   SHARE_QZONE_ICON          = "share_qzone_icon";
    /**
     * 包月
     */
    public static       String   MONTH_CARD_CLICK      = "month_card_click";
    /**
     * 周卡
     */
    public static       String   WEEK_CARD_CLICK       = "week_card_click";
    /**
     * NoticeKefu and NoticeLive are 101 and 102, apart from every other numbered group here.
     */
    public static final int      NoticeKefu            = 101;
    public static final int      NoticeLive            = 102;
    /**
     * Mutable and empty by default; as a static field it lives only in memory and is empty again
     * after a process restart.
     */
    public static       String   MY_LOGIN_PHOIE        = "";
    public static final String   InviteQrCode_NoId     = "inviteqrcode_noid";
    public static final String   InviteCode            = "ivt_cd";
    /**
     * 娃娃机悬浮动画
     */
    public static       String   WAWA_TIPS             = "wawa_tips";
    public static final String   CHIP_DIALOG           = "chip_dialog";
    public static final String   BAOJIA_GUIDE          = "baojia_guide";
    public static       int      MY_ENTER_DOLLID       = 0;//记录进入房间的dollId,进入后是用来做统计数据的，进入房间使用到默认直接赋值为0
    /**
     * Starts empty and is shared by every reader once assigned.
     */
    public static       String   IMEI                  = "";
    /**
     * Non-final key prefix: reassigning it would change every key built from it afterwards, which
     * its comment says is formed by appending a uid.
     */
    public static       String   YOUTH_MODE            = "youth_mode_";// + uid
    public static       String   CHOOSE_TIP            = "choose_tip";
    public static final String   PLAY_DIRECTION        = "play_direction";//横竖屏
    public static       String   PLAY_JOY_GUIDE        = "play_joy_guide";//摇杆引导
    public static       String   PLAY_JOYSTICK         = "play_joystick"; //摇杆
    public static final String   STYLE_ROOM_GUIDE      = "style_guide_time"; //风格化提示
    public static final String   ORDER_ID              = "submitId";//订单id；
    public static final String   MAIN_WWJ              = "main_wwj"; //娃娃机存储
    public static final String   MAIN_BANNER           = "main_banner";//banner滚动时间缓存
    public static final String   WAWA_SHOW_QUICK_CHARGE = "wawa_show_quick_charge";//主页引导去充值弹窗当天显示一条
    public static final String   REGISTER_PURCHASE     = "register_purchase";
    public static final String   SAVE_SENSITIVE_WORLD  = "save_sensitive_world";
    public static final String   WAWA_OVER_ONE_DIALOG  = "wawa_over_one_dialog";
    public static       String   VerSensiWord          = "senswordver";
    public  static final String   AppealTips            = "appeal_tips";
    public  static final String   CashPayTips           = "cahpayts";
    public  static final String   NewmsgTip             = "newmsgtip";
    public  static final String   ShareTips             = "share_tips";
    public  static final String   ChargeTask            = "charge_task";
    public  static final String   MAIN_WWJ_TYPE         = "main_wawa_type";
    public  static final String   MAIN_WWJ_ACT_REQUEST_TIME         = "main_wwj_act_request_time";//娃娃机页面活动数据get请求时间
    /**
     * Ends in an underscore like YOUTH_MODE, which its comment marks as a prefix to be joined with
     * a uid.
     */
    public  static final String   SAVE_NOT_RECHARGE_AWARD_SECOND = "save_not_recharge_award_second_";//未充值奖励存储剩余秒数
    public  static final String VersionInfo        = "alwefjinfo";  //最新版本信息

    public static final String ThemeFolder          = "theme_res";//主题文件夹
    public static final String   Theme1             = "theme1";//主题名
    /**
     * Starts empty and holds whatever was last assigned, shared across all readers until the
     * process ends.
     */
    public static       String   Push_Jump_Url      = "";//推送消息跳转url
    public static final String   DOLL_TIPS          = "doll_tips";
    public static final String   ApkUrl             = "apk_url";
    public static final String   HOME_MODULEITEMS   = "home_moduleitems";
    public static final String   LOGIN_TYPE         = "login_type";//登录方式
    public static final String   DANMU_OPEN         = "danmu_open";//弹幕开关
    public static final String   MAIN_NOW_VERSION   = "main_now_version";//当前版本号
    public static final String   ACTIVE_DEVICE      = "active_device";//上报极光是否已经过激活设备
    public static final String   IS_OPEN_CHANNEL_PUSH_TOKEN      = "is_open_channel_push_token";//是否开启小米华为
    public static final String   IS_OPEN_GLOBAL_NOTICE      = "is_open_global_notice";//公告
    public static final String   IS_SHOW_GUIDE      = "is_show_guide";//引导页
    /**
     * 强机类别定义
     */
    public  static final int      LOGTYPE_EXIT_ROOM       = 20;
    /**
     * LOGTYPE values run from 20 to 30 with no gaps, eleven codes in all including
     * LOGTYPE_EXIT_ROOM above.
     */
    public  static final int      LOGTYPE_OWN_GIVEUP      = 21;
    public  static final int      LOGTYPE_TIME_OUT_GIVEUP = 22;
    public  static final int      LOGTYPE_BAJI_GIVEUP     = 23;
    public  static final int      LOGTYPE_BAJI_SECCESS    = 24;
    public  static final int      LOGTYPE_BAJI_TIME_OUT   = 25;
    public  static final int      LOGTYPE_BAJI_SUCCESS_GIVIUP  = 26;
    public  static final int      LOGTYPE_BAJI_SUCCESS_TIME_OUT  = 27;
    public  static final int      LOGTYPE_NO_LEBI          = 28;
    public  static final int      LOGTYPE_UNDERSTOCK       = 29;
    public  static final int      LOGTYPE_MACHINE_EXCEPTION       = 30;

    /**
     * 事件
     */
    public static final int EVENT_MAIN_FLUSH              = 1000;//参数：其他不用传
    /**
     * Event ids are not in numeric order and span 1000 to 1033 and 2001 to 2099. Before adding
     * one, scan this whole block, the IM events near the top and the request codes 1000 to 1002,
     * since nothing here checks for clashes.
     */
    public static final int EVENT_MAIN_FLUSH_DOT_2        = 1002;//娃娃机 参数：其他不用传
    public static final int EVENT_WWJ_LIST_FLUSH          = 1003;//娃娃机列表中不用传
    public static final int EVENT_ENTERROOM_AGAIN         = 1004;//重新进入房间
    public static final int EVENT_SCROLL_TO_BOTTOM        = 1005;//使消息栏滚动到底部 不需其他参数
    public static final int EVENT_SHOW_WW_BANGDAN         = 1006;//展示娃娃机排行榜
    public static final int EVENT_SHOW_WW_DETAIL          = 1007;//展示娃娃机详情
    public static final int EVENT_APP_UPDATE              = 1008;//程序更新
    public static final int EVENT_APP_IGNORE_UPDATE       = 1009;//忽略程序本次更新
    public static final int EVENT_COLLECTION              = 1020;//关注成功
    public static final int EVENT_NETWORK_CHANGE          = 1018;//网络变化事件
    public static final int EVENT_ACT_DOT                 = 1010;//首页运营活动点
    public static final int EVENT_ACT_DOT_MYINFO_REMOVE   = 1012;//首页运营活动点
    public static final int EVENT_ORDER_COMMIt            = 1011;//订单提交事件
    public static final int EVENT_SHARED                  = 1013;//分享成功
    public static final int EVENT_ORDER_FLUSH             = 1014;//订单列表刷新
    public static final int EVENT_SHOW_ORDER              = 1015;//跳转订单弹窗
    public static final int EVENT_WEB_CLOSE               = 1016;//webview关闭成功
    public static final int EVENT_VIP_ICON                = 1017;//更新vip icon
    public static final int EVENT_PUSH_TOKEN              = 1021;//推送token
    public static final int EVENT_SHOW_DOLL               = 1022;
    public static final int EVENT_ZHIBOJIAN_GUIDE_FINISH  = 2021;//直播间引导结束
    public static final int EVENT_HUAWEI_FAIL             = 2009;//华为登陆失败
    /**
     * Writing final static instead of static final means the same; modifier order has no effect.
     */
    public final static int EVENT_TASK_AWARD              = 2008;  //任务完成领取状态刷新
    public final static int EVENT_UPDATE_USER             = 2004;  //用户 刷新
    public final static int EVENT_BIND_CLOSE              = 2010;  //关闭帮定手机
    public final static int EVENT_RAIN_END                = 2005;  //在房间的下雨结束
    public final static int EVENT_FLUSH_CHIP_COUNT        = 2006;  //刷新首页币的数量
    public final static int EVENT_PUSH_JUMP               = 2011;  //推送跳转
    public final static int EVENT_FLUSH_CATCH_RECORD      = 2012;  //刷新抓取记录
    public final static int EVENT_DOLL_COUNT              = 2013;  //刷新娃娃币的数量
    public final static int EVENT_LOGIN                   = 2002;  //登录成功
    public final static int EVENT_CHARGE_NEW_REG_SUCCESS  = 2056;  //新用户注册进入首页，请求充值获取到未充值奖励
    public final static int EVENT_ALIPAY_SUCCESS          = 2017;  //支付宝支付完成广播
    public final static int EVENT_ALIPAY_CANCEL           = 2016;  //支付宝支付取消广播
    public final static int EVENT_ALIPAY_FAIL             = 2018;  //支付宝支付失败广播
    public final static int EVENT_AGROA_DIALOG_CLOSE      = 2027;  //阿古罗弹窗关闭，回到首页继续点击活动的费和呢个程
    public final static int EVENT_WWJ_AGROA_LIST_FLUSH    = 2026;
    public final static int EVENT_GO_ON_REVERSE           = 2025;
    public final static int EVENT_FLUSH_COIN              = 2024;  //非房间判断娃娃币是否正确
    public final static int EVENT_FLUSH_REMOVE_EGGS       = 2023;  //刷新首页彩蛋数据
    public final static int EVENT_FLUSH_ORDER_DETAIL      = 2022;  //刷新订单详情
    public final static int EVENT_MAINTAIN                = 2020;  //订单详情维修
    public final static int EVENT_COMMIT_ORDER_SUCCESS    = 2037;  //订单提交成功
    public final static int EVENT_PAY_POSTAGE             = 2036;  //进入补邮费界面
    public final static int EVENT_FLUSH_AVATARPENDANT     = 2035;  //刷新头像挂件
    public final static int EVENT_CLOSE_LOGINACTIVITY     = 2034;  //关闭登陆注册界面
    public final static int EVENT_LOGIN_OUT_REFRESH       = 2033;  //退出登录刷新首页
    public final static int EVENT_FLUSH_DIALOG_COUPON     = 2032;  //刷新首页优惠券弹窗状态
    public final static int EVENT_FLUSH_MESSAGE_TEMPLATE  = 2028;  //刷新首页信息模版
    public final static int EVENT_CLOSE_TOAST             = 2029;  //关闭toast控件
    public final static int EVENT_TimeLimit_Welfare       = 2030;  //限时福利引导弹窗
    public final static int EVENT_SHARE_CLOSE_DIALOG      = 2052;  //分享关闭弹窗
    public final static int EVENT_DOLL_EXCHANGE           = 2053;  //道具兑换
    public final static int EVENT_SMALL_BAJI_SUCCESS      = 2054;  //道具记录页霸机成功
    public final static int EVENT_FLUSH_COUPON            = 1029;  //优惠券刷新
    public final static int EVENT_CANCEL_RESERVE          = 1028;  //取消预约
    public final static int EVENT_REMIND_CHANGE           = 1027;  //预约提醒变更
    public final static int EVENT_HIDE_NOT_RECHARGE_AWARD = 2057;  //未充值奖励确认从本地移除，隐藏首页剩余秒数显示
    public final static int EVENT_KIND_CHANGE             = 1033;  //分类变更
    public final static int EVENT_BUY_LIMIT_MAKE_TIMER    = 2051;  //限购定时器弹窗显示
    public final static int EVENT_BUY_LIMIT_TEXT    = 2050;  //限购文案
    public final static int EVENT_BUY_LIMIT_SHOWING    = 2049;  //首页是否有限购
    public final static int EVENT_REFRESH_LIMIT_CHARGE    = 2048;  //刷新限购充值
    public final static int EVENT_FINISH_DETAIL    = 2047;  //详细的完成
    public final static int EVENT_REFRESH_FLOAT_ICON    = 2045;  //刷新首页浮标左
    public final static int EVENT_REFRESH_FLOAT_ICON_2    = 2046;  //刷新首页浮标右
    public final static int EVENT_SHOW_POPIMG    = 2044;  //显示弹图
    public final static int EVENT_CHARGE_FLUSH    = 2043;  //充值页面刷新
    /**
     * Lacks the EVENT_ prefix but shares the event numbering, so search by value as well as by
     * prefix when checking for a free id.
     */
    public final static int REFRESH_AMOUNT    = 2042;  //充值限购刷新
    public final static int EVENT_MAIN_FLUSH_ONLY_CURRENT    = 2041;  //首页刷新抓取记录
    public final static int EVENT_FLUSH_LOTTERY    = 2040;  //刷新对应的抽奖信息
    public final static int EVENT_FLUSH_ORDER_LIST    = 2039;  //刷新订单列表
    public final static int EVENT_FLUSH_FD_RECORD    = 2038;  //刷新朋友的抓到的娃娃
    public final static int EVENT_SELECT_FINISH    = 2059;  //选币完成
    public final static int EVENT_CLOSE_PERMISSION    = 2060;  //关闭掉永不询问
    public final static int EVENT_ACCESS_ON_OR_OFF    = 2062;  // 开启辅助功能
    public final static int EVENT_REFRESH_HOME_SIGN    = 2055;  //刷新首页签到
    public final static int EVENT_RECHARGE_AWARD_TIMING    = 2065;  //未充值奖励倒计时
    public final static int EVENT_RECHARGE_AWARD_CLEAN    = 2066;  //未充值奖励倒计时清除
    /**
     * 2001 and 2099 are the lowest and highest ids in the upper range.
     */
    public final static int EVENT_CANCEL_WXPAY    = 2001;  //取消微信支付
    public final static int EVENT_CLOSE_WX_ENTRY    = 2099;  //关闭微信回调页


    public static final String ENVIRONMENT = "environment";

    /**
     * Non-final unlike most keys here, so it can be reassigned at runtime and is not inlined into
     * other classes.
     */
    public static String Postage = "postage";
    /**
     * 设置相关配置
     */
    public static final String SAVE_MY_ACCOUNT_DATA = "save_my_account_data";//个人账户缓存数据建


    public static final String PRIVACY_POLICY = "privacy_policy";

    public static final String SAVE_SEARCH_DOLLS_RECORD_LIST = "save_search_dolls_record_list";//搜索娃娃历史列表
    /**
     * Also non-final, so other classes read its current value rather than a compiled-in copy.
     */
    public static String SAVE_LIMIT_CURRENT_COUNT = "save_limit_current_count";//限购当前对应的值


    /**
     * Shared mutable list of home-page module items, empty at class load. It is not final, so it
     * can be replaced or set to null, which is why removeModule checks for null; the order of the
     * adds in handleDefaultModule becomes the list order.
     */
    public static List<CustomizeModuleEntity.ModuleItem> moduleItems = new ArrayList<>();

    //处理默认状态下的moduleItem
    public static void handleDefaultModule(){
        // Appends without clearing first: each call adds six new entries in the order mainBanner,
        // banner, dollArea, conversionAct, actIcon, hotDoll, so calling it twice leaves twelve
        // items, two built from each name.
        moduleItems.add(new CustomizeModuleEntity.ModuleItem("mainBanner"));
        moduleItems.add(new CustomizeModuleEntity.ModuleItem("banner"));
        moduleItems.add(new CustomizeModuleEntity.ModuleItem("dollArea"));
        moduleItems.add(new CustomizeModuleEntity.ModuleItem("conversionAct"));
        moduleItems.add(new CustomizeModuleEntity.ModuleItem("actIcon"));
        moduleItems.add(new CustomizeModuleEntity.ModuleItem("hotDoll"));
    }

    //移除某个type的模块
    public static void removeModule(String module){
        // Finds the first item whose type matches module and removes only that one; later matches
        // stay. For a list whose types are mainBanner, banner, banner, removeModule("banner")
        // leaves mainBanner, banner. Returns quietly if the list is null or nothing matches.
        if(moduleItems == null) return;
        CustomizeModuleEntity.ModuleItem moduleItem = null;
        Iterator<CustomizeModuleEntity.ModuleItem> iterator = moduleItems.iterator();
        while (iterator.hasNext()){
            CustomizeModuleEntity.ModuleItem item = iterator.next();
            // TextUtils.equals is null-safe, so a null module matches an item whose type is null,
            // and a null type never throws.
            if(TextUtils.equals(item.type,module)){
                moduleItem = item;
                // Stops at the first hit, so the iterator is never advanced after the list
                // changes; removal waits until after the loop.
                break;
            }
        }
        if(moduleItem != null){
            // remove(Object) takes out the first element equal to moduleItem under equals and
            // shifts later items down by one.
            moduleItems.remove(moduleItem);
        }
    }

}
