/*
 * Shows a room's prize pool: an embedded FanShangShowFragment with the pool items, a
 * remaining/total count, an optional guaranteed-win tip, compliance text and a countdown to
 * automatic completion. A catchType of 14 chooses the "new" endpoints for both the pool request
 * and the end-time request. onCreate restores room and orderId from the arguments and registers
 * with EventBus, and onDestroy cancels the timer and unregisters. Events trigger a pool reload or
 * an end-time reload, and a NextDollChangeIq sent to the current user closes the parent dialog.
 * The parent fragment is cast to FanShangDialog, so this fragment must be hosted inside one.
 */
package com.dorsavik.ukaka.module.fanshang

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.kt.setRichTextContent
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.ToastUtil
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.ShangChiBean
import com.dorsavik.ukaka.bean.account.Account
import com.dorsavik.ukaka.bean.im.NextDollChangeIq
import com.dorsavik.ukaka.bean.other.EnterRoomInfo
import com.dorsavik.ukaka.bean.other.FirstEndTimeVo
import com.dorsavik.ukaka.constant.MyConstants
import com.dorsavik.ukaka.databinding.FrShangchiBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.app.MsgEvent
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.dorsavik.ukaka.module.main.WebViewActivity
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.LogUtil
import de.greenrobot.event.EventBus

class ShangChiFragment : BaseKtFragment<FrShangchiBinding>() {

    /**
     * Reading this before newInstance or onCreate assigns it throws
     * UninitializedPropertyAccessException; initData, the requests and isNewShangChi all depend on
     * it.
     */
    private lateinit var room: EnterRoomInfo.RoomInfo
    /**
     * Built once, on first use, with an empty ShangChiBean; reqData later sends it the real data
     * through setNewData. The room must already be set, because the new/old flag is read at
     * creation.
     */
    private val fragment: FanShangShowFragment by lazy { FanShangShowFragment.newInstance(
        ShangChiBean(),
        isNewShangChi())
    }
    /**
     * At most one timer is kept here; showResult cancels the old one before it starts another.
     */
    private var timeDown: CountDownTimer? = null
    /**
     * Only the old endpoint uses this; the new one takes rename alone.
     */
    var orderId = ""

    private fun reqData() {
        val impl = App.retrofit.create(DollService::class.java)
        val call = if (isNewShangChi()) {
            impl.reqNewShangChi(room.rename)
        } else {
            impl.requestShangChi(room.dollId, orderId)
        }
        call.enqueue(object : Tcallback<BaseEntity<ShangChiBean>>(this) {
            override fun onCallback(t: BaseEntity<ShangChiBean>, second: Int) {
                // The views change only when second is positive; otherwise the response is
                // ignored.
                if (second > 0) {
                    (parentFragment as FanShangDialog).lotteryNum = t.data.lotteryNum
                    if (isNewShangChi()){
                        (parentFragment as FanShangDialog).updateSuiteDesc(t.data.suiteDesc)
                    }
                    // Fills the all_product string with the remaining count first and the pool
                    // total second.
                    viewBinding?.tvCount?.text =
                        getString(R.string.all_product, t.data.leftNum, t.data.poolNum)
                    fragment.setNewData(t.data)
                }
            }
        })
    }

    /**
     * Both branches handle the response the same way and differ only in which endpoint they call.
     */
    private fun reqFirstEndTime(binding: FrShangchiBinding) {
        if (room.catchType == 14) {
            val impl = App.retrofit.create(DollService::class.java)
            impl.reqNewEndTime(room.rename)
                .enqueue(object : Tcallback<BaseEntity<FirstEndTimeVo>>(this) {
                    override fun onCallback(t: BaseEntity<FirstEndTimeVo>, second: Int) {
                        if (second > 0) {
                            showResult(binding, t)
                        }
                    }
                })
        } else {
            val impl = App.retrofit.create(DollService::class.java)
            impl.reqFirstEndTime(room.rename).enqueue(object : Tcallback<BaseEntity<FirstEndTimeVo>>(this) {
                override fun onCallback(t: BaseEntity<FirstEndTimeVo>, second: Int) {
                    if (second > 0) {
                        showResult(binding, t)
                    }
                }
            })
        }
    }

