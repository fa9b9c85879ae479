/*
 * Shows a fan-group dialog with a title, WeChat ID and picture, plus buttons to copy the ID or
 * save a poster image. The info field is set directly by newInstance rather than through
 * arguments, so a dialog recreated by the system finds it uninitialised and closes at once. To
 * save, a separate layout is inflated off-screen and sized by hand. Once the picture downloads,
 * that layout is drawn into a bitmap at most 750 px wide and written as a PNG on the disk IO
 * executor.
 */
package com.dorsavik.ukaka.module.myinfo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView
import android.widget.TextView

import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.FansGroupInfo
import com.dorsavik.ukaka.databinding.DialogWechatWelfareBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.repository.AppExecutors
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.FileUtil
import com.dorsavik.ukaka.util.ImageUtil
import com.dorsavik.ukaka.util.ToastUtil
import kotlin.math.min

/**
 *<pre>
 * 粉丝群福利弹窗
</pre> *
 */
class WxWelfareDialog : CompatDialogK<DialogWechatWelfareBinding>() {

    /**
     * Not stored in the Bundle, so it does not survive recreation.
     */
    lateinit var info: FansGroupInfo

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::info.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.run {
            tvTitle.text = info.title
            tvWx.text = "微信号：${info.wechat}"
            ImageUtil.loadInto(activity,info.url,ivPic)


            tvCopy.setOnClickListener {
                APPUtils.copyToClipboard(context,info.wechat)
                ToastUtil.show("复制成功")
            }

            tvSave.setOnClickListener {
                // Inflated with no parent and never attached, so it must be measured and laid out
                // manually before it can be drawn.
                val viewSave: View = View.inflate(App.mContext, R.layout.dialog_wechat_welfare_savepic, null)
                // The width is fixed to APPUtils.getWidth, while an unspecified height lets the
                // content decide.
                viewSave.measure(MeasureSpec.makeMeasureSpec(APPUtils.getWidth(context), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                viewSave.layout(0, 0, viewSave.measuredWidth, viewSave.measuredHeight)
                val ivPic = viewSave.findViewById<ImageView>(R.id.iv_pic)
                val tvWx = viewSave.findViewById<TextView>(R.id.tv_wx)
                viewSave.findViewById<TextView>(R.id.tv_title).text = info.title
                tvWx.text = "微信号：${info.wechat}"
                ImageUtil.loadOnly(activity,info.url,object :ImageUtil.DownOnlyListener{
                    // Drawing waits for the download so the picture is present in the saved image.
                    override fun success(bitmap: Bitmap) {
                        //下载成功
                        ivPic.setImageBitmap(bitmap)
                        val w = viewSave.measuredWidth
                        val h = viewSave.measuredHeight
                        // With a 1080×1600 layout, targetW is 750 and targetH is 750*1600/1080 =
                        // 1111 (integer division), scaled by about 0.694. A 720-wide layout keeps
                        // its size at scale 1.
                        val targetW = min(w, 750)
                        val targetH = targetW * h / w
                        val target = Bitmap.createBitmap(targetW, targetH, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(target)
                        val scaleStart = if(targetW != w) targetW.toFloat() / w else 1f
                        canvas.scale(scaleStart,scaleStart)
                        viewSave.draw(canvas)
                        // Compression and file writing run off the main thread; the toast appears
                        // only when saveBitmap reports a non-null result.
                        AppExecutors.diskIO().execute {
                            FileUtil.saveBitmap(activity,target,Bitmap.CompressFormat.PNG){
                                if(it!=null){
                                    ToastUtil.show("保存成功")
                                }
                            }
                        }
                    }

                    // A failed download produces no message and saves nothing.
                    override fun failed() {

                    }


                })
            }
        }



    }

    companion object {
        @JvmStatic
        fun newInstance(info: FansGroupInfo): WxWelfareDialog? {
            // The arguments Bundle is empty; info is carried only by the field assignment.
            val args = Bundle()
            val fragment = WxWelfareDialog()
            fragment.info = info
            fragment.arguments = args
            return fragment
        }
    }
}
