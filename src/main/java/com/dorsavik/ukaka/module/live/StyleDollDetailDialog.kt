/*
 * Shows a dialog titled with the style bean from its arguments, listing the detail images fetched
 * for that bean's dollId. The lazy adapter is shared by the view setup and the network callback,
 * so results land in the list already shown. Without a bean nothing is filled or requested.
 */
package com.dorsavik.ukaka.module.live

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.live.DollsDetailsEntity
import com.dorsavik.ukaka.bean.other.StyleDollWrap
import com.dorsavik.ukaka.databinding.DialogStyleDetailBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.dialog.MixDetailDialog
import com.dorsavik.ukaka.net.DollService

/**
 * Detail of one style, opened from the style list of ChooseStyleDialog in room mode: the style's
 * name as the title and its detail images below.
 */
class StyleDollDetailDialog : CompatDialogK<DialogStyleDetailBinding>() {
    companion object {
        /**
         * The bean travels as a Serializable in the arguments, so it survives recreation.
         */
        @JvmStatic
        fun newInstance(item: StyleDollWrap.Bean): StyleDollDetailDialog {
            val args = Bundle()
            args.putSerializable("data", item)
            val fragment = StyleDollDetailDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Lazy, so the context is read on first use in onViewCreated, when the dialog is attached.
     */
    private val adapter: MixDetailDialog.MyAdapter by lazy {
        MixDetailDialog.MyAdapter(context, R.layout.item_doll_detail_new)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PayBottomDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or wrongly typed bean ends setup before the title, the close button and the
        // request.
        val item = arguments?.getSerializable("data") as? StyleDollWrap.Bean ?: return
        // A null binding skips only this block; the request below still runs.
        getViewBinding()?.run {
            title.text = item.name
            close.setOnClickListener { dismissAllowingStateLoss() }
            rvList.layoutManager = LinearLayoutManager(context)
            rvList.adapter = this@StyleDollDetailDialog.adapter
        }
        reqData(item.dollId)
    }

    private fun reqData(dollId: String?) {
        App.retrofit.create(DollService::class.java)
            .requestDollsDetails(dollId)
            .enqueue(object : Tcallback<BaseEntity<DollsDetailsEntity>>() {
                override fun onCallback(t: BaseEntity<DollsDetailsEntity>, fh: Int) {
                    // fh above zero is success; otherwise the list keeps what it had.
                    if (fh > 0) {
                        // image2 is a comma-separated URL list, one row each.
                        val image2 = t.data.image2
                        // Null or empty leaves the list as it was; "a,b" gives two rows, and a
                        // value without commas gives one.
                        if (!image2.isNullOrEmpty()) {
                            adapter.setNewData(image2.split(",").toList())
                        }
                    }
                }
            })
    }
}
