/*
 * Fetches a doll's details by dollId when the dialog's view is created, and loads the image3
 * picture from the response into ivImg. The id reaches the dialog through newInstance and is
 * restored from the arguments in onCreate, and the style is set there too. Touching outside the
 * dialog closes it.
 */
package com.dorsavik.ukaka.module.pictureResult

import android.os.Bundle
import android.view.View
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.live.DollsDetailsEntity
import com.dorsavik.ukaka.databinding.DialogPictureDetailBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.ImageUtil
import kotlin.jvm.JvmStatic

class PictureDetailDialog : CompatDialogK<DialogPictureDetailBinding>() {
    companion object {

        @JvmStatic
        fun newInstance(dollId: String): PictureDetailDialog {
            val args = Bundle()
            args.putString("dollId", dollId)
            val fragment = PictureDetailDialog()
            fragment.arguments = args
            // dollId is also kept in the arguments so it is restored in onCreate when the dialog
            // is recreated, before onViewCreated reads it in reqData.
            fragment.dollId = dollId
            return fragment
        }
    }

    /**
     * Must be set, by newInstance or from the arguments, before reqData runs; otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var dollId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("dollId")?.let { dollId = it }
        // The style has to be set in onCreate, before the DialogFragment builds its Dialog.
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCanceledOnTouchOutside(true)
        // Called on every view creation, so a recreated view fetches the details again.
        reqData()
    }


    private fun reqData() {

        val service = App.retrofit.create(DollService::class.java)
        service.requestDollsDetails(dollId).enqueue(object : Tcallback<BaseEntity<DollsDetailsEntity>>(){

            override fun onCallback(result: BaseEntity<DollsDetailsEntity>, isSuccess: Int) {
                // Only a positive isSuccess loads the image. Any other value leaves ivImg as the
                // layout set it.
                if (isSuccess > 0) {

                    val data = result.data

                    ImageUtil.loadImg(
                        this@PictureDetailDialog,
                        viewBinding?.ivImg,
                        data.image3
                    )
                }
            }
        })

    }
}
