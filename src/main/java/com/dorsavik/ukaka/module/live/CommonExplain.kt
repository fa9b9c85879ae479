/*
 * A fragment that shows an HTML description with inline images in tvExplain, taking the doll id
 * from its arguments. request() picks the text source. Inside a FanShangDialog, catchType 14
 * follows the dialog's suiteDescLiveData and catchType 6 fetches lotteryDesc from requestShangChi.
 * Anywhere else it fetches goodsDesc from requestDollsDetails. Every path ends in setContent(),
 * which parses the HTML and fills in images as they download.
 */
package com.dorsavik.ukaka.module.live

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils

import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.bean.ShangChiBean
import com.dorsavik.ukaka.bean.live.DollsDetailsEntity
import com.dorsavik.ukaka.databinding.FrCommonExplainBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.dorsavik.ukaka.module.fanshang.FanShangDialog
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.ImageUtil
import com.dorsavik.ukaka.view.InternalMovementMethod
import com.dorsavik.ukaka.view.URLDrawable

class CommonExplain : BaseKtFragment<FrCommonExplainBinding>() {

    private lateinit var dollId: String

    companion object {
        @JvmStatic
        fun newInstance(dollId: String): CommonExplain {
            val args = Bundle()
            val fragment = CommonExplain()
            args.putString("dollId", dollId)
            fragment.arguments = args
            // The id is stored in the arguments as well as in the field, because the system
            // restores only the arguments when it recreates the fragment.
            fragment.dollId = dollId
            return fragment
        }
    }

    override fun initData() {
        super.initData()
        request()
    }

    fun request() {
        // After recreation the lateinit field was never assigned, so it is filled again here
        // before any request uses it.
        arguments?.getString("dollId")?.let { dollId = it }
        val isFrDialog = parentFragment is FanShangDialog
        if (isFrDialog) {
            val doll = (parentFragment as FanShangDialog).room
            // Any catchType other than 14 or 6 loads nothing, and the text keeps whatever it
            // showed before.
            when (doll.catchType) {
                14 -> {
                    (parentFragment as FanShangDialog).suiteDescLiveData.observe(viewLifecycleOwner) {
                        setContent(it ?: "")
                    }
                }
                6 -> {
                    App.retrofit.create(DollService::class.java)
                            .requestShangChi(dollId, "")
                            .enqueue(object : Tcallback<BaseEntity<ShangChiBean>>() {
                                override fun onCallback(t: BaseEntity<ShangChiBean>?, i: Int) {
                                    // A code of zero or below, or a null body, is treated as
                                    // failure and leaves the text unchanged.
                                    if (i <= 0 || t == null) return
                                    t.data?.lotteryDesc?.let { setContent(it) }
                                }
                            })
                }

            }
        } else {
            App.retrofit.create(DollService::class.java)
                    .requestDollsDetails(dollId)
                    .enqueue(object : Tcallback<BaseEntity<DollsDetailsEntity>>() {

                        override fun onCallback(t: BaseEntity<DollsDetailsEntity>?, i: Int) {
                            if (i <= 0 || t == null) return

                            // A null data or goodsDesc also leaves the previous text in place.
                            t.data?.goodsDesc?.let { setContent(it) }
                        }
                    })
        }
    }

    fun setContent(content: String) {
        // Network callbacks can arrive after the view is gone, and the binding is null then.
        if (viewBinding == null) return
        if (TextUtils.isEmpty(content)) {
            viewBinding?.tvExplain?.text = ""
            return
        }


        // Images load asynchronously: the getter returns an empty URLDrawable at once, and
        // success() later sizes it to the bitmap and sets the TextView's text again so the image
        // is laid out and appears.
        val imgGetter = Html.ImageGetter { source ->
            val result = URLDrawable()

            ImageUtil.loadOnlyForHtmlSupport(context, source, object : ImageUtil.DownOnlyListener {
                override fun success(bitmap: Bitmap) {
                    val drawable = BitmapDrawable(App.mContext.resources, bitmap)
                    drawable.setBounds(Rect(0, 0, bitmap.width, bitmap.height))
                    // The placeholder takes the drawable's intrinsic size, so the TextView
                    // reserves that much room for the image once the text is set again.
                    result.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    result.setDrawable(drawable)
                    viewBinding?.tvExplain?.let { it.text = it.text }
                }

                override fun failed() {

                }
            })

            result
        }

        // The null tag handler means tags Html does not support are dropped, and the getter is
        // called once for each img source.
        viewBinding?.tvExplain?.text = Html.fromHtml(content, imgGetter, null)
        viewBinding?.tvExplain?.movementMethod = InternalMovementMethod(fragmentActivity)
    }
}
