/*
 * Shows the current user's ranking card from a RankInfo, with nickname, score, rank, date range
 * and an avatar framed by a pendant for ranks 1 to 3. The share buttons ask for storage
 * permission, then render an off-screen copy of the card into a bitmap through ShareViewProvider,
 * which is either saved to a file or handed to ShareDialog for the chosen channel. The share
 * outcome comes back later as a ShareRespond event on EventBus, and a success is reported to the
 * server. The `share` label set by the last clicked button is the state that links a click to that
 * later report.
 */
package com.dorsavik.ukaka.module.rank

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.ShareRespond
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.RankInfo
import com.dorsavik.ukaka.bean.ShareSuccessInfo
import com.dorsavik.ukaka.bean.account.Account
import com.dorsavik.ukaka.bean.other.WebShareParam
import com.dorsavik.ukaka.databinding.DialogRankShareBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.base.ShareViewProvider
import com.dorsavik.ukaka.module.invite.ShareDialog
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.FileUtil
import com.dorsavik.ukaka.util.ImageUtil
import com.dorsavik.ukaka.util.QrCodeUtils
import com.dorsavik.ukaka.util.SystemUtil
import com.dorsavik.ukaka.util.ToastUtil
import com.dorsavik.ukaka.util.TransitionTime
import com.dorsavik.ukaka.view.CusImageView
import com.google.gson.Gson
import de.greenrobot.event.EventBus
import de.hdodenhof.circleimageview.CircleImageView

class RankShareDialog : CompatDialogK<DialogRankShareBinding>() {

    /**
     * Channel label sent as "share" in the success report. Each share button overwrites it before
     * sharing, but the save button leaves it unchanged, so a report uses whichever channel was
     * clicked last.
     */
    private var share = "WeChatCircle"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a recreated dialog the lateinit field is empty, so it is rebuilt from the JSON
        // argument. If there are no arguments it stays uninitialized and onViewCreated dismisses
        // the dialog.
        if (!::rankInfo.isInitialized) arguments?.getString("rankInfo")?.let { rankInfo = Gson().fromJson(it, RankInfo::class.java) }
        // Registration here is matched by the unregister in onDestroy, so events stop reaching the
        // dialog once it is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus delivers ShareRespond here on the main thread. Only codes 1 to 5 are handled, and
     * any other code is ignored without a toast.
     */
    fun onEventMainThread(shareRespond: ShareRespond) {
        when (shareRespond.code) {
            1 -> {
                val map = HashMap<String, Any>()
                // The report identifies the device by IMEI, the channel by the current `share`
                // label and the kind of share by the fixed value 10.
                val imei = SystemUtil.getIMEI(App.mContext)
                map["imei"] = imei
                map["share"] = share
                map["shareType"] = 10
                App.retrofit.create(DollService::class.java)
                    .shareSuccess(map)
                    .enqueue(object : Tcallback<BaseEntity<ShareSuccessInfo>>() {
                        override fun onCallback(t: BaseEntity<ShareSuccessInfo>?, code: Int) {
                            // A toast appears only when the call returns a positive code and
                            // non-null data. A coinAmount above 0 picks the reward message, and 0
                            // or less picks the plain success message.
                            if (code > 0 && t != null) {
                                val data = t.data
                                if (data != null) {
                                    if (data.coinAmount > 0) {
                                        ToastUtil.show("分享成功，奖励已发放～")
                                    } else {
                                        ToastUtil.show("分享成功")
                                    }
                                }
                            }
                        }
                    }.acceptNullData(true))
            }
            2 -> {
                ToastUtil.show("分享取消")
            }
            3 -> {
                ToastUtil.show("分享失败")
            }
            4, 5 -> {
                ToastUtil.show("分享出现错误")
            }
        }
    }

