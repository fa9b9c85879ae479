/*
 * Shows a flip-card prize pool for one room, lets the user pick boxes and sends the pick to the
 * server to open them. onViewCreated sets up a horizontal prize list and a five-column box grid,
 * then reqData fetches the pool and fills both lists, the counters and the bottom button's state.
 * If a countdown time is given, TimeCount runs and submits whatever is picked when it finishes;
 * otherwise guarantee and compliance text is shown instead. Box taps and the bottom button share
 * the adapter's selection list and the clickOpen and isEnd flags through showSelectCount and
 * submitSelect. A successful open hands the result to the live room's WaWaFragment or to a
 * FlipCardResultDialog, then closes the enclosing FlipCardDialog.
 */
package com.dorsavik.ukaka.module.flipCard

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.kt.setRichTextContent
import com.talrera.compose.kt.showToast
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.other.EnterRoomInfo
import com.dorsavik.ukaka.bean.other.FlipCardJCInfo
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.LinearDivider
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.FrFanpaiJcBinding
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.BaseActivity
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.dorsavik.ukaka.module.live.WaWaFragment
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity
import com.dorsavik.ukaka.module.main.WebViewActivity
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.LogUtil
import com.dorsavik.ukaka.view.CommonItemDecoration

class FlipCardChiFragment : BaseKtFragment<FrFanpaiJcBinding>() {

    /**
     * Must be set by newInstance or by the arguments before onViewCreated runs, because reqData
     * and the countdown branch read it at once.
     */
    lateinit var room: EnterRoomInfo.RoomInfo

    private val headAdapter by lazy { MyHeadAdapter(context, R.layout.item_fanpai_head) }

    private val adapter by lazy { MyAdapter(context, R.layout.item_fanpai) }

    /**
     * Countdown length in seconds. It stays 15 only when neither newInstance nor the arguments
     * supply a value.
     */
    private var leftTime: Int = 15

    /**
     * Number of picks the server grants (myTimes). While it is 0, box taps are ignored and the
     * bottom button never shows the pick prompt.
     */
    private var selectMax: Int = 0

    /**
     * Stops a second submission while one is in flight. Only a failed response clears it; on
     * success the dialog is dismissed instead.
     */
    var clickOpen = false

    private var typeface: Typeface? = null

    /**
     * Set when the countdown runs out, so that a failed auto-submit closes the dialog rather than
     * leaving it with no timer.
     */
    private var isEnd: Boolean = false

    companion object {
        fun newInstance(
            room: EnterRoomInfo.RoomInfo,
            leftTime: Int
        ): FlipCardChiFragment {
            // room and leftTime also go into the bundle, so a fragment the system rebuilds from
            // its arguments gets them back in onCreate.
            val bundle = Bundle()
            bundle.putSerializable("room", room)
            bundle.putInt("leftTime", leftTime)
            val fragment = FlipCardChiFragment()
            fragment.arguments = bundle
            fragment.room = room
            fragment.leftTime = leftTime
            return fragment
        }
    }

