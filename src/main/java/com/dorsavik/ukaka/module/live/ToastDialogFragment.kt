/*
 * Shows a dialog with a text message that closes itself after 15 seconds, or sooner when a
 * matching EventBus event arrives. onViewCreated sets the text, registers for events and schedules
 * the timed dismissal. onDestroyView unregisters and clears pending callbacks, so the event
 * registration and the timer last only as long as the view.
 */
package com.dorsavik.ukaka.module.live

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.dorsavik.ukaka.constant.MyConstants
import com.dorsavik.ukaka.databinding.DialogToastBinding
import com.dorsavik.ukaka.module.app.MsgEvent
import com.dorsavik.ukaka.module.base.CompatDialogK
import de.greenrobot.event.EventBus
import kotlin.jvm.JvmStatic

class ToastDialogFragment : CompatDialogK<DialogToastBinding>() {

    private var toastMessage = "订单创建中，请稍等..."
    private val dismissDelayMillis = 15000L
    /**
     * Bound to the looper of the thread that creates the fragment; the !! throws if that thread
     * has no looper.
     */
    private val handler = Handler(Looper.myLooper()!!)
    private val dismissRunnable = Runnable { dismissFragment(this) }

    private fun dismissFragment(fragment: ToastDialogFragment) {
        fragment.dismissAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance(): ToastDialogFragment {
            val args = Bundle()
            val fragment = ToastDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun hideToast() {
        // Passing null clears every pending callback, including the 15-second dismissal, before
        // closing immediately.
        handler.removeCallbacksAndMessages(null)
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    fun onEventMainThread(event: MsgEvent) {
        // These event codes close the toast early
        when (event.what) {
            MyConstants.EVENT_CANCEL_WXPAY,
            MyConstants.EVENT_HUAWEI_FAIL,
            MyConstants.EVENT_ALIPAY_CANCEL,
            MyConstants.EVENT_CLOSE_TOAST -> {
                hideToast()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.let {
            it.tvToast.text = toastMessage
            EventBus.getDefault().register(this)
            handler.postDelayed(dismissRunnable, dismissDelayMillis)
        }
    }

    /**
     * Must be called while the view exists, because the binding is forced non-null.
     */
    fun showContent(content: String) {
        toastMessage = content
        viewBinding!!.tvToast.text = content
    }
}
