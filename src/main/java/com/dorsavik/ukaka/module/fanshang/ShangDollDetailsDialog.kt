/*
 * Shows a bottom dialog with details of one doll, loaded over the network. newInstance puts the
 * doll id and grade label both into the arguments Bundle and into fields. onCreate reads them back
 * from arguments, so a fragment recreated by the system keeps them. onViewCreated wires the close
 * actions and the image list, then sends the request. A successful reply fills in the title, score
 * and images.
 */
package com.dorsavik.ukaka.module.fanshang

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.live.DollsDetailsEntity
import com.dorsavik.ukaka.databinding.DialogFanshangDollDetailsBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.live.DollsDetailsAdapter
import com.dorsavik.ukaka.net.DollService

import kotlin.jvm.JvmStatic

class ShangDollDetailsDialog : CompatDialogK<DialogFanshangDollDetailsBinding>() {
    private var adapter: DollsDetailsAdapter? = null
    /**
     * Stays empty until newInstance or the arguments supply a value.
     */
    private var dollId: String = ""
    private var shang:String = ""

    companion object{
        @JvmStatic
        fun newInstance(shang:String,dollId:String): ShangDollDetailsDialog {
            val args = Bundle()
            args.putString("dollId", dollId)
            args.putString("shang", shang)
            val dialog = ShangDollDetailsDialog()
            dialog.arguments = args
            // Setting the fields directly makes them usable before onCreate runs. onCreate then
            // overwrites them from the same arguments.
            dialog.dollId = dollId
            dialog.shang = shang
            return dialog
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The elvis keeps the current field when the argument is missing.
        dollId = arguments?.getString("dollId") ?: dollId
        shang = arguments?.getString("shang") ?: shang
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewBinding()?.run {
            this.outside.setOnClickListener { dismissAllowingStateLoss() }
            rvList.layoutManager = LinearLayoutManager(context)
            adapter = DollsDetailsAdapter(context, R.layout.item_doll_image_detail)
            rvList.adapter = adapter

            // The request is sent after the adapter is attached, so updateUI can push images into
            // it.
            reqeustDollDetails()

            this.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        }

    }

    fun reqeustDollDetails() {
        App.retrofit.create(DollService::class.java).requestDollsDetails(dollId).enqueue(object : Tcallback<BaseEntity<DollsDetailsEntity>>() {
            override fun onCallback(result: BaseEntity<DollsDetailsEntity>, i: Int) {
                // The UI changes only when the int passed to onCallback is positive; any other
                // value leaves the dialog as laid out.
                if (i > 0) updateUI(result.data)
            }
        })
    }

    private fun updateUI(dollsDetails: DollsDetailsEntity) {
        // If getViewBinding returns null, the reply is dropped.
        getViewBinding()?.run {
            // For example, shang "A" and name "Bear" give "A赏：Bear".
            tvTitle.text = "${shang}赏："+dollsDetails.name
            tvScore.text = "${dollsDetails.score}兑换券"
            // An empty or null image2 leaves the list as it was.
            if(!TextUtils.isEmpty(dollsDetails.image2)){
                val imageString = dollsDetails.image2
                // For example, "u1,u2" yields two entries, one list row each.
                val images = imageString.split(",") // 图片地址以逗号分隔
                adapter?.setNewData(images)
            }

        }


    }


}
