/*
 * Lets the user pick caught dolls and convert them into exchange coupons. initData sets up the
 * list adapter in multi-choice mode and calls reqAdService. The ad request always ends by calling
 * refresh, so the doll list loads only after adInfo is known, and refresh's layout choices can use
 * it. Taps on rows or on the select-all toggle feed countCredit, which sums the selected scores
 * and activates the commit button. After the user confirms, convertCredit posts the selected order
 * ids, reloads the list, shows a result dialog, posts an order-refresh event and resets the
 * counters.
 */
package com.dorsavik.ukaka.module.doll

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.AdLiteral
import com.dorsavik.ukaka.bean.AdServiceInfo
import com.dorsavik.ukaka.bean.DollWrap
import com.dorsavik.ukaka.bean.account.Account
import com.dorsavik.ukaka.bean.other.UserDollsEntity
import com.dorsavik.ukaka.constant.MyConstants
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.LinearDivider
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.AcConvertCreditBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.app.AppConfig
import com.dorsavik.ukaka.module.app.MsgEvent
import com.dorsavik.ukaka.module.base.BaseKtActivity
import com.dorsavik.ukaka.module.base.MessageDialog
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ImageUtil
import de.greenrobot.event.EventBus
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 转换为兑换券
 */
class ConvertCreaditActivity : BaseKtActivity<AcConvertCreditBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ConvertCreaditActivity::class.java))
        }
    }

    private lateinit var adapter: MyAdapter
    /**
     * Number of rows whose exchangeState is above zero. It is set in refresh, and countCredit
     * compares the selection size with it to decide the select-all state.
     */
    private var canChooseCount = 0
    /**
     * First ad returned by reqAdService. It stays null when the request fails or returns no ads,
     * and refresh and the click handlers read it.
     */
    private var adInfo: AdServiceInfo.AdServiceInnerInfo? = null
    @SuppressLint("SetTextI18n")
    private fun countCredit() {
        // Adds up the score of every selected doll. For example, selected scores 3 and 5 put "8"
        // in tvCount and activate the commit button.
        var tmpScore = 0
        adapter.getSelectItems().forEach {
            tmpScore += it.score
        }
        viewBinding!!.tvCount.leftText = tmpScore.toString()
        viewBinding!!.tvCommit.isActivated = tmpScore > 0

        // Select-all shows as selected when the selection count equals the number of exchangeable
        // rows. With no exchangeable rows and nothing selected, 0 equals 0, so it is also marked
        // selected.
        viewBinding!!.tvSelectAll.isSelected = adapter.getSelectItems().size == canChooseCount
    }

    /**
     * Changes only the count text and the commit state; it does not touch the adapter's selection
     * or tvSelectAll. It runs after a successful conversion, while refresh reloads the data.
     */
    private fun resetConfig() {
        viewBinding!!.tvCount.leftText = "0"
        viewBinding!!.tvCommit.isActivated = false
    }

    override fun initData() {
        super.initData()
        viewBinding?.apply {
            adapter = MyAdapter(this@ConvertCreaditActivity, R.layout.item_convert_point)
            rvList.layoutManager = LinearLayoutManager(this@ConvertCreaditActivity)
            rvList.adapter = adapter

            val decoration = LinearDivider(App.mContext.resources.getDimensionPixelSize(R.dimen.s16))
            rvList.addItemDecoration(decoration)
            // The height is read in a posted runnable so that it is taken after layout, and the
            // list's maximum height is capped to the measured height of the space view.
            space.post {
                val maxHeight = space.height
                rvList.maxHeight = maxHeight
            }
            adapter.setMultiChoiceMode(true)
            reqAdService()
            ivWwWelfare.setOnClickListener {
                APPUtils.jumpUrl(context, adInfo?.link)
            }
            tvCommit.setOnClickListener {
                // The commit button is active only when the total score is above zero, which needs
                // at least one selected item, so the id buffer below is never empty here.
                if (!tvCommit.isActivated) return@setOnClickListener
                // Builds a comma-separated list of orderIds; for example, ids 12 and 15 become
                // "12,15" once the trailing comma is removed.
                val idList = StringBuffer()
                adapter.getSelectItems().forEach {
                    idList.append(it.orderId).append(",")
                }
                if (idList[idList.length - 1] == ',') {
                    idList.deleteCharAt(idList.length - 1)
                }
                if (!TextUtils.isEmpty(idList.toString())) {
                    // The dialog quotes the current tvCount text, and the conversion request is
                    // sent only when the user confirms.
                    MessageDialog.newCleanIns().setMsg(String.format("确定将选中娃娃，兑换为 %s 张兑换券？", tvCount.leftText))
                        .setOnClickListener(View.OnClickListener {
                            convertCredit(idList.toString())
                        }).showAllowingLoss(supportFragmentManager, null)
                }
            }
            tvSelectAll.setOnClickListener {
                // Flips the toggle first, then applies the new state to each row. Rows with
                // exchangeState at or below zero are skipped, so they are never selected this way.
                tvSelectAll.isSelected = !tvSelectAll.isSelected
                adapter.getData().forEach {
                    if (it.exchangeState <= 0) return@forEach
                    if (tvSelectAll.isSelected) {
                        if (!it.isSelected) {
                            adapter.setSelectItem(it)
                        }
                    } else {
                        if (it.isSelected) {
                            adapter.unSelectItem(it)
                        }
                    }
                }
                // Redraws the whole list because many rows may have changed, then countCredit
                // recomputes the total and the select-all state.
                adapter.notifyDataSetChanged()
                countCredit()
            }
            clWelfare.stWelfare.setOnClickListener {
                APPUtils.jumpUrl(this@ConvertCreaditActivity, adInfo?.link)
            }
            clWelfare.ivWelfare.setOnClickListener {
                APPUtils.jumpUrl(this@ConvertCreaditActivity, adInfo?.link)
            }
            clWelfare.ivWelfareClose.setOnClickListener {
                hideView(clWelfare.root)
            }
        }
    }
    private fun refresh() {
        api.reqConvertPointDoll().enqueue(object : Tcallback<BaseEntity<DollWrap>>(this) {
            override fun onCallback(t: BaseEntity<DollWrap>?, code: Int) {
                // A code at or below zero is treated as failure, and the screen is left unchanged.
                if (code <= 0) return
                adapter.setNewData(t?.data?.dollList)
                // An empty list shows the empty-state views, and it shows the large ad image only
                // when the ad has a non-empty adBigImage.
                if (adapter.dataSize == 0) {
                    viewBinding!!.apply {
                        showView(ivEmpty, tvEmpty)
                        hideView(rvList, tvSelectAll)
                        adInfo?.apply {
                            if (!TextUtils.isEmpty(adBigImage)) {
                                showView(ivWwWelfare)
                                ImageUtil.loadImg(this@ConvertCreaditActivity, ivWwWelfare, adBigImage)
                            }
                        }
                    }
                } else {
                    viewBinding!!.apply {
                        hideView(ivEmpty, tvEmpty, ivWwWelfare,)
                        showView(rvList, tvSelectAll)
                        // Counts the exchangeable rows, and select-all is disabled when there are
                        // none.
                        adapter.getData().count { it.exchangeState > 0 }.apply {
                            canChooseCount = this
                        }
                        tvSelectAll.isEnabled = canChooseCount > 0
                        adInfo?.apply {
                            showView(clWelfare.clWelfare)
                            // Without adImage the banner shows adText; with one, the image is
                            // loaded and the background and text views are hidden.
                            if(adImage.isNullOrEmpty()){
                                clWelfare.tvWelfare.text = adText
                            }else{
                                ImageUtil.loadInto(this@ConvertCreaditActivity, adImage, clWelfare.ivWelfare)
                                hideView(clWelfare.ivWelfareBg,clWelfare.stWelfare)
                            }

                        }
                    }
                }
            }
        })
    }

    private fun convertCredit(idList: String) {
        showLoadingProgress()
        val params: MutableMap<String, String> = HashMap<String, String>().apply {
            put("catchDolls", idList)
            put("appname", getString(R.string.my_app_name))
            put("downFrom", App.downLoadUrl)
            put("platform", "Android")
            // requestId is the current time in milliseconds, then "_", then the value returned by
            // getRandomCharAndNumr(2).
            put(
                "requestId",
                System.currentTimeMillis().toString() + "_" + APPUtils.getRandomCharAndNumr(2)
            )
            put("sessionId", Account.curSid())
            put("system", "phone")
            put("version", App.curVersion)
        }
        // The parameter map is serialized with fastjson and sent as a UTF-8 JSON request body.
        val jsonParam = JSON.toJSONString(params)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam)
        api.reqConvertCredit(requestBody).enqueue(
            object : Tcallback<BaseEntity<JSONObject?>>(this) {
                override fun onCallback(t: BaseEntity<JSONObject?>?, code: Int) {
                    // The progress indicator is dismissed before the result code is checked, so it
                    // also closes on failure.
                    dismissLoadingProgress()
                    if (code <= 0) return
                    // refresh only queues a reload, so the dialog below still reads the converted
                    // total from tvCount before resetConfig clears it.
                    refresh()
                    MessageDialog.newCleanIns()
                        .setMsg(String.format("您已成功兑换 %s 张兑换券，快使用吧~", viewBinding!!.tvCount.leftText))
                        .setButton("继续兑换", "去兑换商城")
                        .setOnClickListener {
                            // The second button opens the mall page, built from PHP_API_URL.
                            APPUtils.jumpUrl(
                                this@ConvertCreaditActivity,
                                AppConfig.PHP_API_URL + "live?name=mall&hidehead=1"
                            )
                        }
                        .showAllowingLoss(supportFragmentManager, null)
                    // Posts the order-refresh event on EventBus so that any subscribers reload
                    // their order data.
                    EventBus.getDefault().post(MsgEvent.obtain<Any?>(MyConstants.EVENT_ORDER_FLUSH))
                    resetConfig()
                }
            }.acceptNullData(true))
    }

    private fun reqAdService(){
        // The position and scene are sent as the ordinals of the AdLiteral enums.
        App.adServiceRetrofit.create(DollService::class.java)
            .reqAdService("ukk", AdLiteral.Position.ConvertPoint.ordinal,AdLiteral.Scene.Page.ordinal,null).enqueue(object : Tcallback<BaseEntity<AdServiceInfo>>() {
                override fun onCallback(t: BaseEntity<AdServiceInfo>?, code: Int) {
                    if (code > 0) {
                        val adList = t?.data?.adList
                        if (!adList.isNullOrEmpty()) {
                            adInfo = adList[0]
                        }
                    }
                    // refresh is called whatever the outcome, so the doll list still loads when
                    // the ad request fails.
                    refresh()
                }
            })
    }
    /**
     * An inner class, so that row clicks can call the activity's countCredit.
     */
    inner class MyAdapter(context: Context, layoutId: Int) :
        RecyclerAdapter<UserDollsEntity.Dolls>(context, layoutId) {
        override fun convert(helper: BaseViewHolder, item: UserDollsEntity.Dolls) {
            helper.setImageUrl(R.id.civ_img, item.image)
            helper.setText(R.id.tv_score, String.format("%d兑换券", item.score))
            helper.setText(R.id.tv_name, item.name)
            helper.setActivated(R.id.check, item.isSelected())
            // Rows with exchangeState at or below zero show a disabled check and the tv_time_over
            // label.
            helper.setEnabled(R.id.check,item.exchangeState > 0)
            helper.setVisible(R.id.tv_time_over,item.exchangeState <= 0)
            helper.setOnItemClickListener(View.OnClickListener {
                // Taps on rows that cannot be exchanged are ignored.
                if (item.exchangeState <= 0) return@OnClickListener
                if (item.isSelected()) {
                    unSelectItem(item)
                } else {
                    setSelectItem(item)
                }
                // Only the tapped row is redrawn, and then the total and the select-all state are
                // recomputed.
                notifyItemChanged(getItemIndex(item))
                countCredit()
            })
        }
    }
}
