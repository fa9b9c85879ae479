/*
 * Shows the details of one appeal. start() passes a game id and a room id as extras, and initData
 * sends them with the current session to the appeal API. A reply with a positive code is drawn by
 * showRecord. showRecord fills the prize image, name, room, times and reason, and maps the result
 * string to a catch status. The numeric status then picks the headline and description, and
 * decides which detail lines are filled or hidden.
 */
package com.dorsavik.ukaka.module.myinfo;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.live.AppealEntity;
import com.dorsavik.ukaka.bean.live.AppealGameRecord;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.util.TransitionTime;
import com.dorsavik.ukaka.view.AutoToolbar;

public class NewAppealDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_appeal_status)
    TextView tvAppealStatus;
    @BindView(R.id.tv_appeal_desc)
    TextView tvAppealDesc;
    @BindView(R.id.iv_doll)
    RoundedImageView ivDoll;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_room_id)
    TextView tvRoomId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_catch_status)
    TextView tvCatchStatus;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_appeal_reason)
    TextView tvAppealReason;
    @BindView(R.id.tv_appeal_time)
    TextView tvAppealTime;
    @BindView(R.id.tv_handle_time)
    TextView tvHandleTime;
    @BindView(R.id.tv_back_money)
    TextView tvBackMoney;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Both ids come only from the extras set by start().
     */
    private String gameId;
    private String roomId;


    public static void start(Context context,String gameId,String roomId) {
        Intent starter = new Intent(context, NewAppealDetailActivity.class);
        starter.putExtra("gameId",gameId);
        starter.putExtra("roomId",roomId);
        context.startActivity(starter);
    }
    @Override
    public int getContentView() {
        return R.layout.ac_appeal_detail_new;
    }

    @Override
    public void initData() {
        gameId = getIntent().getStringExtra("gameId");
        roomId = getIntent().getStringExtra("roomId");
        getApi().getMyAppeal(Account.curSid(),gameId,roomId).enqueue(new Tcallback<BaseEntity<AppealEntity>>() {
            @Override
            public void onCallback(BaseEntity<AppealEntity> result, int code) {
                // Only positive codes are rendered; for any other code the screen keeps its layout
                // defaults.
                if (code>0){
                    showRecord(result.data.appealInfoInfoVo);
                }
            }
        });
    }
    private void showRecord(AppealGameRecord bean){
        // A reply without appeal info leaves every view as laid out.
        if (bean == null) return;

        ImageUtil.loadImg(this, ivDoll, bean.icon);
        tvName.setText(bean.dollName);
        tvRoomId.setText(getString(R.string.appeal_room, bean.machineId));
        tvTime.setText(getString(R.string.my_appeal_time, TransitionTime.formartAppealTime(bean.time)));
        String result = bean.result;
        String catchStatus="";
        // Codes "0", "1" and "2" map to not caught, caught and system gift. Any other code leaves
        // the value blank; for example, "5" shows the status label with an empty value.
        switch (result) {
            case "0":
                catchStatus = "未抓中";
                break;
            case "1":
                catchStatus = "已抓中";
                break;
            case "2":
                catchStatus = "系统赠送";
                break;
        }
        tvCatchStatus.setText(getString(R.string.my_catch_status, catchStatus));
        tvAppealReason.setText(getString(R.string.appeal_reason, bean.appealReason));
        tvAppealTime.setText(getString(R.string.appeal_time_1, TransitionTime.formartAppealTime(bean.appealTime)));

        // Statuses 1, 5 and 6 are pending, 3 and 4 are approved, and 2, 7 and 8 are rejected. Any
        // other value changes none of these views. Each branch passes the detail lines it does not
        // fill to hideView.
        switch (bean.status) {
            case 1:
            case 6:
            case 5:
                tvAppealStatus.setText("等待客服处理");
                tvAppealDesc.setText("您已提交申诉，请耐心等候客服处理");
                hideView(tvHandleTime, tvBackMoney, tvContent);
                break;
            // Approved with a refund: shows the handle time and the refund text, and hides the
            // reissue list.
            case 3:
                tvAppealStatus.setText("申诉已通过");
                tvAppealDesc.setText("您的申诉已受理，游戏金额系统将退回您的余额");
                tvHandleTime.setText(getString(R.string.appeal_time, TransitionTime.formartAppealTime(bean.resultTime)));
                tvBackMoney.setText(getString(R.string.appeal_back_money, bean.rsultMsg));
                hideView(tvContent);
                break;
            // Approved with a reissue: lists the reissued items in place of a refund amount.
            case 4:
                tvAppealStatus.setText("申诉已通过");
                tvAppealDesc.setText("您的申诉已受理，系统已为您重新补单");
                tvHandleTime.setText(getString(R.string.appeal_time, TransitionTime.formartAppealTime(bean.resultTime)));
                String content = "";

                // Joins the items with commas and none after the last. For example, [A, B, C]
                // gives "A,B,C", [A] gives "A", and an empty list gives "".
                for (int i = 0; i < bean.dollList.size(); i++) {
                    if (bean.dollList.size() == 1 || i == bean.dollList.size() - 1) {
                        content = content + bean.dollList.get(i);
                    } else {
                        content = content + bean.dollList.get(i) + ",";
                    }
                }
                tvContent.setText(getString(R.string.appeal_content, content));
                hideView(tvBackMoney);
                break;
            // Rejected: of the detail lines, only the handle time is shown.
            case 2:
            case 7:
            case 8:
                tvAppealStatus.setText("申诉已驳回");
                tvAppealDesc.setText("您的申诉已被驳回，任何问题可以联系客服处理");
                tvHandleTime.setText(getString(R.string.appeal_time, TransitionTime.formartAppealTime(bean.resultTime)));
                hideView(tvBackMoney, tvContent);
                break;
        }
    }
}
