/*
 * Shows a payment-success dialog for a registration package, with the title and coin text built
 * from its purchase amount plus award. The go button sends the user to the package url when one is
 * set, and otherwise to the live room for its room and doll ids. It then closes both this dialog
 * and the purchase dialog that hosts it. The package is handed over through newInstance rather
 * than the arguments Bundle, so a recreated dialog closes itself at once.
 */
package com.dorsavik.ukaka.module.myinfo

import android.os.Bundle
import android.view.View

import com.dorsavik.ukaka.bean.im.RegisterPackage
import com.dorsavik.ukaka.bean.live.WaWaListInfo
import com.dorsavik.ukaka.databinding.DialogRegisterPaySuccessBinding
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity
import com.dorsavik.ukaka.util.APPUtils

class RegisterPaySuccessDialog : CompatDialogK<DialogRegisterPaySuccessBinding>() {

    private lateinit var info: RegisterPackage

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::info.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.apply {
            // For example, an amount of 100 and an awardAmount of 20 display as 120.
            val totalAmount: Int = info.purchaseFavor.amount + info.purchaseFavor.awardAmount
            tvTitle.text = "恭喜获得${totalAmount}U币\n去抓娃娃吧"
            stCoin.text = "${totalAmount}U币"
            tvDesc.text = "抓中娃娃即可2件免邮寄回家！"
            ivGo.setOnClickListener {
                run {
                    // A non-empty url takes priority over the room ids. The room opens only when
                    // no url is set and both ids are non-empty.
                    if (!info.url.isNullOrEmpty()) {
                        APPUtils.jumpUrl(context, info.url)
                        return@run
                    }

                    if (info.dollId.isEmpty()) {
                        return@run
                    }

                    if (info.roomId.isEmpty()) {
                        return@run
                    }

                    val listInfo = WaWaListInfo()
                    listInfo.roomId = info.roomId
                    listInfo.dollId = info.dollId
                    listInfo.jumpFrom = 1
                    WaWaLiveRoomActivity.start(context, listInfo)
                }

                // Runs whether or not navigation happened. The cast on the next line requires this
                // dialog to be shown as a child of RegisterPurchaseDialog; any other parent makes
                // it throw.
                dismissAllowingStateLoss()
                (parentFragment as RegisterPurchaseDialog).dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        fun newInstance(info: RegisterPackage): RegisterPaySuccessDialog {
            val dialog = RegisterPaySuccessDialog()
            dialog.arguments = Bundle()
            dialog.info = info
            return dialog
        }
    }
}
