/*
 * A dialog fragment offers an "expansion" deal: the user can pay a fixed price to grow a coin
 * reward, give it up and keep the smaller amount, or go to a free room. On view creation it fills
 * its texts from the NotRechargeDataEntity given to newInstance and starts loading coupons into
 * couponWrap. Paying first tries ComposeManager.payV2, and on failure falls back to PayDialog with
 * the loaded coupons. Either path ends in handlePaySuccess, which chains two service calls,
 * refreshes the parent ChargeFragment and switches to the finished view. The dialog must be built
 * through newInstance and shown as a child of a ChargeFragment.
 */
package com.dorsavik.ukaka.module.charge

import android.os.Bundle
import android.view.View
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.kt.showToast
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.talrera.compose.pay.PayAdapter
import com.dorsavik.ukaka.bean.ChargeBean
import com.dorsavik.ukaka.bean.CouponWrap
import com.dorsavik.ukaka.bean.FreeRoomInfo
import com.dorsavik.ukaka.bean.account.Account
import com.dorsavik.ukaka.bean.live.WaWaListInfo
import com.dorsavik.ukaka.bean.other.FinishTaskInfo
import com.dorsavik.ukaka.bean.other.NotRechargeDataEntity
import com.dorsavik.ukaka.databinding.DialogExitExpansionBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.APPUtils

class ExitPageExpansionDialog : CompatDialogK<DialogExitExpansionBinding>() {

    /**
     * Set only by newInstance, so onViewCreated checks isInitialized before any use.
     */
    private lateinit var entity: NotRechargeDataEntity

    /**
     * Filled asynchronously by reqUserCoupon. It stays null if both coupon requests fail, or if
     * showPayDialog runs before they return, and PayDialog then receives null.
     */
    private var couponWrap: CouponWrap? = null

