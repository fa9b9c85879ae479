/*
 * Shows a room's prize pool and runs one draw for it. The room is passed as an argument. The
 * dialog embeds FanShangShowFragment, loads pool data into that fragment and the count label, and,
 * unless it is in view-only mode, starts a countdown. Either a button tap or the countdown ending
 * calls openLottery. On success, openLottery hands the result to FanShangAnimationFragment or to
 * the parent WaWaFragment, then closes the dialog. The canClick and isEnd flags are shared between
 * the timer, the button and the network callback, so that only one draw request is in flight at a
 * time and a failed automatic draw still closes the dialog.
 */
package com.dorsavik.ukaka.module.fanshang

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.DialogFragment
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.LotteryResultInfo
import com.dorsavik.ukaka.bean.ShangChiBean
import com.dorsavik.ukaka.bean.live.GiveUpKeepEntity
import com.dorsavik.ukaka.bean.other.EnterRoomInfo
import com.dorsavik.ukaka.databinding.DialogFanshangCatchBinding
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.base.MyContext
import com.dorsavik.ukaka.module.live.WaWaFragment
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity
import com.dorsavik.ukaka.net.DollService

class FanShangCatchDialog : CompatDialogK<DialogFanshangCatchBinding>() {
    /**
     * Set both by newInstance and from arguments in onCreate. Every request and isNewShangChi read
     * it, so onViewCreated dismisses early if it was never set.
     */
    private lateinit var room: EnterRoomInfo.RoomInfo
    var shareNumber = 0
    /**
     * Forwarded into whichever result view opens; a value of 1 also shows ivBaojia.
     */
    var tradingCatch = 0
    /**
     * Picks the result path: true shows FanShangAnimationFragment here, false delegates to the
     * parent WaWaFragment.
     */
    var outResult = false
    /**
     * Created lazily with an empty bean that reqData later fills. Because it reads isNewShangChi,
     * it must not be touched before room is set.
     */
    private val fragment by lazy { FanShangShowFragment.newInstance(ShangChiBean(), isNewShangChi) }
    private val isNewShangChi: Boolean
        get() = room.catchType == 14
    /**
     * True means view-only: no countdown or draw button, just a close icon.
     */
    var isEnter = false
    /**
     * Countdown length in seconds; 15 becomes 15000 ms with a 1000 ms tick. The zero check in
     * onViewCreated only matters before mTimer is first read, since the timer captures this value
     * once.
     */
    var leftTime = 15
    /**
     * Set only by the timer's onFinish, so that a failed automatic draw dismisses the dialog
     * rather than leaving it waiting for a tap.
     */
    private var isEnd = false
    var canClick = true
    private val mTimer: TimeCount by lazy { TimeCount(leftTime * 1000L, 1000) }

