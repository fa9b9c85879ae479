/*
 * Shows a small, title-less dialog with a text passed in at creation, and closes it when a
 * close-permission message is posted on the default EventBus. newInstance puts the text into the
 * arguments. onCreate reads it back, sets the top-animated style and registers for events.
 * onViewCreated then puts the text into the tips view. Registration in onCreate is paired with
 * unregistration in onDestroy, so the dialog receives events from creation until it is destroyed,
 * not only while it is visible.
 */
package com.dorsavik.ukaka.module.login

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.talrera.compose.bean.MsgEvent
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.constant.MyConstants
import com.dorsavik.ukaka.databinding.FrPermissionFloatBinding
import com.dorsavik.ukaka.module.base.CompatDialogK

import de.greenrobot.event.EventBus

import kotlin.jvm.JvmStatic

class PermissionFloatDialog : CompatDialogK<FrPermissionFloatBinding>() {

    private var content: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = arguments?.getString("content")

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CompatDialog_TopAnimate)

        EventBus.getDefault().register(this)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.let {
            it.stTips.text = content
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops the bus from holding on to the destroyed
        // dialog and calling it later.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    /**
     * The de.greenrobot EventBus finds this method by its name and runs it on the main thread for
     * each posted MsgEvent; events with any other what value fall through the when and are
     * ignored.
     */
    fun onEventMainThread(event: MsgEvent) {
        when (event.what) {

            //关闭对话框
            MyConstants.EVENT_CLOSE_PERMISSION -> {
                // The state-loss variant does not throw if the event arrives after the host has
                // saved its state.
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(content: String): PermissionFloatDialog {
            val args = Bundle()
            args.putString("content", content)
            val dialog=PermissionFloatDialog()
            dialog.arguments = args
            // The text is kept in arguments and restored into the field in onCreate; onViewCreated reads it.
            dialog.content = content
            return  dialog
        }
    }
}
