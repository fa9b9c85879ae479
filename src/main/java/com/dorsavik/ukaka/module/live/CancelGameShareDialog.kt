/*
 * Shows a follow-up dialog for a share result and picks one of two layouts from
 * `shareInfo.jumpType`. With type 1, it shows the title and the first award's icon and text, and a
 * share button that opens a `ShareDialog` with a WeChat-only invite link. With any other type, it
 * shows only the pop-up picture, which opens a URL and closes the dialog when tapped. The dialog
 * registers with EventBus for its whole life so that a close event broadcast elsewhere can dismiss
 * it.
 */
package com.dorsavik.ukaka.module.live

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.ShareSuccessInfo
import com.dorsavik.ukaka.bean.account.Account
import com.dorsavik.ukaka.bean.other.WebShareParam
import com.dorsavik.ukaka.constant.MyConstants
import com.dorsavik.ukaka.databinding.DialogCancelGameShareBinding
import com.dorsavik.ukaka.module.app.AppConfig
import com.dorsavik.ukaka.module.app.MsgEvent
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.invite.ShareDialog
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ImageUtil
import de.greenrobot.event.EventBus

class CancelGameShareDialog : CompatDialogK<DialogCancelGameShareBinding>() {

    /**
     * Set by `newInstance` on the object, not through the arguments bundle, so a fragment rebuilt
     * by the system comes back without it.
     */
    lateinit var shareInfo: ShareSuccessInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with the unregister in `onDestroy`, so events are delivered
        // only between the two.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * EventBus calls this on the main thread for each posted `MsgEvent`; only the share-close code
     * closes the dialog, and all other codes are ignored.
     */
    fun onEventMainThread(msg: MsgEvent) {
        val what = msg.what
        if (what == MyConstants.EVENT_SHARE_CLOSE_DIALOG) {
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Covers the rebuilt-fragment case where `shareInfo` was never set; the dialog closes
        // instead of throwing on first access.
        if (!::shareInfo.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.run {
            if (shareInfo.jumpType == 1) {
                ivInviteBg.visibility = View.INVISIBLE
                cl1.visibility = View.VISIBLE
                tvTitle.text = shareInfo.title
                // Only the first award is shown; a null or empty list leaves the icon and
                // description at their layout defaults.
                if (shareInfo.award?.isNotEmpty() == true) {
                    val award = shareInfo.award[0]
                    when (award.awardType) {
                        "express" -> ivIcon.setImageResource(R.drawable.ukk_rw_icon_baoyouquan)
                        "discount" -> ivIcon.setImageResource(R.drawable.ukk_rw_icon_manjianquan)
                        "charge" -> ivIcon.setImageResource(R.drawable.ukk_rw_icon_jiasongquan)
                        "revive" -> ivIcon.setImageResource(R.drawable.ukk_rw_icon_tiyanka)
                        "coin" -> ivIcon.setImageResource(R.drawable.ukk_rw_icon_jinbi)
                        else -> {
                            // Award types without a bundled drawable fall back to the image URL
                            // that the award itself carries.
                            ImageUtil.loadImg(this@CancelGameShareDialog, ivIcon, award.awardImg)
                        }
                    }

                    // For example, an award named "X" with a count of 2 reads "X*2".
                    tvDesc.text = award.awardName + "*" + award.awardNum
                }
                tvShare.setOnClickListener {
                    val param = WebShareParam().apply {
                        val title = "这里有最潮最IN的玩具"
                        this.title = title
                        val content = "你也快来试试看！"
                        this.content = content
                        val platforms = arrayListOf(
                            "weixin"
                        )
                        val linkUrl = AppConfig.H5_SHARE_DOWNLOAD
                        // Fills the format placeholder of the download page URL with the current
                        // user's id, which makes the link specific to that user.
                        val inviteUrl = String.format(linkUrl, Account.curUid())
                        this.linkurl = inviteUrl
                        this.sharelist = platforms
                    }
                    val shareDialog = ShareDialog.newInstance(context, param, false)
                    // If an icon was set, its bitmap becomes the share card's custom icon; with no
                    // drawable, the share dialog keeps its own icon.
                    val drawable = ivIcon.drawable
                    if (drawable != null) {
                        shareDialog.setCustomIcon((drawable as BitmapDrawable).bitmap)
                    }
                    // Shown through the child fragment manager, so the share dialog belongs to
                    // this dialog rather than to the activity.
                    shareDialog.showAllowingLoss(childFragmentManager, "share")
                }
            } else {
                ivInviteBg.visibility = View.VISIBLE
                cl1.visibility = View.GONE
                ImageUtil.loadImg(this@CancelGameShareDialog, ivInviteBg, shareInfo.popPicture)
                ivInviteBg.setOnClickListener {
                    // The title field is what is handed to the jump helper as the link target.
                    APPUtils.jumpUrl(activity, shareInfo.title)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(
            shareInfo: ShareSuccessInfo
        ): CancelGameShareDialog? {
            val args = Bundle()
            val fragment = CancelGameShareDialog()
            fragment.arguments = args
            fragment.shareInfo = shareInfo
            return fragment
        }
    }
}
