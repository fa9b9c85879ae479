/*
 * Shows one manual-pool item in a dialog: the header comes from the item passed to newInstance,
 * and the detail images are fetched by its dollId. onViewCreated creates the image adapter, fills
 * the header through updateUI, then calls requestData, whose callback feeds the adapter.
 * newInstance keeps the item only in a field, not in the arguments, so after the dialog is
 * recreated the item is null and updateUI is skipped.
 */
package com.dorsavik.ukaka.module.guaka

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.DollsManualPoolEntity
import com.dorsavik.ukaka.bean.live.DollsDetailsEntity
import com.dorsavik.ukaka.databinding.DialogShangDollDetailesBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.live.DollsDetailsAdapter
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.ImageUtil
import com.dorsavik.ukaka.util.LogUtil

class GuakaShangDollDetailsDialog : CompatDialogK<DialogShangDollDetailesBinding>() {


    /**
     * Created in onViewCreated before requestData runs, so the callback finds it set unless the
     * view was never bound.
     */
    private var adapter: DollsDetailsAdapter? = null
    private var item: DollsManualPoolEntity.DollsManualPoolItem? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CompatDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {

            adapter = DollsDetailsAdapter(context, R.layout.item_doll_image_detail)
            rvImage.layoutManager = LinearLayoutManager(context)
            rvImage.adapter = adapter

            item?.let {
                updateUI(it)
            }
            requestData()

        } ?: return
    }

    private fun requestData() {
        App.retrofit.create(DollService::class.java).requestDollsDetails(item?.dollId)
            .enqueue(object : Tcallback<BaseEntity<DollsDetailsEntity>>() {
                override fun onCallback(t: BaseEntity<DollsDetailsEntity>, code: Int) {
                    // A non-positive code is ignored and the list keeps whatever it showed.
                    if (code > 0) {
                        // image2 holds comma-separated entries, one per image row; for example
                        // "a,b" gives the two entries a and b. An empty value only logs and leaves
                        // the adapter unchanged.
                        if (!TextUtils.isEmpty(t.data.image2)) {
                            val url = t.data.image2.split(",")
                            adapter?.setNewData(url)
                        } else {
                            LogUtil.dx("没有配置详情图")
                        }

                    }
                }
            })
    }


    private fun updateUI(item: DollsManualPoolEntity.DollsManualPoolItem) {
        // Does nothing once the binding is gone, for example when it is called after the view is
        // destroyed.
        viewBinding?.apply {
            tvName.text = item.dollName
            // Shows a fixed label prefix followed by the item's point value.
            tvScore.text = "兑换券:${item.point}"
            ImageUtil.loadImg(context, ivImage, item.dollImg)
            ImageUtil.loadImg(context, ivShangIcon, item.rewIcon)
            ctShangType.setLeftText(item.rewName)
        } ?: return
    }

    companion object {
        @JvmStatic
        fun newInstance(item: DollsManualPoolEntity.DollsManualPoolItem): GuakaShangDollDetailsDialog {
            val fragment = GuakaShangDollDetailsDialog()
            fragment.item = item
            return fragment
        }
    }
}