    private fun showResult(
        binding: FrShangchiBinding,
        t: BaseEntity<FirstEndTimeVo>
    ) {
        // Cancelling first means a reload, such as the one from event 2062, never leaves two
        // timers writing to stCountdown.
        timeDown?.cancel()
        timeDown = null
        val result = t.data
        // type 0 with time left runs the countdown, type 1 shows the paused message, and anything
        // else hides the line, including type 0 with leftTime of 0.
        if (result.leftTime > 0 && result.type == 0) {
            // leftTime is in seconds, so it is converted to milliseconds, with one tick per
            // second.
            timeDown = object : CountDownTimer(result.leftTime * 1000L, 1000L) {
                override fun onFinish() {
                    hide(binding.stCountdown)
                    ToastUtil.show("商品已自动完结开奖")
                    val parent = parentFragment
                    // The dialog is closed only when the parent really is a FanShangDialog; the
                    // state-loss variant lets it run even after state has been saved.
                    if (parent is FanShangDialog) {
                        parent.dismissAllowingStateLoss()
                    }
                }

                override fun onTick(msec: Long) {
                    // For example, 3725000 ms gives 3725 s, so hh is 1, mm is (125)/60 = 2 and ss
                    // is 5, which displays as 01:02:05.
                    val secLeft = msec / 1000
                    val hh = secLeft / 3600
                    val mm = (secLeft % 3600) / 60
                    val ss = (secLeft % 3600) % 60
                    binding.stCountdown?.text =
                        "机器闲置${
                            fmt(hh)
                        }:${fmt(mm)}:${fmt(ss)}后系统将自动完结一番赏并开启" +
                                " LAST 赏" +
                                ""
                }
            }.apply {
                start()
            }
            show(binding.stCountdown)
        } else if (result.type == 1) {
            show(binding.stCountdown)
            binding.stCountdown.text = "机器忙碌中，自动完结倒计时已暂停"
        } else {
            hide(binding.stCountdown)
        }
    }

    override fun initData() {
        super.initData()

        viewBinding?.apply {

            // The tip is shown only for a positive value; nothing here hides it otherwise.
            if (room.totalTradingValue > 0) {
                show(tvBj)
                // The "{x}" placeholder in the configured tip text is replaced with the trading
                // value.
                tvBj.text =
                    App.myAccount.data.switchData.guaranteedWinTipText.replace(
                        "{x}",
                        room.totalTradingValue.toString()
                    )
            }

            // Adding a fragment that is already added throws IllegalStateException, so the check
            // avoids a second add.
            if (!fragment.isAdded) {
                childFragmentManager.beginTransaction().add(R.id.fr_content, fragment)
                    .commitAllowingStateLoss()
            }
            reqData()

            reqFirstEndTime(this)

            if (room.complianceInfo != null && !TextUtils.isEmpty(room.complianceInfo.prizePoolDetail)) {
                show(tvTips)
                LogUtil.dx("合规信息： -> ${room.complianceInfo.prizePoolDetail}")
                // Links in the compliance text open in WebViewActivity.
                tvTips.setRichTextContent(room.complianceInfo.prizePoolDetail) {
                    WebViewActivity.toWebView(context, it)
                }
            } else {
                hide(tvTips)
            }
        }
    }


    companion object {

        @JvmStatic
        fun newInstance(room: EnterRoomInfo.RoomInfo, orderId: String): ShangChiFragment {
            // room and orderId also go into args, so onCreate gets them back when the system
            // recreates the fragment.
            val args = Bundle()
            args.putSerializable("room", room)
            args.putString("orderId", orderId)
            val fragment = ShangChiFragment()
            fragment.arguments = args
            fragment.orderId = orderId
            fragment.room = room
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("room") as? EnterRoomInfo.RoomInfo)?.let { room = it }
        // If an argument is missing, the value set by newInstance is kept.
        orderId = arguments?.getString("orderId") ?: orderId
        // Registering here is paired with unregistering in onDestroy, so events stop arriving once
        // the fragment is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Cancelling stops onFinish from showing the toast or closing the dialog after
        // destruction.
        timeDown?.cancel()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    var canClick = true
    /**
     * EventBus 2 finds handlers by this method name and calls them on the main thread.
     */
    fun onEventMainThread(event: MsgEvent) {
        when (event.what) {
            MyConstants.EVENT_FLUSH_LOTTERY -> {
                canClick = true
                reqData()
            }

            2062 -> {
                // Reloads the end time, which rebuilds or hides the countdown through showResult.
                viewBinding?.apply { reqFirstEndTime(this) }
            }
        }
    }

    fun onEventMainThread(next: NextDollChangeIq) {
        // The dialog closes only when the message's recipient is the current uid followed by
        // "@mk".
        if (TextUtils.equals(next.to, Account.curUid() + "@mk")) {
            (parentFragment as FanShangDialog).dismissAllowingStateLoss()
        }
    }

    private fun isNewShangChi(): Boolean {
        return room.catchType == 14
    }

    fun fmt(num: Long): String {
        // Pads to at least two digits: 5 becomes "05", while 123 stays "123".
        return num.toString().padStart(2, '0')
    }
}
