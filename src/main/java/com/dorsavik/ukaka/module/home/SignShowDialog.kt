/*
 * Shows a sign-in reward dialog that lists two reward rows built from an ActivitySignRewardEntity,
 * then either sells a one-time recharge or opens a free room. newInstance stores the entity.
 * onViewCreated builds the rows, the adapter and the button text, and starts a five-minute
 * countdown when the entity has a purchaseItem. A tap fetches coupons, then starts payV2. A failed
 * payment opens PayDialog with the seconds still left. Both success paths end in successPay.
 * canClick, buyEndTime and totalCoin are shared between setup, the click handler and MyTimer, and
 * onDestroy cancels the timer.
 */
package com.dorsavik.ukaka.module.home

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.kt.showToast
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.talrera.compose.pay.PayAdapter
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.ActivitySignRewardEntity
import com.dorsavik.ukaka.bean.ChargeBean
import com.dorsavik.ukaka.bean.CouponWrap
import com.dorsavik.ukaka.bean.FreeRoomInfo
import com.dorsavik.ukaka.bean.SignShowItemInfo
import com.dorsavik.ukaka.bean.account.Account
import com.dorsavik.ukaka.bean.live.WaWaListInfo
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.DialogSignShowBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.charge.PayDialog
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity
import com.dorsavik.ukaka.module.myinfo.SignPaySuccessDialog
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.LogUtil
import com.dorsavik.ukaka.util.ToastUtil
import com.dorsavik.ukaka.view.ShapeText
import de.greenrobot.event.EventBus

class SignShowDialog : CompatDialogK<DialogSignShowBinding>() {

    var rewardEntity: ActivitySignRewardEntity? = null

    var awardList: MutableList<SignShowItemInfo> = ArrayList()

    /**
     * Set to the whole seconds left on each tick.
     */
    private var leftTime = 0L
    /**
     * Deadline in epoch seconds, set when the countdown starts. If it starts at 1000 it holds
     * 1300, so a failed payment at 1120 hands PayDialog 180 seconds.
     */
    var buyEndTime = 0L
    private var timer: MyTimer? = null
    /**
     * amount plus awardAmount plus ten times rewardDesc1. For example, 60 + 6 + 5*10 gives 116. It
     * is shown on the button and in each tick's text.
     */
    var totalCoin = 0
    internal var canClick = true // 是否能点击充值

    companion object {
        @JvmStatic
        fun newInstance(rewardEntity: ActivitySignRewardEntity): SignShowDialog {
            val args: Bundle = Bundle()
            val fragment = SignShowDialog()
            fragment.arguments = args
            fragment.rewardEntity = rewardEntity
            return fragment
        }
    }

