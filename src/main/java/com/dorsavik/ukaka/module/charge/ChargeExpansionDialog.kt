/*
 * A two-step dialog that offers to enlarge a recharge coin award if the user pays a second amount,
 * then shows what was credited. Paying goes through ComposeManager.payV2, and only a failed
 * payment opens the PayDialog fallback. Both a successful payment and the "give up" button report
 * through finishPayTask, and the response either swaps clOne for clTwo with the totals or
 * dismisses. The coupon wrap is loaded in the background so the fallback PayDialog can receive it.
 * Once a payment has succeeded, closing or leaving for a room also refreshes the parent
 * ChargeFragment.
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

class ChargeExpansionDialog : CompatDialogK<DialogExitExpansionBinding>() {
    /**
     * Set only by newInstance and never written to the arguments Bundle, so a recreated instance
     * finds it uninitialized and onViewCreated dismisses at once.
     */
    private lateinit var entity: NotRechargeDataEntity
    private var payDialog: PayDialog? = null

    /**
     * Set only when a successful finishPayTask response switches to the finished panel; it decides
     * whether handleRefresh reloads the parent.
     */
    internal var isPaySuccess = false
    internal var couponWrap: CouponWrap? = null

    /**
     * With no pay channel a toast is shown and nothing is requested.
     */
    private fun handlePay() {
        if (Account.getPayType() == Account.PayType.None) {
            showToast(1, "支付渠道暂时关闭，请联系客服处理！")
            return
        }
        // The third PayReqV2 argument is 1 only when WeChat pay is open and firstPopFoldWechat is
        // 0; any other switch value sends 0.
        val inner = Account.payWxOpen() && App.myAccount.data.switchData.firstPopFoldWechat == 0
        ComposeManager.payV2(activity, PayReqV2(entity.buyIdTwo, "0", if (inner) 1 else 0), object : PayAdapter() {
            override fun onPayDone(success: Boolean, tag: String?, resp: QueryOrderResp?) {
                super.onPayDone(success, tag, resp)
                if (success) {
                    handlePaySuccess()
                } else {
                    // A failed or cancelled payment does not end the offer: it falls back to the
                    // full PayDialog.
                    showPayDialog()
                }
            }
        })
    }

    private fun handleRefresh() {
        // The cast requires this dialog to be shown from a ChargeFragment's child fragment
        // manager, or it throws ClassCastException.
        if (isPaySuccess) {
            (parentFragment as ChargeFragment).refreshAll()
        }
    }

    private fun jumpRoom() {
        App.retrofit.create(DollService::class.java)
            .newUserFreeRoom
            .enqueue(object : Tcallback<BaseEntity<FreeRoomInfo>>() {
                override fun onCallback(result: BaseEntity<FreeRoomInfo>, index: Int) {
                    // A room is opened only for a positive index with non-null data, but the
                    // dialog is dismissed after every response.
                    if (index > 0) {
                        val data = result.data
                        if (data != null) {
                            val entity = WaWaListInfo()
                            entity.roomId = data.roomId
                            entity.dollId = data.dollId.toString()
                            WaWaLiveRoomActivity.start(this@ChargeExpansionDialog.activity, entity)
                        }
                    }
                    dismissAllowingStateLoss()
                }
            }.acceptNullData(true))
    }

    private fun reqUserCoupon() {
        // The two coupon queries are chained: the second (type 1) starts only after the first
        // (type 0) has answered, because it fills in or patches the wrap that the first one set.
        App.retrofit.create(DollService::class.java).reqUserCoupon(0).enqueue(object : Tcallback<BaseEntity<CouponWrap>>() {
            override fun onCallback(wrapEntity: BaseEntity<CouponWrap>?, index: Int) {
                if (index > 0) {
                    couponWrap = wrapEntity!!.data
                }
                App.retrofit.create(DollService::class.java).reqUserCoupon(1)
                    .enqueue(object : Tcallback<BaseEntity<CouponWrap>>() {
                        override fun onCallback(result: BaseEntity<CouponWrap>, index: Int) {
                            if (index > 0) {
                                // If the first query gave nothing, the second result becomes the
                                // whole wrap; either way its chargeCoupon is copied into
                                // chargeCoinCoupon.
                                if (couponWrap == null) {
                                    couponWrap = result.data
                                }
                                couponWrap!!.chargeCoinCoupon = result.data.chargeCoupon
                            }
                        }
                    })
            }
        })
    }

    private fun showPayDialog() {
        // The null check stops repeated failures from stacking several PayDialogs; the dismiss
        // listener clears the field so a later failure can show a new one.
        if (payDialog == null) {
            val bean = ChargeBean()
            bean.productId = entity.buyIdTwo
            bean.defaultPayType = entity.defaultPayType
            bean.rmb = entity.rmbTwo.toString()
            bean.zfbAward = entity.zfbAward
            // couponWrap is read at this moment, so coupons that arrive later are not passed to
            // this PayDialog.
            payDialog = PayDialog.newInstance(bean, couponWrap, 1)
            payDialog?.setOnClickLisnener { _, _ ->
                handlePaySuccess()
            }?.setOnDismissListening {
                payDialog = null
            }?.showAllowingLoss(childFragmentManager, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::entity.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        val binding = viewBinding ?: return
        // When status is 3, the offer is skipped and the finished panel is requested at once.
        if (entity.status == 3) {
            handlePaySuccess(isShowNext = true)
        } else {
            APPUtils.handleDiscountPay(binding.ivReduce, childFragmentManager)
            // The negative text shows the base coin that the user keeps by declining, while the
            // positive text shows the second price with trailing zeros removed by subZeroAndDot.
            binding.negative.text = "放弃膨胀\n仅得${entity.coin}币"
            binding.tvValue.text = "${entity.coin}U币"
            binding.tvValue2.setRightText("${entity.maxAwardCoin}U币")
            binding.positive.text = "充值${APPUtils.subZeroAndDot(entity.rmbTwo)}元膨胀"
            // Declining still reports the task, but with isShowNext false, so a positive response
            // only dismisses.
            binding.negative.setOnClickListener { handlePaySuccess(isShowNext = false) }
            binding.positive.setOnClickListener { handlePay() }
            reqUserCoupon()
        }
        binding.positive2.setOnClickListener {
            jumpRoom()
            // The refresh runs at once, while the room request and its dismiss finish later.
            handleRefresh()
        }
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
            handleRefresh()
        }
    }

    private fun handlePaySuccess(isShowNext: Boolean = true) {
        App.retrofit.create(DollService::class.java).finishPayTask().enqueue(object : Tcallback<BaseEntity<FinishTaskInfo>>() {
            override fun onCallback(result: BaseEntity<FinishTaskInfo>?, index: Int) {
                if (index > 0) {
                    if (isShowNext) {
                        isPaySuccess = true
                        val binding = viewBinding ?: return
                        hideView(binding.clOne)
                        showView(binding.clTwo)
                        // For example, expansionCoin 50, purchaseCoin 100 and purchaseAwardAmount
                        // 20 give "膨胀获得50U币+充值120U币" here and a total of 170 on the next line.
                        binding.tvValueFinish2.text = "膨胀获得${result!!.data.expansionCoin}U币" + "+充值${result.data.purchaseCoin + result.data.purchaseAwardAmount}U币"
                        binding.tvValueFinish.text = "奖励已膨胀，共获得${result.data.expansionCoin + result.data.purchaseCoin + result.data.purchaseAwardAmount}U币"
                    } else {
                        dismissAllowingStateLoss()
                    }
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(entity: NotRechargeDataEntity): ChargeExpansionDialog {
            val bundle = Bundle()
            val dialog = ChargeExpansionDialog()
            dialog.arguments = bundle
            dialog.entity = entity
            return dialog
        }
    }
}
