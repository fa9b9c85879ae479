/*
 * Runs the recharge screen: a coin balance, a list of purchasable items grouped into sections, an
 * announcement bar, an ad banner, a rotating header of turntable and discount-charge entries with
 * countdowns, and a timed recharge-task entry. initData fires independent network requests whose
 * callbacks fill the views, and swipe refresh, re-showing the fragment and EventBus events re-run
 * subsets of them. The header is rebuilt by a fixed chain: reqZpData cancels timers and clears
 * marqueeViewList, adds the turntable view, then reqCWData appends the discount views and hands
 * the whole list to the marquee. Coupon data is assembled across two chained requests into
 * couponWrap. The task entry is driven by rechargeDataEntity and chargeTimer.
 */
package com.dorsavik.ukaka.module.charge

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.AdLiteral
import com.dorsavik.ukaka.bean.AdServiceInfo
import com.dorsavik.ukaka.bean.Announcement
import com.dorsavik.ukaka.bean.ChargeBean
import com.dorsavik.ukaka.bean.ChargeWrap
import com.dorsavik.ukaka.bean.CouponWrap
import com.dorsavik.ukaka.bean.account.Account
import com.dorsavik.ukaka.bean.account.CoinEntity
import com.dorsavik.ukaka.bean.other.ChargeWardInfo
import com.dorsavik.ukaka.bean.other.NotRechargeDataEntity
import com.dorsavik.ukaka.bean.other.ZpInfo
import com.dorsavik.ukaka.bean.pay.ChargeBaseBean
import com.dorsavik.ukaka.constant.MyConstants
import com.dorsavik.ukaka.databinding.FrChargeBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.app.AppConfig
import com.dorsavik.ukaka.module.app.MsgEvent
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.dorsavik.ukaka.module.main.WebViewActivity
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ImageUtil
import com.dorsavik.ukaka.util.LogUtil
import com.dorsavik.ukaka.util.MyLinearLayoutManager
import com.dorsavik.ukaka.util.ToastUtil
import com.dorsavik.ukaka.view.CusImageView
import com.dorsavik.ukaka.view.ShapeText
import com.dorsavik.ukaka.view.UPMarqueeView
import de.greenrobot.event.EventBus

/**
 * 充值
 */
class ChargeFragment : BaseKtFragment<FrChargeBinding>() {
    /**
     * These turntable views point at the most recently inflated turntable header, and Timer writes
     * its countdown digits into them.
     */
    private var tvName: TextView? = null
    private var tvDesc: TextView? = null
    private var stTimeHour: ShapeText? = null
    private var stTimeMin: ShapeText? = null
    private var stTimeSeconds: ShapeText? = null
    private var tvQuote1: TextView? = null
    private var tvQuote2: TextView? = null
    private var headView: View? = null
    private var inflateTurn: View? = null
    private var inflateWard: View? = null
    private var upMarqueeView: UPMarqueeView? = null
    /**
     * The turntable countdown; addTurnView creates it only while null, and cancelZpTimer nulls it
     * so the next header rebuild can start a new one.
     */
    private var timer: Timer? = null
    /**
     * A non-null value means the task countdown is running; reqChargeTask uses this to avoid
     * popping the task dialog again on refresh.
     */
    private var chargeTimer: ChargeTimer? = null
    private var zpInfo: ZpInfo? = null
    /**
     * Like the turntable fields, these hold only the views of the last discount entry inflated.
     */
    private var ivWardIcon: CusImageView? = null
    private var tvWardName: TextView? = null
    private var tvWardDesc: TextView? = null
    private var tvWardDesc2: TextView? = null
    private var tvWardTime: TextView? = null
    /**
     * Assigned directly by newInstance rather than through the arguments bundle; a nonzero value
     * adds a back icon and is passed to the adapter and PayDialog.
     */
    private var gotoType: Int = 0
    /**
     * Set only when the ad response has at least one entry, and that is also the only time the
     * welfare bar is made visible.
     */
    private var adInfo: AdServiceInfo.AdServiceInnerInfo? = null
    /**
     * Latest task data; ChargeTimer writes the remaining seconds back into its leftTime on every
     * tick.
     */
    private var rechargeDataEntity: NotRechargeDataEntity? = null
    /**
     * Built by reqUserCoupon from two responses and passed to the adapter and to PayDialog.
     */
    var couponWrap: CouponWrap? = null
    /**
     * Taken from the charge item response and forwarded to both the adapter and PayDialog.
     */
    private var unionPayActText: String? = null


