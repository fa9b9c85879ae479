/*
 * Lists the prize tiers of a room's lucky bag. newInstance stores the room info both in a field
 * and in the arguments. onViewCreated restores it, shows the guaranteed-win tip and the compliance
 * text when they are present, and calls reqData. reqData's network reply then fills the outer
 * list. Each outer row holds a three-column grid of dolls with its own adapter, and tapping a doll
 * opens LuckBagDetailsDialog as a child dialog, showing that doll together with its row's icon.
 */
package com.dorsavik.ukaka.module.luckBag

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.kt.setRichTextContent
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.GdmV2
import com.talrera.compose.util.LogUtil
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.other.EnterRoomInfo
import com.dorsavik.ukaka.bean.other.LuckyBagInfoEntity
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.FrLuckDetailBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.dorsavik.ukaka.module.main.WebViewActivity
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.APPUtils

import kotlin.jvm.JvmStatic

class LuckBagDetailsFragment : BaseKtFragment<FrLuckDetailBinding>() {
    /**
     * Set by newInstance, which also puts it in the arguments for a recreated fragment;
     * onViewCreated and reqData both need it.
     */
    private lateinit var info: EnterRoomInfo.RoomInfo

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getSerializable("info") as? EnterRoomInfo.RoomInfo)?.let { info = it }

        viewBinding?.apply {
             // The tip is shown only for a positive totalTradingValue. Every "{x}" in the template
             // from the account's switch data is replaced by the value, so a value of 30 turns
             // each "{x}" into "30".
             if (info.totalTradingValue > 0) {
                show(tvBj)
                tvBj.text = App.myAccount.data.switchData.guaranteedWinTipText.replace("{x}", info.totalTradingValue.toString())
            }

            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter

            // Only the request is started here, and the compliance text below is set without
            // waiting for it. The list is filled later, when the callback runs.
            reqData()

            // The tips view is hidden when there is no compliance info or its prizePoolDetail is
            // empty. Otherwise the text is rendered as rich text, and a tapped link opens
            // WebViewActivity with that URL.
            if (info.complianceInfo == null || TextUtils.isEmpty(info.complianceInfo.prizePoolDetail)){
               hide(tvTips)
            }else{
                show(tvTips)
                LogUtil.dx("合规信息："+info.complianceInfo.prizePoolDetail)
                tvTips.setRichTextContent(info.complianceInfo.prizePoolDetail) { url ->
                    WebViewActivity.toWebView(context,url)
                }
            }

        }

    }

    private fun reqData() {
        val dollService = App.retrofit.create(DollService::class.java)

        // The room, doll and machine ids all come from info, so info must already be set when this
        // runs.
        dollService.reqLuckBagDetails(info.roomId,info.dollId,info.machineId).enqueue(object :Tcallback<BaseEntity<LuckyBagInfoEntity>>(){
            override fun onCallback(t: BaseEntity<LuckyBagInfoEntity>, code: Int) {
                // Only a positive code replaces the list with t.data.luckyBag; any other code
                // leaves the current rows unchanged.
                if (code > 0) {
                    adapter.setNewData(t.data.luckyBag)
                }
            }
        })
    }


    /**
     * 列表展示
     */
    private val adapter: MyAdapter by lazy { MyAdapter(context, R.layout.item_fudai_detail) }
    inner class MyAdapter(context: Context?, layoutResId: Int) : RecyclerAdapter<LuckyBagInfoEntity.LuckyBag>(context, layoutResId) {
        override fun convert(helper: BaseViewHolder, item: LuckyBagInfoEntity.LuckyBag) {
            helper.apply {
                // The probability text is probity passed through APPUtils.subZeroAndDot with a
                // percent sign appended.
                setText(R.id.ctv_probability, APPUtils.subZeroAndDot(item.probity.toString()) + "%")
                setImageUrl(R.id.iv_icon, item.icon)



                val recyclerView :RecyclerView= getView(R.id.rv_list)

                // Rows are recycled, so the inner RecyclerView may already hold a layout manager
                // and a decoration from an earlier bind. Setting them up only when layoutManager
                // is null keeps the spacing decoration from being added again on every bind.
                if (recyclerView.layoutManager==null){
                    recyclerView.layoutManager=GridLayoutManager(this@LuckBagDetailsFragment.context,3)


                    val pix1 = App.mContext.getResources().getDimensionPixelSize(R.dimen.s19)
                    val pix2 = App.mContext.getResources().getDimensionPixelSize(R.dimen.s12)
                    val pix2b = App.mContext.getResources().getDimensionPixelSize(R.dimen.s13)
                    val pix3 = App.mContext.getResources().getDimensionPixelSize(R.dimen.s10)
                    recyclerView.addItemDecoration(GdmV2(pix1, pix3, pix2, pix2b, pix2b))
                }
                // A new inner adapter is built on every bind from this row's luckyBagDollList, so
                // a recycled grid always shows the current row's dolls and never the previous
                // ones.
                recyclerView.adapter=object :RecyclerAdapter<LuckyBagInfoEntity.LuckyBagDollList>(this@LuckBagDetailsFragment.context, R.layout.item_inner_fudai,item.luckyBagDollList){
                    override fun convert(helper: BaseViewHolder, subItem: LuckyBagInfoEntity.LuckyBagDollList) {
                        helper.setImageUrl(R.id.civ_img,subItem.icon)
                        helper.setText(R.id.tv_name,subItem.dollName)
                        helper.setText(R.id.tv_point,"可兑积分："+subItem.score)
                        helper.setOnItemClickListener {
                            // The dialog gets the outer row's icon, item.icon, rather than the
                            // doll's own icon. Using childFragmentManager attaches the dialog to
                            // this fragment.
                            LuckBagDetailsDialog.newInstance(subItem,item.icon).showAllowingLoss(childFragmentManager,null)

                        }
                    }

                }

            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(roomInfo: EnterRoomInfo.RoomInfo): LuckBagDetailsFragment {
            val args = Bundle()
            args.putSerializable("info", roomInfo)
            val fragment = LuckBagDetailsFragment()
            fragment.info = roomInfo
            fragment.arguments = args
            return fragment
        }
    }
}
