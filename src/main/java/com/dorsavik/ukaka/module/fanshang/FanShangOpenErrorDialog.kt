/*
 * Shows one of three error layouts, chosen by a numeric code, and runs the follow-up action the
 * user picks. newInstance and showIfNeeded put the code and ids in the arguments bundle, and
 * onCreate reads them back. onViewCreated picks a UiConfig for the code, fills in its text and
 * icon, and resizes the ConstraintLayout children from its ratios, percentages and margin
 * resources. Each click that starts a DollService request first disables the action views through
 * setActionEnable, and a callback turns them back on. When a callback fails with another of the
 * three codes, showIfNeeded opens a fresh instance of this dialog before the current one
 * dismisses.
 */
package com.dorsavik.ukaka.module.fanshang

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.ToastUtil
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.LotteryResultInfo
import com.dorsavik.ukaka.bean.RoomWrap
import com.dorsavik.ukaka.bean.live.WaWaListInfo
import com.dorsavik.ukaka.databinding.DialogFanshangOpenErrorBinding
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.BaseActivity
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.doll.DollChildFragment
import com.dorsavik.ukaka.module.kefu.KefuWeb
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity
import com.dorsavik.ukaka.net.DollService
import org.json.JSONObject
import kotlin.math.abs

class FanShangOpenErrorDialog : CompatDialogK<DialogFanshangOpenErrorBinding>() {

    /**
     * Defaults to CODE_NO_GOODS, so missing arguments give the customer-service layout. Unknown
     * codes get that layout too, but their primary button does nothing.
     */
    private var errorCode = CODE_NO_GOODS
    private var dollId: String? = null
    private var orderId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both fallbacks cover a dialog created without newInstance, where arguments is null. Any
        // other code is stored as given.
        errorCode = arguments?.getInt(KEY_CODE, CODE_NO_GOODS) ?: CODE_NO_GOODS
        dollId = arguments?.getString(KEY_DOLL_ID)
        orderId = arguments?.getString(KEY_ORDER_ID)
        // setStyle only affects the dialog if it runs before the dialog is created, which is why
        // it is called here.
        setStyle(STYLE_NO_TITLE, R.style.CompatDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding the dialog keeps its XML state and no click listeners are attached.
        val binding = viewBinding ?: return
        // Only the no-goods case calls showView on the close view. The other codes leave it as the
        // layout defines it.
        if (errorCode == CODE_NO_GOODS) {
            showView(binding.close)
        }
        val config = getConfig(errorCode)
        binding.tvTitle.text = config.title
        binding.tvContent.text = getContentText(config.content, errorCode)
        binding.stPrimary.text = config.primaryText
        binding.tvBottom.text = config.bottomText
        binding.ivIcon.setImageResource(config.iconRes)

        // The arrow is shown only for the two codes whose primary button sends a request.
        val showArrow = errorCode == CODE_LOWER_AREA || errorCode == CODE_MACHINE_BUSY
        // An empty string hides the view. The lower-area config has no title and the no-goods
        // config has no bottom text.
        binding.tvTitle.visibility = if (config.title.isEmpty()) View.GONE else View.VISIBLE
        binding.tvBottom.visibility = if (config.bottomText.isEmpty()) View.GONE else View.VISIBLE
        binding.ivPrimaryArrow.visibility = if (showArrow) View.VISIBLE else View.GONE

        // The casts require each view's parent to be a ConstraintLayout. Each block reassigns
        // layoutParams so the changes trigger a new layout pass. A ratio such as "271:321" is
        // width to height.
        val baseParams = binding.base.layoutParams as ConstraintLayout.LayoutParams
        baseParams.dimensionRatio = config.cardRatio
        binding.base.layoutParams = baseParams

        val titleParams = binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams
        // A percent width takes effect only if the XML gives this view a match-constraint width in
        // percent mode. For example, 0.496f means just under half of the parent's width.
        titleParams.matchConstraintPercentWidth = config.titleWidthPercent
        binding.tvTitle.layoutParams = titleParams

        val iconParams = binding.ivIcon.layoutParams as ConstraintLayout.LayoutParams
        iconParams.matchConstraintPercentWidth = config.iconWidthPercent
        iconParams.dimensionRatio = config.iconRatio
        // The config holds dimen resource ids, not pixels; this converts them to pixel sizes.
        iconParams.topMargin = resources.getDimensionPixelSize(config.iconTopMargin)
        binding.ivIcon.layoutParams = iconParams

        val contentParams = binding.tvContent.layoutParams as ConstraintLayout.LayoutParams
        contentParams.matchConstraintPercentWidth = config.contentWidthPercent
        contentParams.topMargin = resources.getDimensionPixelSize(config.contentTopMargin)
        binding.tvContent.layoutParams = contentParams

        val buttonParams = binding.stPrimary.layoutParams as ConstraintLayout.LayoutParams
        buttonParams.matchConstraintPercentWidth = config.buttonWidthPercent
        buttonParams.topMargin = resources.getDimensionPixelSize(config.buttonTopMargin)
        buttonParams.dimensionRatio = config.buttonRatio
        binding.stPrimary.layoutParams = buttonParams

        // For no-goods, the customer-service page opens only when the host is a BaseActivity, but
        // the dialog dismisses either way. The other two codes start a request and leave dismissal
        // to its callback.
        binding.stPrimary.setOnClickListener {
            when (errorCode) {
                CODE_NO_GOODS -> {
                    (activity as? BaseActivity<*, *>)?.let { KefuWeb.newInstance(it).launchKefu(null) }
                    dismissAllowingStateLoss()
                }
                CODE_LOWER_AREA -> requestOpenFirst()
                CODE_MACHINE_BUSY -> requestAutoOpenWhenMachineFree()
            }
        }
        // For the lower-area and machine-busy codes, the bottom text starts another action. Any
        // other code simply closes the dialog.
        binding.tvBottom.setOnClickListener {
            when (errorCode) {
                CODE_LOWER_AREA -> requestAutoOpenWhenStock()
                CODE_MACHINE_BUSY -> gotoFanShangRoom()
                else -> dismissAllowingStateLoss()
            }
        }
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
    }

