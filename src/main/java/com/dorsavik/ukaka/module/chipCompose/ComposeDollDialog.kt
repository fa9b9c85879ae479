/*
 * Shows a dialog that loads a doll's chip list by id, draws one grid cell per required chip, and
 * lets the user either merge chips into the doll or go collect more. onViewCreated sets up the
 * grid adapter and the button, then calls requestData, whose callback fills the view and stores
 * the response in dollChipListInfo. A merge first asks for confirmation through MessageDialog. On
 * success the dialog closes, posts two refresh events on EventBus and opens ComposeSuccessDialog.
 * The dialog registers on EventBus in onCreate and unregisters in onDestroy, and it closes itself
 * when a NextDollChangeIq addressed to the current user arrives.
 */
package com.dorsavik.ukaka.module.chipCompose

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.account.Account
import com.dorsavik.ukaka.bean.im.NextDollChangeIq
import com.dorsavik.ukaka.bean.other.DollChipListInfo
import com.dorsavik.ukaka.constant.MyConstants
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.DialogComposeDollBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.BaseActivity
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.base.MessageDialog
import com.dorsavik.ukaka.module.doll.DollActivity
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ImageUtil
import de.greenrobot.event.EventBus
import org.json.JSONObject
import kotlin.math.ceil

/**
 * @description: 娃娃碎片合成弹窗
 */

class ComposeDollDialog : CompatDialogK<DialogComposeDollBinding>() {

  /**
   * Set by newInstance or restored from the arguments in onCreate; requestData reads it, so it
   * must be set before onViewCreated runs.
   */
  private lateinit var dollId: String
  /**
   * Null until requestData gets a successful response; the button click reads it, so taps before
   * then do nothing.
   */
  private var dollChipListInfo: DollChipListInfo? = null

  companion object {
    @JvmStatic
    fun newInstance(dollId: String): ComposeDollDialog {
      var args = Bundle()
      args.putString("dollId", dollId)
      val dialog = ComposeDollDialog()
      dialog.arguments = args
      // dollId is also kept in the arguments Bundle, so it is restored in onCreate when the
      // system recreates the dialog.
      dialog.dollId = dollId
      return dialog
    }

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.getString("dollId")?.let { dollId = it }
    EventBus.getDefault().register(this)
  }

  override fun onDestroy() {
    EventBus.getDefault().unregister(this)
    super.onDestroy()
  }