    @SuppressLint("SuspiciousIndentation")
    private fun openLottery() {
        // Cleared before the request and restored only on failure, so a button tap racing the
        // timer's finish sends at most one draw.
        if (!canClick) return
        canClick = false

        val dollService = App.retrofit.create(DollService::class.java)
        val call = if (isNewShangChi) {
            dollService.openLotteryV2(room.dollId, null)
        } else {
            dollService.openLottery(room.dollId, null)
        }

        call.enqueue(
            object : Tcallback<BaseEntity<LotteryResultInfo>>() {
                override fun onCallback(
                    result: BaseEntity<LotteryResultInfo>,
                    serverCode: Int
                ) {
                    // A positive code is success; both success branches end in dismissal.
                    if (serverCode > 0) {
                        if (outResult) {
                            val fragment = FanShangAnimationFragment.newInstance(
                                result.data,
                                object : ITwoBtnClickListener {
                                    override fun onClickLeftBtn(tag: Int, dialogFragment: DialogFragment?) {
                                        val gameState = MyContext.gameState
                                        // The machine id is captured before the local game info is
                                        // cleared and is then used for the give-up request, whose
                                        // result is ignored.
                                        val machineId = gameState.gameInfo.machineId
                                        gameState.clearLocalGameInfo()
                                        App.retrofit.create(DollService::class.java).giveUp(machineId)
                                            .enqueue(
                                                object : Tcallback<BaseEntity<GiveUpKeepEntity>>() {
                                                    override fun onCallback(
                                                        result: BaseEntity<GiveUpKeepEntity>,
                                                        serverCode: Int
                                                    ) {
                                                    }
                                                }.acceptNullData(true)
                                            )
                                    }

                                    override fun onClickRightBtn(tag: Int, dialogFragment: DialogFragment?) {
                                        val gameInfo = MyContext.gameState.gameInfo
                                        // autoStart is set on the shared game info before cloning,
                                        // so the room activity receives a copy with it enabled
                                        // even after the local info is cleared.
                                        gameInfo.autoStart = true
                                        try {
                                            val pair = gameInfo.clone()
                                            WaWaLiveRoomActivity.start(activity, pair)
                                            MyContext.gameState.clearLocalGameInfo()
                                        } catch (e: CloneNotSupportedException) {
                                            e.printStackTrace()
                                        }
                                        dialogFragment?.dismissAllowingStateLoss()
                                    }
                                }
                            ).apply {
                                // Copies this dialog's flags into the animation fragment so that
                                // it renders the same result variant.
                                this.outResult = true
                                this.tradingCatch = this@FanShangCatchDialog.tradingCatch
                                shareNumber = this@FanShangCatchDialog.shareNumber
                            }
                            fragment.showAllowingLoss(activity?.supportFragmentManager, null)
                        } else {
                            (parentFragment as WaWaFragment?)?.showFsResultDialog(result.data, 10, tradingCatch, shareNumber)
                        }
                        dismissAllowingStateLoss()
                    } else {
                        // When the error dialog takes over, the flag is reset and this dialog
                        // closes.
                        if (FanShangOpenErrorDialog.showIfNeeded(activity?.supportFragmentManager, serverCode, room.dollId, null)) {
                            canClick = true
                            dismissAllowingStateLoss()
                            return
                        }
                        canClick = true
                        // A failure after the countdown has ended closes the dialog; a failure
                        // from a tap leaves it open so the user can retry.
                        if (isEnd) {
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }.setIgnoreCode(FanShangOpenErrorDialog.ignoreCodes())
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("room") as? EnterRoomInfo.RoomInfo)?.let { room = it }
        isEnter = arguments?.getBoolean("isEnter", isEnter) ?: isEnter
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog)
    }

    private fun reqData() {
        val dollService = App.retrofit.create(DollService::class.java)
        val call = if (isNewShangChi) {
            dollService.reqNewShangChi(room.rename)
        } else {
            dollService.requestShangChi(room.dollId, null)
        }

        call.enqueue(
            object : Tcallback<BaseEntity<ShangChiBean>>(this@FanShangCatchDialog) {
                override fun onCallback(result: BaseEntity<ShangChiBean>, serverCode: Int) {
                    if (serverCode > 0) {
                        viewBinding?.tvCount?.text = getString(
                            R.string.str_yfs_all_tip,
                            result.data.leftNum,
                            result.data.poolNum
                        )
                        // Replaces the empty placeholder bean the child fragment started with.
                        fragment.setNewData(result.data)
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        // Cancelling prevents onFinish from firing a draw after the dialog is gone.
        mTimer.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::room.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.apply {
            if (leftTime == 0) leftTime = 15
            // Skips re-adding the lazily held fragment when the view is recreated while it is
            // still attached.
            if (!fragment.isAdded) {
                childFragmentManager.beginTransaction().add(R.id.fr_content, fragment).commitAllowingStateLoss()
            }
            reqData()
            if (isEnter) {
                hideView(bottom, stButton, tvTime)
                ivClose.setOnClickListener { dismissAllowingStateLoss() }
            } else {
                hideView(ivClose)
                if (tradingCatch == 1) {
                    showView(ivBaojia)
                }
                mTimer.start()
                stButton.setOnClickListener { openLottery() }
            }
        }
    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the value, so for example 14999 ms shows as 14.
            val secondsLeft = millisUntilFinished / 1000
            viewBinding?.tvTime?.text = "$secondsLeft 秒后自动抽赏"
        }

        override fun onFinish() {
            isEnd = true
            openLottery()
        }
    }

    companion object {
        /**
         * Fills the fields for immediate use and the arguments so that onCreate can restore them
         * after recreation.
         */
        @JvmStatic
        fun newInstance(room: EnterRoomInfo.RoomInfo, isEnter: Boolean = false): FanShangCatchDialog =
            FanShangCatchDialog().apply {
                this.arguments = Bundle().apply {
                    putSerializable("room", room)
                    putBoolean("isEnter", isEnter)
                }
                this.room = room
                this.isEnter = isEnter
            }
    }
}
