/*
 * Shows a one-off gift-package purchase offer built from a RegisterPackage, lets the user pay
 * through the buttons the account's pay type allows, and runs an optional countdown before closing
 * is allowed. newInstance has to set info and type before the dialog is shown. onViewCreated fills
 * in the texts, starts the timer, wires the close and pay buttons, and calls adjustUI to choose
 * which pay buttons are visible. A successful payment from onClick shows RegisterPaySuccessDialog,
 * deletes the saved package from MMKV and updates the balance. Closing calls a server close
 * endpoint picked by type and may open a live room.
 */
package com.dorsavik.ukaka.module.myinfo

import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSON
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.talrera.compose.pay.PayAdapter
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.account.Account
import com.dorsavik.ukaka.bean.im.RegisterPackage
import com.dorsavik.ukaka.bean.live.WaWaListInfo
import com.dorsavik.ukaka.constant.MyConstants
import com.dorsavik.ukaka.databinding.DialogRegisterPurchaseBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.app.MsgEvent
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ImageUtil
import com.tencent.mmkv.MMKV
import de.greenrobot.event.EventBus
import org.json.JSONObject

class RegisterPurchaseDialog : CompatDialogK<DialogRegisterPurchaseBinding>(), View.OnClickListener {

    private var timer: CountDownTimer? = null
    private var type = 0    //0:注册礼包 1:老玩家回归礼包
    /**
     * Copied from the account switch data in onViewCreated before adjustUI runs. A value of 1
     * makes adjustUI fold the WeChat button behind vMore until that button is tapped, which resets
     * it to 0.
     */
    private var firstPopFoldWechat = 0
    lateinit var info: RegisterPackage

    companion object {

        @JvmStatic
        fun newInstance(info: RegisterPackage,type :Int) = RegisterPurchaseDialog().apply {
            // The bundle stays empty, so info and type exist only in fields and are not restored
            // if the fragment is recreated; onViewCreated dismisses in that case.
            arguments = Bundle().apply {

            }
            this.info = info
            this.type = type
        }
    }

    /**
     * It can run again after firstPopFoldWechat changes (from the vMore click), so the All branch
     * sets both vWxpay and vMore every time rather than relying on their earlier state.
     */
    private fun adjustUI(binding: DialogRegisterPurchaseBinding) {
        // The bonus label text is only replaced when zfbAward is positive; otherwise the layout's
        // own text stays.
        if (info.purchaseFavor.zfbAward > 0) {
            binding.tvRecomend.text = "加送${info.purchaseFavor.zfbAward}币"
        }

        when (Account.getPayType()) {
            Account.PayType.All -> {
                hideView(binding.vPay)
                if (Account.payWxOpen()) {
                    if (firstPopFoldWechat == 1) {
                        hideView(binding.vWxpay)
                        showView(binding.vMore)
                    } else {
                        hideView(binding.vMore)
                        showView(binding.vWxpay)
                    }
                } else {
                    //微信支付未开启
                    handleAliPay(binding)
                }
            }

            Account.PayType.Zfb -> {
                handleAliPay(binding)
            }

            Account.PayType.Wx -> {
                //隐藏推荐标签
                hideView(binding.tvRecomend)
                handleAliPay(binding)
            }

            else -> {
                invisiableView(binding.vAlipay)
                hideView(binding.vWxpay, binding.tvRecomend)
            }

        }

    }

    /**
     * Replaces the separate buttons with the single vPay button. With no Alipay bonus the label is
     * hidden; otherwise its right edge is constrained to vPay so it lines up with that button.
     */
    private fun handleAliPay(binding: DialogRegisterPurchaseBinding) {
        showView(binding.vPay)
        hideView(binding.vWxpay)
        invisiableView(binding.vAlipay)
        if (info.purchaseFavor.zfbAward == 0) {
            hideView(binding.tvRecomend)
        } else {
            (binding.tvRecomend.layoutParams as ConstraintLayout.LayoutParams).rightToRight =
                binding.vPay.id
        }
    }