    companion object {
        @JvmStatic
        fun newInstance(gotoType: Int): ChargeFragment {
            val args = Bundle()
            val fragment = ChargeFragment()
            fragment.arguments = args
            fragment.gotoType = gotoType
            return fragment
        }
    }

    /**
     * The one adapter for rvItems; request, reqUserCoupon and the header code all push data into
     * it.
     */
    internal val mAdp: ChargeAdapter by lazy {
        ChargeAdapter(this)
    }
    /**
     * Holds every running discount countdown so cancelCWTimer can stop all of them before the
     * header is rebuilt.
     */
    private val cwTimeList: MutableList<CWTimer> = mutableListOf()//折扣充值倒计时
    /**
     * Views rotated by the header marquee, in the order turntable first, then discount entries.
     */
    private val marqueeViewList: MutableList<View> = mutableListOf()

    override fun initData() {
        super.initData()
        // The adapter is attached before initHeadLayout so the header view can be set on it; all
        // requests run in parallel without waiting for each other.
        viewBinding?.let { binding ->
            if (gotoType != 0) {//gotoType非0时toolbar展示返回icon
                binding.toolbar.setNavigationIcon(R.drawable.ww_icon_jiantou)
            }
            binding.rvItems.layoutManager = MyLinearLayoutManager(context)
            request()

            // Shows the cached balance at once; reqAmount overwrites it when its response arrives.
            binding.tvAmount.text = App.myAccount.data.amount

            binding.rvItems.adapter = mAdp
            mAdp.setType(gotoType)

            registerClickEvent(binding)
            initHeadLayout()
            reqAmount()
            reqAnnouncement()
            APPUtils.reqWxConfig()
            reqAdService()
            reqZpData()//转盘活动入口
            reqChargeTask()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime so the onEventMainThread handlers receive
        // events even while hidden.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // The countdowns keep ticking after the view is gone and their callbacks touch views and
        // start requests, so they are cancelled here.
        EventBus.getDefault().unregister(this)
        cancelZpTimer()
        cancelCWTimer()
        hideTask()
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads everything whenever the fragment is shown again after a hide transaction.
        if (!hidden) {
            refreshAll()
        }
    }

    private fun registerClickEvent(binding: FrChargeBinding) {
        binding.ivChargeCoin.setOnClickListener {
            // The coin entry is hidden before the task dialog opens.
            hide(binding.ivChargeCoin, binding.tvChargeCoin, binding.tvChargeCoinTip)
            ChargeTaskDialog.newInstance(rechargeDataEntity!!)
                    .showAllowingLoss(childFragmentManager, null)
        }
        // Both welfare views open the same ad link.
        setSharedClickAction(binding.llBottom.stWelfare)
        setSharedClickAction(binding.llBottom.ivWelfare)
        binding.llBottom.ivWelfareClose.setOnClickListener {
            hide(binding.llBottom.clWelfare)
        }
        binding.bnDetail.setOnClickListener {
            val url = AppConfig.PHP_API_URL + "/view?name=recharge_card_bill.html"
            WebViewActivity.toWebView(activity, url)
        }
        binding.ivTips.setOnClickListener {
            ChargeTipsDialog.newInstance().showAllowingLoss(childFragmentManager, null)
        }
        binding.ivBills.setOnClickListener {
            val url = AppConfig.PHP_API_URL + "view?name=record.html"
            WebViewActivity.toWebView(activity, url)
        }
        // Swipe refresh reloads items, header and task only; request ends the refresh animation in
        // its callback, success or not.
        binding.swipe.setOnRefreshListener {
            request()
            reqZpData()//转盘活动入口
            reqChargeTask()
        }
    }

    /**
     * Makes a view open the link of the loaded ad.
     */
    fun setSharedClickAction(view: View) {
        view.setOnClickListener {
            APPUtils.jumpUrl(activity, adInfo!!.link)
        }
    }

    private fun initHeadLayout() {
        val layoutInflater = LayoutInflater.from(context)
        //动态加载自定义头部布局（公告）
        headView = layoutInflater.inflate(R.layout.ac_charge_head, viewBinding?.rvItems, false)
        upMarqueeView = headView!!.findViewById<View>(R.id.upmarqueeview) as UPMarqueeView

        mAdp.setTopView(headView)
    }

    private fun reqCWData() {
        // Second step of the header chain; it runs after the turntable request, so it always
        // finishes with whatever views the list holds by then.
        App.retrofit.create(DollService::class.java).reqChargeWardData()
                .enqueue(object : Tcallback<BaseEntity<ChargeWardInfo>>() {
                    override fun onCallback(chargeItemWrap: BaseEntity<ChargeWardInfo>, code: Int) {
                        if (code > 0) {
                            val list = chargeItemWrap.data?.taskList
                            if (!list.isNullOrEmpty()) {
                                for (info in list) addChargeWardView(info)
                            }
                        }

                        // Replaces the marquee contents with the full list on every run.
                        upMarqueeView!!.setViews(marqueeViewList as List<View>)
                        // The header is shown only when at least one entry exists; otherwise the
                        // adapter drops its top view.
                        if (marqueeViewList.isNotEmpty()) {
                            LogUtil.d("----headView---1111--")
                            show(headView)
                            mAdp.setTopView(headView)
                        } else {
                            mAdp.setTopView(null)
                        }
                        mAdp.notifyDataSetChanged()
                    }
                }.acceptNullData(true).showToast(false))
    }

    /**
     * Inflates one discount entry, fills it, starts its countdown when needed and appends it to
     * the marquee list.
     */
    private fun addChargeWardView(info: ZpInfo): View {
        inflateWard = View.inflate(context, R.layout.charge_head_2, null)
        val layout: View = inflateWard!!.findViewById(R.id.base_ward)

        ivWardIcon = inflateWard!!.findViewById(R.id.iv_ward_icon)
        tvWardName = inflateWard!!.findViewById(R.id.tv_ward_name)
        tvWardDesc = inflateWard!!.findViewById(R.id.tv_ward_desc)
        tvWardDesc2 = inflateWard!!.findViewById(R.id.tv_ward_desc2)
        tvWardTime = inflateWard!!.findViewById(R.id.tv_ward_time)
        tvWardName!!.text = info.name
        // lineOne is preferred; taskDesc is the fallback when lineOne is empty.
        if (!TextUtils.isEmpty(info.lineOne)) {
            tvWardDesc!!.text = info.lineOne
        } else {
            tvWardDesc!!.text = info.taskDesc
        }
        if (!TextUtils.isEmpty(info.lineTwo)) {
            tvWardDesc2!!.visibility = View.VISIBLE
            tvWardDesc2!!.text = info.lineTwo
        } else {
            tvWardDesc2!!.visibility = View.GONE
        }
        ImageUtil.loadImg(this, ivWardIcon, info.pic)
        // leftTime is in seconds: a value of 90 starts a 90000 ms CWTimer ticking every 1000 ms.
        if (info.leftTime > 0L) {
            show(tvWardTime)
            val timer = CWTimer(info.leftTime * 1000L, 1000L)
            timer.timeView = tvWardTime
            timer.start()
            cwTimeList.add(timer)
        } else hide(tvWardTime)

        layout.setOnClickListener {
            if (!TextUtils.isEmpty(info.link) && info.link.startsWith("app://newPay")) {
                val bean = ChargeBean()
                bean.productId = APPUtils.getValueByName(info.link, "productId")
                bean.rmb = APPUtils.getValueByName(info.link, "rmb")
                bean.defaultPayType = 1
                bean.canUseCoupon = 0
                PayDialog.newInstance(bean, couponWrap, gotoType)
                        .setUnionPayActText(unionPayActText)
                        .showAllowingLoss(childFragmentManager, null)
            } else APPUtils.jumpUrl(context, info.link)
        }
        marqueeViewList.add(
                inflateWard!!
        )
        LogUtil.d("----headView---0000--")
        return inflateWard!!
    }

    private fun cancelCWTimer() {
        if (!cwTimeList.isNullOrEmpty()) for (timer in cwTimeList) timer.cancel()
        cwTimeList.clear()
    }

    /**
     * Inflates the turntable entry, fills it, starts or stops its countdown and appends it to the
     * marquee list.
     */
    private fun addTurnView(info: ZpInfo): View {
        inflateTurn = View.inflate(context, R.layout.charge_head_1, null)
        val layout: View = inflateTurn!!.findViewById(R.id.base)

        tvName = inflateTurn!!.findViewById(R.id.tv_name)
        tvDesc = inflateTurn!!.findViewById(R.id.tv_desc)
        stTimeHour = inflateTurn!!.findViewById(R.id.st_time_hour)
        stTimeMin = inflateTurn!!.findViewById(R.id.st_time_min)
        stTimeSeconds = inflateTurn!!.findViewById(R.id.st_time_seconds)
        tvQuote1 = inflateTurn!!.findViewById(R.id.tv_quote_1)
        tvQuote2 = inflateTurn!!.findViewById(R.id.tv_quote_2)
        tvName!!.text = info.name
        tvDesc!!.text = info.taskDesc
        if (info.leftTime > 0L) {
            show(stTimeHour, stTimeMin, stTimeSeconds, tvQuote1, tvQuote2)
            // Because reqZpData cancels and nulls the timer first, a new countdown is created on
            // each header rebuild.
            if (timer == null) {
                timer = Timer(info.leftTime * 1000, 1000)
                timer!!.start()
            }
        } else {
            // When no time remains, any running countdown is stopped and the digits are hidden.
            cancelZpTimer()
            hide(stTimeHour, stTimeMin, stTimeSeconds, tvQuote1, tvQuote2)
        }
        //轮播转盘活动入口
        layout.setOnClickListener {
            if (inflateTurn!!.visibility == View.GONE) return@setOnClickListener
            // The turntable page is chosen by the entry's type value.
            val site = AppConfig.PHP_API_URL + "client/turntable_act/index?type=" + info.type
            WebViewActivity.toWebView(context, site)
        }
        marqueeViewList.add(inflateTurn!!)
        return inflateTurn!!
    }

    private fun cancelZpTimer() {
        timer?.cancel()
        timer = null
    }

    private fun reqAdService() {
        // Asks the ad service for the charge-page ad using the enum ordinals as position and scene
        // codes.
        App.adServiceRetrofit.create(DollService::class.java).reqAdService(
                "ukk",
                AdLiteral.Position.Charge.ordinal,
                AdLiteral.Scene.Page.ordinal,
                null).enqueue(object : Tcallback<BaseEntity<AdServiceInfo>>() {
            override fun onCallback(t: BaseEntity<AdServiceInfo>, code: Int) {
                // On failure or an empty list the welfare bar stays as the layout defines it.
                if (code <= 0) return
                if (t.data.adList.isNullOrEmpty()) return
                adInfo = t.data.adList[0]
                show(viewBinding?.llBottom?.clWelfare)
                adInfo?.apply {
                    // An image ad replaces the background and text button; otherwise only the ad
                    // text is shown.
                    if (!TextUtils.isEmpty(adImage)) {
                        ImageUtil.loadImg(this@ChargeFragment, viewBinding?.llBottom?.ivWelfare, adImage)
                        hide(viewBinding?.llBottom?.ivWelfareBg, viewBinding?.llBottom?.stWelfare)
                    } else
                        viewBinding?.llBottom?.tvWelfare?.text = adText
                }
            }
        })
    }

    /**
     * Loads the item list and turns it into adapter sections.
     */
    private fun request() {
        App.retrofit.create(DollService::class.java)
                .reqChargeItem()
                .enqueue(object : Tcallback<BaseEntity<ChargeWrap>>() {
                    override fun onCallback(baseEntity: BaseEntity<ChargeWrap>, code: Int) {
                        viewBinding?.swipe?.finishRefresh()
                        if (code > 0) {
                            // Section types: 2 activities, 3 cards, 4 coupons, 5 the plain item
                            // list. Empty or null lists add no section.
                            val data: MutableList<ChargeBaseBean> = ArrayList()
                            baseEntity.data.apply {
                                var chargeBaseBean: ChargeBaseBean
                                activityList?.run {
                                    if (activityList.isNotEmpty()) {
                                        chargeBaseBean = ChargeBaseBean()
                                        chargeBaseBean.type = 2
                                        chargeBaseBean.list = activityList
                                        data.add(chargeBaseBean)
                                    }
                                } ?: run { if (data.isNotEmpty()) data[0].showWhiteBottom = true }

                                cardList?.run {
                                    if (cardList.isNotEmpty()) {
                                        chargeBaseBean = ChargeBaseBean()
                                        chargeBaseBean.type = 3
                                        chargeBaseBean.list = cardList
                                        data.add(chargeBaseBean)
                                    }
                                }
                                couponList?.run {
                                    if (couponList.isNotEmpty()) {
                                        chargeBaseBean = ChargeBaseBean()
                                        chargeBaseBean.type = 4
                                        chargeBaseBean.list = couponList
                                        data.add(chargeBaseBean)
                                    }
                                }
                                // Marks the first of the activity, card or coupon sections, since
                                // the plain list is added after this line. With only cards and a
                                // list, the card section gets hasHot; with only a list, no section
                                // does.
                                if (data.isNotEmpty()) data[0].hasHot = true
                                list?.run {
                                    if (list.isNotEmpty()) {
                                        chargeBaseBean = ChargeBaseBean()
                                        chargeBaseBean.type = 5
                                        chargeBaseBean.list = list
                                        // Set only when the plain list is the sole section.
                                        if (data.isEmpty()) chargeBaseBean.isFirstData = true//数据第一个展示
                                        data.add(chargeBaseBean)
                                    }
                                }
                                this@ChargeFragment.unionPayActText = baseEntity.data.unionPayActText
                                mAdp.setUnionPayActText(this@ChargeFragment.unionPayActText)
                                mAdp.setNewData(data)
                            }
                        }
                        // Coupons are reloaded after every item response, success or failure, so
                        // coupon data reaches the adapter after setNewData.
                        reqUserCoupon()
                    }
                })
    }

    /**
     * Fetches the coin balance, stores it in the shared account and updates the label.
     */
    private fun reqAmount() {
        App.retrofit.create(DollService::class.java)
                .myMoney
                .enqueue(object : Tcallback<BaseEntity<CoinEntity>>() {
                    override fun onCallback(t: BaseEntity<CoinEntity>, code: Int) {
                        if (code <= 0) return
                        viewBinding?.let {
                            App.myAccount.data.amount = t.data.coin
                            it.tvAmount.text = App.myAccount.data.amount
                            // The detail button shows only for users with a week or month card.
                            if (t.data.weekOrMonthCard) show(it.bnDetail)
                            else hide(it.bnDetail)
                        }
                    }
                })
    }

    private fun reqAnnouncement() {
        App.retrofit.create(DollService::class.java)
                .reqAnnounce()
                .enqueue(object : Tcallback<BaseEntity<Announcement>>() {
                    override fun onCallback(t: BaseEntity<Announcement>, code: Int) {
                        if (code <= 0) return
                        // Picks the announcement keyed to the wallet page; nothing is shown when
                        // none matches.
                        val ann = Announcement.getAnnounce("app://myWallet", t.data.list)
                        ann?.let { it2 ->
                            show(viewBinding?.vAnnounce)
                            viewBinding?.vAnnounce?.setText(it2.title + "：" + it2.message)
                        }
                    }
                })
    }

    /**
     * Handles EventBus broadcasts on the main thread.
     */
    fun onEventMainThread(msg: MsgEvent) {
        when (msg.what) {
            MyConstants.EVENT_CHARGE_FLUSH -> request()

            MyConstants.EVENT_RECHARGE_AWARD_CLEAN -> hideTask()

            // obj must be a String here, and the update runs only while the fragment is visible.
            MyConstants.EVENT_FLUSH_COIN -> if (isVisible) refresh(msg.obj as String)
        }
    }

    /**
     * Stores the new balance, then posts the account, so every Account subscriber including this
     * fragment updates, and reloads the rest of the page.
     */
    fun refresh(amount: String?) {
        App.myAccount.data.amount = amount
        viewBinding?.tvAmount?.text = Account.getMyCoin()
        EventBus.getDefault().post(App.myAccount)
        reqUserCoupon()
        request()
        reqZpData()//转盘活动入口
        reqChargeTask()
    }

    /**
     * Like refresh, but fetches the balance from the server instead of taking it as an argument.
     */
    fun refreshAll() {
        reqUserCoupon()
        reqAmount()
        request()
        reqZpData()//转盘活动入口
        reqChargeTask()
    }

    fun onEventMainThread(account: Account) {
        viewBinding?.tvAmount?.text = account.data.amount
    }

    /**
     * Chains two coupon requests, type 0 then type 1. If the first fails, couponWrap keeps its
     * previous value; the second's chargeCoupon is copied into chargeCoinCoupon, creating
     * couponWrap from it if still null.
     */
    fun reqUserCoupon() {
        App.retrofit.create(DollService::class.java).reqUserCoupon(0)
                .enqueue(object : Tcallback<BaseEntity<CouponWrap>>() {
                    override fun onCallback(t: BaseEntity<CouponWrap>, code: Int) {
                        if (code > 0) couponWrap = t.data
                        App.retrofit.create(DollService::class.java).reqUserCoupon(1)
                                .enqueue(object : Tcallback<BaseEntity<CouponWrap>>() {
                                    override fun onCallback(t: BaseEntity<CouponWrap>, code: Int) {
                                        if (code > 0) {
                                            if (couponWrap == null) couponWrap = t.data
                                            couponWrap!!.chargeCoinCoupon = t.data!!.chargeCoupon
                                        }
                                        // The adapter gets the coupon data after the second
                                        // request whether or not it succeeded.
                                        mAdp.setCouponData(couponWrap)
                                    }
                                })
                    }
                })
    }

    private fun reqZpData() {
        // Stops all countdowns and empties the marquee list before reloading, so no stale views or
        // timers survive a rebuild.
        cancelZpTimer()
        cancelCWTimer()
        marqueeViewList.clear()
        App.retrofit.create(DollService::class.java).reqZpData(1)
                .enqueue(object : Tcallback<BaseEntity<ZpInfo>>() {
                    override fun onCallback(t: BaseEntity<ZpInfo>, code: Int) {
                        if (code > 0) {
                            zpInfo = t.data
                            // An empty id means there is no active turntable to show.
                            if (!TextUtils.isEmpty(zpInfo?.id)) {
                                addTurnView(zpInfo!!)   //转盘导入
                            }
                        }
                        // Always called, so discount entries load even when the turntable request
                        // fails.
                        reqCWData()//折扣充值导入
                    }
                }.acceptNullData(true).showToast(false))
    }

    /**
     * Loads the recharge task and decides between the two-step dialog and the timed single task.
     */
    private fun reqChargeTask() {
        //请求充值任务数据
        App.retrofit.create(DollService::class.java).reqPayTask()
                .enqueue(object : Tcallback<BaseEntity<NotRechargeDataEntity>>() {
                    override fun onCallback(t: BaseEntity<NotRechargeDataEntity>, code: Int) {
                        if (code <= 0) return
                        rechargeDataEntity = t.data
                        if (rechargeDataEntity == null) {
                            hideTask()
                            return
                        }
                        //两次任务
                        if (!rechargeDataEntity!!.buyIdTwo.isNullOrEmpty()) {
                            hideTask()
                            ChargeExpansionDialog.newInstance(rechargeDataEntity!!)
                                    .showAllowingLoss(childFragmentManager, null)
                        } else if (rechargeDataEntity!!.leftTime > 0L) {
                            // The dialog appears only when no countdown is running yet, so
                            // refreshes do not show it again.
                            if (chargeTimer == null)
                                ChargeTaskDialog.newInstance(rechargeDataEntity!!)
                                        .showAllowingLoss(childFragmentManager, null)
                            showBeginChargeCoin(rechargeDataEntity!!.leftTime)
                        }
                    }
                })
    }

    /**
     * 展示入口
     */
    fun showBeginChargeCoin(leftTime: Long = 0) {
        // With a positive leftTime the entry is not made visible here; a call with the default 0
        // shows it, and since chargeTimer then already exists it is kept.
        viewBinding?.let {
            val rechargeInfo = rechargeDataEntity ?: return
            if (!rechargeInfo.icon.isNullOrEmpty())
                ImageUtil.loadImg(this, it.ivChargeCoin, rechargeInfo.icon)
            if (leftTime == 0L)
                show(it.ivChargeCoin, it.tvChargeCoin, it.tvChargeCoinTip)
            it.tvChargeCoin.text = "x" + rechargeInfo.coin
            if (chargeTimer == null) {
                // leftTime is in seconds: 30 gives a 30000 ms countdown ticking each second.
                chargeTimer = ChargeTimer(leftTime * 1000L, 1000L)
                chargeTimer!!.start()
            }
        }
    }


    /**
     * Hides the task entry and stops its countdown; also used when the award is cleaned or the
     * fragment is destroyed.
     */
    private fun hideTask() {
        hide(viewBinding?.ivChargeCoin, viewBinding?.tvChargeCoin, viewBinding?.tvChargeCoinTip)
        cancelTaskTimer()
    }

    /**
     * Public entry points to the private hide and balance-reload logic.
     */
    fun hideChargeCoin() = hideTask()

    fun refreshAmount() = reqAmount()

    private fun cancelTaskTimer() {
        chargeTimer?.cancel()
        chargeTimer = null
    }

    /**
     * Turntable countdown. 3725000 ms left gives 3725 s, which is hour 1, minute 2, second 5,
     * shown as 01, 02, 05.
     */
    inner class Timer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            val hour = seconds / 3600
            val minute = seconds % 3600 / 60
            // The second modulo changes nothing; this is seconds modulo 60.
            val sds = seconds % 60 % 60
            stTimeHour?.text = String.format("%02d", hour)
            stTimeMin?.text = String.format("%02d", minute)
            stTimeSeconds?.text = String.format("%02d", sds)
        }

