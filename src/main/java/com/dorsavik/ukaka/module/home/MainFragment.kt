/*
 * Runs the home screen: a tab row of doll categories over a ViewPager, a scrolling coin counter, a
 * header whose icons crossfade between two variants as content scrolls, a looping claw-and-avatar
 * animation, and a limited-offer banner. initData wires the listeners, sets the pager adapter
 * before building the indicator, and then calls onRefresh. onRefresh fetches the categories and
 * the coin balance. Categories land in mDollKinds, which both MacPageAdapter and the indicator's
 * navigator read, so both must be notified after the list changes. EventBus delivers account and
 * refresh events between onCreate and onDestroy, and scroll distance arrives from outside through
 * scrollY(dy).
 */
package com.dorsavik.ukaka.module.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSON
import com.google.android.material.appbar.AppBarLayout
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.robinhood.ticker.TickerUtils
import com.robinhood.ticker.TickerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.DollTypeBean
import com.dorsavik.ukaka.bean.DollTypeWrap
import com.dorsavik.ukaka.bean.account.Account
import com.dorsavik.ukaka.bean.account.CoinEntity
import com.dorsavik.ukaka.bean.im.RegisterPackage
import com.dorsavik.ukaka.constant.MyConstants
import com.dorsavik.ukaka.databinding.FrMainBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.app.MsgEvent
import com.dorsavik.ukaka.module.base.BaseKtActivity
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.dorsavik.ukaka.module.kefu.KefuWeb
import com.dorsavik.ukaka.module.main.MainSearchActvity
import com.dorsavik.ukaka.module.message.MsgCenterActivity
import com.dorsavik.ukaka.module.myinfo.RegisterPurchaseDialog
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.repository.AppDatabase
import com.dorsavik.ukaka.repository.AppExecutors
import com.dorsavik.ukaka.repository.MsgType
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ImageUtil
import com.dorsavik.ukaka.view.HalfIndicator
import com.dorsavik.ukaka.view.HomePagerTitleView
import com.tencent.mmkv.MMKV
import de.greenrobot.event.EventBus
import kotlin.math.abs
import kotlin.math.max
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class MainFragment : BaseKtFragment<FrMainBinding>(), OnRefreshListener {
    companion object {
        @JvmStatic
        fun newInstance(): MainFragment {
            val args = Bundle()
            val fragment = MainFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * elapsedRealtime at the start of the latest category request, used to keep the refresh
     * spinner up for at least 1600 ms.
     */
    private var latestCategoryTime = 0L
    private var mDollKindChanged = false
    /**
     * Accumulated vertical scroll in pixels, fed by scrollY(dy) and read when page 0 is reselected
     * to restore the indicator's fade level.
     */
    var scrollY = 0
    /**
     * Backing list for the pager pages and tab titles; it is replaced in place so the adapter and
     * navigator keep reading the same instance.
     */
    val mDollKinds = mutableListOf<DollTypeBean>()
    /**
     * Lazy because childFragmentManager is only usable once the fragment is attached; first access
     * happens in initData or later.
     */
    private val macPageAdapter by lazy {
        MacPageAdapter(childFragmentManager)
    }

    private val appScrollListener =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val viewBinding = viewBinding ?: return@OnOffsetChangedListener
            if (viewBinding.appbar == null) {
                return@OnOffsetChangedListener
            }
            val scrollRange = viewBinding.dollIndicator.height
            if (scrollRange > 0) {
                val fraction = abs(verticalOffset) / scrollRange.toFloat()
                val fractionHide = 1f - fraction

                val fractionFull = fraction >= 0.999
                viewBinding.dollIndicator.isActivated = fractionFull

                viewBinding.dollIndicator.alpha = fraction

                viewBinding.ivTop.setOffsetY((verticalOffset - viewBinding.ivStickTop.height).toFloat())

                viewBinding.ivTop.alpha = fractionHide
                viewBinding.ivTop.invalidate()

                viewBinding.ivStickTop.alpha = fractionHide
                viewBinding.tvCoin.alpha = fractionHide
                viewBinding.tvCoin2.alpha = fraction

                viewBinding.bnMsg.alpha = fractionHide
                viewBinding.bnMsg2.alpha = fraction

                viewBinding.bnSearch.alpha = fractionHide
                viewBinding.bnSearch2.alpha = fraction

                if (viewBinding.bnKefu.isVisible) {
                    viewBinding.bnKefu.alpha = fractionHide
                    viewBinding.bnKefu2.alpha = fraction
                }

                viewBinding.ivTitle.alpha = fractionHide
                viewBinding.ivTitle2.alpha = fraction

                viewBinding.ivAvatar.setBorderColor(
                    Color.rgb(
                        (255 - 40 * fraction).toInt(), (255 - 73 * fraction).toInt(),
                        (255 - 6 * fraction).toInt()
                    )
                )
                viewBinding.ivAvatar.invalidate()
            }
        }

    @SuppressLint("RestrictedApi")
    fun doAvatarAnimation() {
        val viewBinding = viewBinding ?: return
        val height = resources.getDimension(R.dimen.s17)
        // First stage stops at frame 22; the onAnimationEnd below then widens the range from the
        // current frame to the composition's end.
        viewBinding.clawLottie.setMaxFrame(22)
        viewBinding.clawLottie.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                viewBinding.clawLottie.removeAnimatorListener(this)
                viewBinding.clawLottie.setMinAndMaxFrame(
                    viewBinding.clawLottie.frame,
                    viewBinding.clawLottie.composition?.endFrame?.toInt() ?: 0
                )
                viewBinding.clawLottie.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        viewBinding.clawLottie.removeAnimatorListener(this)
                        // Resets the lower bound so the recursive call starts again from frame 0;
                        // doAvatarAnimation sets the upper bound back to 22 itself.
                        viewBinding.clawLottie.setMinFrame(0)
                        doAvatarAnimation()
                    }

                })
                viewBinding.clawLottie.playAnimation()

                // Lift runs alongside the second Lottie stage: both views move up by the s17
                // dimension over 480 ms, accelerating.
                val animatorSet = AnimatorSet()
                val clawAnimator: ObjectAnimator =
                    ObjectAnimator.ofFloat(
                        viewBinding.clawLottie,
                        "translationY", 0f, -height
                    )
                val ivAnimator: ObjectAnimator =
                    ObjectAnimator.ofFloat(
                        viewBinding.ivAvatar,
                        "translationY", 0f, -height
                    )

                animatorSet.interpolator = AccelerateInterpolator()
                animatorSet.duration = 480
                animatorSet.playTogether(clawAnimator, ivAnimator)
                animatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // After the lift, the views hold for 440 ms, then drop back to 0 over 720
                        // ms with an overshoot bounce.
                        viewBinding.ivAvatar.postDelayed({
                            val animatorSet = AnimatorSet()
                            val clawAnimator: ObjectAnimator =
                                ObjectAnimator.ofFloat(
                                    viewBinding.clawLottie,
                                    "translationY", -height, 0f
                                )
                            val ivAnimator: ObjectAnimator =
                                ObjectAnimator.ofFloat(
                                    viewBinding.ivAvatar,
                                    "translationY", -height, 0f
                                )
                            animatorSet.duration = 720
                            animatorSet.interpolator = OvershootInterpolator()
                            animatorSet.playTogether(clawAnimator, ivAnimator)
                            animatorSet.start()
                        }, 440)
                    }
                })
                animatorSet.start()
            }

        })
        viewBinding.clawLottie.playAnimation()

    }

    /**
     * Shows the offer banner only when MMKV holds a JSON RegisterPackage under "register_purchase"
     * plus the current uid; an empty or missing value hides it.
     */
    private fun handLimitInfo() {
        val viewBinding = viewBinding ?: return
        val kv = MMKV.defaultMMKV().decodeString("register_purchase" + Account.curUid())
        if (!TextUtils.isEmpty(kv)) {
            viewBinding.clLimit.show()
            val rp = JSON.parseObject(kv, RegisterPackage::class.java)
            val amountData = rp.purchaseFavor
            // The shown amount is amount plus awardAmount, for example 100 and 20 give "120"
            // before APPUtils.subZeroAndDot formats it.
            viewBinding.tvLimitDesc.text =
                "限时抢" + APPUtils.subZeroAndDot("" + (amountData.amount + amountData.awardAmount)) + "金币"
            viewBinding.tvLimitPrice.text = "￥" + amountData.rmb
            viewBinding.clLimit.setOnClickListener {
                RegisterPurchaseDialog.newInstance(rp, rp.type)
                    .showAllowingLoss(childFragmentManager, null)
            }
            // Closing only hides the banner for this view; the MMKV entry is untouched, so it
            // shows again the next time handLimitInfo runs.
            viewBinding.ivLimitClose.setOnClickListener {
                viewBinding.clLimit.hide()
            }
        } else {
            viewBinding.clLimit.hide()
        }
    }

    private fun initListener() {
        val viewBinding = viewBinding ?: return
        viewBinding.tvCoin.setOnClickListener {
            APPUtils.jumpUrl(context, "app://homeCharge")
        }

        viewBinding.bnSearch.setOnClickListener {
            APPUtils.startActivity(context, MainSearchActvity::class.java)
        }

        viewBinding.bnKefu.setOnClickListener {
            KefuWeb.newInstance(activity as BaseKtActivity<*>).launchKefu(null)
        }
        viewBinding.bnMsg.setOnClickListener {
            context?.let { it1 -> MsgCenterActivity.start(it1) }
        }
        viewBinding.ivAvatar.setOnClickListener {
            APPUtils.jumpUrl(context, "app://personCenter")
        }
        // The unread list is observed with the host activity as lifecycle owner, so updates follow
        // the activity's lifecycle rather than this fragment's view.
        AppDatabase.getInstance(context)
            .unreadDao().loadAllAsync(Account.curUid())
            .observe(activity as BaseKtActivity<*>, object : Observer<List<MsgType>> {
                override fun onChanged(t: List<MsgType>) {
                    // Adds up the unread counts of all message types. INVISIBLE keeps the dot's
                    // layout space when the total is 0.
                    val sum = t.sumBy { it.unread }
                    viewBinding.tvDot.visibility = if (sum > 0) View.VISIBLE else View.INVISIBLE
                }

            })
    }

    /**
     * Refreshes only the visible page. The index is clamped into range, for example currentItem 5
     * with 3 pages gives index 2. getItem returns the adapter's cached instance when one exists.
     */
    private fun refreshCurrentPage() {
        val viewBinding = viewBinding ?: return
        val nowPage = viewBinding.dollPager.currentItem
        if (macPageAdapter.count <= 0) return
        val index: Int = nowPage.coerceIn(0, (macPageAdapter.count - 1))
        val fragment = macPageAdapter.getItem(index)
        if (fragment is HomeMachineFragment) {
            fragment.onRefresh()
        } else if (fragment is HomeFragment) {
            fragment.onRefresh()
        }
    }

    private fun reqAmount() {
        App.retrofit.create(DollService::class.java).getMyMoney()
            .enqueue(object : Tcallback<BaseEntity<CoinEntity>>() {
                override fun onCallback(o: BaseEntity<CoinEntity>, code: Int) {
                    // On success the new balance is written to the account first. The number
                    // currently displayed is then passed as the old value, so flushMyChipAmount
                    // can choose the scroll direction.
                    if (code > 0) {
                        viewBinding?.let {
                            App.myAccount.data.amount = o.data.coin

                            val split = APPUtils.checkCoinNum(it.tvCoin.text)
                            flushMyChipAmount(split.toFloat())
                        }
                    }
                }

            })
    }

    private fun setUpIndicator() {
        val navigator = CommonNavigator(context)
        // Tabs keep their natural widths instead of sharing the bar equally.
        navigator.isAdjustMode = false
        navigator.isReselectWhenLayout = false
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return macPageAdapter.count
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return HalfIndicator(context).apply {
                    lineHeight = resources.getDimension(R.dimen.s5)
                    roundRadius = resources.getDimension(R.dimen.s15)
                    yOffset = resources.getDimension(R.dimen.s7)
                }
            }

            // Builds one tab per page. Only the outer edges get the wider s15 padding: with 3
            // tabs, index 0 gets (s15, s11), index 1 gets (s11, s11) and index 2 gets (s11, s15);
            // a single tab gets s15 on both sides.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val simplePagerTitleView = HomePagerTitleView(context).apply {
                    normalColor = 0xFF929293.toInt()
                    selectedColor = 0xFF353535.toInt()
                }
                val textView = simplePagerTitleView.textView
                textView.text =
                    (macPageAdapter.getPageTitle(index))
                val normalPadding = context.resources.getDimensionPixelSize(R.dimen.s11)
                val firstLastPadding = context.resources.getDimensionPixelSize(R.dimen.s15)
                simplePagerTitleView.setPadding(
                    if (index == 0) firstLastPadding else normalPadding,
                    0,
                    if (index == count - 1) firstLastPadding else normalPadding, 0
                )
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.s16).toFloat()
                )
                simplePagerTitleView.setUseBold(true)
                // Selected and unselected tabs use the two colors above; the scale factor
                // 0.7777778 is handed to HomePagerTitleView as given.
                simplePagerTitleView.setManScale(0.7777778f)
                textView.setOnClickListener {
                    // This reads the fragment's viewBinding at click time, since the local
                    // declared below is not in scope here, so a click after the view is gone does
                    // nothing.
                    viewBinding?.dollPager?.currentItem = index
                }
                return simplePagerTitleView
            }

        }
        val viewBinding = viewBinding ?: return
        viewBinding.dollIndicator.navigator = navigator
        // Binding forwards pager scroll and selection to the indicator, which keeps the tab
        // highlight in step with swipes.
        ViewPagerHelper.bind(viewBinding.dollIndicator, viewBinding.dollPager)

        viewBinding.dollPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Page 0 restores the fade level from the saved scrollY, for example scrollY 60
                // with a 120 px indicator gives alpha 0.5. Every other page shows the indicator
                // fully opaque.
                if (position == 0) {
                    val fraction =
                        abs(scrollY) / viewBinding.dollIndicator.height.toFloat()
                    viewBinding.dollIndicator.alpha = fraction
                } else {
                    viewBinding.dollIndicator.alpha = 1.0f
                }
                // A fully transparent indicator is also hidden, matching what scrollY(dy) does.
                if (viewBinding.dollIndicator.alpha <= 0) {
                    viewBinding.dollIndicator.hide()
                } else {
                    viewBinding.dollIndicator.show()
                }
            }
        })
    }

    /**
     * Marks the categories as changed when the size differs or any position has a different
     * typeName or dollType; for example [A,B] becoming [A,C] is a change at index 1. The list is
     * replaced and the views notified even when nothing changed.
     */
    private fun updateDollCategory(list: List<DollTypeBean>) {
        mDollKindChanged = false
        if (mDollKinds.size == list.size) {
            for (i in 0 until list.size) {
                val bean = mDollKinds[i]
                if (bean.typeName != list[i].typeName || bean.dollType != list[i].dollType) {
                    mDollKindChanged = true
                    break
                }
            }
        } else {
            mDollKindChanged = true
        }
        mDollKinds.clear()
        mDollKinds.addAll(list)
        macPageAdapter.notifyDataSetChanged()
        val viewBinding = viewBinding ?: return
        // The navigator must rebuild its tabs after the adapter count changes, and the current
        // selection is then re-applied so the highlight is on the right tab.
        viewBinding.dollIndicator.navigator.notifyDataSetChanged()
        viewBinding.dollIndicator.navigator.onPageSelected(viewBinding.dollPager.currentItem)
        // Sends a zero-offset scroll 10 ms later so the indicator is placed again after the new
        // tabs are laid out.
        viewBinding.dollIndicator.postDelayed({
            viewBinding.dollIndicator.navigator.onPageScrolled(
                viewBinding.dollPager.currentItem, 0f, 0
            )
        }, 10)
        //发通知
        if (mDollKindChanged)
            // Other listeners hear EVENT_KIND_CHANGE only when the category list actually differs.
            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_KIND_CHANGE))
    }

    private fun updateView() {
        // Only the avatar is loaded here; the coin text is set through flushMyChipAmount.
        if (App.myAccount.data != null) {
            viewBinding?.let {
                ImageUtil.loadInto(context, App.myAccount.data.avatar, it.ivAvatar)
            }
        }
    }

    /**
     * EventBus calls this on the main thread when an Account is posted. The displayed coin text
     * becomes the old value for the ticker.
     */
    fun onEventMainThread(account: Account) {
        val split = APPUtils.checkCoinNum(viewBinding?.tvCoin?.text)
        flushMyChipAmount(split.toFloat())
    }

    /**
     * f is the previously displayed coin value. If it is at least the new total the tickers roll
     * DOWN, otherwise UP; for example 50 shown with a new total of 80 rolls UP. Both tickers get a
     * digit character list before the new text is set.
     */
    fun flushMyChipAmount(f: Float) {
        val viewBinding = viewBinding ?: return

        var myChip = APPUtils.checkCoinNum(Account.getMyCoin()).toFloat()
        if (f >= myChip) {
            viewBinding.tvCoin.setPreferredScrollingDirection(TickerView.ScrollingDirection.DOWN)
            viewBinding.tvCoin2.setPreferredScrollingDirection(TickerView.ScrollingDirection.DOWN)
        } else {
            viewBinding.tvCoin.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP)
            viewBinding.tvCoin2.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP)
        }
        viewBinding.tvCoin.setCharacterLists(TickerUtils.provideNumberList())
        viewBinding.tvCoin2.setCharacterLists(TickerUtils.provideNumberList())

        viewBinding.tvCoin.text = Account.getMyCoin()
        viewBinding.tvCoin2.text = (Account.getMyCoin())
    }

    override fun initData() {
        super.initData()
        val viewBinding = viewBinding ?: return

        // The adapter is set before setUpIndicator because the navigator reads
        // macPageAdapter.count. onRefresh then starts the first load.
        initListener()
        viewBinding.swipe.setOnRefreshListener(this)
        viewBinding.dollPager.adapter = macPageAdapter
        setUpIndicator()
        updateView()
        onRefresh(viewBinding.swipe)
        doAvatarAnimation()
        handLimitInfo()
    }

    fun getDollCategory() {
        // Stores the request start time so the callback can work out how long the spinner has
        // already been showing.
        latestCategoryTime = SystemClock.elapsedRealtime()
        api.dollCategory.enqueue(object : Tcallback<BaseEntity<DollTypeWrap>>(this) {
            override fun onCallback(jo: BaseEntity<DollTypeWrap>, code: Int) {
                // Ends the refresh after max(0, start + 1600 - now) ms. A response after 500 ms
                // waits 1100 ms more; a response after 2000 ms gives a negative value, clamped to
                // 0.
                AppExecutors.mainThread().post({
                    viewBinding?.swipe?.finishRefresh()
                }, (max(
                    0.0, (latestCategoryTime + 1600 - SystemClock.elapsedRealtime()).toDouble()
                )).toLong())
                if (code > 0) {
                    // A null list is treated as empty, which removes every tab.
                    updateDollCategory(jo.data?.list ?: arrayListOf())
                }
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life, not just while the view exists, so the
        // handlers check viewBinding themselves.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getDollCategory()
        reqAmount()
        // The current page is refreshed only once pages exist; on the first refresh the count is 0
        // and only the category and balance requests go out.
        if ((macPageAdapter.count) > 0) refreshCurrentPage()
    }

    /**
     * Adds dy to scrollY before checking the binding, so scroll that happens without a view is
     * still counted. The running total is clamped to 0 only when the indicator has a height.
     */
    fun scrollY(dy: Int) {
        scrollY += dy
        val viewBinding = viewBinding ?: return
        if (viewBinding.appbar == null) {
            return
        }
        val scrollRange = viewBinding.dollIndicator.height
        if (scrollRange > 0) {
            if (scrollY < 0) {
                scrollY = 0
            }
            // The fraction is capped at 1, for example a 120 px indicator with scrollY 60 gives
            // 0.5 and with scrollY 300 gives 1. Each "2" variant fades in by fraction while its
            // original fades out by 1 - fraction.
            var fraction = abs(scrollY) / scrollRange.toFloat()
            if (fraction > 1) fraction = 1f
            val fractionHide = 1f - fraction

            // The indicator is marked activated only once the fade is effectively complete.
            val fractionFull = fraction >= 0.999
            viewBinding.dollIndicator.isActivated = fractionFull

            viewBinding.dollIndicator.alpha = fraction

            if (viewBinding.dollIndicator.alpha <= 0) {
                viewBinding.dollIndicator.hide()
            } else {
                viewBinding.dollIndicator.show()
            }

            // ivTop moves with the scroll, shifted up by ivStickTop's height.
            viewBinding.ivTop.setOffsetY((scrollY - viewBinding.ivStickTop.height).toFloat())

            viewBinding.ivTop.alpha = fractionHide
            viewBinding.ivTop.invalidate()


            viewBinding.ivStickTop.alpha = fractionHide
            viewBinding.tvCoin.alpha = fractionHide
            viewBinding.tvCoin2.alpha = fraction

            viewBinding.bnMsg.alpha = fractionHide
            viewBinding.bnMsg2.alpha = fraction

            viewBinding.bnSearch.alpha = fractionHide
            viewBinding.bnSearch2.alpha = fraction

            // The two customer-service buttons are faded only while bnKefu is visible, so a hidden
            // button is never made visible through its alpha.
            if (viewBinding.bnKefu.isVisible) {
                viewBinding.bnKefu.alpha = fractionHide
                viewBinding.bnKefu2.alpha = fraction
            }

            viewBinding.ivTitle.alpha = fractionHide
            viewBinding.ivTitle2.alpha = fraction

            // The avatar border runs from white at fraction 0 to rgb(215, 182, 249) at fraction 1;
            // at 0.5 it is rgb(235, 218, 252).
            viewBinding.ivAvatar.setBorderColor(
                Color.rgb(
                    (255 - 40 * fraction).toInt(), (255 - 73 * fraction).toInt(),
                    (255 - 6 * fraction).toInt()
                )
            )
            viewBinding.ivAvatar.invalidate()
        }
    }

    /**
     * Handles only EVENT_MAIN_FLUSH_ONLY_CURRENT; every other MsgEvent is ignored here.
     */
    fun onEventMainThread(msg: MsgEvent) {
        when (msg.what) {
            MyConstants.EVENT_MAIN_FLUSH_ONLY_CURRENT -> {
                refreshCurrentPage()
            }
        }
    }

    /**
     * Inner class so it reads the fragment's mDollKinds for the page count, titles and page
     * arguments.
     */
    inner class MacPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * Caches one fragment per position, so repeated getItem calls, including
         * refreshCurrentPage's, return the same instance.
         */
        private val fragments = SparseArray<BaseKtFragment<*>>()
        override fun getItem(i: Int): BaseKtFragment<*> {
            var res = fragments.get(i)
            if (res == null) {
                // Position 0 always gets a HomeFragment; every other position gets a
                // HomeMachineFragment built from the category at that index.
                res =
                    if (i == 0) HomeFragment.newInstance(mDollKinds[i], i) else HomeMachineFragment.newInstance(
                        mDollKinds[i], i
                    )
                fragments.put(i, res)
            }
            return res
        }


        override fun getPageTitle(position: Int): CharSequence? {
            return mDollKinds[position].typeName
        }

        override fun getCount(): Int {
            return mDollKinds.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Page 0's HomeFragment is never detached when it leaves the offscreen range, so its
            // view survives swiping away.
            if (obj is HomeFragment) return
            super.destroyItem(container, position, obj)
        }
    }
}
