/*
 * Shows a message dialog while an order or payment is pending, and closes it on a timeout or when
 * payment events arrive through EventBus. The message and timeout come from the arguments when
 * "message" is present; otherwise the create_order text and 15 seconds are used. onViewCreated
 * sets the text, registers for events and schedules dismissTask, and onDestroyView undoes the last
 * two. A payment-success event restarts the timer at 10 seconds and switches the text.
 */
package com.dorsavik.ukaka.module.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.other.EventTypes;
import com.dorsavik.ukaka.bean.other.QueryProductOrderBean;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.MsgEvent;

import de.greenrobot.event.EventBus;

public class ToastDialogFragment extends ExposedDialogFragment {


    @BindView(R.id.tv_toast)
    TextView tvToast;
    /**
     * Read from App.mContext at construction, so the application context must already be set.
     */
    private String message = App.mContext.getString(R.string.create_order);
    private long timeoutMillis = 15000;

    public static ToastDialogFragment newInstance() {
        Bundle args = new Bundle();
        ToastDialogFragment fragment = new ToastDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
        Bundle args = getArguments();
        // Without a "message" key the timeout argument is ignored as well; newInstance() passes no
        // keys, so both defaults stay.
        if (args != null && args.containsKey("message")) {
            message = args.getString("message");
            timeoutMillis = args.getLong("timeoutMillis", timeoutMillis);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_toast, container, false);
        ButterKnife.bind(this,inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // Dropping pending callbacks stops dismissTask from firing after the view is gone, and
        // unregistering pairs with the register in onViewCreated.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onEventMainThread(MsgEvent event){
        //订单查询相关事件到达后关闭提示
        switch (event.what) {
            case MyConstants.EVENT_CANCEL_WXPAY:
            case MyConstants.EVENT_HUAWEI_FAIL:
            case MyConstants.EVENT_ALIPAY_CANCEL:
            case MyConstants.EVENT_CLOSE_TOAST:
                cancelAndDismiss()
                ;
            break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvToast.setText(message);
        // Events are received only between here and onDestroyView, while tvToast is bound.
        EventBus.getDefault().register(this);
        handler.postDelayed(dismissTask,timeoutMillis);
    }
    /**
     * Created with no explicit looper, so it posts to the thread that constructs the fragment.
     */
    private Handler handler = new Handler();
    private Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismissNow();
        }
    };

    private void dismissNow() {
        // Allowing state loss lets a timeout or event close the dialog even after its state has
        // been saved.
        dismissAllowingStateLoss();
    }

    private void cancelAndDismiss() {
        // Removes every pending callback, not just dismissTask.
        handler.removeCallbacksAndMessages(null);
        dismissNow();
    }

    public void onEventMainThread(QueryProductOrderBean.DataBean event){
        cancelAndDismiss();
    }
    /**
     * Example: with the default 15 second timeout and this event at 12 seconds, the dialog now
     * closes at 22 seconds instead of 15.
     */
    public void onEventMainThread(EventTypes.AllPaySuccess event){
        handler.removeCallbacks(dismissTask);
        timeoutMillis = 10000;
        handler.postDelayed(dismissTask,timeoutMillis);
        message = App.mContext.getString(R.string.paying);
        tvToast.setText(message);
    }
    /**
     * Both values are stored under the keys that onCreate reads.
     */
    public static ToastDialogFragment newInstance(String message,long timeoutMillis) {
        Bundle args = new Bundle();
        ToastDialogFragment fragment = new ToastDialogFragment();
        fragment.setArguments(args);
        args.putString("message", message);
        args.putLong("timeoutMillis", timeoutMillis);
        return fragment;
    }
}
