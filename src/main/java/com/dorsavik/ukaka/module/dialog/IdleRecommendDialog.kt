/*
 * A countdown dialog that lets the user go back to the room or move to another doll, reporting the
 * choice to IIdleRecommendListener. The isClickedButton flag is set on every button or timer path
 * before the dialog dismisses itself, so the dismiss listener reports onTimeout only when the
 * dialog closes some other way. The listener lives only in a field, so on a recreated instance it
 * is null and no callback is made.
 */
package com.dorsavik.ukaka.module.dialog

import android.os.Bundle
import android.view.View

import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.databinding.DialogIdleRecommendBinding
import com.dorsavik.ukaka.module.base.CompatDialogK

class IdleRecommendDialog : CompatDialogK<DialogIdleRecommendBinding>(), View.OnClickListener {

    /**
     * Used as both the clock maximum and its starting count.
     */
    private var leftTime = 10
    private var isClickedButton = false
    private var listener: IIdleRecommendListener? = null

    companion object {

        @JvmStatic
        fun newInstance(listener: IIdleRecommendListener): IdleRecommendDialog {

            val fragment = IdleRecommendDialog()
            fragment.listener = listener
            return fragment
        }
    }

    private fun startCountdown() {
        viewBinding?.apply {
            circleClock?.apply {
                setMax(leftTime)
                setLeftSecs(leftTime)
                // The flag check keeps a timer finish from reporting after a button has already
                // been handled.
                setTimeFinishListener {
                    if (!isClickedButton) {
                        isClickedButton = true
                        this@IdleRecommendDialog.listener?.onTimeout()
                        dismissAllowingStateLoss()
                    }
                }
                start()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.st_back_room -> {
                isClickedButton = true
                listener?.onBackToRoom()
            }
            R.id.st_other_doll -> {
                isClickedButton = true
                listener?.onTimeout()
            }
        }
        // Runs for any click, even one that matched neither id; then the flag stays false and the
        // dismiss listener reports onTimeout.
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Covers closing without a button or timer, such as a cancel, which then counts as a
        // timeout.
        setOnDismissListening {
            if (!isClickedButton) {
                listener?.onTimeout()
            }
        }
    }

    override fun onDestroy() {
        viewBinding?.apply {
            // Stops the clock so its finish listener cannot fire after the dialog is destroyed.
            circleClock?.cancel()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startCountdown()
        viewBinding?.apply {
            stBackRoom?.setOnClickListener(this@IdleRecommendDialog)
            stOtherDoll?.setOnClickListener(this@IdleRecommendDialog)
        }
    }

    interface IIdleRecommendListener {
        fun onBackToRoom()
        fun onTimeout()
    }

}
