/*
 * Shows a dialog for one goods item: its name and two images from the passed info, then a points
 * line and a list of detail images from a network call. newInstance stores the info in a field and
 * also as JSON in the arguments. onCreate decodes the JSON only when the field is still unset.
 * onViewCreated dismisses the dialog if info is still missing; otherwise it binds the header,
 * attaches the list adapter and calls reqData. reqData fetches details by dollId and, on success,
 * fills tvPoint and turns the comma-separated image2 string into one list row per URL.
 */
package com.dorsavik.ukaka.module.flipCard

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.live.DollsDetailsEntity
import com.dorsavik.ukaka.bean.other.FlipCardJCInfo
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.DialogFanpaiDetailBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.ImageUtil

class FlipCardDetailDialog : CompatDialogK<DialogFanpaiDetailBinding>() {

    /**
     * Set by newInstance or decoded in onCreate; onViewCreated checks isInitialized before
     * anything reads it.
     */
    private lateinit var info: FlipCardJCInfo.GoodsInfo

    companion object {
        fun newInstance(info: FlipCardJCInfo.GoodsInfo): FlipCardDetailDialog {
            val args = Bundle()
            val fragment = FlipCardDetailDialog()
            // GoodsInfo is not Serializable, so it goes into the arguments as JSON; onCreate reads it
            // back when the system recreates the dialog.
            args.putString("info", Gson().toJson(info))
            fragment.arguments = args
            fragment.info = info
            return fragment
        }
    }

    /**
     * Lazy, so the adapter is built on first use in onViewCreated, when the dialog is attached and
     * context is available.
     */
    private val adapter by lazy { MyAdapter(context, R.layout.item_doll_detail_new) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Decodes only when the field is unset, so an instance made by newInstance skips the JSON
        // parse.
        if (!::info.isInitialized) arguments?.getString("info")?.let { info = Gson().fromJson(it, FlipCardJCInfo.GoodsInfo::class.java) }
        setCanceledOnTouchOutside(true)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PayBottomDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Neither newInstance nor the arguments supplied info, so the dialog closes instead of
        // failing on the uninitialized property.
        if (!::info.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.let {
            it.tvDollName.text = info.dollName
            ImageUtil.loadImg(this, it.civDoll, info.dollImg)
            ImageUtil.loadImg(this, it.ivBk, info.levelIcon)
            it.rvList.layoutManager = LinearLayoutManager(context)
            it.rvList.adapter = adapter
            reqData()
        }
    }

    private fun reqData() {
        val api = App.retrofit.create(DollService::class.java)
        api.requestDollsDetails(info.dollId.toString()).enqueue(object : Tcallback<BaseEntity<DollsDetailsEntity>>() {
            override fun onCallback(entity: BaseEntity<DollsDetailsEntity>, code: Int) {
                // A non-positive code counts as failure, and tvPoint and the list keep their
                // current contents.
                if (code <= 0) return
                // The safe call skips the write when the binding is null at the time the response
                // arrives.
                viewBinding?.tvPoint?.text = "可兑换券：${entity.data.score}"
                entity.data.image2?.let {
                    // This return leaves onCallback, because let is inline; it also stops an empty
                    // string from being split into a one-element list holding "".
                    if (it.isEmpty()) return
                    // For example, "a.jpg,b.jpg" becomes ["a.jpg", "b.jpg"], giving two rows;
                    // entries are not trimmed, so any spaces stay in the URLs.
                    val list = it.split(",").toList()
                    adapter.setNewData(list)
                }
            }
        })
    }

    /**
     * Each row loads its single URL string into iv_img.
     */
    class MyAdapter(context: Context?, layoutId: Int) : RecyclerAdapter<String>(context, layoutId) {
        override fun convert(helper: BaseViewHolder, str: String) {
            helper.setImageUrl(R.id.iv_img, str)
        }
    }
}