        override fun onFinish() {
            // When time runs out the whole header is reloaded, which cancels the other timers too.
            reqZpData()
        }
    }

    /**
     * Task countdown: each tick updates the tip, stores the seconds in rechargeDataEntity and
     * broadcasts them so other screens show the same count.
     */
    inner class ChargeTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            viewBinding?.tvChargeCoinTip?.text = "${seconds}s后消失"
            rechargeDataEntity?.leftTime = seconds
            EventBus.getDefault().post(MsgEvent.obtainInt(MyConstants.EVENT_RECHARGE_AWARD_TIMING, seconds.toInt()))
        }

        /**
         * On expiry the entry is hidden and 0 is broadcast so listeners know the task ended.
         */
        override fun onFinish() {
            ToastUtil.show("真可惜，您已错过任务奖励机会")
            hideTask()
            EventBus.getDefault().post(MsgEvent.obtainInt(MyConstants.EVENT_RECHARGE_AWARD_TIMING, 0))
        }
    }

    /**
     * One countdown per discount entry, writing to the time view it was given. 3725 s remaining
     * shows as 01:02:05.
     */
    inner class CWTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        var timeView: TextView? = null

        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            val hour = seconds / 3600
            val minute = seconds % 3600 / 60
            val sds = seconds % 60 % 60
            timeView?.text = String.format("%02d:%02d:%02d", hour, minute, sds)
        }

        override fun onFinish() {
            // Reloads the whole header, which cancels every discount countdown and rebuilds the
            // entries from fresh data.
            reqZpData()
        }
    }
}
