/*
 * Runs the app's main screen: a four-tab host whose tab bar has a sliding indicator, plus a queue
 * of startup popups fed by many network requests. Startup goes through initData, then an optional
 * quiet login and switch-data fetch, then onAfterLogin. onAfterLogin selects a tab, registers
 * every popup slot with homeDialogManager, and fires the popup, sensitive-word, address,
 * float-icon and notice requests. Each popup request later fills or clears its own numbered slot,
 * and several of them use MMKV timestamps keyed by user id to limit how often an item is shown.
 * Every tab selection goes through selectIos26Tab, which moves the indicator first and may defer
 * the actual tab switch.
 */
package com.dorsavik.ukaka.module.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Process
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.im.IMClient
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.ActInfo
import com.dorsavik.ukaka.bean.AdLiteral
import com.dorsavik.ukaka.bean.AdServiceInfo
import com.dorsavik.ukaka.bean.CountDownInfo
import com.dorsavik.ukaka.bean.CustomizeModuleEntity
import com.dorsavik.ukaka.bean.DyGiftBaseInfo
import com.dorsavik.ukaka.bean.ExpireCoupon
import com.dorsavik.ukaka.bean.FloatIconBean
import com.dorsavik.ukaka.bean.GameDebutInfo
import com.dorsavik.ukaka.bean.GlobalNoticeData
import com.dorsavik.ukaka.bean.LoginSignInfo
import com.dorsavik.ukaka.bean.MainActInfo
import com.dorsavik.ukaka.bean.MiniPaySuccess
import com.dorsavik.ukaka.bean.SensitiveInfo
import com.dorsavik.ukaka.bean.YoungMode
import com.dorsavik.ukaka.bean.account.Account
import com.dorsavik.ukaka.bean.account.Data
import com.dorsavik.ukaka.bean.account.LoginBean
import com.dorsavik.ukaka.bean.address.RegionWrap
import com.dorsavik.ukaka.bean.im.RegisterPackage
import com.dorsavik.ukaka.bean.live.BasicRewardEntity
import com.dorsavik.ukaka.bean.other.GameRestoreMode
import com.dorsavik.ukaka.constant.MyConstants
import com.dorsavik.ukaka.databinding.AcHomeV2Binding
import com.dorsavik.ukaka.module.address.AddressContext
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.app.AppConfig
import com.dorsavik.ukaka.module.app.MsgEvent
import com.dorsavik.ukaka.module.base.BaseKtActivity
import com.dorsavik.ukaka.module.base.MessageDialog
import com.dorsavik.ukaka.module.charge.BuyPurchaseDialog
import com.dorsavik.ukaka.module.charge.ChargeFragment
import com.dorsavik.ukaka.module.main.CouponReminderDialog
import com.dorsavik.ukaka.module.main.DollGoalNoticeFragment
import com.dorsavik.ukaka.module.main.HomeDialogManager
import com.dorsavik.ukaka.module.main.WebViewFragment
import com.dorsavik.ukaka.module.settings.UpdateDialog
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.net.im.MyIMReceiverHandler
import com.dorsavik.ukaka.repository.AppDatabase
import com.dorsavik.ukaka.repository.AppExecutors
import com.dorsavik.ukaka.repository.DatabaseHelper
import com.dorsavik.ukaka.service.LogService
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.Base64
import com.dorsavik.ukaka.util.ImageUtil
import com.dorsavik.ukaka.util.LogUtil
import com.dorsavik.ukaka.util.QuietLoginRunner
import com.dorsavik.ukaka.util.SensitiveWordsUtils
import com.dorsavik.ukaka.util.SystemUtil
import com.dorsavik.ukaka.util.TransitionTime
import com.tencent.mmkv.MMKV
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.Arrays
import java.util.Random
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeActivityV2 : BaseKtActivity<AcHomeV2Binding>() {

    var isFirst = true
    /**
     * Created on first use with this activity; handleDialog also publishes it through the static
     * SHomeDialogManager so that code outside this instance reaches the same manager.
     */
    val homeDialogManager by lazy { HomeDialogManager(this) }
    /**
     * Filled from the window-list response; showCouponReminder builds a reminder only while this
     * is non-null.
     */
    private var mExpireCoupon: ExpireCoupon? = null
    /**
     * Non-null while a reminder is pending or shown; its dismiss listener resets it to null so
     * that a later onResume can build a new one.
     */
    private var reminderDialog: CouponReminderDialog? = null
    /**
     * Candidate delays in milliseconds for the notice feed; showDanmu picks one at random, so the
     * delay is 1000, 1500, 2000, 2500 or 3000 ms.
     */
    private val delayTime = longArrayOf(1000, 1500, 2000, 2500, 3000)
    /**
     * Last window-list payload, read by addActivities when it fills slot 0.
     */
    private var mainActInfo: MainActInfo? = null
    private var gameDebutInfo: GameDebutInfo? = null
    /**
     * Index the indicator was last sent to; the tab-change listener compares against it so that a
     * switch already animated by selectIos26Tab is not synced a second time.
     */
    private var ios26IndicatorTarget = 0
    /**
     * Deferred tab switch from selectIos26Tab; any newer selection removes it from the tab host's
     * queue before scheduling its own.
     */
    private var pendingIos26TabSwitch: Runnable? = null

    //四个tab的名称
    private var mTitleArray = arrayOf("首页","兑换","充值", "我的")
    //Fragment数组,留意此处，使用的是fragment所在的包，不要引用错了
    private var fragmentArray: Array<Class<*>> = arrayOf(
        MainFragment::class.java,
        WebViewFragment::class.java,
        ChargeFragment::class.java,
        MyFragment::class.java
    )
    //tab图标
    private var mImageViewArray = intArrayOf(
        R.drawable.tab_home,
        R.drawable.tab_exchange,
        R.drawable.tab_recharge,
        R.drawable.tab_me
    )

    //tabTag数组,即每个tab的tag
    private var mTextviewArray = arrayOf("main","exchange","recharge", "my")

    /**
     * Activities from the window list that passed the frequency check; assigned to
     * mainActInfo.showActivityList before slot 0 is filled.
     */
    private val showList: MutableList<ActInfo> = ArrayList()

    /**
     * Holds at most the first charge-window entry; the floating icon and its click handler both
     * read element 0.
     */
    private val chargeList: MutableList<ActInfo> = ArrayList()


    /**
     *更新主页的活动弹窗数据
     */
    private fun addActivities() {
        // Tracks whether slot 0 was filled, so slot 0 is cleared when the list is empty or no
        // activity passes the frequency check.
        var isAdd = false
        if (!APPUtils.isListEmpty(mainActInfo?.activity)) {
            for (info: ActInfo in mainActInfo?.activity ?: listOf<ActInfo>()) {
                // The last-seen time is stored under the user id followed by the activity id, as a
                // string of epoch seconds.
                val time = MMKV.defaultMMKV()
                    .decodeString(App.myAccount.data.userId + info.id, "")
                val frequency: String = info.frequency
                info.lastTime =
                    "" + System.currentTimeMillis() / 1000
                // TransitionTime decides, from the stored time and the activity's frequency
                // measured in UNIT_DAY, whether the popup is due.
                val need: Boolean = TransitionTime.needShowAct(time, frequency, TransitionTime.UNIT_DAY)
                if (need) {
                    showList.add(info)
                }
                // The current time is stored on every pass, shown or not, so the next frequency
                // check measures from this visit.
                MMKV.defaultMMKV().encode(App.myAccount.data.userId + info.id, info.lastTime)
            }
            if (!APPUtils.isListEmpty(showList)) {
                mainActInfo?.showActivityList = showList
                homeDialogManager.fillToken(mainActInfo, 0)
                isAdd = true
            }
        }
        if (!isAdd) {
            homeDialogManager.clearToken(MainActInfo::class.java, 0)
        }
    }

    /**
     * @param list 充值窗口列表，只取第一个
     */
    private fun addToWindow(list: List<ActInfo>?) {

        // Only the first entry is used; chargeList is reset to it even when the frequency check
        // then declines the popup, so the floating icon can still use it.
        if (!APPUtils.isListEmpty(list)) {
            val info = list!![0]
            chargeList.clear()
            chargeList.add(info)
            val time = MMKV.defaultMMKV().decodeString(App.myAccount.data.userId + info.id, "")
            val frequency = info.frequency
            info.lastTime =
                (System.currentTimeMillis() / 1000).toString()
            val need = TransitionTime.needShowAct(time, frequency, TransitionTime.UNIT_DAY)
            if (need) {
                homeDialogManager.fillToken(info, 3)
            }
            // As with activities, the visit time is saved even when the popup is not due.
            MMKV.defaultMMKV().encode(App.myAccount.data.userId + info.id, info.lastTime)
        } else {
            // An empty or null list clears slot 3.
            homeDialogManager.clearToken(ActInfo::class.java, 3)
        }
    }

    /**
     * Fires the popup-data requests together, so their callbacks can arrive in any order; each
     * callback fills or clears the numbered slot that handleDialog registered for its type.
     */
    private fun dialogRequest() {
        LogUtil.dx("弹窗队列管理：开始请求弹框")
        //排队，1.游戏异常(bundle救援)
        App.retrofit.create(DollService::class.java).reqGameRestore()
            .enqueue(object : Tcallback<BaseEntity<GameRestoreMode>>() {
                override fun onCallback(result: BaseEntity<GameRestoreMode>, id: Int) {
                    // Shown only for status 3, 4, 5, 7 or 8; status 2 or 6, a non-positive id or
                    // null data all give false.
                    val isShow = if (id > 0 && result.data != null) {
                        val status: Int = result.data!!.status
                        (status > 2 && status < 6) || status == 7 || status == 8
                    } else {
                        false
                    }
                    if (isShow) {
                        homeDialogManager.fillToken(result.data, 17)
                        // Status 3 also clears slot 18, the BasicRewardEntity slot.
                        if (result.data!!.status == 3) {
                            //如果游戏异常，直接干掉重修包弹窗
                            homeDialogManager.clearToken(BasicRewardEntity::class.java, 18)
                        }

                        // While the manager reports the update dialog as showing, the fragment
                        // tagged update is dismissed once the restore popup is queued.
                        if (homeDialogManager.isShowUpdate) {
                            val fragment =
                                supportFragmentManager.findFragmentByTag("update") as? UpdateDialog
                            fragment?.dismissAllowingStateLoss()
                        }
                    }
                    // Hiding the restore popup also clears slot 18, which otherwise is cleared
                    // only for status 3.
                    if (!isShow) {
                        homeDialogManager.clearToken(GameRestoreMode::class.java, 17)
                        homeDialogManager.clearToken(BasicRewardEntity::class.java, 18)
                    }
                }
            }.acceptNullData(true))
        // The youth-mode popup needs the youngPop switch and youth mode being off. Its key adds
        // the formatted current time to the uid; the flag defaults to true and is written false
        // when the popup is queued, so it appears once for each uid and key value.
        if (App.myAccount.data.switchData.youngPop) {
            val key = TransitionTime.formartTime(System.currentTimeMillis())
            if (MMKV.defaultMMKV().decodeBool(
                    MyConstants.YOUTH_MODE + Account.curUid() + key,
                    true
                ) && !Account.isYouthOpen()
            ) {
                MMKV.defaultMMKV().encode(MyConstants.YOUTH_MODE + Account.curUid() + key, false)
                homeDialogManager.fillToken(YoungMode(), 11)
            } else {
                homeDialogManager.clearToken(YoungMode::class.java, 11)
            }
        } else {
            homeDialogManager.clearToken(YoungMode::class.java, 11)
        }

        //排队，2.新用户特权
        App.retrofit.create(DollService::class.java).reqUserRegisterData()
            .enqueue(object : Tcallback<BaseEntity<RegisterPackage>>() {

                override fun onCallback(result: BaseEntity<RegisterPackage>, id: Int) {
                    LogUtil.i("弹窗队列管理：请求到注册奖励")
                    val data = result.data
                    // The registration reward fills slot 6 only with a positive id and non-null
                    // data.
                    if (id > 0 && data != null) {
                        homeDialogManager.fillToken(data, 6)
                    } else {
                        homeDialogManager.clearToken(RegisterPackage::class.java, 6)
                    }
                }
            }.acceptNullData(true))

        //dy礼物
        App.retrofit.create(DollService::class.java).reqDyGiftData()
            .enqueue(object : Tcallback<BaseEntity<DyGiftBaseInfo>>() {
                override fun onCallback(result: BaseEntity<DyGiftBaseInfo>, id: Int) {
                    val data = result.data
                    if (id > 0 && data != null) {
                        homeDialogManager.fillToken(data, 19)
                    } else {
                        homeDialogManager.clearToken(DyGiftBaseInfo::class.java, 19)
                    }
                }
            }.acceptNullData(true))

        //排队，4.限时特权
        api.limitData
            .enqueue(object :
                Tcallback<BaseEntity<CountDownInfo>>() {
                // The result is also stored on App.limitActInfo. An offer with under 30 seconds
                // left, for example timeOutSec 29, is set to null, which then clears slot 4.
                override fun onCallback(result: BaseEntity<CountDownInfo>, i: Int) {
                    if (i > 0) {
                        App.limitActInfo = result.data
                        if (App.limitActInfo != null && App.limitActInfo.timeOutSec < 30) {
                            App.limitActInfo = null
                        }
                        var isAdd = false
                        val info = App.limitActInfo
                        if (info != null && !TextUtils.isEmpty(info.position)) {
                            val position: String = info.position
                            // position is a comma-separated list; for example "banner,first"
                            // contains first and qualifies, while "banner" alone does not.
                            val positionGroup = position.split(",".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()
                            isAdd = positionGroup.contains("first")
                            if (isAdd) {
                                info.lastTime =
                                    (System.currentTimeMillis() / 1000).toString()
                                // One fixed key per user is used here, not one per activity id, so
                                // all time-limited offers share a single last-shown time.
                                val time = MMKV.defaultMMKV()
                                    .decodeString(
                                        App.myAccount.data.userId + "_TimeLimitWelfare_",
                                        ""
                                    )
                                val frequency: String = info.frequency
                                val freNeed: Boolean =
                                    TransitionTime.needShowAct(time, frequency, TransitionTime.UNIT_DAY)
                                isAdd = freNeed
                                // Unlike the activity checks, the time is saved only when the
                                // popup is actually queued.
                                if (freNeed) {
                                    homeDialogManager.fillToken(info, 4)
                                    MMKV.defaultMMKV().encode(
                                        App.myAccount.data.userId + "_TimeLimitWelfare_",
                                        info.lastTime
                                    )
                                }
                            }
                        }
                        if (!isAdd) {
                            homeDialogManager.clearToken(CountDownInfo::class.java, 4)
                        }
                    } else {
                        homeDialogManager.clearToken(CountDownInfo::class.java, 4)
                    }
                }
            }.acceptNullData(true))

        //        排队，5.窗口活动
        val wwjLastTime = MMKV.defaultMMKV()
            .decodeString("main_wwj_act_request_time" + App.myAccount.data.userId, "0")
        // The previous request time, default "0", is sent to reqWindowList, and only a successful
        // response with data replaces it with the current time in epoch seconds.
        App.retrofit.create(DollService::class.java).reqWindowList(wwjLastTime)
            .enqueue(object : Tcallback<BaseEntity<MainActInfo>>() {
                // A failed or empty response changes nothing, leaving slots 10, 3 and 0 as they
                // were registered.
                override fun onCallback(result: BaseEntity<MainActInfo>, i: Int) {
                    if (i > 0 && result.data != null) {
                        MMKV.defaultMMKV().encode(
                            "main_wwj_act_request_time" + App.myAccount.data.userId,
                            (System.currentTimeMillis() / 1000).toString() + ""
                        )
                        mainActInfo = result.data
                        if (mainActInfo?.regression != null) {
                            homeDialogManager.fillToken(mainActInfo?.regression, 10)
                        } else {
                            // With no regression entry, slot 10 is cleared; slots 6 and 10 both
                            // use RegisterPackage and are told apart by number.
                            homeDialogManager.clearToken(RegisterPackage::class.java, 10)
                        }
                        // The expiring coupon is only stored here; showCouponReminder picks it up
                        // on a later onResume.
                        mExpireCoupon = mainActInfo?.coupon
                        addToWindow(mainActInfo?.chargeWindow)
                        addActivities()
                    }
                }
            }.acceptNullData(true))

        //m免单游戏
        api.reqGameDebutData()
            .enqueue(object : Tcallback<BaseEntity<GameDebutInfo>>() {
                override fun onCallback(result: BaseEntity<GameDebutInfo>, i: Int) {
                    var isAdd = false
                    if (i > 0 && result.data != null) {
                        // Requires a non-empty popPicture; without one, isAdd stays false and slot
                        // 12 is cleared.
                        if (!TextUtils.isEmpty(result.data?.popPicture)) {
                            gameDebutInfo = result.data
                            val gameTime = MMKV.defaultMMKV()
                                .decodeString(
                                    App.myAccount.data.userId + gameDebutInfo?.id,
                                    ""
                                )
                            // The frequency check here passes unit 0 instead of UNIT_DAY.
                            isAdd = TransitionTime.needShowAct(
                                gameTime,
                                gameDebutInfo?.frequency,
                                0
                            )
                            // The visit time is saved whenever a picture is present, whether or
                            // not the popup is due.
                            MMKV.defaultMMKV().encode(
                                App.myAccount.data.userId + gameDebutInfo?.id,
                                (System.currentTimeMillis() / 1000).toString() + ""
                            )
                        }
                    }
                    if (isAdd) {
                        homeDialogManager.fillToken(gameDebutInfo, 12)
                    } else {
                        homeDialogManager.clearToken(
                            GameDebutInfo::class.java,
                            12
                        )
                    }
                }
            }.acceptNullData(true))

        //打卡
        val shadySigninCode = ArrayList<Int>()
        shadySigninCode.add(0)
        shadySigninCode.add(100)
        // Sign-in info is requested with the device id returned by SystemUtil.getIMEI.
        api.getTaskSignInfo(SystemUtil.getIMEI(this))
            .enqueue(object : Tcallback<BaseEntity<LoginSignInfo>>() {
                override fun onCallback(result: BaseEntity<LoginSignInfo>, i: Int) {
                    if (i > 0) {
                        val data = result.data
                        // On a positive result the token is filled even when data is null, because
                        // null data is accepted for this call.
                        homeDialogManager.fillToken(data, 16)
                    } else {
                        homeDialogManager.clearToken(LoginSignInfo::class.java, 16) //直接删掉token吧，不换了
                    }
                }
            }.acceptNullData(true).setIgnoreCode(shadySigninCode))


        //弹窗
        App.retrofit.create(DollService::class.java).reqAdService(
            "ukk",
            -1, AdLiteral.Scene.Page.ordinal, null)
            .enqueue(object : Tcallback<BaseEntity<AdServiceInfo>>() {
                override fun onCallback(result: BaseEntity<AdServiceInfo>, i: Int) {
                    if (i > 0) {
                        val list = result.data?.popUpList
                        if (!list.isNullOrEmpty()) {
                            // Only the first pop-up entry of the ad response fills slot 13; a
                            // missing or empty list, or a failed call, clears it.
                            val data: AdServiceInfo.AdServiceInnerInfo = list[0]
                            homeDialogManager.fillToken(data, 13)
                        } else {
                            homeDialogManager.clearToken(
                                AdServiceInfo.AdServiceInnerInfo::class.java,
                                13
                            )
                        }
                    } else {
                        homeDialogManager.clearToken(
                            AdServiceInfo.AdServiceInnerInfo::class.java,
                            13
                        )
                    }
                }
            }.acceptNullData(true))
    }

    /**
     * Registers every popup slot before any data arrives. Each DialogModel holds an empty
     * placeholder of the type that is later passed to fillToken or clearToken, together with the
     * same number; RegisterPackage appears twice, as 6 and 10. run starts the manager, and the
     * data requests are issued only afterwards.
     */
    private fun handleDialog() {
        homeDialogManager.setIsStop(false)
        // Static handle so that code outside this activity can reach the same manager.
        SHomeDialogManager = homeDialogManager
        homeDialogManager.push(HomeDialogManager.DialogModel(GameRestoreMode(), true, true, 17))
        homeDialogManager.push(
            HomeDialogManager.DialogModel(
                BasicRewardEntity(), true, true, 18
            ))
        homeDialogManager.push(HomeDialogManager.DialogModel(YoungMode(), true, true, 11))
        homeDialogManager.push(HomeDialogManager.DialogModel(DyGiftBaseInfo(), true, true, 19))
        homeDialogManager.push(HomeDialogManager.DialogModel(RegisterPackage(), true, true, 6))
        homeDialogManager.push(HomeDialogManager.DialogModel(RegisterPackage(), true, true, 10))
        homeDialogManager.push(HomeDialogManager.DialogModel(CountDownInfo(), true, true, 4))
        homeDialogManager.push(HomeDialogManager.DialogModel(ActInfo(), true, true, 3))
        homeDialogManager.push(HomeDialogManager.DialogModel(MainActInfo(), true, true, 0))
        homeDialogManager.push(HomeDialogManager.DialogModel(GameDebutInfo(), true, true, 12))
        homeDialogManager.push(HomeDialogManager.DialogModel(LoginSignInfo(), true, true, 16))
        homeDialogManager.push(
            HomeDialogManager.DialogModel(
                AdServiceInfo.AdServiceInnerInfo(),
                true, true, 13
            ))
        homeDialogManager.run()

        dialogRequestBeforeWxConfig()
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        viewBinding.apply {
            // Tapping the icon opens the purchase dialog for the stored charge entry, if there is
            // one, and hides the floating layout in either case.
            ivTehIcon.setOnClickListener {
                if (!APPUtils.isListEmpty(chargeList)) {
                    BuyPurchaseDialog.newInstance(chargeList[0])
                        .showAllowingLoss(this@HomeActivityV2.supportFragmentManager, null)
                }
                hideView(clTehLayout)
            }
            ivTehClose.setOnClickListener {
                hideView(clTehLayout)

            }
        }
    }

    /**
     * 静默登录
     */
    private fun login() {
        // QuietLoginRunner's lock prevents two quiet logins at once; it is set here and released
        // in the callback whatever the result.
        if (QuietLoginRunner.isLock()) {
            return
        }
        QuietLoginRunner.lock.locking = true
        //先断线
        IMClient.getIns().disconnect()
        // The IM connection is dropped before logging in; onAfterLogin later restarts it with the
        // same lock through ComposeManager.restartIM.
        val bean = LoginBean()
        api.quietLogin(bean.toMap())
            .enqueue(object : Tcallback<BaseEntity<Data>>() {

                override fun onCallback(result: BaseEntity<Data>, i: Int) {
                    QuietLoginRunner.lock.locking = false
                    // App.myAccount is replaced before the result code is checked, so after a
                    // failure it holds whatever data came back.
                    val account = Account()
                    account.data = result.data
                    App.myAccount = account
                    // Only a successful login continues to the switch-data fetch with needRefresh
                    // true, which rebuilds the tabs and runs onAfterLogin.
                    if (i > 0) {
                        loginSwitch(true)
                    }
                }
            })
    }

    /**
     * Fetches switch data into App.myAccount and saves the whole account as JSON under
     * save_my_account_data. With needRefresh false, as from EVENT_LOGIN, it only updates that
     * cache.
     */
    private fun loginSwitch(needRefresh: Boolean = false) {
        App.retrofit.create(DollService::class.java).reqSwitchData()
            .enqueue(object : Tcallback<BaseEntity<Data.SwitchData>>() {
                override fun onCallback(
                    controlResult: BaseEntity<Data.SwitchData>,
                    i: Int
                ) {
                    if (i > 0) {
                        App.myAccount.data.switchData = controlResult.data
                        MMKV.defaultMMKV().encode(
                            "save_my_account_data",
                            JSON.toJSONString(App.myAccount)
                        )
                        if (needRefresh) {
                            refreshTab()
                            onAfterLogin()
                        }
                    }
                }
            })

    }

    /**
     * Shared continuation for both startup paths in initData.
     */
    internal fun onAfterLogin() {
        // A pending push URL takes priority over the intent's position and is set to null after
        // use, so it opens only once.
        if (!TextUtils.isEmpty(MyConstants.Push_Jump_Url)) {
            APPUtils.jumpUrl(this, MyConstants.Push_Jump_Url)
            MyConstants.Push_Jump_Url = null
        } else {
            // Otherwise the tab comes from the position extra, default 0, and the indicator is
            // placed without animation.
            selectIos26Tab(intent.getIntExtra("position", 0), false)
        }
        handleDialog()
        ComposeManager.injectBuglyInfo(MyConstants.IMEI, Account.curUid())
        ComposeManager.restartIM(QuietLoginRunner.lock)
        requestSensitiveWorld()
        LogService.uploadLog(this)
        showDanmu()
        handleFloatIcon()
        // The user check touches the database, so it runs on the disk executor.
        AppExecutors.diskIO().execute {
            DatabaseHelper.checkUser(
                AppDatabase.getInstance(App.mContext).userDao(),
                Account.curUid()
            )
        }

        handleAddress()

    }

    private fun showDanmu() {
        api.reqCatchHistory(0).enqueue(object : Tcallback<BaseEntity<GlobalNoticeData>>() {
            override fun onCallback(result: BaseEntity<GlobalNoticeData>, id: Int) {
                // Needs a positive id and a non-empty list. The notice list is then shown after a
                // random delay on the main-thread handler; for example, nextInt returning 2 gives
                // 2000 ms.
                if (id > 0 && !result.data!!.list.isNullOrEmpty()) {
                    val random = Random()
                    val i = random.nextInt(delayTime.size)
                    handler.postDelayed({
                        DollGoalNoticeFragment.pushAndShow2(
                            this@HomeActivityV2,
                            result.data!!.list
                        )
                    }, delayTime[i])
                }
            }
        }.showToast(false))
    }

    /**
     * Sensitive words are cached in MMKV together with the version they came from. A stored,
     * non-empty version equal to the switch data's sensitiveWordVersion reuses the cache; anything
     * else refetches.
     */
    private fun requestSensitiveWorld() {
        //储存的版本号
        val version = MMKV.defaultMMKV().decodeString(MyConstants.VerSensiWord, "")
        if (version!!.isNotEmpty() && version == App.myAccount.data.switchData.sensitiveWordVersion
        ) {
            LogUtil.d("敏感词版本号一致")
            val sensitiveWord = MMKV.defaultMMKV().decodeString("save_sensitive_world", "")
            if (!TextUtils.isEmpty(sensitiveWord)) {
                LogUtil.d("敏感词版本号一致,存有敏感词库,开始解析...")
                // Splitting "a,b,c," gives a, b, c and a trailing empty string, which
                // dropLastWhile removes, leaving three words.
                val list =
                    sensitiveWord!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                SensitiveWordsUtils.init(Arrays.asList(*list))
            } else {
                // A matching version with no stored words falls back to the bundled asset.
                getDefaultSensitiveWord()
            }
        } else {
            api.getSensitiveWorld().enqueue(object :
                Tcallback<BaseEntity<SensitiveInfo>>() {
                override fun onCallback(result: BaseEntity<SensitiveInfo>, id: Int) {
                    if (id > 0) {
                        // The version is saved before the payload is checked, so later runs reuse
                        // whatever word list was stored, including the asset fallback.
                        if (!TextUtils.isEmpty(App.myAccount.data.switchData.sensitiveWordVersion)
                        ) {
                            MMKV.defaultMMKV().encode(
                                MyConstants.VerSensiWord,
                                App.myAccount.data.switchData.sensitiveWordVersion
                            )
                        }
                        val info = result.data
                        if (info != null && !TextUtils.isEmpty(info.text)) {
                            // text is decoded from Base64 and read as UTF-8 into a comma-separated
                            // word list, which is cached before it is split.
                            val data = Base64.decode(info.text)
                            val string = String(data, Charsets.UTF_8)
                            MMKV.defaultMMKV().encode("save_sensitive_world", string)
                            val list = string.split(",".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            SensitiveWordsUtils.init(listOf(*list))
                        } else {
                            getDefaultSensitiveWord()
                        }
                    }
                }
            }.acceptNullData(true))
        }
    }

    /**
     * Reads only the first line of the asset senstiveword.txt as the comma-separated list, caches
     * it the same way as a fetched list and initializes the filter; any exception is written to
     * the log service.
     */
    private fun getDefaultSensitiveWord() {
        val languageAssets = App.mContext.assets
        val b = StringBuffer()
        var br: BufferedReader? = null
        var `is`: InputStream? = null
        try {
            `is` = languageAssets.open("senstiveword.txt")
            val isr = InputStreamReader(`is`)
            br = BufferedReader(isr)
            val line = br.readLine()
            b.append(line)
            MMKV.defaultMMKV().encode("save_sensitive_world", b.toString())
            val list = b.toString().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            SensitiveWordsUtils.init(Arrays.asList(*list))
            LogService.writeLog(App.mContext, "读取本地敏感词成功")
        } catch (e: Exception) {
            LogService.writeLog(App.mContext, "解析敏感词文件失败 " + e.message)
            e.printStackTrace()
        } finally {
            // Only the asset stream is closed explicitly; the readers wrap that same stream.
            try {
                `is`?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The IM config is injected and the tab host is set up before either path reaches refreshTab,
     * which adds tabs to that host.
     */
    override fun initData() {
        ComposeManager.injectIM(
            MyConstants.IM_HOST, MyConstants.IM_PORT,
            MyIMReceiverHandler::class.java.name,
            Account::class.java.name
        )
        //先用缓存数据
        if (MyConstants.moduleItems.isEmpty()) {
            // Module items come from memory first, then from the cached home_moduleitems JSON,
            // then from the built-in defaults.
            val languageItems = MMKV.defaultMMKV().decodeString("home_moduleitems", "")
            if (TextUtils.isEmpty(languageItems)) {
                MyConstants.handleDefaultModule()
            } else {
                MyConstants.moduleItems = JSON
                    .parseArray<CustomizeModuleEntity.ModuleItem>(languageItems, CustomizeModuleEntity.ModuleItem::class.java)
            }
        }
        initListener()
        viewBinding.tabhost.setup(this, supportFragmentManager, R.id.content_frame)
        App.needKill = true
        // With the jump extra, the tabs wait for quiet login and switch data; otherwise the cached
        // account is used straight away.
        if (intent.getBooleanExtra("jump", false)) {
            login()
        } else {
            refreshTab()
            onAfterLogin()
        }
    }

    /**
     * Cleans app state, then after 10 ms drops every queued message and callback on the handler
     * and ends the process.
     */
    fun kill() {
        App.cleanBeforeKick()
        handler.postDelayed({
            handler.removeCallbacksAndMessages(null)
            Process.killProcess(Process.myPid())
        }, 10L)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back on any other tab returns to the home tab; only on the home tab does it ask to quit,
        // and only the negative button ends the process.
        if (viewBinding.tabhost.currentTab != 0) {
            selectIos26Tab(0)
            return
        }

        MessageDialog.newCleanIns().setMsg("精彩仍在继续，退出UKAKA后\n将会错过超多福利")
            .setButton("真的累了", "再玩一会")
            .setNegativeListener { v1 -> kill() }
            .showAllowingLoss(this@HomeActivityV2.supportFragmentManager, null)
    }


    /**
     * A successful mini payment hides the floating charge layout.
     */
    fun onEventMainThread(event: MiniPaySuccess?) {
        hideView(viewBinding.clTehLayout)
    }

    override fun onEventMainThread(msg: MsgEvent) {
        when (msg.what) {
            MyConstants.EVENT_LOGIN -> {
                loginSwitch()
                handleFloatIcon()
            }

            // Shows the floating charge icon only when a stored charge entry has a non-empty
            // image.
            MyConstants.EVENT_SHOW_POPIMG -> if (chargeList.isNotEmpty() && !TextUtils.isEmpty(chargeList[0].image)) {
                viewBinding.apply {
                    ImageUtil.loadImg(this@HomeActivityV2, ivTehIcon, chargeList[0].image)
                    showView(clTehLayout)
                }
            }

            MyConstants.EVENT_REFRESH_FLOAT_ICON -> handleFloatIcon()
        }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents flagged open leave the tab unchanged; any other intent switches to position,
        // default 0, with animation.
        if (!intent.getBooleanExtra("open", false)) {
            selectIos26Tab(intent.getIntExtra("position", 0))

        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a coupon loaded after startup appears the next time this
        // screen returns.
        showCouponReminder()
    }

    override fun onStop() {
        isFirst = false
        super.onStop()
    }

    /**
     * Drives the coupon reminder: message 2 shows it and schedules message 1 five seconds later to
     * dismiss it. The same handler is also passed to the dialog.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    LogUtil.d("handler通知消失")
                    if (reminderDialog != null) {
                        reminderDialog!!.dismissAllowingStateLoss()
                    }
                }

                2 -> {
                    if (reminderDialog != null) {
                        reminderDialog!!.showAllowingLoss(
                            this@HomeActivityV2.supportFragmentManager,
                            null
                        )
                    }
                    this.sendEmptyMessageDelayed(1, 5000)
                }
            }
        }
    }

    private fun showCouponReminder() {
        if (mExpireCoupon != null && reminderDialog == null) {
            // The dismiss listener clears the field so that a dismissed reminder can be rebuilt;
            // the show itself is posted as message 2 after 500 ms.
            reminderDialog = CouponReminderDialog.newInstance(mExpireCoupon!!, handler)
            reminderDialog?.setOnDismissListening {
                reminderDialog = null
            }
            handler.sendEmptyMessageDelayed(2, 500)
        }
    }


    /**
     * Rebuilds all four tabs from the parallel arrays: index i takes its tag, icon, title and
     * fragment class from the same position, so reordering one array means reordering all of them
     * and the i == 1 URL case.
     */
    fun refreshTab() {
        viewBinding.apply {
            if (tabhost.tabWidget != null) {
                // Clearing first lets refreshTab run again after a later login without duplicating
                // tabs.
                tabhost.clearAllTabs()
            }
            //创建view对象,并给相应的部件赋值
            val itemSize = fragmentArray.size
            for (i in 0 until itemSize) {
                val mTabSpec = tabhost.newTabSpec(mTextviewArray[i])
                    .setIndicator(getTabItemView(i))
                if (i == 1) {
                    val bundle = Bundle()
                    // Tab 1 is the web fragment and gets its page address through the url
                    // argument.
                    bundle.putString("url", AppConfig.PHP_API_URL + "live?name=mall&hidehead=1")
                    tabhost.addTab(mTabSpec, fragmentArray[i], bundle)
                } else {
                    tabhost.addTab(mTabSpec, fragmentArray[i], null)
                }
                tabhost.tabWidget.dividerDrawable = null
            }
            styleIos26TabBar()
            // Clicks are bound after the tabs exist, so every tap goes through selectIos26Tab.
            bindIos26TabClicks()
            tabhost.setOnTabChangedListener {
                // The listener syncs only when the tab was changed by some other route;
                // selectIos26Tab records its target first, so its own switches match and are
                // skipped.
                val currentIndicatorTarget =
                    tabhost.currentTab.coerceIn(0, tabhost.tabWidget.tabCount - 1)
                if (currentIndicatorTarget != ios26IndicatorTarget) {
                    syncIos26TabIndicator()
                }
            }
            tabhost.currentTab = 0
            // Posted so that the first placement happens after layout, without animation.
            tabhost.tabWidget.post { syncIos26TabIndicator(animate = false) }
        }
    }
    /**
     * 给Tabhost设置图标和文字
     */
    private fun getTabItemView(i: Int): View {
        // Inflated without a parent; the tab host attaches it as the tab's indicator.
        val view: View = LayoutInflater.from(this).inflate(R.layout.home_tabs, null)
        val icon = view.findViewById<ImageView>(R.id.icon)
        icon.setImageResource(mImageViewArray[i])
        val title = view.findViewById<TextView>(R.id.title)
        title.text = mTitleArray[i]
        return view
    }

    private fun bindIos26TabClicks() {
        val tabWidget = viewBinding.tabhost.tabWidget ?: return
        for (i in 0 until tabWidget.childCount) {
            // Only taps set delayIfNotLoaded, so only they can defer the fragment switch.
            tabWidget.getChildAt(i).setOnClickListener {
                selectIos26Tab(i, animate = true, delayIfNotLoaded = true)
            }
        }
    }

    private fun styleIos26TabBar() {
        val tabWidget = viewBinding.tabhost.tabWidget ?: return
        tabWidget.setBackgroundColor(Color.TRANSPARENT)
        tabWidget.dividerDrawable = null
        // The strip and dividers are off, and each tab gets width 0 with weight 1, so all tabs
        // share the width equally, matching the evenly spaced indicator positions.
        tabWidget.setStripEnabled(false)
        tabWidget.layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }.let { tabWidget.layoutParams = it }
        for (i in 0 until tabWidget.childCount) {
            val child = tabWidget.getChildAt(i)
            child.setBackgroundColor(Color.TRANSPARENT)
            child.minimumHeight = 0
            child.setPadding(0, 0, 0, 0)
            (child.layoutParams as? LinearLayout.LayoutParams)?.apply {
                width = 0
                height = ViewGroup.LayoutParams.MATCH_PARENT
                weight = 1f
                child.layoutParams = this
            }
        }
    }

    /**
     * The indicator moves first, then the tab switches; out-of-range indices are clamped, so for
     * example 7 with four tabs becomes 3.
     */
    private fun selectIos26Tab(index: Int, animate: Boolean = true, delayIfNotLoaded: Boolean = false) {
        val tabWidget = viewBinding.tabhost.tabWidget ?: return
        if (tabWidget.tabCount == 0) return
        val targetIndex = index.coerceIn(0, tabWidget.tabCount - 1)
        // Cancels an older deferred switch so that a quick second tap cannot be followed by the
        // first target.
        pendingIos26TabSwitch?.let { viewBinding.tabhost.removeCallbacks(it) }
        pendingIos26TabSwitch = null
        syncIos26TabIndicatorTo(targetIndex, animate)
        // Selecting the current tab only realigns the indicator.
        if (viewBinding.tabhost.currentTab == targetIndex) return
        val switchTask = Runnable {
            viewBinding.tabhost.currentTab = targetIndex
            pendingIos26TabSwitch = null
        }
        pendingIos26TabSwitch = switchTask
        // A tab whose fragment getFragment does not yet return switches after 180 ms, the same
        // length as the indicator animation; any other tab switches at once.
        if (delayIfNotLoaded &&
            viewBinding.tabhost.getFragment(mTextviewArray[targetIndex]) == null
        ) {
            viewBinding.tabhost.postDelayed(switchTask, 180L)
        } else {
            switchTask.run()
        }
    }

    private fun syncIos26TabIndicator(animate: Boolean = true) {
        syncIos26TabIndicatorTo(viewBinding.tabhost.currentTab, animate)
    }

    private fun syncIos26TabIndicatorTo(index: Int, animate: Boolean = true) {
        val tabWidget = viewBinding.tabhost.tabWidget ?: return
        if (tabWidget.tabCount == 0) return
        val targetIndex = index.coerceIn(0, tabWidget.tabCount - 1)
        ios26IndicatorTarget = targetIndex
        val parentWidth = (viewBinding.svTabIndicator.parent as? View)?.width ?: 0
        // Zero widths mean layout has not run yet; the sync retries through a posted runnable
        // without animation and keeps doing so until both widths are known.
        if (parentWidth == 0 || viewBinding.svTabIndicator.width == 0) {
            //尚未完成布局，稍后再同步
            tabWidget.post { syncIos26TabIndicatorTo(targetIndex, animate = false) }
            return
        }
        // Positions are spread evenly, with one gap of margin on each side. For example, parent
        // 400, indicator 100 and gap 8 give a track of 292; with four tabs, index 0 lands at 8,
        // index 2 at 8 + 284 × 2 / 3 ≈ 197.3, and index 3 at 292, which leaves 8 to the right
        // edge.
        val horizontalGap = resources.getDimension(R.dimen.s4)
        val trackWidth = parentWidth - viewBinding.svTabIndicator.width - horizontalGap
        // With a single tab, or a track no wider than the gap, the indicator stays at the left
        // margin.
        val targetX = if (tabWidget.tabCount <= 1 || trackWidth <= horizontalGap) {
            horizontalGap
        } else {
            horizontalGap + (trackWidth - horizontalGap) * targetIndex / (tabWidget.tabCount - 1)
        }
        // translationX is relative to the view's layout position, so its left edge is subtracted.
        val targetTranslationX = targetX - viewBinding.svTabIndicator.left
        // Cancelling first stops a running slide from overriding the new target.
        viewBinding.svTabIndicator.animate().cancel()
        if (animate) {
            viewBinding.svTabIndicator.animate()
                .translationX(targetTranslationX)
                .setDuration(180L)
                .setInterpolator(PathInterpolator(0.4f, 0f, 0.2f, 1f))
                .start()
        } else {
            viewBinding.svTabIndicator.translationX = targetTranslationX
        }
    }

    /**
     * floatIconBean and SHomeDialogManager are static, so they outlive any single instance of this
     * activity.
     */
    companion object {
        @JvmStatic
        var floatIconBean: FloatIconBean? = null

        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, HomeActivityV2::class.java)
            context.startActivity(starter)
        }

        /**
         * position is read by onAfterLogin and by onNewIntent to choose the tab.
         */
        @JvmStatic
        fun start(context: Context, position: Int) {
            val starter = Intent(context, HomeActivityV2::class.java)
            starter.putExtra("position", position)
            context.startActivity(starter)
        }

        @JvmStatic
        var SHomeDialogManager: HomeDialogManager? = null
    }

    /**
     * 先请求微信配置，再请求弹窗
     */
    private fun dialogRequestBeforeWxConfig() {
        // dialogRequest runs as the callback passed to reqWxConfig, so the popup data requests
        // start from there.
        APPUtils.reqWxConfig { dialogRequest() }
    }
    internal fun getDefaultAddress() {
        AddressContext.getDetaulAddress()
    }

    /**
     * Provinces come from the cached region JSON when its stored version equals the switch data's
     * addressVersion; otherwise the region list is refetched. Every failure path ends in
     * getDefaultAddress.
     */
    fun handleAddress() {
        val ver = MMKV.defaultMMKV().decodeString("region_version")
        if (!TextUtils.isEmpty(ver) && App.myAccount.data.switchData.addressVersion == ver) {
            // Parsing runs on the disk executor; a missing or unparsable cache throws and falls
            // back to the defaults.
            AppExecutors.diskIO().execute {
                try {
                    val address = Gson().fromJson(
                        MMKV.defaultMMKV().decodeString("citys"), RegionWrap::class.java
                    )
                    if (APPUtils.isListEmpty(address.data.address)) {
                        getDefaultAddress()
                    } else AddressContext.setProvinces(address.data.address)
                } catch (e: Exception) {
                    getDefaultAddress()
                }
            }
        } else {
            App.retrofit.create(DollService::class.java).region(
                App.myAccount.data.sessionId,
            ).enqueue(object : Callback<RegionWrap?> {
                override fun onFailure(call: Call<RegionWrap?>, t: Throwable) {
                    getDefaultAddress()
                    println("throw:" + t.message)
                }

                override fun onResponse(
                    call: Call<RegionWrap?>,
                    response: Response<RegionWrap?>
                ) {
                    val wrap = response.body()
                    if (wrap != null) {
                        when (wrap.code) {
                            200 -> {
                                // Only a code-200 body with a non-empty list is applied and
                                // cached, together with its version, for the next version check.
                                AppExecutors.diskIO().execute {
                                    if (APPUtils.isListEmpty(wrap.data.address)) {
                                        getDefaultAddress()
                                    } else {
                                        AddressContext.setProvinces(wrap.data.address)
                                        MMKV.defaultMMKV().encode("citys", Gson().toJson(wrap))
                                        MMKV.defaultMMKV().encode("region_version",wrap.data.addressVersion)
                                    }
                                }
                            }
                            else -> getDefaultAddress()
                        }
                    } else {
                        getDefaultAddress()
                    }
                }
            })
        }
    }

    /**
     * Fetches the float icon config; on code 200 it replaces HomeActivity.floatIconBean and loads
     * its homepage into dav. A network failure does nothing, and any exception, including one from
     * a null body, is only printed.
     */
    fun handleFloatIcon() {
        api.float_icon().enqueue(object: Callback<FloatIconBean> {
            override fun onFailure(call: Call<FloatIconBean>?, t: Throwable?) {

            }

            override fun onResponse(
                call: Call<FloatIconBean>?,
                response: Response<FloatIconBean>
            ) {
                try {
                    if (response.body()!!.code == 200) {
                        HomeActivity.floatIconBean = null
                        HomeActivity.floatIconBean = response.body()
                        try {
                            viewBinding.dav.load(HomeActivity.floatIconBean!!.data.homepage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