    private var mTimer: TimeCount? = null

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds left, not milliseconds: 14999 ms gives 14.
            val millis: Long = millisUntilFinished / 1000
            viewBinding?.tvTime?.text =
                Html.fromHtml(resources.getString(R.string.fanpai_daojishi, millis))
        }

        override fun onFinish() {
            isEnd = true
            // Time-out submits the current pick, or an empty pick with selectType 1 if nothing is
            // chosen.
            submitSelect()
        }
    }

    override fun onDestroy() {
        // Cancelling here keeps onFinish from submitting after the fragment is gone.
        mTimer?.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getSerializable("room") as? EnterRoomInfo.RoomInfo)?.let { room = it }
        leftTime = arguments?.getInt("leftTime", leftTime) ?: leftTime
        viewBinding?.run {
            typeface = Typeface.createFromAsset(App.mContext.assets, "fonts/Barlow-ExtraBold.ttf")

            rvHead.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvHead.adapter = headAdapter

            rvHead.addItemDecoration(
                LinearDivider(
                    resources.getDimensionPixelSize(R.dimen.s9)
                )
            )

            rvList.layoutManager = GridLayoutManager(context, 5)
            rvList.adapter = adapter

            val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.s6)
            val dimensionPixelSize2 = resources.getDimensionPixelSize(R.dimen.s7)
            val dimensionPixelSize3 = resources.getDimensionPixelSize(R.dimen.s10)
            rvList.addItemDecoration(
                CommonItemDecoration(
                    dimensionPixelSize, dimensionPixelSize2,
                    dimensionPixelSize, dimensionPixelSize2, dimensionPixelSize, dimensionPixelSize3
                )
            )

            reqData()

            if (leftTime > 0) {
                hide(tvTitle)
                show(tvTime)
                // For example, leftTime 15 gives a 15000 ms timer that ticks once per second.
                mTimer = TimeCount(leftTime * 1000L, 1000).apply { start() }
            } else {
                // The tip's "{x}" placeholder is replaced by the value, so 30 turns "{x}" into
                // "30".
                if (room.totalTradingValue > 0) {
                    show(tvBj)
                    tvBj.text =
                            App.myAccount.data.switchData.guaranteedWinTipText.replace("{x}", room.totalTradingValue.toString())
                }
                val foot = TextView(context)
                // Blank 20dp footer that adds space below the grid.
                foot.height = App.dip2px(20f)
                adapter.setFootView(foot)

                val complianceInfo = room.complianceInfo
                if (complianceInfo == null || TextUtils.isEmpty(complianceInfo.prizePoolDetail)) {
                    hide(tvTips)
                } else {
                    show(tvTips)
                    LogUtil.dx("合规信息： -> ${complianceInfo.prizePoolDetail}")
                    // Links inside the rich text open in WebViewActivity.
                    setRichTextContent(tvTips, complianceInfo.prizePoolDetail) { WebViewActivity.toWebView(context, it) }
                }
            }

            ivBottom.setOnClickListener {
                // Branches on the label that reqData or showSelectCount last wrote. The no-picks
                // label closes the dialog, the pick prompt shows a toast, and any other label
                // submits.
                if (tvSelect.text == "去抓娃娃") {
                    (parentFragment as FlipCardDialog).dismissAllowingStateLoss()
                } else if (tvSelect.text == "请选赏") {
                    showToast(
                        1,
                        "您有${selectMax}次选赏机会，请选择格子~"
                    )
                } else {
                    submitSelect()
                }
            }
        }
    }

    private fun submitSelect() {
        if (clickOpen) {
            return
        }
        clickOpen = true
        // Only the first selected box is sent, as an empty string when none is picked.
        val selectBoxIndex = getSelectBoxIndex()
        // 1 when no box has been chosen
        val selectType = if (selectBoxIndex.isNotEmpty()) 0 else 1
        App.retrofit.create(DollService::class.java).reqOpenFlipCard(room.dollId, selectBoxIndex, selectType)
            .enqueue(object : Tcallback<BaseEntity<FlipCardJCInfo>>() {
                override fun onCallback(result: BaseEntity<FlipCardJCInfo>, code: Int) {
                    // The reply can arrive after the fragment is detached, when activity and
                    // parentFragment can no longer be used.
                    if (!isAdded) {
                        return
                    }
                    if (code > 0) {
                        // fragmentManager and listener are used only outside the live room, where
                        // the result dialog is shown on the activity's manager.
                        val fragmentManager = if (activity is WaWaLiveRoomActivity) {
                            parentFragment?.parentFragment?.childFragmentManager
                        } else {
                            (activity as BaseActivity<*, *>).supportFragmentManager
                        }
                        val listener: ITwoBtnClickListener? = if (activity is WaWaLiveRoomActivity) {
                            parentFragment?.parentFragment as WaWaFragment
                        } else {
                            (parentFragment as FlipCardDialog).btnClick2Listener
                        }
                        // Inside the live room, the grandparent WaWaFragment refreshes its counts
                        // and shows the result itself, using the parent dialog's tradingCatch and
                        // shareNumber.
                        if (activity is WaWaLiveRoomActivity) {
                            (parentFragment?.parentFragment as WaWaFragment).flushFlipCount(
                                result.data.leftNum,
                                result.data.totalNum
                            )
                            (parentFragment?.parentFragment as WaWaFragment).showFlipCardResultDialog(
                                result.data,
                                10,
                                (parentFragment as FlipCardDialog).tradingCatch,
                                (parentFragment as FlipCardDialog).shareNumber
                            )
                        } else {
                            FlipCardResultDialog.newInstance(result.data, listener).showAllowingLoss(
                                fragmentManager,
                                null
                            )
                        }
                        (parentFragment as FlipCardDialog).dismissAllowingStateLoss()
                    } else {
                        // On failure, selection flags are cleared before the list is emptied so
                        // that no box stays marked, and the label returns to the pick prompt.
                        adapter.getSelectItems().forEach { it.isSelected = false }
                        adapter.getSelectItems().clear()
                        showSelectCount()
                        adapter.notifyDataSetChanged()
                        clickOpen = false
                        if (isEnd) {
                            (parentFragment as FlipCardDialog).dismissAllowingStateLoss()
                        }
                    }
                }
            })
    }

    private fun getSelectBoxIndex(): String {
        // The result is an empty string for no selection; otherwise only index 0's boxId is used,
        // even if several boxes are selected.
        return if (adapter.selectItems.size == 0) ""
        else { adapter.selectItems[0].boxId.toString() }
    }

    private fun showSelectCount() {
        viewBinding?.run {

            val selectItems = adapter.getSelectItems()
            if (selectItems.isEmpty()) {
                tvSelect.text = "请选赏"
                hide(tvSelectContent)

            } else {
                show(tvSelectContent)
                tvSelect.text = "选好了，开奖！"
                val builder = StringBuilder()
                for (i in 0 until selectItems.size) {
                    builder.append(selectItems[i].boxId).append("、")
                }
                // Removes the trailing separator: boxes 3 and 7 build "3、7、", which becomes "3、7".
                builder.deleteCharAt(builder.toString().length - 1)
                tvSelectContent.text = "已选：${builder}号奖品"
            }
        }
    }

    private fun reqData() {
        App.retrofit.create(DollService::class.java).reqFlipCardJiangChi(room.dollId)
            .enqueue(object : Tcallback<BaseEntity<FlipCardJCInfo>>() {
                override fun onCallback(result: BaseEntity<FlipCardJCInfo>, code: Int) {
                    if (code > 0) {
                        viewBinding?.run {
                            headAdapter.setNewData(result.data.goodsList)
                            adapter.setNewData(result.data.boxList)
                            tvTitle.text = result.data.description
                            tvLeftNum.text =
                                "剩余奖品数量：${result.data.leftNum} / ${result.data.totalNum}"
                            (parentFragment?.parentFragment as WaWaFragment?)?.flushFlipCount(
                                result.data.leftNum, result.data.totalNum
                            )
                            progressbar.max = result.data.totalNum
                            progressbar.progress = result.data.leftNum
                            selectMax = result.data.myTimes
                            // The pool counts as sold out only if the server flags it and its own
                            // leftTime is above 0.
                            val sellOut = result.data.sellout && result.data.leftTime > 0
                            tvSelectCount.text = Html.fromHtml(
                                App.mContext.resources.getString(
                                    R.string.fanpai_count,
                                    selectMax
                                )
                            )
                            // The button's layout params are edited in place. With picks it sits
                            // s6 below its anchor and is unconstrained at the bottom (-1); without
                            // picks it is aligned to ivBottom's bottom.
                            var layoutParams = ivButton.layoutParams as ConstraintLayout.LayoutParams
                            if (selectMax > 0) {
                                tvSelect.text = "请选赏"
                                ivBottom.isEnabled = true
                                ivButton.isSelected = false
                                layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.s6)
                                layoutParams.bottomToBottom = -1
                                tvSelectContent.text = ""
                            } else {
                                layoutParams.topMargin = 0
                                layoutParams.bottomToBottom = ivBottom.id

                                // When sold out, the bottom button is disabled and all pick labels
                                // are hidden. Otherwise the no-picks label is shown, so a tap
                                // closes the dialog.
                                if (sellOut) {
                                    ivBottom.isEnabled = false
                                    ivButton.isSelected = true
                                    hide(tvSelect, tvSelectCount, tvSelectContent)
                                } else {
                                    ivBottom.isEnabled = true
                                    ivButton.isSelected = false
                                    hide(tvSelectContent)
                                    tvSelect.text = "去抓娃娃"
                                }
                            }
                        }
                    }
                }
            })
    }

    inner class MyAdapter(context: Context?, resId: Int) : RecyclerAdapter<FlipCardJCInfo.BoxInfo>(context, resId) {
        override fun convertEmpty(helper: BaseViewHolder) {
            super.convertEmpty(helper)
            helper.setText(R.id.tv_empty, "赏池空空如也～")
            helper.setImageResource(R.id.iv_empty, R.drawable.ukk_fj_yfs_pic_kong)
        }

        override fun convert(helper: BaseViewHolder, item: FlipCardJCInfo.BoxInfo) {
            helper.setText(R.id.tv_show_index, item.boxId.toString())
            // The number overlay is hidden once a box is opened (state 1), since tv_index then
            // shows the number over the prize.
            helper.setVisible(R.id.tv_show_index, item.state != 1)
            helper.setTypeface(R.id.tv_show_index, typeface)

            // State 1 shows the opened prize with its cover, optional level frame and index. Any
            // other state shows the card back, marked by the item's isSelected.
            if (item.state == 1) {
                helper.setImageUrlQuick(R.id.civ_doll, item.cover)

                if (item.levelIcon.isNullOrEmpty()) {
                    helper.setVisibleNotGone(R.id.iv_bk, false)
                } else {
                    helper.setVisibleNotGone(R.id.iv_bk, true)
                    helper.setImageUrlQuick(R.id.iv_bk, item.levelIcon)
                }

                helper.setVisible(R.id.tv_index, true)
                helper.setVisible(R.id.iv_cj, true)
                helper.setVisible(R.id.iv_card, false)
                helper.setText(R.id.tv_index, item.boxId.toString())
            } else {
                helper.setVisibleNotGone(R.id.iv_bk, false)
                helper.setVisibleNotGone(R.id.tv_index, false)
                helper.setVisible(R.id.iv_cj, false)
                helper.setVisible(R.id.iv_card, true)
                helper.setSelected(R.id.tv_show_index, item.isSelected)
                helper.setSelected(R.id.iv_card, item.isSelected)
            }

            helper.setOnItemClickListener {
                // Taps are ignored on opened boxes and when there are no picks. Otherwise the tap
                // toggles the box, then the label and the whole grid are refreshed.
                if (item.state == 1 || selectMax == 0) {
                    return@setOnItemClickListener
                }
                if (item.isSelected) {
                    unSelectItem(item)
                } else {
                    setSelectItem(item)
                }
                showSelectCount()
                notifyDataSetChanged()
            }
        }
    }

    inner class MyHeadAdapter(context: Context?, resId: Int) : RecyclerAdapter<FlipCardJCInfo.GoodsInfo>(context, resId) {
        override fun convert(helper: BaseViewHolder, item: FlipCardJCInfo.GoodsInfo) {
            if (item.levelIcon.isNullOrEmpty()) {
                helper.setVisibleNotGone(R.id.iv_bk, false)
            } else {
                helper.setVisibleNotGone(R.id.iv_bk, true)
                helper.setImageUrlQuick(R.id.iv_bk, item.levelIcon)
            }
            helper.setImageUrlQuick(R.id.civ_doll, item.dollImg)
            helper.setText(R.id.tv_doll_name, item.dollName)
            // Shows remaining over total, e.g. "2/5".
            helper.setText(R.id.tv_doll_count, "${item.leftNum}/${item.totalNum}")

            // Items with none left show the lack marker and hide their probability.
            helper.setVisible(R.id.iv_lack, item.leftNum <= 0)
            helper.setText(R.id.st_probability, APPUtils.subZeroAndDot(item.probability) + "%")
            helper.setVisible(R.id.st_probability, item.leftNum>0)

            helper.setOnItemClickListener {
                // Only items with a positive dollId open the detail dialog; taps on other items do
                // nothing.
                if (item.dollId <= 0) {
                } else {
                    FlipCardDetailDialog.newInstance(item).showAllowingLoss(childFragmentManager, null)
                }
            }
        }
    }
}
