/*
 * Shows a new-user reward, with an optional image and coin count. Tapping the image tells the
 * server to clear the reward, then either opens the package URL or opens a live room for roomId
 * and dollId. If neither is available it only logs. In every case it then closes. The package
 * lives in a field set by newInstance, and onViewCreated reads it.
 */
package com.dorsavik.ukaka.module.myinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.im.RegisterPackage;
import com.dorsavik.ukaka.bean.live.WaWaListInfo;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.view.ComposeTextView;

import org.json.JSONObject;

public class UserRegisterGiftDialog extends ExposedDialogFragment {

    public static UserRegisterGiftDialog newInstance(
        RegisterPackage registerPackage) {

        Bundle args = new Bundle();
        UserRegisterGiftDialog fragment = new UserRegisterGiftDialog();
        fragment.setArguments(args);
        // The package is kept in a field rather than in the arguments Bundle, so the dialog must
        // be created through newInstance before its view is built.
        fragment.registerPackage = registerPackage;
        return fragment;
    }

    @BindView(R.id.base)
    ImageView base;
    @BindView(R.id.tv_coin)
    ComposeTextView tvCoin;

    private RegisterPackage registerPackage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CompatDialog);
        // Taps outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_register, container, false);
        // Fills base and tvCoin through the generated binder.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The image is loaded only when coinPic is non-empty. Otherwise the layout's own image
        // stays.
        if (!TextUtils.isEmpty(registerPackage.coinPic)) {
            ImageUtil.loadImg(this,base, registerPackage.coinPic);
        }
        // A zero or negative coin count hides the coin text.
        if (registerPackage.coin > 0) {
            tvCoin.setLeftText(String.valueOf(registerPackage.coin));
        } else {
            hideView(tvCoin);
        }

        base.setOnClickListener(v -> {
            //领取新人福利后删掉缓存的新人礼包标识
            App.retrofit.create(DollService.class)
                .clearRegAward().enqueue(
                new Tcallback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onCallback(BaseEntity<JSONObject> beans,
                        int id) {
                    }
                }.acceptNullData(true));

            // A URL takes precedence. A room jump needs both roomId and dollId to be non-empty.
            if (!TextUtils.isEmpty(registerPackage.url)) {
                APPUtils.jumpUrl(getContext(), registerPackage.url);
            } else if (!TextUtils.isEmpty(registerPackage.roomId) && !TextUtils.isEmpty(registerPackage.dollId)) {
                WaWaListInfo info = new WaWaListInfo();
                info.roomId = registerPackage.roomId;
                info.dollId = registerPackage.dollId;
                info.jumpFrom = 1;
                WaWaLiveRoomActivity.start(getActivity(), info);
            } else {
                LogUtil.dx("注册奖励弹出：没有对应的roomid,dollid,直接关闭，不跳转");
            }
            // dismissAllowingStateLoss still dismisses when the host's state has already been
            // saved.
            dismissAllowingStateLoss();
        });
    }
}