    /**
     * Any code other than the two listed, including CODE_NO_GOODS, falls to the else branch. For
     * example, 1434 gives a 271:321 card with a 178:44 button.
     */
    private fun getConfig(code: Int): UiConfig = when (code) {
        CODE_MACHINE_BUSY -> UiConfig(
                title = "补偿商品机台占用中",
                content = "推荐选择，机器空闲时将自动为您抽赏",
                primaryText = "机器空闲时自动抽赏",
                bottomText = "前往围观",
                iconRes = R.drawable.ukk_fj_tc_ct_tiyanji,
                cardRatio = "271:321",
                titleWidthPercent = 0.496f,
                iconWidthPercent = 0.509f,
                iconRatio = "191:134",
                iconTopMargin = R.dimen.s27,
                contentWidthPercent = 0.72f,
                contentTopMargin = R.dimen.s11,
                buttonWidthPercent = 0.474f,
                buttonTopMargin = R.dimen.s25,
                buttonRatio = "178:44"
        )
        CODE_LOWER_AREA -> UiConfig(
                title = "",
                content = "补偿商品位于商品下半区暂未有适合\n的一番赏商品\n您可以：",
                primaryText = "抽取上半区商品（抽First）",
                bottomText = "有商品时自动抽赏",
                iconRes = R.drawable.ukk_yfs_bcsp,
                cardRatio = "271:304",
                titleWidthPercent = 0.619f,
                iconWidthPercent = 0.509f,
                iconRatio = "191:134",
                iconTopMargin = R.dimen.s0,
                contentWidthPercent = 0.64f,
                contentTopMargin = R.dimen.s7,
                buttonWidthPercent = 0.581f,
                buttonTopMargin = R.dimen.s18,
                buttonRatio = "218:44"
        )
        else -> UiConfig(
                title = "无符合条件商品请联系客服",
                content = "当前暂无可用补偿商品\n客服将为您人工处理",
                primaryText = "联系客服",
                bottomText = "",
                iconRes = R.drawable.ukk_yfs_lxkf,
                cardRatio = "271:284",
                titleWidthPercent = 0.619f,
                iconWidthPercent = 0.242f,
                iconRatio = "182:194",
                iconTopMargin = R.dimen.s51,
                contentWidthPercent = 0.618f,
                contentTopMargin = R.dimen.s12,
                buttonWidthPercent = 0.474f,
                buttonTopMargin = R.dimen.s13,
                buttonRatio = "178:44"
        )
    }