    /**
     * Set by newInstance, which also puts it in the arguments as JSON (RankInfo is not
     * Serializable); onCreate reads it back on a recreated dialog.
     */
    lateinit var rankInfo: RankInfo

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismissing is needed because every later read of rankInfo would throw if the field was
        // never set.
        if (!::rankInfo.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        // With no binding there are no views to fill, so setup stops and no click listeners are
        // attached.
        val rb = this.viewBinding ?: return
        rb.tvName.text = Account.curNick()
        rb.tvCatchCount.text = rankInfo.score

        // A rank of -1 shows the not-ranked text, and any other rank is shown as "No." plus the
        // number, e.g. 5 gives "No.5".
        if (rankInfo.rank == -1) {
            rb.tvRankCount.text = "未上榜"
        } else {
            rb.tvRankCount.text = "No.${rankInfo.rank}"
        }

        rb.tvTime.text = buildString {
            // The times are multiplied by 1000 to turn seconds into milliseconds, e.g. 60 becomes
            // 60000. The Long literal makes the product a Long.
            append(TransitionTime.formartTime2(rankInfo.startTime * 1000L))
            append('-')
            append(TransitionTime.formartTime2(rankInfo.endTime * 1000L))
        }

        // For ranks 1 to 3 a pendant image is chosen, taking the 1–3 set when shareType is 1 and
        // the 4–6 set otherwise, so rank 2 with shareType 0 gets ukk_phb_touxiangkuang_5. Every
        // other rank, -1 included, gets only a border colour on the avatar.
        when (rankInfo.rank) {
            1, 2, 3 -> {
                rb.ivPendant.setImageResource(
                    when (rankInfo.rank) {
                        1 -> if (rankInfo.shareType == 1) R.drawable.ukk_phb_touxiangkuang_1 else R.drawable.ukk_phb_touxiangkuang_4
                        2 -> if (rankInfo.shareType == 1) R.drawable.ukk_phb_touxiangkuang_2 else R.drawable.ukk_phb_touxiangkuang_5
                        else -> if (rankInfo.shareType == 1) R.drawable.ukk_phb_touxiangkuang_3 else R.drawable.ukk_phb_touxiangkuang_6
                    }
                )
            }
            else -> {
                rb.cvAvatar.setBorderColor(0xFFF5C3FF.toInt())
            }
        }

        ImageUtil.loadImg(
            this,
            rb.cvAvatar,
            Account.curAvatar()
        )
        // Each button sets the channel label first and then passes a channel index, where 0, 1 and
        // 2 are share targets and -1 means save only.
        rb.tvWx.setOnClickListener {
            share = "WeChatFriend"
            share(0)
        }
        rb.tvWxCircle.setOnClickListener {
            share = "WeChatCircle"
            share(1)
        }
        rb.tvQzone.setOnClickListener {
            share = "qq"
            share(2)
        }
        rb.tvSave.setOnClickListener { share(-1) }

    }

