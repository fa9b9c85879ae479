/*
 * Shows a three-column grid of avatar images loaded from the server, lets the user pick one and
 * saves it as the account avatar. initData sets up the adapter, spacing and animator, then
 * requestData fills the list. Tapping a row stores it as the adapter's selectItem and redraws the
 * old and new rows through mLastPos. The confirm button calls changeAvatar, which skips the
 * request when the chosen URL equals the current avatar. On success the shared App.myAccount is
 * updated and posted on EventBus; the activity finishes whether the request succeeds or not.
 */
package com.dorsavik.ukaka.module.myinfo

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.account.PersonaAvatarInfo
import com.dorsavik.ukaka.bean.account.PersonaAvatarInfo.PersonaAvatarInfoIcon
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.Gdm
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.AcAvatarBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.BaseKtActivity
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ToastUtil
import de.greenrobot.event.EventBus

class AvatarActivity : BaseKtActivity<AcAvatarBinding>() {
    companion object {
        /**
         * 头像修改页
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AvatarActivity::class.java))
        }
    }

    @Synchronized
    private fun changeAvatar() {
        val adapter = viewBinding.rvList.adapter as RecyclerAdapter<PersonaAvatarInfoIcon>
        // Picking the avatar already in use closes the page without a network call.
        if (App.myAccount.data.avatar == adapter.selectItem.imgUrl) {
            finish()
            return
        }

        // Only the status i is read: a positive value counts as success, and any other value
        // closes the page with the local account untouched.
        api.changeHead("avatar", adapter.selectItem.imgUrl).enqueue(object : Tcallback<BaseEntity<String>>() {
            override fun onCallback(entity: BaseEntity<String>?, i: Int) {
                if (i > 0) {
                    ToastUtil.show("更换头像成功")
                    // The local account copy changes only after the server confirms, and posting
                    // it lets EventBus subscribers redraw the new avatar.
                    App.myAccount.data.avatar = adapter.selectItem.imgUrl
                    EventBus.getDefault().post(App.myAccount)
                }
                finish()
            }
        }.acceptNullData(true))

    }


    override fun initData() {
        super.initData()
        viewBinding.run {
            // Three avatars per row.
            rvList.layoutManager = GridLayoutManager(context, 3)
            rvList.adapter = object : RecyclerAdapter<PersonaAvatarInfoIcon>(context, R.layout.item_person_avatar) {
                override fun convertEmpty(helper: BaseViewHolder) {
                    super.convertEmpty(helper)
                    helper.run {
                        setImageResource(R.id.iv_empty, R.drawable.ukk_fj_yfs_pic_kong)
                        setText(R.id.tv_empty, "炫酷、好看的头像即将上线,敬请期待~")
                        setVisible(R.id.empty_button, false)
                    }
                }

                override fun convert(helper: BaseViewHolder?, item: PersonaAvatarInfoIcon) {

                    helper?.apply {
                        setImageUrlQuick(R.id.cv_avatar, item.imgUrl)
                        // Both selection markers follow the same flag, so they always show or hide
                        // together.
                        setVisible(R.id.iv_select, item.isSelected)
                        setVisible(R.id.sv_select, item.isSelected)
                        setOnItemClickListener {
                            // Tapping the row that is already selected does nothing.
                            if (item.isSelected) return@setOnItemClickListener
                            // 当前选中的项
                            selectItem = item
                            // 取消上一次选中
                            notifyItemChanged(mLastPos)
                            // 本项选中
                            notifyItemChanged(layoutPosition)
                            // Remembered so the next tap can redraw this row as unselected; it
                            // starts at 0, so the first tap also refreshes row 0.
                            mLastPos = layoutPosition
                        }

                    }

                }
            }
            // Spacing values from APPUtils.getWidth with the given factors, passed as they are to
            // Gdm.
            val widthDp66 = APPUtils.getWidth(context, 6.4f)
            val widthDp93 = APPUtils.getWidth(context, 9.3f)
            val widthDp40 = APPUtils.getWidth(context, 4f)
            rvList.addItemDecoration(Gdm(widthDp66, widthDp66, widthDp93, widthDp40, widthDp66))
            // With change animations off, notifyItemChanged redraws the two rows in place instead
            // of cross-fading them on every selection.
            val itemAnimator = rvList.itemAnimator
            if (itemAnimator != null && itemAnimator is SimpleItemAnimator) {
                itemAnimator.supportsChangeAnimations = false
            }
            // The request starts only after the adapter is attached, so the callback always finds
            // it.
            requestData()
            tvSure.setOnClickListener {
                val adapter = rvList.adapter as RecyclerAdapter<*>
                // Saving is refused with a toast while nothing is selected.
                if (adapter.selectItems.size == 0) {
                    ToastUtil.show("请选择一种头像后保存!")
                    return@setOnClickListener
                }

                changeAvatar()
            }
        }
    }

    private fun requestData() {
        api.reqAvatarList().enqueue(object : Tcallback<BaseEntity<PersonaAvatarInfo>>() {
            override fun onCallback(entity: BaseEntity<PersonaAvatarInfo>?, i: Int) {
                // A failed or null response leaves the list as it is.
                if (i <= 0 || entity == null) return
                viewBinding.run {
                    val userIconList = entity.data.userIconList
                    // A missing or empty icon list passes null to onLoadSuccess instead of an
                    // empty list.
                    if (userIconList.isNullOrEmpty()) {
                        (rvList.adapter as RecyclerAdapter<*>).onLoadSuccess(null, false)
                        return
                    }
                    // Each URL string becomes one PersonaAvatarInfoIcon with only imgUrl set, in
                    // server order.
                    val modelList = ArrayList<PersonaAvatarInfoIcon>()
                    userIconList.forEach {
                        PersonaAvatarInfoIcon().also { info ->
                            info.imgUrl = it
                        }.apply {
                            modelList.add(this)
                        }
                    }
                    (rvList.adapter as RecyclerAdapter<PersonaAvatarInfoIcon>).onLoadSuccess(modelList, false)

                }

            }
        })
    }

    /**
     * Position of the last tapped row, shared by the click listeners of all rows.
     */
    private var mLastPos = 0
}