    /**
     * Called after a direct payment success and after PayDialog reports code 914. It opens the
     * success dialog with the coin total and then closes this one.
     */
    internal fun successPay(coinTotal: Int) {
        SignPaySuccessDialog.newInstance(coinTotal).showAllowingLoss(activity?.supportFragmentManager, null)
        LogUtil.dx("签到弹窗：充值成功，显示充值成功弹窗")
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        // Cancelling here keeps onFinish from showing its toast and dismissing after the dialog is
        // gone.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    private lateinit var adapter: RecyclerAdapter<SignShowItemInfo>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding there are no views to fill, so setup stops.
        val viewBinding = viewBinding ?: return
        if (rewardEntity == null) {
            dismissAllowingStateLoss()
            return
        }
        APPUtils.handleDiscountPay(viewBinding.ivReduce, childFragmentManager)

        // The first row is the coin row, type 0. Its title is rewardDesc1 followed by the coin
        // unit.
        val info = SignShowItemInfo()
        info.desc = ""
        info.title = rewardEntity?.rewardDesc1.toString() + "币"
        info.type = 0
        awardList.add(info)

        // The second row shows the type-2 reward. The !! on num and type throws if the entity
        // lacks them.
        val info2 = SignShowItemInfo()
        info2.title = rewardEntity?.rewardBi
        info2.desc = rewardEntity?.rewardDesc2
        // Throws if these fields are null.
        info2.num = rewardEntity?.rewardType2Num!!
        info2.type = rewardEntity?.rewardType2!!
        awardList.add(info2)

        adapter = object : RecyclerAdapter<SignShowItemInfo>(activity, R.layout.item_sign_show, awardList) {
            override fun convert(holder: BaseViewHolder?, item: SignShowItemInfo?) {
                // Types 0 to 3 each pick an icon. Any other type sets none, so the row keeps
                // whatever icon its layout or a previous bind left.
                when (item?.type) {
                    0 -> holder?.setImageResource(R.id.iv_icon, R.drawable.ukk_rw_icon_jinbi)

                    1 -> holder?.setImageResource(R.id.iv_icon, R.drawable.ukk_rw_icon_manjianquan)

                    2 -> holder?.setImageResource(R.id.iv_icon, R.drawable.ukk_rw_icon_baoyouquan)

                    3 -> holder?.setImageResource(R.id.iv_icon, R.drawable.ukk_rw_icon_tiyanka)
                }
                holder?.setText(R.id.tv_title, item?.title)
                val tvDesc = holder?.getView<TextView>(R.id.tv_desc)
                val tvNum = holder?.getView<ShapeText>(R.id.tv_num)
                holder?.setText(R.id.tv_desc, item?.desc)
                // The coin row hides its description and count. Other rows show both, and a num of
                // 2 reads "X2".
                if (item?.type == 0) {
                    hideView(tvDesc, tvNum)
                } else {
                    showView(tvDesc, tvNum)
                    tvNum?.text = "X${item?.num}"
                }
            }
        }
        viewBinding.rvAward.layoutManager = LinearLayoutManager(activity)
        viewBinding.rvAward.adapter = adapter
        // A purchaseItem switches the dialog into recharge mode, with a visible timer and the
        // total coins on the button.
        if (rewardEntity?.purchaseItem != null) {
            showView(viewBinding.tvTime)
            totalCoin = (rewardEntity?.purchaseItem?.amount!! +
                    rewardEntity?.purchaseItem?.awardAmount!!.toInt()) +
                    rewardEntity?.getRewardDesc1()!!.toInt() * 10
            viewBinding.tvCharge.text = "充值${APPUtils.subZeroAndDot(rewardEntity?.purchaseItem?.rmb?.toString())}元，总共获得${totalCoin}币"

            // This local value shadows the field of the same name and fixes the offer at 300
            // seconds.
            val leftTime = 5 * 60L
            buyEndTime = System.currentTimeMillis() / 1000 + leftTime

            // Ticks once a second from 300000 ms. onTick refreshes the timer text and onFinish
            // closes the dialog.
            timer = MyTimer(leftTime * 1000, 1000)
            timer?.start()
        } else {
            // Without a purchaseItem the button opens the free new-user room instead.
            hideView(viewBinding.tvTime)
            viewBinding.tvCharge.text = "去抓娃娃"
            viewBinding?.tvDesc?.text = "娃娃抓中两件包邮，快来试试吧～"
        }

        viewBinding.tvCharge.setOnClickListener {
            if (rewardEntity?.purchaseItem != null) {
                LogUtil.dx("签到弹窗：符合签到充值")
                // Blocks repeated taps until the coupon request returns.
                if (!canClick) return@setOnClickListener
                canClick = false
                // The coupon list from this call is passed to PayDialog if the first payment
                // fails.
                App.retrofit.create(DollService::class.java).reqUserCoupon(0)
                    .enqueue(object : Tcallback<BaseEntity<CouponWrap>>() {
                        override fun onCallback(result: BaseEntity<CouponWrap>, code: Int) {
                            // Taps are allowed again whenever this callback runs, whatever the
                            // code.
                            canClick = true
                            if (code > 0) {
                                val data = result.data
                                val charge = rewardEntity?.purchaseItem ?: return
                                // The same formula as totalCoin, worked out again from the current
                                // purchaseItem.
                                val total = (charge.amount + charge.awardAmount.toInt()) + rewardEntity?.getRewardDesc1()!!.toInt() * 10
                                // With no pay channel available, a toast is shown and no payment
                                // starts.
                                if (Account.getPayType() == Account.PayType.None) {
                                    showToast(1, "支付渠道暂时关闭，请联系客服处理！")
                                    return
                                }
                                // The third argument is 1 only when WeChat pay is open and
                                // firstPopFoldWechat is 0. Otherwise it is 0.
                                val payReq = PayReqV2(charge.productId, "0",
                                        if (Account.payWxOpen()
                                                && App.myAccount.data.switchData.firstPopFoldWechat == 0
                                        ) 1 else 0)
                                val callback = object : PayAdapter() {
                                    override fun onPayDone(success: Boolean, error: String?, orderQuery: QueryOrderResp?) {
                                        super.onPayDone(success, error, orderQuery)
                                        if (success) {
                                            // A success with a null orderQuery leaves the balance
                                            // alone and keeps the dialog open.
                                            if (orderQuery != null) {
                                                // Posting the account on EventBus lets its
                                                // subscribers pick up the new coin balance.
                                                App.myAccount.data.amount = orderQuery.coin
                                                EventBus.getDefault().post(App.myAccount)
                                                successPay(total)
                                            }
                                        } else {
                                            // On failure or cancel, a ChargeBean is built from the
                                            // same purchaseItem so PayDialog can retry the
                                            // payment. This dialog stays open, and its own timer
                                            // keeps running.
                                            val bean = ChargeBean()
                                            bean.rmb = charge.rmb.toString()
                                            bean.productId = charge.productId
                                            bean.defaultPayType = charge.defaultPayType
                                            bean.zfbAward = charge.zfbAward
                                            LogUtil.dx("签到弹窗：取消支付显示充值弹窗")
                                            // The seconds left until buyEndTime, so PayDialog's
                                            // countdown continues the one shown here.
                                            val leftTime = buyEndTime - System.currentTimeMillis() / 1000
                                            PayDialog.newInstance(bean, data, 0).setCountdownTime(leftTime)
                                                .setCountdownTimeText("完成充值总共可获得${total}U币，仅此一次机会")
                                                .setOnClickLisnener { code, _ ->
                                                    if (code == 914) {
                                                        // 充值成功
                                                        successPay(total)
                                                    }
                                                }.showAllowingLoss(activity?.supportFragmentManager, null)
                                        }
                                    }
                                }
                                ComposeManager.payV2(activity, payReq, callback)
                            }
                        }
                    })
            } else {
                reqNewUserRoom()
            }
        }

    }

