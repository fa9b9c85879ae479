/*
 * Shows how many coins a sign-in purchase gave. Tapping it asks the server for a new-user free
 * room, opens that room if the reply has data, and then dismisses. newInstance stores icon both in
 * the field and in the arguments, so the value is still there when the fragment is recreated.
 */
package com.dorsavik.ukaka.module.myinfo

import android.os.Bundle
import android.view.View
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.bean.FreeRoomInfo
import com.dorsavik.ukaka.bean.live.WaWaListInfo
import com.dorsavik.ukaka.databinding.DialogSignPaySuccessBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.LogUtil

class SignPaySuccessDialog : CompatDialogK<DialogSignPaySuccessBinding>() {

    var icon = 0

    companion object {
        @JvmStatic
        fun newInstance(icon: Int) = SignPaySuccessDialog().apply {
            arguments = Bundle().apply {
                putInt("icon", icon)
            }
            this.icon=icon
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the argument when present; it falls back to the field when there are no arguments
        // or no key.
        icon = arguments?.getInt("icon", icon) ?: icon
        val binding=viewBinding?:return
        LogUtil.dx("显示签到充值成功弹窗："+"显示充值获得$icon")
        binding.tvGold.text = "$icon"
        binding.base.setOnClickListener {
            reqNewUserRoom()
            LogUtil.dx("显示签到充值成功弹窗："+"点击去抓娃娃，关闭弹窗")
        }

    }

    private fun reqNewUserRoom() {
        // The dialog stays open until this request answers, because dismissal happens only inside
        // the callback.
        App.retrofit.create(DollService::class.java).newUserFreeRoom
            .enqueue(
                object : Tcallback<BaseEntity<FreeRoomInfo>>() {
                    override fun onCallback(result: BaseEntity<FreeRoomInfo>?, code: Int) {
                        // Only a positive code with non-null data opens a room. Every reply,
                        // failed or empty, still reaches the dismiss call.
                        if (code > 0) {
                            result?.data?.let {
                                val live = WaWaListInfo()
                                live.roomId = it.roomId
                                live.dollId = it.dollId.toString()
                                WaWaLiveRoomActivity.start(activity, live)
                            }
                        }
                        dismissAllowingStateLoss()
                    }
                }.acceptNullData(
                    true
                )
            )
    }

}
