/*
 * Asks the user for a reason and cancels an order. Two ids and a state live in fields and
 * arguments. The state chooses the message, the positive button's label, the title's top margin,
 * and whether that button opens the related orders. The negative button validates the reason and
 * sends the cancel request; on success it broadcasts an order-list refresh and closes the dialog,
 * plus the host if that is an order detail screen. The dialog also slides up while the soft
 * keyboard is shown.
 */
package com.dorsavik.ukaka.module.order;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.CompatDialog;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.SoftInputHelper;
import com.dorsavik.ukaka.util.ToastUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class CancelOrderDialog extends CompatDialog {

    /**
     * The ids and the state are also kept in the arguments Bundle, so a recreated dialog restores
     * them in onCreate.
     */
    public static CancelOrderDialog newInstance(String realSubmitId, int status, String newSubmitId) {
        Bundle args = new Bundle();
        args.putString("submitId", realSubmitId);
        args.putInt("state", status);
        args.putString("relatedOrderId", newSubmitId);
        CancelOrderDialog dialog = new CancelOrderDialog();
        dialog.setArguments(args);
        dialog.submitId = realSubmitId;
        dialog.state = status;
        dialog.relatedOrderId = newSubmitId;
        return dialog;
    }

    public String submitId;
    public String relatedOrderId;
    /**
     * States 1 and 2 add a line to the message and relabel the positive button; any nonzero state
     * makes that button open the related orders.
     */
    public int state;

    @BindView(R.id.et_reason)
    public EditText etReason;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.message)
    public TextView message;
    @BindView(R.id.positive)
    public TextView positive;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cancel_order;
    }

    @OnClick({
            R.id.negative, R.id.positive
    })
    public void onClick(View v) {
        switch (v.getId()) {
            // With a nonzero state, the positive button first opens the related orders. It then
            // always dismisses without cancelling anything.
            case R.id.positive:
                if (state != 0) {
                    LinkDollsOrderActivity.start(requireContext(), relatedOrderId);
                }
                dismissAllowingStateLoss();
                break;
            case R.id.negative:
                // The negative button is what cancels. The trimmed reason must be non-empty, at
                // least 4 characters and emoji-free; for example "  abc " trims to 3 characters
                // and is rejected with a toast.
                String s = etReason.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.show("请输入具体理由");
                } else if (s.length() < 4) {
                    ToastUtil.show("请输入4字以上的理由！");
                } else if (APPUtils.containsEmoji(s)) {
                    ToastUtil.show("理由不能包含表情等特殊字符！");
                } else {
                    getApi().orderCancel(relatedOrderId, submitId, s).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                        @Override
                        public void onCallback(BaseEntity<JSONObject> result, int code) {
                            // On a failed code nothing happens here and the dialog stays open, so
                            // the user can retry.
                            if (code > 0) {
                                ToastUtil.show("取消订单成功");
                                EventBus.getDefault().post(MyConstants.EVENT_FLUSH_ORDER_LIST);
                                dismissAllowingStateLoss();
                                Activity activity = getActivity();
                                // Only an OrderDetailActivity host is finished; any other host
                                // stays open.
                                if (activity instanceof OrderDetailActivity) {
                                    activity.finish();
                                }
                            }
                        }
                    }.acceptNullData(true));
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null && args.containsKey("submitId")) {
            submitId = args.getString("submitId");
            // If the arguments lack "state", the current field value is kept as the default.
            state = args.getInt("state", state);
            relatedOrderId = args.getString("relatedOrderId");
        }
        setStyle(STYLE_NO_TITLE, R.style.CompatDialog);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the title's parent to be a ConstraintLayout. The margin is set before
        // the view's first layout pass, so it takes effect then.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) title.getLayoutParams();
        String messageText = "每个娃娃在拣货前只能取消2次订单！";
        String positiveText = "暂不取消";
        // For example, state 2 gives the base line plus a second line and the related-orders
        // label. States above 2 keep the default texts but still get the larger top margin.
        if (state > 0) {
            switch (state) {
                case 1:
                    messageText += "\n取消订单将会全部关联订单取消哦！";
                    positiveText = "查看关联订单";
                    break;
                case 2:
                    messageText += "\n部分关联订单发货，取消订单将不退运费哦！";
                    positiveText = "查看关联订单";
                    break;
            }
            layoutParams.topMargin = App.mContext.getResources().getDimensionPixelSize(R.dimen.s22);
        }

        message.setText(messageText);
        positive.setText(positiveText);

        new SoftInputHelper(getActivity()).setKeyboardListener(new SoftInputHelper.OnKeyboardListener() {
            @Override
            public void onKeyboard(boolean show, int keyboardHeight) {
                // The keyboard callback can fire after the view is destroyed, so a null view is
                // ignored.
                View view = getView();
                if (view == null) {
                    return;
                }
                ObjectAnimator animator;
                if (show) {
                    // Slides the whole dialog view up by s80 over 200 ms when the keyboard opens.
                    // When it closes, the view moves back from its current Y to 0 over 150 ms.
                    animator = ObjectAnimator.ofFloat(view, View.Y, 0, -view.getContext().getResources().getDimension(R.dimen.s80));
                    animator.setDuration(200);
                } else {
                    animator = ObjectAnimator.ofFloat(view, View.Y, view.getY(), 0);
                    animator.setDuration(150);
                }
                animator.start();
            }
        });
    }
}
