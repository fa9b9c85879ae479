/*
 * Shows a new-user registration reward, with its coin text and an image that acts as the tap
 * target. newInstance hands the reward info straight to the instance. Tapping opens the live room
 * for the reward's room and doll only when both ids are present, and closes the dialog either way.
 */
package com.dorsavik.ukaka.module.myinfo

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.dorsavik.ukaka.bean.NewUserRegisterInfo
import com.dorsavik.ukaka.bean.live.WaWaListInfo
import com.dorsavik.ukaka.databinding.DialogNewUserRegisterBinding
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity
import com.dorsavik.ukaka.util.ImageUtil

class NewUserRegisterDialog : CompatDialogK<DialogNewUserRegisterBinding>() {

    /**
     * Set only by newInstance and not stored in the arguments Bundle, so a dialog the system
     * recreates has it uninitialized.
     */
    private lateinit var info: NewUserRegisterInfo

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading an uninitialized lateinit property would throw, so without info the dialog just
        // closes itself.
        if (!::info.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.apply {
            tvGold.text = info.coin

            ImageUtil.loadImg(this@NewUserRegisterDialog, base, info.pic)
            base.setOnClickListener {
                // return@run leaves only this block, so a missing id skips navigation but still
                // reaches the dismiss below.
                run {
                    if (TextUtils.isEmpty(info.dollId)) {
                        return@run
                    }

                    if (TextUtils.isEmpty(info.roomId)) {
                        return@run
                    }

                    val listInfo = WaWaListInfo()
                    listInfo.roomId = info.roomId
                    listInfo.dollId = info.dollId
                    listInfo.jumpFrom = 1
                    WaWaLiveRoomActivity.start(activity, listInfo)
                }

                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(info: NewUserRegisterInfo): NewUserRegisterDialog {
            val dialog = NewUserRegisterDialog()
            dialog.arguments = Bundle()
            dialog.info = info
            return dialog
        }
    }
}
