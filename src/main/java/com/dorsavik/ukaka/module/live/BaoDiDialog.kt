/*
 * Shows a reward description in a scrollable message. The positive button opens
 * WaWaLiveRoomActivity for the entity's room and doll when both ids are present, and always
 * dismisses. The entity is passed only in memory and the arguments bundle is empty. An instance
 * created without newInstance therefore has no entity and closes itself in onViewCreated.
 */
package com.dorsavik.ukaka.module.live

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.dorsavik.ukaka.bean.live.BasicRewardEntity
import com.dorsavik.ukaka.bean.live.WaWaListInfo
import com.dorsavik.ukaka.databinding.DialogBaodiBinding
import com.dorsavik.ukaka.module.base.CompatDialogK
import kotlin.jvm.JvmStatic

class BaoDiDialog : CompatDialogK<DialogBaodiBinding>() {
    private lateinit var entity: BasicRewardEntity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closes at once when no entity was given, as on any instance built without newInstance.
        if (!::entity.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.apply {
            positive.setOnClickListener {
                // Both ids must be non-null and non-empty. Otherwise the button only dismisses.
                if (!entity.roomId.isNullOrEmpty() && !entity.dollId.isNullOrEmpty()){
                    val item = WaWaListInfo()
                    item.dollId = entity.dollId
                    item.roomId = entity.roomId
                    WaWaLiveRoomActivity.start(context,item)
                }
                dismissAllowingStateLoss()
            }

            message.text = entity.desc
            // Lets a long description scroll inside the TextView.
            message.movementMethod = ScrollingMovementMethod.getInstance()
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(entity: BasicRewardEntity) =
            BaoDiDialog().apply {
                this.entity = entity
                arguments = Bundle().apply {

                }
            }
    }
}
