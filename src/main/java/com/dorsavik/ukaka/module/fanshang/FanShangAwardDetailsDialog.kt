/*
 * Shows the prizes of one lottery pool in a dialog that closes itself after about three seconds.
 * newInstance stores the pool id. onViewCreated builds a three-column grid and a four-column
 * staggered grid, starts the countdown, then calls loadAwardList. The network callback puts the
 * first three prizes in the top grid and the rest in the lower grid, and shows the remaining and
 * total counts. onDestroyView cancels the countdown.
 */
package com.dorsavik.ukaka.module.fanshang

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.ShangChiBean
import com.dorsavik.ukaka.bean.ShangChiBean.LotteryVos
import com.dorsavik.ukaka.constant.adapter.Gdm
import com.dorsavik.ukaka.constant.adapter.StagDivider
import com.dorsavik.ukaka.databinding.DialogFanshangAwardDetailsBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.APPUtils

class FanShangAwardDetailsDialog : CompatDialogK<DialogFanshangAwardDetailsBinding>() {

    /**
     * jpList1 gets response items 0 to 2, jpList2 all later items; both are cleared on each load.
     */
    var jpList1 = mutableListOf<LotteryVos>()
    var jpList2 = mutableListOf<LotteryVos>()

    /**
     * Assigned in onViewCreated before loadAwardList uses them; reading them earlier throws.
     */
    lateinit var mAdp1: ShangChildThreeAdapter
    lateinit var mAdp2: ShangChildFourAdapter

    // 关闭弹框
    private val countDown: CountDownTimer by lazy {
        // 3000 ms total with 1000 ms ticks; at 1999 ms left, onTick shows 1999 / 1000 + 1 = 2s.
        object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                viewBinding?.tvCountDown?.text = "（${millisUntilFinished / 1000 + 1}s 后自动关闭弹框 左下角详情可查看）"
            }

            override fun onFinish() {
                // Allowing state loss lets the timer dismiss even after the host has saved its
                // state.
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Set only through newInstance; the empty default is sent to the request unchanged.
     */
    var lotteryId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer so it cannot update or dismiss a dialog whose view is gone.
        countDown?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.let {
            // 初始化适配器
            mAdp1 = ShangChildThreeAdapter(context, R.layout.item_shangchi)
            it.rvTopList.layoutManager = GridLayoutManager(context, 3)
            it.rvTopList.adapter = mAdp1
            var left = APPUtils.getWidth(context, 4.3f)
            var right = APPUtils.getWidth(context, 3.7f)
            it.rvTopList.addItemDecoration(Gdm(left, APPUtils.getWidth(context, 2.1f), right, APPUtils.getWidth(context, 4.2f), APPUtils.getWidth(context, 2.1f)))

            it.rvList.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
            mAdp2 = ShangChildFourAdapter(R.layout.item_shangchi, arrayListOf())
            it.rvList.adapter = mAdp2
            var width = APPUtils.getWidth(context, 2.9f)
            var height = requireActivity().resources.getDimensionPixelSize(R.dimen.s9)
            var dv = StagDivider(width, height, height, height, 0)
            it.rvList.addItemDecoration(dv)

            countDown.start()

            // Shows the full 3 seconds before the first tick replaces the text.
            it.tvCountDown.text = "（3s 后自动关闭弹框 左下角详情可查看）"

            // 点击事件
            it.ivClose.setOnClickListener(this::onCloseClick)

            // Must run after both adapters exist, because loading clears them first.
            loadAwardList(lotteryId)
        }
    }

    /**
     * 加载奖品信息
     */
    private fun loadAwardList(lotteryId: String) {
        // Both grids are emptied up front, so a failed or empty response leaves them empty.
        jpList1.clear()
        jpList2.clear()
        mAdp1.data.clear()
        mAdp2.data.clear()
        mAdp1.notifyDataSetChanged()
        mAdp2.notifyDataSetChanged()

        App.retrofit.create(DollService::class.java).requestShangChi(lotteryId, "")
            .enqueue(object : Tcallback<BaseEntity<ShangChiBean>>() {
                override fun onCallback(result: BaseEntity<ShangChiBean>, code: Int) {
                    // Only a positive code counts as success; otherwise the dialog stays empty.
                    if (code > 0) {
                        val lotteryVos = result.data.list

                        lotteryVos?.let {
                            if (it.isNotEmpty()) {
                                for (i in lotteryVos.indices) {
                                    // Positions 0, 1 and 2 go to the top grid. With 20 items, 3 go
                                    // on top and 17 go below.
                                    when (i) {
                                        2 -> jpList1.add(lotteryVos[i])
                                        1 -> jpList1.add(lotteryVos[i])
                                        0 -> jpList1.add(lotteryVos[i])
                                        else -> jpList2.add(lotteryVos[i])
                                    }
                                }
                                // The adapters receive the same list objects that the next load
                                // clears.
                                mAdp1.setNewData(jpList1)
                                mAdp2.setNewData(jpList2)
                                viewBinding?.let {
                                    it.tvCount.text = "赏品数量（余${result.data.leftNum}件/总数${result.data.poolNum}件）"
                                    // Only when the whole response has more than 18 items (at
                                    // least 16 in the lower grid) is the lower list height fixed,
                                    // so it scrolls.
                                    if (lotteryVos.size > 18) {
                                        it.rvList.layoutParams.height = APPUtils.getHeight(App.mContext, 55f)
                                    }
                                }

                            }
                        }
                    }
                }
            })
    }

    companion object {
        @JvmStatic
        fun newInstance(lotteryId: String): FanShangAwardDetailsDialog {
            // The id is set before the dialog is shown, so onViewCreated loads the right pool.
            return FanShangAwardDetailsDialog().apply {
                this.lotteryId = lotteryId
            }
        }
    }

    /**
     * 点击关闭
     */
    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }
}
