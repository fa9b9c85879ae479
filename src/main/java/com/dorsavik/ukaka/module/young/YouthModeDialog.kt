/*
 * Dialog that tells the user about youth mode and has two buttons. One just closes the dialog. The
 * other opens YouthModeSettingActivity and then closes the dialog.
 */
package com.dorsavik.ukaka.module.young

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.ExposedDialogFragment

import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.databinding.DialogYouthModeBinding

import kotlin.jvm.JvmStatic

class YouthModeDialog : ExposedDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): YouthModeDialog? {
            val args = Bundle()
            val fragment = YouthModeDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CompatDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogYouthModeBinding.inflate(inflater, container, false)
        // dismissAllowingStateLoss lets the dialog close even after the host's state has been
        // saved.
        binding.tvSure.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvMode.setOnClickListener {
            // context is null when the fragment is detached, and in that case the tap does
            // nothing.
            if (context == null) return@setOnClickListener
            YouthModeSettingActivity.start(context!!)
            dismissAllowingStateLoss()
        }
        return binding.root
    }
}
