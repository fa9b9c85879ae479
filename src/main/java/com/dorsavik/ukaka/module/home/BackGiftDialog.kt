/*
 * Shows the rewards of a RegisterPackage in a list and, when the bottom view is tapped, reports
 * the claim through DollService and may open a live room or a url. Type 0 packages take the
 * registration path: clearRegAward is sent without waiting for a reply, navigation happens at
 * once, and the dialog closes. Other types call reqRegressionAward with the package id, then
 * navigate and close only inside the callback. The package is held only in the info field, which
 * newInstance sets.
 */
package com.dorsavik.ukaka.module.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.im.RegisterPackage
import com.dorsavik.ukaka.bean.live.WaWaListInfo
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.DialogBGiftBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.LogUtil
import org.json.JSONObject

class BackGiftDialog : CompatDialogK<DialogBGiftBinding>() {

    /**
     * Not stored in arguments; a system-recreated dialog finds it uninitialized and dismisses
     * itself in onViewCreated.
     */
    lateinit var info: RegisterPackage

    companion object {
        @JvmStatic
        fun newInstance(info: RegisterPackage): BackGiftDialog {
            val args = Bundle()
            val fragment = BackGiftDialog()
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
        viewBinding?.run {
            if (info.type == 0) {
                base.setImageResource(R.drawable.ukk_tc_zcjl_bg)
            }
            rvList.layoutManager = LinearLayoutManager(context)
            rvList.adapter = object : RecyclerAdapter<RegisterPackage.RewardInfo>(context, R.layout.item_back_gigft) {
                // Visibility follows item.type. For example, type 1 with count 3 shows st_num as
                // x3, tv_count with num and tv_count_bot with U币卡. Type 0 with count 5 hides
                // st_num, because only types 1 to 4 get the multiplier.
                override fun convert(helper: BaseViewHolder, item: RegisterPackage.RewardInfo) {
                    helper.setVisibleNotGone(R.id.tv_baoyou, item.type == 3 || item.type == 4)
                    helper.setVisible(R.id.st_num, item.type in 1..4 && item.count > 1)
                    helper.setVisible(R.id.tv_count, item.type == 0 || item.type == 1)
                    helper.setVisible(R.id.tv_count_bot, item.type == 0 || item.type == 1 || item.type == 2)
                    // The text is set for every item, even when st_num is hidden.
                    helper.setText(R.id.st_num, "x${item.count}")
                    helper.setVisible(R.id.civ_doll, item.type == 5)
                    when (item.type) {
                        //U币
                        0 -> {
                            helper.setText(R.id.tv_count, item.num.toString())
                            helper.setText(R.id.tv_count_bot, "U币")
                        }
                        //U币卡
                        1 -> {
                            helper.setText(R.id.tv_count, item.num.toString())
                            helper.setText(R.id.tv_count_bot, "U币卡")
                        }
                        //充值券
                        2 -> {
                            helper.setText(R.id.tv_count_bot, "充值加成券")
                        }
                        //邮寄券
                        3 -> {
                            helper.setText(R.id.tv_baoyou, "包邮券")
                        }
                        //体验卡
                        4 -> {
                            helper.setText(R.id.tv_baoyou, "体验卡")
                        }
                        //娃娃
                        5 -> {
                            helper.setImageUrlQuick(R.id.civ_doll, item.icon)
                        }
                    }
                    // useCondition is shown for every type, including types with no when branch.
                    helper.setText(R.id.tv_content, item.useCondition)
                }
            }
            (rvList.adapter as RecyclerAdapter<RegisterPackage.RewardInfo>).setNewData(info.rewardList)
            viewBottom.setOnClickListener {
                if (info.type == 0) { //注册专属
                    // The callback is empty, and the navigation below runs without waiting for the
                    // response.
                    App.retrofit.create(DollService::class.java)
                        .clearRegAward()
                        .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                            override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                            }
                        }.acceptNullData(true))
                    // Order of choice: a non-empty url comes first, then a room when both roomId
                    // and dollId are present; otherwise there is only a log line and no
                    // navigation.
                    if (!info.url.isNullOrEmpty()) {
                        APPUtils.jumpUrl(context, info.url)
                    } else if (!info.roomId.isNullOrEmpty() && !info.dollId.isNullOrEmpty()) {
                        var y = WaWaListInfo()
                        y.roomId = info.roomId
                        y.dollId = info.dollId
                        y.jumpFrom = 1
                        WaWaLiveRoomActivity.start(context, y)
                    } else {
                        LogUtil.dx("注册奖励弹出：没有对应的roomid,dollid,直接关闭，不跳转")
                    }
                    // The registration path always closes the dialog, and the return keeps it from
                    // also requesting the regression award.
                    dismissAllowingStateLoss()
                    return@setOnClickListener
                }
                val service = App.retrofit.create(DollService::class.java)
                service.reqRegressionAward(info.id)
                    .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                        // Runs for any result. Only a code above zero can lead to navigation,
                        // while the dialog is dismissed in every case.
                        override fun onCallback(entity: BaseEntity<JSONObject>?, code: Int) {
                            if (code > 0) {
                                if (info.dollId.isNotEmpty() && info.roomId.isNotEmpty()) {
                                    var y = WaWaListInfo()
                                    y.roomId = info.roomId
                                    y.dollId = info.dollId
                                    y.jumpFrom = 1
                                    // context is null once the fragment is detached, so navigation
                                    // is skipped if the dialog went away before the response
                                    // arrived.
                                    context?.let { it1 -> WaWaLiveRoomActivity.start(it1, y) }
                                }
                            }
                            dismissAllowingStateLoss()
                        }
                    }.acceptNullData(true))
            }
        }
    }
}
