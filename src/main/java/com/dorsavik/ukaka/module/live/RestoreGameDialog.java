/*
 * Offers to resume a game that was interrupted, with a countdown on the continue button based on
 * the saved record's age. Resuming opens the live room with auto-start. Abandoning sends a give-up
 * game log and deletes the local restore record on the disk IO executor. The dismiss listener set
 * in onCreate sends a give-up request to the server, so the resume path clears that listener
 * before dismissing. The record is kept only in a field, not in the arguments Bundle, so the
 * dialog must be built with newInstance.
 */
package com.dorsavik.ukaka.module.live;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.live.GiveUpKeepEntity;
import com.dorsavik.ukaka.bean.live.WaWaListInfo;
import com.dorsavik.ukaka.constant.MyConstants;
import com.talrera.compose.bean.BaseEntity;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.net.DollService;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.repository.AppDatabase;
import com.dorsavik.ukaka.repository.AppExecutors;
import com.dorsavik.ukaka.repository.GameRestore;
import com.dorsavik.ukaka.service.LogService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class RestoreGameDialog extends MessageDialog {
    /**
     * Set only by newInstance; a dialog recreated by the framework has it null and dismisses
     * itself in onViewCreated.
     */
    private GameRestore gameRestore;

    private CountDownTimer countDownTimer;
    /**
     * Milliseconds left on the continue countdown, refreshed on each tick; onClick reads it to
     * refuse resuming near or after the timeout.
     */
    private long countdownMillis;
    private String logTag = "游戏中重启应用继续游戏弹窗";

    private void requestGiveUpKeep() {
        List<Integer> ignoreCode = new ArrayList<>();
        // Code 1313 goes into the callback's ignore list for this give-up request.
        ignoreCode.add(1313);
        App.retrofit.create(DollService.class)
                .giveUp(gameRestore.getMachineId())
                .enqueue(new Tcallback<BaseEntity<GiveUpKeepEntity>>() {

                    @Override
                    public void onCallback(BaseEntity<GiveUpKeepEntity> result, int code) {

                    }
                }.setIgnoreCode(ignoreCode));
    }

    private void abandonGame() {
        sendGameLog(MyConstants.LOGTYPE_OWN_GIVEUP);
        // The Room delete runs on the disk IO executor rather than the caller's thread.
        AppExecutors.diskIO().execute(this::deleteRestoreRecord);
    }

    public static RestoreGameDialog newInstance(GameRestore gameRestore) {
        Bundle args = new Bundle();
        RestoreGameDialog dialog = new RestoreGameDialog();
        dialog.setArguments(args);
        dialog.gameRestore = gameRestore;
        return dialog;
    }

    private void deleteRestoreRecord() {
        // Deletes the restore row stored under the signed-in user's id.
        AppDatabase.getInstance(getContext()).gameRestoreDao().delete(App.myAccount.data.userId);
    }

    private void onDialogDismissed(DialogInterface dialog) {
        // Runs on every dismissal that still has this listener, including the timeout and abandon
        // paths; only the resume path removes it first.
        requestGiveUpKeep();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnRight) {
            // Resuming is refused when less than one second is left, which includes the finished
            // state where onFinish set it to 0.
            if (countdownMillis < 1000) {
                return;
            }
            // Cleared before dismissing so that resuming does not trigger the give-up request in
            // onDialogDismissed.
            setOnDismissListening(null);
            WaWaListInfo wawa = new WaWaListInfo();
            wawa.roomId = gameRestore.getRoom();
            wawa.dollId = gameRestore.getDollId();
            wawa.autoStart = true;
            WaWaLiveRoomActivity.start(getContext(), wawa);
            dismissAllowingStateLoss();
            LogService.writeLog(App.mContext, logTag + "：点击继续游戏");
        } else if (v.getId() == R.id.btnLeft){
            LogService.writeLog(App.mContext, logTag + "：点击下次再来");
            abandonGame();
            super.onClick(v);
        } else if (v.getId() == R.id.red){
            LogService.writeLog(App.mContext, logTag + "：点击关闭");
            abandonGame();
            super.onClick(v);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMsg("您有正在进行中的游戏\n是否继续?");
        setButton("玩不动了", "继续游戏 0s");
        setOnDismissListening(this::onDialogDismissed);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null when the dialog was not created through newInstance, for example after the
        // framework recreates it; it is closed without sending a give-up request.
        if (gameRestore == null) {
            setOnDismissListening(null);
            dismissAllowingStateLoss();
            return;
        }
        // A record time in the future counts as zero elapsed time.
        long spend = Math.max(System.currentTimeMillis() - gameRestore.getTime(), 0);
        countdownMillis = 10000;
        // A caught game allows 18 s from the record time and any other game allows 48 s, capped at
        // 10 s. For example, a caught record 5 s old gives min(13000, 10000) = 10000. An uncaught
        // record 45 s old gives 3000. Anything older than its limit gives 0.
        countdownMillis = gameRestore.isCatched() ? Math.max(18000 - spend, 0): Math.max(48000 - spend, 0);
        countdownMillis = Math.min(countdownMillis, 10000);
        view.findViewById(R.id.red).setVisibility(View.GONE);

        TextView countdownView = view.findViewById(R.id.btnRight);
        // The extra 200 ms makes the first tick show whole seconds, for example 10200 / 1000 = 10
        // rather than 9.
        countDownTimer = new CountDownTimer(countdownMillis + 200, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownMillis = millisUntilFinished;
                countdownView.setText(String.format("继续游戏 %ds", millisUntilFinished / 1000));
            }
            @Override
            public void onFinish() {
                countdownMillis = 0;
                countdownView.setText(String.format("继续游戏 %ds", 0));
                // A timeout is logged with its own give-up type, separate from the user's own
                // abandon.
                sendGameLog(MyConstants.LOGTYPE_TIME_OUT_GIVEUP);
                dismissAllowingStateLoss();
                LogService.writeLog(App.mContext, logTag + "：超时自动放弃");
            }
        };
        countDownTimer.start();
        LogService.writeLog(App.mContext, "弹出" + logTag);
    }


    public void sendGameLog(int code) {
        // Sends nothing when the record has no flow value (null or empty).
        if (!TextUtils.isEmpty(gameRestore.getFlow())) {
            App.retrofit.create(DollService.class)
                    .sendGameLog(gameRestore.getFlow(), code, "")
                    .enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                        @Override
                        public void onCallback(BaseEntity<JSONObject> result, int code) {

                        }
                    }.acceptNullData(true));
        }
    }
}
