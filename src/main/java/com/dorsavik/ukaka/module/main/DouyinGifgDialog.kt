/*
 * Lists the rewards from a DyGiftBaseInfo in a pop-up that closes itself after three seconds.
 * newInstance keeps the info in a field, so a rebuilt fragment without it dismisses immediately.
 * The ivGo click handler is the only way out. The delayed coroutine reaches it through
 * performClick, and a manual tap cancels that coroutine first. Each time the view is created, the
 * dialog also posts a REFRESH_AMOUNT event on the default EventBus.
 */
package com.dorsavik.ukaka.module.main

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrera.compose.bean.MsgEvent
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.DyGiftBaseInfo
import com.dorsavik.ukaka.bean.DyGiftBaseInfo.DouyinGift
import com.dorsavik.ukaka.constant.MyConstants
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.DialogDouyinGifgBinding
import com.dorsavik.ukaka.module.base.CompatDialogK
import de.greenrobot.event.EventBus
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DouyinGifgDialog : CompatDialogK<DialogDouyinGifgBinding>() {

    private lateinit var info: DyGiftBaseInfo

    /**
     * Holds the auto-close coroutine so that a manual tap can cancel it before it fires.
     */
    private var delayJob: Job? = null

    companion object {
        @JvmStatic
        fun newInstance(info: DyGiftBaseInfo): DouyinGifgDialog {
            val args = Bundle()
            val fragment = DouyinGifgDialog()
            fragment.arguments = args
            fragment.info = info
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::info.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        val binding = getViewBinding() ?: return
        binding.ivGo.setOnClickListener {
            delayJob?.cancel()
            dismissAllowingStateLoss()
        }

        // Runs on a standalone main-thread scope that is not tied to the fragment. After 3000 ms
        // it simulates a tap on ivGo.
        delayJob = CoroutineScope(Dispatchers.Main).launch {
            delay(3000)
            binding.ivGo.performClick()
        }

        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = object : RecyclerAdapter<DouyinGift>(context, R.layout.item_douyin_gift) {
            override fun convert(helper: BaseViewHolder, item: DouyinGift) {
                helper.setText(R.id.tv_desc, item.awardMsg)
                // An awardNum of 3 shows as x3.
                helper.setText(R.id.tv_count, "x${item.awardNum}")
                // Only doll awards load a remote image from awardImg. Point, coin and freePlay
                // awards use bundled drawables, and any unknown type falls back to the coupon
                // drawable.
                when (item.awardType) {
                    "doll" -> {
                        // doll
                        helper.setImageUrl(R.id.iv_icon, item.awardImg)
                    }
                    "point" -> {
                        // 积分
                        helper.setImageResource(R.id.iv_icon, R.drawable.icon_jifen)
                    }
                    "coin" -> {
                        // 游戏币
                        helper.setImageResource(R.id.iv_icon, R.drawable.ukk_cz_tc_icon_jinbi)
                    }
                    "freePlay" -> {
                        // 优惠券
                        helper.setImageResource(R.id.iv_icon, R.drawable.ukk_cz_douyin_coupon)
                    }
                    else -> {
                        helper.setImageResource(R.id.iv_icon, R.drawable.ukk_cz_douyin_coupon)
                    }
                }
            }
        }
        (binding.rvList.adapter as RecyclerAdapter<DouyinGift>).setNewData(info.awardVos)

        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.REFRESH_AMOUNT))
    }

}
