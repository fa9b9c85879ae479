/*
 * Adds dismissal hooks, an outside-tap close and a back-key block to DialogFragment for the app's
 * dialogs. The chainable setters store listeners and cancel flags that setupDialog, onViewCreated
 * and onDismiss read later, so the setters must be called before the dialog is set up. setDim
 * works only before the fragment is added, and it passes its flag through the arguments bundle.
 * Because the back key is consumed, the dialog closes through a tap on the root view, a view with
 * id close, or callers dismissing it. The two show methods set DialogFragment's private shown
 * flags by reflection before committing.
 */
package androidx.fragment.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.other.EventTypes;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.util.StatusBarUtil;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

public class ExposedDialogFragment extends DialogFragment {
    /**
     * Called from onDismiss on every dismissal, not only when the close button is tapped, and
     * always after dismissListener.
     */
    public DialogClickListener dialogClickListener;

    /**
     * @param clickListener 临近:取消监听
     */
    public void setDialogClickListener(DialogClickListener clickListener) {
        this.dialogClickListener = clickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The plain dismiss listener fires first, then onClickCloseBefore, then the navigation
        // event, and only then the superclass handling.
        if (dismissListener != null) dismissListener.onDismiss(dialogInterface);
        if (dialogClickListener != null) {
            dialogClickListener.onClickCloseBefore();
        }
        // This is paired with the hide-navigation flags that setupDialog sets on the same devices.
        if (APPUtils.isXiaoMi()) {
            EventBus.getDefault().post(new EventTypes.ClearNavigation());
        }
        super.onDismiss(dialogInterface);
    }

    /**
     * Optional; null means no extra callback. It is set through the chainable
     * setOnDismissListening.
     */
    private DialogInterface.OnDismissListener dismissListener;

    public ExposedDialogFragment setOnDismissListening(DialogInterface.OnDismissListener l) {
        dismissListener = l;
        return this;
    }

    /**
     * Read in setupDialog for the window and in onViewCreated for the root-view tap. It is false
     * by default, so neither path closes the dialog unless this is enabled.
     */
    private boolean mCanceledOnTouchOutside = false;