    /**
     * With acceptNullData(true), the null checks below guard the data. A room opens only when the
     * code is positive and both data and its inner FreeRoomInfo are present.
     */
    private fun reqNewUserRoom() {
        App.retrofit.create(DollService::class.java).getNewUserFreeRoom().enqueue(object : Tcallback<BaseEntity<FreeRoomInfo>>() {
            override fun onCallback(data: BaseEntity<FreeRoomInfo>?, code: Int) {
                if (code > 0 && data != null) {
                    val freeRoom = data.data
                    if (freeRoom != null) {
                        val live = WaWaListInfo()
                        // The room is opened through a WaWaListInfo carrying roomId and dollId,
                        // with the id converted to a string.
                        live.roomId = freeRoom.roomId
                        live.dollId = freeRoom.dollId.toString()
                        WaWaLiveRoomActivity.start(activity, live)
                    }
                }
            }
        }.acceptNullData(true))
    }

    /**
     * An inner class, so each tick can reach the dialog's binding, totalCoin and leftTime.
     */
    inner class MyTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            ToastUtil.show("真可惜，您错过了特惠充值机会")
            // When time runs out the offer ends, and the dialog closes even if the user is still
            // on it.
            dismissAllowingStateLoss()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division rounds down, so 299500 ms shows as "299s".
            val second = millisUntilFinished / 1000
            leftTime = second
            getViewBinding()?.tvTime?.text = "${second}s"
            getViewBinding()?.tvDesc?.text = "完成充值共得${totalCoin}U币，倒计时结束后\n将错过特惠充值机会"
        }
    }


}
