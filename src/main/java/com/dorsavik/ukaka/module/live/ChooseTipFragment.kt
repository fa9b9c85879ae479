/*
 * Shows one page of the tip pager: position 0 gets the first image and text, and any other
 * position gets the second. The position is kept only in the field, since the arguments bundle is
 * empty, so an instance rebuilt by the system shows page 0.
 */
package com.dorsavik.ukaka.module.live

import android.os.Bundle
import android.view.View
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.databinding.FrChooseTipBinding
import com.dorsavik.ukaka.module.base.BaseKtFragment

class ChooseTipFragment : BaseKtFragment<FrChooseTipBinding>() {
    private var position = 0

    companion object {
        fun newInstance(position: Int) = ChooseTipFragment().apply {
            arguments = Bundle().apply {
            }
            this.position = position
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = viewBinding ?: return

        if (position == 0) {
            binding.ivImg.setImageResource(R.drawable.ukk_xkj_tc_1)
            binding.tvContent.text = "选款机集合了多款热销商品"
        } else {
            binding.ivImg.setImageResource(R.drawable.ukk_xkj_tc_2)
            binding.tvContent.text = "抓中后在【我的娃娃】任意选款发货"
        }
    }

}