    public ExposedDialogFragment setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.dx("当前销毁：" + getClass().getSimpleName() + "-onDestroy");
    }

    @Override
    public void onDestroyView() {
        //清除 Dialog 内部监听 Handler 中待处理的消息
        try {
            Dialog dialog = getDialog();
            if (dialog != null) {
                // Reads Dialog's private mListenersHandler and drops every queued message, so
                // callbacks posted to it are not delivered after the view is gone.
                // getDeclaredField searches only the runtime class. Any reflection failure is
                // caught and printed, so super.onDestroyView still runs.
                Field handlerField = dialog.getClass().getDeclaredField("mListenersHandler");
                handlerField.setAccessible(true);
                ((Handler) handlerField.get(dialog)).removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A click on the root view itself closes the dialog only when both isCancelable() and
        // mCanceledOnTouchOutside are true. Children that handle their own clicks never reach this
        // listener.
        view.setOnClickListener(view1 -> {
            if (isCancelable() && mCanceledOnTouchOutside) onBackPressed();
        });
        // A layout may include a view with id close. If it is absent, nothing is wired here and
        // only the other paths close the dialog.
        View close = view.findViewById(R.id.close);
        if (null != close) {//关闭按钮
            close.setOnClickListener(v -> onBackPressed());
        }
        LogUtil.dx("当前弹窗：" + getClass().getSimpleName() + "-onViewCreated");
    }


    private View getAnimTarget(View temp) {
        if (temp instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) temp;
            if (vg.getChildCount() == 1)
                temp = ((ViewGroup) temp).getChildAt(0);
        }
        return temp;
    }

    public void setDim(boolean b) {
        // Once the fragment is added the dialog is already set up, so the call is dropped. The
        // Bundle is created on demand.
        if (!(isAdded())) {//在未attach前有效
            Bundle arguments = getArguments();
            if (arguments == null) {
                arguments = new Bundle();
                setArguments(arguments);
            }
            // setupDialog reads this with a default of true, so only an explicit false removes the
            // background dim.
            arguments.putBoolean("dim", b);
        }
    }

    public boolean mCancel = false;

    /**
     * Sets both mCancel and the outside-tap flag. Like the other setters, it takes effect only if
     * it runs before setupDialog.
     */
    public ExposedDialogFragment setMyCancelable(boolean cancel) {
        mCancel = cancel;
        this.mCanceledOnTouchOutside = cancel;
        return this;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public ExposedDialogFragment() {
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(@NonNull Dialog dialog, int i) {
        super.setupDialog(dialog, i);
        // Applies the value captured from setCanceledOnTouchOutside or setMyCancelable.
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        Window window = getDialog().getWindow();
        // The dim is fixed at 50%; setDim(false) can still remove the dim flag below.
        window.setDimAmount(.5f);
        if (APPUtils.sdk(23)) {
            int ui = window.getDecorView().getSystemUiVisibility();
            window.getDecorView().setSystemUiVisibility(ui);//调出虚拟导航栏
            if (APPUtils.isXiaoMi()) {
                // Keeps the existing flags and adds hide-navigation with sticky immersive mode,
                // plus a translucent navigation bar.
                final int immersiveModeFlags = ui | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                window.getDecorView().setSystemUiVisibility(immersiveModeFlags);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } else {
            //亮状态栏主题透明
            StatusBarUtil.setStatusBarTranslucent(window, true, true);
        }
        if (getArguments() != null && !getArguments().getBoolean("dim", true)) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Consumes every back-key event, both down and up, so the back key never cancels the
        // dialog, whatever isCancelable() returns. Other keys fall through to default handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    LogUtil.dx(String.format("%s - 拦截返回键", getClass()));
                    return true;
                }
                return false;
            }
        });
    }

    public void showAllowingLossNow(FragmentManager fm, String tag) {
        try {
            //这样 dismiss 方法后  mDismissed=false mShown=true 调用此方法将修改
            Class<?> dialogFragmentClass = Class.forName("androidx.fragment.app.DialogFragment");
            // Sets the private state that show() would set, mDismissed false and mShownByMe true,
            // so an earlier dismissal no longer marks the dialog as dismissed. If a field cannot
            // be found, the exception is printed and nothing is committed.
            Field dismissedField = dialogFragmentClass.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.set(this, Boolean.FALSE);
            Field shownByMeField = dialogFragmentClass.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(this, Boolean.TRUE);
            FragmentTransaction ft = fm.beginTransaction();
            // An instance still in the manager is re-shown; otherwise it is added under tag. The
            // commit runs synchronously and tolerates saved state, so the dialog exists when this
            // returns.
            if (isAdded()) {
                ft.show(this).commitNowAllowingStateLoss();
            } else {
                ft.add(this, tag);
                ft.commitNowAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAllowingLoss(FragmentManager fm, String tag) {
        try {
            //这样 dismiss 方法后  mDismissed=false mShown=true 调用此方法将修改
            Class<?> dialogFragmentClass = Class.forName("androidx.fragment.app.DialogFragment");
            Field dismissedField = dialogFragmentClass.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.set(this, Boolean.FALSE);
            Field shownByMeField = dialogFragmentClass.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(this, Boolean.TRUE);
            FragmentTransaction ft = fm.beginTransaction();
            // Same as showAllowingLossNow, but the commit is only queued, so the transaction runs
            // on a later main-thread pass.
            if (isAdded()) {
                ft.show(this).commitAllowingStateLoss();
            } else {
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dismissAllowingStateLoss avoids the IllegalStateException that dismiss() throws after the
     * host's state is saved.
     */
    private void onBackPressed() {
        //关闭对话框
        dismissAllowingStateLoss();
    }

    public void hideView(@NonNull View... views) {
        for (View v : views) v.setVisibility(View.GONE);
    }

    /**
     * INVISIBLE keeps the views' layout space, unlike hideView's GONE.
     */
    public void invisiableView(@NonNull View... views) {
        for (View v : views) v.setVisibility(View.INVISIBLE);
    }

    public void showView(@NonNull View... views) {
        for (View v : views) v.setVisibility(View.VISIBLE);
    }

    public void showLoadingProgress() {
        // Does nothing when the host is not a BaseActivity, including when the fragment is
        // detached and getActivity() is null.
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            activity.showLoadingProgress();
        }
    }

    public void dismissLoadingProgress() {
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            activity.dismissLoadingProgress();
        }
    }


    //临近点击监听
    public interface DialogClickListener {

        /**
         * 临近:关闭按钮
         */
        void onClickCloseBefore();
    }

}
