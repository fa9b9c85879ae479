/*
 * Screen for entering an invitation code, or for seeing the invite-friend panel if a code was
 * already submitted. The caller passes the "hasSubmit" flag through start(), and initData reads it
 * to pick which of the two panels is visible. Tapping commit sends non-empty text to the server.
 * When the server reports success, the screen marks itself submitted, posts an EventTypes.Invite
 * on the default EventBus so other screens can react, and closes itself.
 */
package com.dorsavik.ukaka.module.invite;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.InviteUserCodeData;
import com.dorsavik.ukaka.bean.other.EventTypes;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class InputInvitationCodeActivity extends BaseActivity {
    @BindView(R.id.et_input_invitation_code)
    EditText etInputInvitationCode;
    @BindView(R.id.ll_invite_friend)
    LinearLayout llInviteFriend;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl_input_bg)
    RelativeLayout rlInputBg;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.top_title)
    TextView topTitle;

    /**
     * Starts from the "hasSubmit" intent extra and becomes true after a successful submit. Its
     * value is copied into the posted Invite event.
     */
    private boolean hasSubmitted;

    private static final int REQUEST_CODE_701 = 701;
    private static final int REQUEST_CODE_702 = 702;
    private static final int RESULT_CODE_NONE =0;
    private static final int RESULT_CODE_SUCCESS =200;

    public static void start(Context context, boolean hasSubmit) {
        Intent starter = new Intent(context, InputInvitationCodeActivity.class);
        starter.putExtra("hasSubmit", hasSubmit);
        context.startActivity(starter);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_input_invitation_code;
    }

    @Override
    public void initData() {
        topTitle.setText("邀请码");
        // A missing extra defaults to false, so the input panel is shown.
        hasSubmitted = getIntent().getBooleanExtra("hasSubmit", false);
        if (hasSubmitted) {
            showView(llInviteFriend);
            hideView(rlInputBg);
        } else {
            showView(rlInputBg);
            hideView(llInviteFriend);
        }
    }

    private void submitCode(String s) {
        getApi().submitInviteCode(s).enqueue(new Tcallback<BaseEntity<InviteUserCodeData>>() {
            @Override
            public void onCallback(BaseEntity<InviteUserCodeData> result, int code) {
                // Only a positive code counts as success. On any other code nothing happens here,
                // so the user stays on the screen and can try again.
                if (code > 0) {
                    ToastUtil.show("输入成功!");
                    hasSubmitted = true;
                    EventTypes.Invite invite = new EventTypes.Invite();
                    invite.hasSubmit = hasSubmitted;
                    // The event is posted before the screen closes, so listeners such as
                    // InviteActivity get the new state while this activity is still finishing.
                    EventBus.getDefault().post(invite);
                    onBackPressed();
                }
            }
        }.acceptNullData(true));
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard before the default back handling closes the screen. Both the
        // back key and a successful submit come through here.
        APPUtils.hideInputMethod(this);
        super.onBackPressed();
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                //提交
                String s = etInputInvitationCode.getText().toString();
                // Empty text never reaches the network and only shows a prompt. Text made only of
                // spaces is not empty and is sent as typed.
                if (!TextUtils.isEmpty(s)) {
                    submitCode(s);
                } else {
                    ToastUtil.showToast(this, R.string.input_code_please);
                }
                break;
            default:
                break;
        }
    }
}