  fun onEventMainThread(nextUserIq: NextDollChangeIq) {
    if (TextUtils.equals(nextUserIq.to, "${Account.curUid()}@mk"))
      dismissAllowingStateLoss()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewBinding?.run {
      tvTip.text = getString(R.string.doll_compose_tip, getString(R.string.app_name))
      rvList.run {
        // The span of 5 is only a starting value; requestData replaces it once the required chip
        // count is known.
        layoutManager = GridLayoutManager(this@ComposeDollDialog.context, 5)
        adapter = object : RecyclerAdapter<DollChipListInfo.DollChipItemInfo>(this@ComposeDollDialog.context, R.layout.item_compose_chip) {
          override fun convert(helper: BaseViewHolder, item: DollChipListInfo.DollChipItemInfo) {
            helper.setText(R.id.tv_count, "碎片${helper.layoutPosition + 1}")
            // Image "0" marks a filler slot that requestData adds for a missing chip, drawn with
            // the alternate icon and grey text; a null or empty image falls back to the default
            // chip icon.
            if (TextUtils.equals(item.image, "0")) {
              helper.setImageResource(R.id.iv_chip, R.drawable.mz_zbj_suipian_icon2)
              helper.setTextColor(R.id.tv_count, 0xFFB1B1B1.toInt())
            } else {
              if (item.image.isNullOrEmpty()) {
                helper.setImageResource(R.id.iv_chip, R.drawable.mz_zbj_suipian_icon)
              } else {
                helper.setImageUrl(R.id.iv_chip, item.image)
              }
              helper.setTextColor(R.id.tv_count, 0xFF353535.toInt())
            }
          }
        }
      }
      val dialog = this@ComposeDollDialog
      tvButton.setOnClickListener {
        dollChipListInfo?.run {
          // Shared analytics payload; every branch sets target_url before sending it as
          // PlanPopupClick.
          val map = hashMapOf<String, Any?>(
              "advertise_name" to "碎片合成娃娃",
              "advertise_type" to "其他",
              "advertise_id" to "",
          )
          val chipList = this
          // With enough chips the user must confirm before the merge request is sent; otherwise
          // the dialog closes without merging.
          if (totalNum >= num) {
            MessageDialog.newCleanIns()
                .setMsg("确定要消耗${num}个娃娃碎片合成${chipList.name}")
                .setButton("再想想", "确定")
                .setOnClickListener {
                  App.retrofit.create(DollService::class.java)
                      .mergeDollChip(chipList.dollId)
                      .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                        override fun onCallback(t: BaseEntity<JSONObject>?, code: Int) {
                          // Only a positive code counts as success; any other code leaves this
                          // dialog open and sends no events.
                          if (code > 0) {
                            dialog.dismissAllowingStateLoss()
                            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_CHIP_COUNT))
                            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ORDER_FLUSH))

                            //合成成功弹窗
                            map["target_url"] = ComposeSuccessDialog::class.qualifiedName!!
                            val successDialog = ComposeSuccessDialog.newInstance(chipList.name, chipList.image)
                            // Shown only while the dialog is still attached to a BaseActivity host.
                            (activity as? BaseActivity<*, *>)?.supportFragmentManager?.let { successDialog.showAllowingLoss(it, null) }
                            APPUtils.eventPoint("PlanPopupClick", map)
                          }
                        }
                      }.acceptNullData(true))
                }.setNegativeListener {
                  map["target_url"] = ""
                  APPUtils.eventPoint("PlanPopupClick", map)
                }.showAllowingLoss(dialog.childFragmentManager, null)
          } else {
            map["target_url"] = ""
            // The jump to the doll list happens only when hosted by DollActivity; elsewhere
            // target_url stays empty.
            if (activity is DollActivity) {
              APPUtils.jumpUrl(dialog.context, "app://jumpList&dollId=${chipList.dollId}")
              map["target_url"] = "app://listOrRoom&dollId=${chipList.dollId}"
            }
            dialog.dismissAllowingStateLoss()
            APPUtils.eventPoint("PlanPopupClick", map)
          }
        }
      }
      // Called after the adapter and click listener exist, because the callback fills the adapter
      // through rvList.
      requestData()
      APPUtils.eventPoint("PlanPopupDisplay", hashMapOf(
          "sf_msg_title" to "碎片合成娃娃",
          "advertise_type" to "其他",
      ))
    }
  }

  private fun requestData() {
    val service = App.retrofit.create(DollService::class.java)
    service.reqDollChipList(dollId)
        .enqueue(object : Tcallback<BaseEntity<DollChipListInfo>>() {
          override fun onCallback(t: BaseEntity<DollChipListInfo>?, code: Int) {
            // The viewBinding check skips the update when the response arrives after the view is
            // gone.
            if (code > 0 && t != null && viewBinding != null) {
              dollChipListInfo = t.data
              ImageUtil.loadInto(context, t.data.image, viewBinding?.civImg!!)
              viewBinding?.tvDollName?.text = t.data.name
              // A required count of zero or less is raised to 1, which keeps the division below
              // and the span count positive.
              if (t.data.num <= 0) t.data.num = 1
              viewBinding?.ctvProgress?.setRightText("${t.data.totalNum}/${t.data.num}")
              // Percentage of chips held: for example, totalNum 3 of num 8 gives 37.5, shown as
              // 37. A totalNum above num gives more than 100.
              val progress = t.data.totalNum.toFloat() / t.data.num.toFloat() * 100
              viewBinding?.progressbar?.progress = progress.toInt()
              if (t.data.totalNum >= t.data.num) viewBinding?.tvButton?.text = "去合成"
              else viewBinding?.tvButton?.text = "碎片不足，去抓碎片"
              val resultList = arrayListOf<DollChipListInfo.DollChipItemInfo>()
              // With enough chips the grid shows exactly num held chips. Otherwise it shows every
              // held chip followed by num minus totalNum fillers, so 3 held of 8 gives 3 real
              // cells and 5 fillers.
              if (t.data.totalNum >= t.data.num) {
                resultList.addAll(t.data.dolls!!.subList(0, t.data.num))
              } else {
                val anEmptyCount = if (t.data.totalNum == 0) t.data.num else (t.data.num - t.data.totalNum)
                if (t.data.totalNum > 0) resultList.addAll(t.data.dolls!!)
                for (i in 0 until anEmptyCount) resultList.add(DollChipListInfo.DollChipItemInfo().apply { image = "0" })
              }
              val gridLayoutManager = viewBinding?.rvList?.layoutManager as GridLayoutManager
              // Up to 5 chips fit on one row; beyond that the columns are half the count rounded
              // up, so num 7 and num 8 both give 4 columns across two rows.
              gridLayoutManager.spanCount = if (t.data.num <= 5) t.data.num else
                ceil(t.data.num.toFloat() / 2f).toInt()
              (viewBinding?.rvList?.adapter as RecyclerAdapter<DollChipListInfo.DollChipItemInfo>).onLoadSuccess(resultList, false)
            }
          }
        })
  }
}
