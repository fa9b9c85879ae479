/*
 * Shows a two-page tip pager that moves from the first page to the second by itself after five
 * seconds and is closed from the second page. The auto LiveData mirrors the selected page; while
 * it is 0 and hasSend is false a delayed message is queued, and the handler switches the pager and
 * clears hasSend. Page changes also recolor the two dots and show the confirm button only on the
 * second page.
 */
package com.dorsavik.ukaka.module.live

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dorsavik.ukaka.databinding.DialogChooseWawaTipBinding
import com.dorsavik.ukaka.module.base.CompatDialogK

class ChooseWaWaTipDialog : CompatDialogK<DialogChooseWawaTipBinding>() {

    /**
     * True while a delayed switch message is pending, so repeated 0 values queue no more than one.
     */
    private var hasSend = false
    private val auto = MutableLiveData<Int>(0)

    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                //切换到第二页
                val binding = viewBinding

                val currentItem = (binding?.vp2?.currentItem == 1)
                if (!currentItem) {
                    viewBinding?.vp2?.currentItem = 1
                }
                // Cleared even when the user already reached page 1, so swiping back to page 0
                // queues a new five-second switch.
                hasSend = false
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = ChooseWaWaTipDialog().apply {
            arguments = Bundle().apply {
            }
        }
    }

    override fun onDestroy() {
        // Drops a pending switch so the handler does not touch the pager after the dialog is gone.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = viewBinding ?: return

        // The initial value 0 queues the first switch once the dialog is started; the later
        // onPageSelected(0) call is absorbed by hasSend.
        auto.observe(this) {
            if (it != null && it == 0 && !hasSend) {
                hasSend = true
                mHandler.sendEmptyMessageDelayed(1, 5000)
            }
        }
        binding.vp2.isSaveEnabled = false
        binding.vp2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.vp2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 2
            }

            // Caches one fragment per position so createFragment returns the same instance for a
            // position it has built before.
            private val fragments = SparseArray<Fragment>()
            override fun createFragment(position: Int): Fragment {
                var fragment = fragments[position]
                if (fragment == null) {
                    fragment = ChooseTipFragment.newInstance(position)
                    fragments.put(position, fragment)
                }
                return fragment
            }
        }

        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                auto.value = position
                if (position == 0) {
                    binding.svDot1.setColor(0xFF8779FF.toInt())
                    binding.svDot2.setColor(0x2F000000)
                    hideView(binding.tvSure)

                } else {
                    binding.svDot1.setColor(0x2F000000)
                    binding.svDot2.setColor(0xFF8779FF.toInt())
                    showView(binding.tvSure)

                }
            }
        })

        binding.tvSure.setOnClickListener {
            dismissAllowingStateLoss()
        }

    }

}