    override fun onClick(v: View) {
        val productId = info.purchaseFavor.productId
        // payType starts at 0 and keeps that value for any clicked view id not matched below.
        val v1 = PayReqV2(productId, "0", 0)
        when (v.id) {
            R.id.v_alipay -> {
                v1.payType = 0
            }

            R.id.v_pay -> {
                // The combined button pays with type 1 when the account pay type compares below
                // Zfb, and with 0 otherwise.
                v1.payType = if (Account.getPayType() < Account.PayType.Zfb) 1 else 0
            }

            R.id.v_wxpay -> {
                v1.payType = 1
            }
        }
        ComposeManager.payV2(
            activity,
            v1,
            object : PayAdapter() {
                // Only success is handled; on failure the dialog stays as it is, so the user can
                // try again.
                override fun onPayDone(ok: Boolean, link: String?, resp: QueryOrderResp?) {
                    super.onPayDone(ok, link, resp)
                    if (ok) {
                        RegisterPaySuccessDialog.newInstance(info)
                            .showAllowingLoss(childFragmentManager, null)
                        //删除本地保存的礼包数据
                        MMKV.defaultMMKV().remove("register_purchase${Account.curUid()}")
                        //更新充值余额
                        App.myAccount.data.amount = resp?.coin
                        EventBus.getDefault().post(App.myAccount)
                        // Cancelling stops onFinish from later writing the package back under the
                        // key that was just removed.
                        timer?.cancel()
                        timer = null
                        // The root is hidden instead of dismissing, because the success dialog
                        // lives in this dialog's childFragmentManager and would go away with it.
                        hideView(viewBinding?.root)
                    }
                }
            })
    }

    /**
     * Stops pending ticks from writing to the binding, or onFinish from saving to MMKV, after the
     * dialog is gone.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handles a dialog recreated without newInstance, where the lateinit info was never set.
        if (!::info.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        val binding = viewBinding ?: return
        APPUtils.handleDiscountPay(binding.ivReduce, childFragmentManager)
        firstPopFoldWechat = App.myAccount.data.switchData.firstPopFoldWechat
        if (info.buyPic.isNullOrEmpty().not()) {
            ImageUtil.loadImg(this, binding.base, info.buyPic)
        }
        binding.tvPrice.text = "¥${APPUtils.subZeroAndDot(info.purchaseFavor.rmb)}"

        // The coin label shows the sum; for example amount 60 and awardAmount 20 shows 80.
        binding.ctvCoin.setLeftText("${info.purchaseFavor.amount + info.purchaseFavor.awardAmount}")
        if (info.purchaseFavor.original.isNullOrEmpty()) {
            hideView(binding.tvOriginal)
        } else {
            binding.tvOriginal.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            binding.tvOriginal.text = "原价：¥${APPUtils.subZeroAndDot(info.purchaseFavor.original)}"
        }
        // countdown is in seconds. Zero or less makes the close button available at once.
        if (info.countdown <= 0) {
            showView(binding.ivClose)
            hideView(binding.tvTime)
            binding.tvDesc.text = "关闭后将永远错过福利"
        } else {
            //开启倒计时
            timer = object : CountDownTimer(info.countdown * 1000, 1000) {
                // Shows whole seconds left, truncated; with a countdown of 5 the label counts down
                // from about 5s.
                override fun onTick(millisUntilFinished: Long) {
                    binding.tvTime.text = "${millisUntilFinished / 1000}s"
                }

                override fun onFinish() {
                    // Zeroing countdown and saving the whole package as JSON under the per-user
                    // key records in the saved copy that the wait is over.
                    info.countdown = 0
                    showView(binding.ivClose)
                    hideView(binding.tvTime)
                    binding.tvDesc.text = "关闭后将永远错过福利"
                    //更新本地保存数据倒计时
                    MMKV.defaultMMKV().encode("register_purchase${Account.curUid()}",
                        JSON.toJSONString(info))
                }

            }
            timer?.start()
        }

        // The close button is only shown once no countdown remains.
        binding.ivClose.setOnClickListener {
            // Copying type into info picks which close endpoint is called. Both calls ignore their
            // responses, and dismissal below does not wait for them.
            info.type = type
            if (info.type==0) {
                //请求关闭接口
                App.retrofit.create(DollService::class.java).clearRegAward()
                    .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                        override fun onCallback(entity: BaseEntity<JSONObject>?, code: Int) {
                        }
                    }.acceptNullData(true))
            } else {
                //老玩家回归礼包关闭
                App.retrofit.create(DollService::class.java).closeRegressionAward()
                    .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                        override fun onCallback(entity: BaseEntity<JSONObject>?, code: Int) {
                        }
                    }.acceptNullData(true))
            }
            // A live room opens only when both roomId and dollId are non-empty.
            if (info.dollId.isNullOrEmpty().not() && info.roomId.isNullOrEmpty().not()) {
                val live = WaWaListInfo()
                live.roomId = info.roomId
                live.dollId = info.dollId
                live.jumpFrom = 1
                context?.let { it1 -> WaWaLiveRoomActivity.start(it1, live) }
            }
            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_CHARGE_NEW_REG_SUCCESS))
            dismissAllowingStateLoss()
        }
        adjustUI(binding)
        binding.vPay.setOnClickListener(this)
        binding.vAlipay.setOnClickListener(this)
        binding.vWxpay.setOnClickListener(this)
        // Resetting the flag and re-running adjustUI brings the WeChat button back and hides
        // vMore.
        binding.vMore.setOnClickListener {
            firstPopFoldWechat = 0
            adjustUI(viewBinding ?: return@setOnClickListener)
        }
    }


}