    /**
     * For machine-busy text, characters 0 to 3 are colored red. The span end of 4 requires the
     * text to be at least four characters long, or setSpan throws.
     */
    private fun getContentText(text: String, code: Int): CharSequence {
        if (code != CODE_MACHINE_BUSY) return text
        return SpannableString(text).apply {
            setSpan(ForegroundColorSpan(Color.parseColor("#FF1717")), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Disabling the actions blocks repeated taps while the request is in flight. The callback
     * shows either the draw result or another error.
     */
    private fun requestOpenFirst() {
        setActionEnable(false)
        App.retrofit.create(DollService::class.java).openFirst(dollId, orderId)
                .enqueue(createOpenFirstCallback())
    }

    private fun requestAutoOpenWhenStock() {
        setActionEnable(false)
        App.retrofit.create(DollService::class.java).autoOpenWhenStock(dollId, orderId)
                .enqueue(createActionCallback())
    }

    private fun requestAutoOpenWhenMachineFree() {
        setActionEnable(false)
        App.retrofit.create(DollService::class.java).autoOpenWhenMachineFree(dollId, orderId)
                .enqueue(createActionCallback(showMachineFreeSuccess = true))
    }

    /**
     * Finding a room takes two steps: this request looks up a main doll id, and
     * requestFanShangRoom then fetches rooms for it. The actions stay disabled between the two
     * steps, and this flow never dismisses the dialog.
     */
    private fun gotoFanShangRoom() {
        if (dollId.isNullOrEmpty()) {
            ToastUtil.show("暂无可查看房间")
            return
        }
        setActionEnable(false)
        App.retrofit.create(DollService::class.java).reqOnlineMainDollId(dollId)
                .enqueue(object : Tcallback<BaseEntity<LotteryResultInfo>>(this) {
                    override fun onCallback(t: BaseEntity<LotteryResultInfo>, code: Int) {
                        val mainDollId = t.data?.mainDollId
                        // A positive code counts as success. A failure turns the actions back on
                        // here, because no second request will follow.
                        if (code > 0 && !mainDollId.isNullOrEmpty()) {
                            requestFanShangRoom(mainDollId)
                        } else {
                            setActionEnable(true)
                            ToastUtil.show("暂无可查看房间")
                        }
                    }
                })
    }

    /**
     * Asks for page 1 with 20 rooms and opens only the first room in the list. The actions are
     * turned back on whatever the result.
     */
    private fun requestFanShangRoom(mainDollId: String) {
        App.retrofit.create(DollService::class.java).reqRoomList(mainDollId, 1, 20)
                .enqueue(object : Tcallback<BaseEntity<RoomWrap>>(this) {
                    override fun onCallback(t: BaseEntity<RoomWrap>, code: Int) {
                        setActionEnable(true)
                        val rooms = t.data?.rooms
                        if (code > 0 && !rooms.isNullOrEmpty()) {
                            val room = rooms[0]
                            WaWaLiveRoomActivity.start(context, WaWaListInfo().apply {
                                dollId = mainDollId
                                roomId = room.roomId
                            })
                        } else {
                            ToastUtil.show("暂无可查看房间")
                        }
                    }
                })
    }

    /**
     * On success this plays the result animation. On a failure carrying one of the three codes it
     * opens a new error dialog; otherwise it shows the server message. The dialog dismisses in
     * every case.
     */
    private fun createOpenFirstCallback(): Tcallback<BaseEntity<LotteryResultInfo>> =
            object : Tcallback<BaseEntity<LotteryResultInfo>>(this) {
                override fun onCallback(t: BaseEntity<LotteryResultInfo>, code: Int) {
                    setActionEnable(true)
                    val result = t.data
                    if (code > 0 && result != null) {
                        showOpenFirstResult(result)
                    } else if (!showIfNeeded(parentFragmentManager, code, dollId, orderId)) {
                        ToastUtil.show(t.msg)
                    }
                    dismissAllowingStateLoss()
                }
            }.setIgnoreCode(ignoreCodes())

    /**
     * Used by both auto-open requests. showMachineFreeSuccess is true only for the machine-free
     * request, which then also shows the success dialog. On success the parent is refreshed only
     * if it is a DollChildFragment.
     */
    private fun createActionCallback(showMachineFreeSuccess: Boolean = false): Tcallback<BaseEntity<JSONObject>> =
            object : Tcallback<BaseEntity<JSONObject>>(this) {
                override fun onCallback(t: BaseEntity<JSONObject>, code: Int) {
                    setActionEnable(true)
                    if (code > 0) {
                        if (showMachineFreeSuccess) {
                            FanShangAutoOpenSuccessDialog.newInstance().showAllowingLoss(parentFragmentManager, null)
                        }
                        (parentFragment as? DollChildFragment)?.onRefresh()
                    } else if (!showIfNeeded(parentFragmentManager, code, dollId, orderId)) {
                        ToastUtil.show(t.msg)
                    }
                    dismissAllowingStateLoss()
                }
            }.acceptNullData(true).setIgnoreCode(ignoreCodes())

    /**
     * The safe calls matter because a callback may arrive after the view is gone. The arrow is not
     * disabled, so its alpha is halved to show the disabled state.
     */
    private fun setActionEnable(enable: Boolean) {
        viewBinding?.stPrimary?.isEnabled = enable
        viewBinding?.tvBottom?.isEnabled = enable
        viewBinding?.ivPrimaryArrow?.alpha = if (enable) 1f else 0.5f
    }

    /**
     * isBagOpenLottery is set before the fragment is shown.
     */
    private fun showOpenFirstResult(result: LotteryResultInfo) {
        FanShangAnimationFragment.newInstance(result, createBagOpenListener(result)).also {
            it.isBagOpenLottery = true
        }.showAllowingLoss(parentFragmentManager, null)
    }

    /**
     * The parent fragment is captured once, when the listener is built, and both button clicks are
     * forwarded to it. If the parent does not implement ITwoBtnClickListener, the clicks are
     * ignored.
     */
    private fun createBagOpenListener(result: LotteryResultInfo): ITwoBtnClickListener {
        val delegate = parentFragment as? ITwoBtnClickListener
        return object : ITwoBtnClickListener {
            override fun onClickLeftBtn(from: Int, dialog: DialogFragment?) {
                delegate?.onClickLeftBtn(from, dialog)
            }

            override fun onClickRightBtn(from: Int, dialog: DialogFragment?) {
                delegate?.onClickRightBtn(from, dialog)
            }
        }
    }

    /**
     * The ratio strings are width to height, and the percentages are fractions of the parent's
     * width. The margin fields are dimen resource ids, which onViewCreated turns into pixel sizes.
     */
    data class UiConfig(
        val title: String,
        val content: String,
        val primaryText: String,
        val bottomText: String,
        @DrawableRes val iconRes: Int,
        val cardRatio: String,
        val titleWidthPercent: Float,
        val iconWidthPercent: Float,
        val iconRatio: String,
        @DimenRes val iconTopMargin: Int,
        val contentWidthPercent: Float,
        @DimenRes val contentTopMargin: Int,
        val buttonWidthPercent: Float,
        @DimenRes val buttonTopMargin: Int,
        val buttonRatio: String
    )

    companion object {
        private const val KEY_CODE = "code"
        private const val KEY_DOLL_ID = "dollId"
        private const val KEY_ORDER_ID = "orderId"

        /**
         * These are the error codes the callbacks compare against. The same list is passed to
         * setIgnoreCode in both request callbacks.
         */
        const val CODE_NO_GOODS = 1432
        const val CODE_LOWER_AREA = 1433
        const val CODE_MACHINE_BUSY = 1434

        @JvmStatic
        fun ignoreCodes(): List<Int> = listOf(CODE_NO_GOODS, CODE_LOWER_AREA, CODE_MACHINE_BUSY)

        @JvmStatic
        fun isOpenErrorCode(code: Int): Boolean = abs(code) in arrayOf(CODE_NO_GOODS, CODE_LOWER_AREA, CODE_MACHINE_BUSY)

        @JvmStatic
        fun newInstance(code: Int, dollId: String?, orderId: String?): FanShangOpenErrorDialog =
                FanShangOpenErrorDialog().apply {
                    arguments = Bundle().apply {
                        putInt(KEY_CODE, code)
                        putString(KEY_DOLL_ID, dollId)
                        putString(KEY_ORDER_ID, orderId)
                    }
                }

        @JvmStatic
        fun showIfNeeded(fragmentManager: FragmentManager?, code: Int, dollId: String?, orderId: String?): Boolean {
            if (!isOpenErrorCode(code) || fragmentManager == null) return false
            newInstance(abs(code), dollId, orderId).showAllowingLoss(fragmentManager, null)
            return true
        }
    }
}