    companion object {
        @JvmStatic
        fun newInstance(entity: NotRechargeDataEntity): ExitPageExpansionDialog {
            val args = Bundle()
            val f = ExitPageExpansionDialog()
            f.arguments = args
            // entity is set only on the instance and the arguments bundle stays empty, so
            // a dialog recreated by the system closes itself in onViewCreated.
            f.entity = entity
            return f
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog restored without going through newInstance has no entity, so it closes before
        // any view reads the entity.
        if (!::entity.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        view.run {
            viewBinding?.run {
                APPUtils.handleDiscountPay(ivReduce, childFragmentManager)
                negative.text = "放弃膨胀\n仅得${entity.coin}币"
                tvValue.text = "${entity.coin}U币"
                tvValue2.setRightText("${entity.maxAwardCoin}U币")
                positive.text = "充值${APPUtils.subZeroAndDot(entity.rmbTwo)}元膨胀"
                negative.setOnClickListener {
                    // Declining finishes the task first and then closes, so the smaller reward
                    // still counts as taken.
                    APPUtils.finishTask()
                    dismissAllowingStateLoss()
                }
                positive.setOnClickListener {
                    handlePay()
                }
                positive2.setOnClickListener {
                    jumpRoom()
                }
                reqUserCoupon()
            }
        }
    }

    private fun handlePay() { // 点击充值
        if (Account.getPayType() == Account.PayType.None) {
            showToast(1, "支付渠道暂时关闭，请联系客服处理！")
            return
        }
        // The flag is 1 only when WeChat pay is open and the account's firstPopFoldWechat switch
        // is 0, otherwise it is 0.
        val isFoldWechat = if (Account.payWxOpen() && App.myAccount.data.switchData.firstPopFoldWechat == 0) 1 else 0

        ComposeManager.payV2(activity, PayReqV2(entity.buyIdTwo, "0", isFoldWechat), object : PayAdapter() {
            override fun onPayDone(success: Boolean, orderId: String?, info: QueryOrderResp?) {
                super.onPayDone(success, orderId, info)
                if (success) {
                    // On success the reward is claimed at once; on failure the user gets a second
                    // chance through PayDialog for the same product.
                    handlePaySuccess()
                } else {
                    showPayDialog()
                }
            }
        })
    }

    private fun handlePaySuccess() { // 支付成功
        // The reqPayTask response is not read; its callback only makes finishPayTask run after it
        // completes.
        App.retrofit.create(DollService::class.java).reqPayTask().enqueue(object: Tcallback<BaseEntity<NotRechargeDataEntity>>(){
                override fun onCallback(t: BaseEntity<NotRechargeDataEntity>, code: Int) {
                    App.retrofit.create(DollService::class.java).finishPayTask().enqueue(object : Tcallback<BaseEntity<FinishTaskInfo>>() {
                        override fun onCallback(t: BaseEntity<FinishTaskInfo>?, code: Int) {
                            (parentFragment as ChargeFragment).refreshAmount()
                            if (code > 0) {
                                viewBinding?.run {
                                    hideView(clOne)
                                    showView(clTwo)
                                    // This local entity shadows the field and holds the finish
                                    // result. For example, expansion 50, purchase 100 and award 20
                                    // show "膨胀获得50U币+充值120U币" and a total of 170.
                                    val entity = t!!.data
                                    tvValueFinish2.text = "膨胀获得${entity.expansionCoin}U币+充值${(entity.purchaseCoin + entity.purchaseAwardAmount)}U币"
                                    tvValueFinish.text = "奖励已膨胀，共获得${(entity.expansionCoin + entity.purchaseCoin + entity.purchaseAwardAmount)}U币"
                                }

                            } else {
                                // A failed finish call closes the dialog instead of showing the
                                // finished view.
                                dismissAllowingStateLoss()
                            }
                        }
                    })
                }
            })
    }

    private fun jumpRoom() { // 去娃娃房间
        // acceptNullData(true) lets the callback run on empty data, so the dialog always closes,
        // and the room opens only when code > 0 and data is present.
        App.retrofit.create(DollService::class.java).getNewUserFreeRoom().enqueue(object: Tcallback<BaseEntity<FreeRoomInfo>>() {
                override fun onCallback(t: BaseEntity<FreeRoomInfo>, code: Int) {
                    if (code > 0) {
                        t.data?.run {
                            val roomInfo = WaWaListInfo()
                            roomInfo.roomId = roomId
                            roomInfo.dollId = dollId.toString()
                            WaWaLiveRoomActivity.start(activity, roomInfo)
                        }
                    }
                    dismissAllowingStateLoss()
                }
            }.acceptNullData(true))
    }


    private fun reqUserCoupon() {
        App.retrofit.create(DollService::class.java).reqUserCoupon(0)
                .enqueue(object: Tcallback<BaseEntity<CouponWrap>>(){
                    override fun onCallback(t: BaseEntity<CouponWrap>?, code: Int) {
                        if (code > 0) {
                            // Type 0 coupons are loaded first; the type 1 request is nested so
                            // that it runs only after this one.
                            couponWrap = t!!.data
                        }
                        // 充币劵
                        App.retrofit.create(DollService::class.java).reqUserCoupon(1)
                                .enqueue(object: Tcallback<BaseEntity<CouponWrap>>(){
                                    override fun onCallback(t: BaseEntity<CouponWrap>, code: Int) {
                                        if (code > 0) {
                                            // If the first request gave nothing, the second
                                            // wrapper becomes the base. Its chargeCoupon is then
                                            // copied into chargeCoinCoupon in both cases.
                                            if (couponWrap == null) {
                                                couponWrap = t.data
                                            }
                                            couponWrap!!.chargeCoinCoupon = t.data.chargeCoupon
                                        }
                                    }

                                })
                    }
                })
    }

    private fun showPayDialog() {
        val dialog = PayDialog.newInstance(ChargeBean().apply {
            // Uses the same second-tier product and price as payV2, so the fallback charges for
            // the same offer.
            productId = entity.buyIdTwo
            defaultPayType = entity.defaultPayType
            rmb = entity.rmbTwo.toString()
            zfbAward = entity.zfbAward
        }, couponWrap, 1)
        // A click callback from PayDialog counts as a completed payment and claims the reward.
        dialog.setOnClickLisnener { _, _ ->
            handlePaySuccess() // 充值成功，去领取奖励
        }.showAllowingLoss(childFragmentManager, null)
    }
}
