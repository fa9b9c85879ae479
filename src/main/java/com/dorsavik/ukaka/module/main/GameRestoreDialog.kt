/*
 * Shows a prompt that offers to resume an unfinished game described by a GameRestoreMode, and
 * picks the tip and button texts from its status and remaining seconds. When time remains, a
 * CountDownTimer shows the seconds left on the confirm button; when it finishes, it sets a timeout
 * flag and clicks the cancel button. With no time left and a status above 4, a give-up request is
 * sent at once. Confirm opens the live room for the same doll and room. Cancel opens game records,
 * does nothing, or gives up, then asks a BaseActivity host for data and closes.
 */
package com.dorsavik.ukaka.module.main

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.bean.live.BasicRewardEntity
import com.dorsavik.ukaka.bean.live.GiveUpKeepEntity
import com.dorsavik.ukaka.bean.live.WaWaListInfo
import com.dorsavik.ukaka.bean.other.GameRestoreMode
import com.dorsavik.ukaka.databinding.DialogRestoreGameBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.BaseActivity
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.base.MyContext
import com.dorsavik.ukaka.module.home.HomeActivityV2
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.LogUtil

class GameRestoreDialog : CompatDialogK<DialogRestoreGameBinding>() {

    /**
     * Set only by newInstance and not kept in arguments, so a recreated dialog finds it
     * uninitialized and dismisses itself in onViewCreated.
     */
    private lateinit var gameInfo: GameRestoreMode
    private var timer: CountDownTimer? = null

    override fun onDestroy() {
        // Cancelling keeps onTick and onFinish from touching the binding after the dialog is gone.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(gameInfo: GameRestoreMode) = GameRestoreDialog().apply {
            arguments = Bundle()
            this.gameInfo = gameInfo
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding ?: return
        if (!::gameInfo.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        var tip = ""
        var confirmText = "继续游戏"
        var cancelText = "放弃并下机"
        when (gameInfo.status) {
            3, 4 -> tip = "您还有正在进行中的游戏，是否继续游戏？"
            5 -> tip = "您还有正在进行中的游戏，确定继续游戏？"
            7 -> {
                confirmText = "继续充值"
                tip = "您的爆机充值还未结束，是否进入房间继续爆机充值？"
            }
            8 -> tip = "您已完成爆机充值，是否进入房间继续游戏？"
        }
        // Statuses above 4 with at most one second left switch to the expired texts, and leftTime
        // is zeroed so the else branch below runs instead of a timer. For example, status 7 with
        // leftTime 1 shows the recharge-timeout tip and sends give-up with code 22.
        if (gameInfo.status > 4 && gameInfo.leftTime <= 1) {
            cancelText = "休息一会"
            confirmText = "前往围观"
            gameInfo.leftTime = 0L
            when (gameInfo.status) {
                5 -> {
                    tip = "您的游戏已经结束，可前往房间继续围观"
                    cancelText = "查看结果"
                }
                7 -> tip = "爆机失败，超时未充值，可前往房间继续围观"
                8 -> tip = "爆机失败，超时未上机，可前往房间继续围观"
            }
        }
        binding.title.text = tip
        binding.negative.text = cancelText
        binding.positive.text = confirmText
        // Only statuses 3 and 4 hide the cancel button and widen the confirm button to fill the
        // row.
        if (gameInfo.status == 3 || gameInfo.status == 4) {
            // 游戏中的场景，不允许放弃
            hideView(binding.negative)
            val layoutParams =
                (binding.positive.layoutParams as ConstraintLayout.LayoutParams).apply {
                    matchConstraintPercentWidth = .711f
                    dimensionRatio = "192:38"
                }
            binding.positive.layoutParams = layoutParams
        }
        if (gameInfo.leftTime > 0) {
            // Runs for leftTime seconds with one tick per second, and the label uses integer
            // seconds, so 9500 ms left shows 9s.
            timer = object : CountDownTimer(gameInfo.leftTime * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.positive.text = String.format(
                        "%s（%ds）",
                        confirmText,
                        millisUntilFinished / 1000
                    )
                }

                override fun onFinish() {
                    MyContext.isBjRestoreTimeOut = true
                    // A timer exists only when the expired branch was skipped, so cancelText still
                    // holds its default here and the click sends give-up with code 21. This
                    // happens even for statuses 3 and 4, whose cancel button is hidden.
                    binding.negative.performClick()
                }
            }.apply { start() }
        } else {
            // 倒计时为0的情况下，直接给放弃
            if (gameInfo.status > 4) {
                // Statuses 3 and 4 with zero time send nothing and just wait for a button press.
                handleGiveUp(22)
            }
        }
        binding.negative.setOnClickListener {
            // Branches on the shown cancel text, which the status and time rules above already
            // chose.
            when (cancelText) {
                "查看结果" -> {
                    // 游戏结束才会是这个
                    APPUtils.jumpUrl(context, "app://gameRecordList")
                }
                "休息一会" -> {
                    // 倒计时已结束时，只休息一会，不放弃
                }
                else -> {
                    handleGiveUp(21)
                }
            }
            // Runs after every cancel branch, so the host is asked for data even when the user
            // only rests.
            val activity = activity
            if (activity is BaseActivity<*, *>) activity.reqBaoDiData(
                true,
                gameInfo.dollId,
                gameInfo.roomId
            )
            dismissAllowingStateLoss()
        }
        binding.positive.setOnClickListener {
            // Calls clearToken on the shared home dialog manager, when there is one, before
            // leaving for the room.
            if (HomeActivityV2.SHomeDialogManager != null) HomeActivityV2.SHomeDialogManager?.clearToken(
                BasicRewardEntity::class.java,
                18
            )
            with(WaWaListInfo()) {
                dollId = gameInfo.dollId
                roomId = gameInfo.roomId
                WaWaLiveRoomActivity.start(this@GameRestoreDialog.activity, this)
            }
            dismissAllowingStateLoss()
            LogUtil.dx("弹出游戏恢复弹框：进入房间")
        }
        LogUtil.dx("弹出游戏恢复弹框：$tip")
    }

    /**
     * The callback is empty and toasts are off, so the server result is never shown. The game log
     * with logCode is sent at once and does not wait for the response.
     */
    private fun handleGiveUp(logCode: Int) {
        val server = App.retrofit.create(DollService::class.java)
        server.giveUp(gameInfo.machineId)
            .enqueue(object : Tcallback<BaseEntity<GiveUpKeepEntity>>() {
                override fun onCallback(entity: BaseEntity<GiveUpKeepEntity>?, code: Int) {

                }
            }.showToast(false))
        LogUtil.dx("游戏恢复弹框：放弃游戏")
        APPUtils.sendGameLog(logCode)
    }
}