    /**
     * The card is rendered only after WRITE_EXTERNAL_STORAGE is granted. A denial shows a toast
     * and nothing is rendered.
     */
    private fun share(index: Int) {
        XXPermissions.with(this)
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // fillShareView fills the inflated rank_share_card layout. bindChange receives
                    // the rendered bitmap as `it`, and start() begins the work.
                    object : ShareViewProvider(context, R.layout.rank_share_card) {
                        override fun fillShareView(contentView: View) {
                            val cvAvatar = contentView.findViewById<CircleImageView>(
                                R.id.cv_avatar
                            )
                            val cvQrCode = contentView.findViewById<CusImageView>(
                                R.id.cv_qr_code
                            )
                            val tvName = contentView.findViewById<TextView>(R.id.tv_name)

                            // The avatar is fetched here and applied to cvAvatar at the end of
                            // fillShareView.
                            val avatar = ImageUtil.loadOnlySync(this@RankShareDialog.context, Account.curAvatar())
                            val tvCatchCount = contentView.findViewById<TextView>(R.id.tv_catch_count)
                            val tvRankCount = contentView.findViewById<TextView>(R.id.tv_rank_count)
                            val inviteUrl = rankInfo.inviteUrl

                            val ivPendant = contentView.findViewById<ImageView>(R.id.iv_pendant)

                            // The pendant choice is the same as on screen, but here other ranks
                            // also get an explicit border width from R.dimen.s3.
                            when (rankInfo.rank) {
                                1, 2, 3 -> {
                                    ivPendant.setImageResource(
                                        when (rankInfo.rank) {
                                            1 -> if (rankInfo.shareType == 1) R.drawable.ukk_phb_touxiangkuang_1 else R.drawable.ukk_phb_touxiangkuang_4
                                            2 -> if (rankInfo.shareType == 1) R.drawable.ukk_phb_touxiangkuang_2 else R.drawable.ukk_phb_touxiangkuang_5
                                            else -> if (rankInfo.shareType == 1) R.drawable.ukk_phb_touxiangkuang_3 else R.drawable.ukk_phb_touxiangkuang_6
                                        }
                                    )
                                }
                                else -> {
                                    cvAvatar.borderColor = 0xFFF5C3FF.toInt()
                                     cvAvatar.borderWidth =  this@RankShareDialog.resources.getDimensionPixelSize(R.dimen.s3)
                                }
                            }

                            tvName.text = Account.curNick()
                            tvCatchCount.text = rankInfo.score
                            if (rankInfo.rank == -1) {
                                tvRankCount.text = "未上榜"
                            } else {
                                tvRankCount.text = "No.${rankInfo.rank}"
                            }

                            // A QR code is drawn only when inviteUrl is non-empty, otherwise
                            // cvQrCode keeps its layout content. Its side is 0.205 of the screen
                            // width, so a 1080 px screen gives 221 px.
                            if (!TextUtils.isEmpty(inviteUrl)) {
                                val size = (App.screen_width * 0.205f).toInt()
                                val bitmap = QrCodeUtils.getInstance().getTvQrCodeBitmapMargin(
                                    inviteUrl,
                                    size,
                                    size,
                                    null,
                                    App.mContext.resources,
                                    R.mipmap.ic_launcher,
                                    "0"
                                )
                                cvQrCode.setImageBitmap(bitmap)
                            }
                            cvAvatar.setImageBitmap(avatar)
                        }
                    }.bindChange(this@RankShareDialog) {
                        // A negative index writes the bitmap to a PNG file and opens no share
                        // dialog.
                        if (index < 0) {
                            FileUtil.saveBitmap(activity, it, Bitmap.CompressFormat.PNG) { error ->
                                if (error != null) {
                                    ToastUtil.show("保存成功")
                                } else {
                                    ToastUtil.show("保存失败")
                                }
                            }
                        } else {
                            val webShareParam = WebShareParam()
                            // Index 0 maps to "weixin" and 1 to "weixin_friend". Any other value,
                            // 2 included, maps to "qzone".
                            var sharename: String =
                                when (index) {
                                    0 -> "weixin"
                                    1 -> "weixin_friend"
                                    else -> "qzone"
                                }
                            var sharelist = mutableListOf<String>()
                            sharelist.add(sharename);
                            webShareParam.setSharelist(sharelist);
                            webShareParam.setIsPic(sharename)

                            // The share dialog is shown as a child of this dialog and carries the
                            // rendered bitmap, so only the one channel in sharelist is offered.
                            val shareDialog = ShareDialog.newInstance(context, webShareParam, true);
                            shareDialog.setShareParams(webShareParam);
                            shareDialog.setBmp(it);
                            shareDialog.showAllowingLoss(childFragmentManager, null)
                        }
                    }.start()
                }

                // The `never` flag is not checked, so the same toast appears whether or not the
                // user chose not to be asked again.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    ToastUtil.show("获取不到存储权限,无法分享")
                }
            })
    }
    companion object {

        /**
         * rankInfo is stored twice, set directly for immediate use and as JSON in the arguments so
         * onCreate can rebuild it after recreation.
         */
        fun newInstance(rankInfo: RankInfo): RankShareDialog {
            val args = Bundle()
            args.putString("rankInfo", Gson().toJson(rankInfo))
            val fragment = RankShareDialog()
            fragment.arguments = args
            fragment.rankInfo = rankInfo
            return fragment
        }

    }
}
