/*
 * Shows a no-title dialog with one or two lines of text while an order is checked, and takes
 * itself down on a matching EventBus event or after a fixed delay. Callers build it through
 * newInstance, which puts both tips into the arguments. They may call setCharging before the
 * dialog is created, then add it with showAllowingLoss. The EventBus registration and the pending
 * timeout both start in onViewCreated and both end in onDestroyView, so neither outlives the view.
 */
package com.talrera.compose.pay

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.talrera.compose.R
import com.talrera.compose.bean.WxPayResp
import com.talrera.compose.databinding.DialogToastViewBinding
import de.greenrobot.event.EventBus

/**
 * The cover shown while an order is being checked: a line of text (the tips of the request, or
 * "checking the order"); a WxPayResp with code 100 and isCloseCover closes it, and it closes by
 * itself after a while.
 */
class ToastDialogFragment : DialogFragment() {
    private var binding: DialogToastViewBinding? = null
    /**
     * Read only in onCreate, so setCharging has an effect only when it is called before the
     * fragment is created; a later call leaves cancelability as it was.
     */
    private var charging = false
    private val handler = Handler(Looper.getMainLooper())

    fun setCharging(charging: Boolean) {
        this.charging = charging
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        // With charging true, back and outside touches do not close the dialog, which leaves only
        // the payment event or the timeout.
        isCancelable = !charging
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DialogToastViewBinding.inflate(inflater, container, false)
        binding = b
        val tips1 = arguments?.getString(TIPS1)
        val tips2 = arguments?.getString(TIPS2)
        // For example, tips1 "Paying" with tips2 null shows just "Paying"; an empty tips1 shows
        // the default string even when tips2 is set.
        b.tvToast.text = when {
            tips1.isNullOrEmpty() -> getString(R.string.check_ordering)
            tips2.isNullOrEmpty() -> tips1
            else -> tips1 + "\n" + tips2
        }
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // The dialog closes by itself after TIMEOUT_MS (15000 ms), whatever the payment result.
        handler.postDelayed({ dismissAllowingStateLoss() }, TIMEOUT_MS)
    }

    override fun onDestroyView() {
        // Drops the pending timeout so it cannot fire after the view is gone; a null token removes
        // every callback posted on this handler.
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        binding = null
        super.onDestroyView()
    }

    fun onEventMainThread(resp: WxPayResp) {
        // The check against false lets a null isCloseCover close the cover too; only an explicit
        // false keeps the dialog up for code 100.
        if (resp.code == 100 && resp.isCloseCover != false) {
            dismissAllowingStateLoss()
        }
    }

    fun showAllowingLoss(fm: FragmentManager, tag: String?) {
        // commitAllowingStateLoss lets the add go through even after the host has saved its state,
        // instead of throwing.
        fm.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    companion object {
        private const val TIPS1 = "tips1"
        private const val TIPS2 = "tips2"
        private const val TIMEOUT_MS = 15000L

        @JvmStatic
        fun newInstance(): ToastDialogFragment = newInstance(null, null)

        @JvmStatic
        fun newInstance(tips1: String?, tips2: String?): ToastDialogFragment {
            val fragment = ToastDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(TIPS1, tips1)
                putString(TIPS2, tips2)
            }
            return fragment
        }
    }
}
