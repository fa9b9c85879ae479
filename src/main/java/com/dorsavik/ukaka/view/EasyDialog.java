/*
 * Wraps an Android Dialog built from a layout resource. The constructors store the context and
 * layout and then call initDialog, which gives the window a transparent background, full width, a
 * height chosen by useConstraintLayout, and the current gravity. getView caches the dialog's child
 * views, and the chained setText and setUrlImage setters fill them. showDialog, dismissDialog and
 * cancelDialog act only while the owning Activity is not finishing. toggleDialog switches
 * visibility and reports dismissals to showListener. Each dismissal runs clearNavigationOnDismiss.
 */
package com.dorsavik.ukaka.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.other.EventTypes;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.service.LogService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ImageUtil;

import de.greenrobot.event.EventBus;

public class EasyDialog {
    public Dialog dialog;
    public Context context;
    /**
     * Maps view ids to views already found, so repeated getView calls skip findViewById.
     */
    public SparseArray<View> viewCache;
    public int layoutResId;
    public DialogShowListener showListener;
    /**
     * initDialog runs inside the constructor, so a new dialog always starts with CENTER;
     * setGravity changes both this field and the window.
     */
    public int gravity = Gravity.CENTER;
    /**
     * 是否使用ConstraintLayout布局
     */
    public boolean useConstraintLayout = false;
    public interface DialogShowListener {
        void onDismiss();
    }
    public int type;

    /**
     * @param cancelable 是否点击外部可以取消dialog
     */
    public EasyDialog(Context context, int layoutResId, boolean cancelable) {
        this.context = context;
        viewCache = new SparseArray<>();
        this.layoutResId = layoutResId;
        initDialog(cancelable);
    }

    /**
     * @param cancelable 是否点击外部可以取消dialog
     * @param isUseConstraintLayout 是否使用ConstraintLayout布局
     */
    public EasyDialog(Context context, int layoutResId, boolean cancelable, boolean isUseConstraintLayout) {
        this.context = context;
        viewCache = new SparseArray<>();
        this.layoutResId = layoutResId;
        // This must be set before initDialog, because initDialog reads it to pick a MATCH_PARENT
        // or WRAP_CONTENT height.
        useConstraintLayout=isUseConstraintLayout;
        initDialog(cancelable);
    }

    public final void initDialog(boolean cancelable) {
        if (context == null) {
            // With a null context, dialog stays null, and methods that use dialog without a check,
            // such as getView, isShowing and setGravity, then throw.
            return;
        }
        dialog = new Dialog(context);
        dialog.getWindow().setStatusBarColor(ContextCompat.getColor(context,R.color.transparent));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The attributes are changed below and only take effect when they are written back with
        // setAttributes.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        dialog.setContentView(layoutResId);
        dialog.getWindow().setGravity(gravity);
        // The back key always cancels the dialog unless setKeyBackForbid or setOnKeyDown installs
        // a key listener; the cancelable argument controls only touches outside the dialog.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(cancelable);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 设置宽度
        lp.height = useConstraintLayout?ViewGroup.LayoutParams.MATCH_PARENT:ViewGroup.LayoutParams.WRAP_CONTENT; // 设置高度

        dialog.getWindow().setAttributes(lp);

        hideTitleDivider();

        dialog.setOnDismissListener(dialogInterface -> clearNavigationOnDismiss(dialogInterface));
    }

    public final void hideTitleDivider() {
        // Looks up the framework title divider id by name; if the id or the view is missing,
        // nothing is changed.
        int titleDividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
        View titleDivider = dialog.findViewById(titleDividerId);
        if (titleDivider != null) {
            titleDivider.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void cancelDialog() {
        try {
            LogService.writeLog(context,this.getClass().toString()+"-"+"dismissDialog");
            // A context that is not an Activity makes the cast throw, and the catch swallows it,
            // so the dialog is left as it is. Unlike dismiss, cancel also notifies any cancel
            // listener.
            if(dialog!=null&&dialog.isShowing() &&((Activity)context) != null && !((Activity)context).isFinishing()){
                dialog.cancel();
            }
        } catch (Exception e) {
        }
    }
    public void dismissDialog() {
        try {
            LogService.writeLog(context,this.getClass().toString()+"-"+"dismissDialog");
            if(dialog!=null&&dialog.isShowing() &&((Activity)context) != null && !((Activity)context).isFinishing()){
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * The cast to T is unchecked, so a wrong type fails with ClassCastException where the result
     * is used. A null lookup is also cached, but it is looked up again because get returns null.
     */
    public <T extends View> T getView(int viewId) {
        View view = viewCache.get(viewId);
        if (view == null) {
            view = dialog.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return (T) view;
    }


    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setAnimations(int style) {
        dialog.getWindow().setWindowAnimations(style);
    }

    public void setDim(float dim){
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                //设置window自身阴影
                dialog.getWindow().setDimAmount(dim);
            }
        }
    }

    public void setGravity(int gravity){
        this.gravity = gravity;
        dialog.getWindow().setGravity(gravity);
    }
    public void setDialogShowListener(DialogShowListener listener) {
        showListener = listener;
    }

    public EasyDialog setText(int viewId, String textContent) {
        ((TextView) getView(viewId)).setText(textContent);
        return this;
    }

    public EasyDialog setText(int viewId, int resId) {
        ((TextView) getView(viewId)).setText(resId);
        return this;
    }

    public EasyDialog setUrlImage(Context context, int viewId, String url, int imgShape) {
        ImageView imageView = getView(viewId);
        if (imgShape == ImageUtil.ROUND_IMAGE) {
            ImageUtil.loadRoundImg(context, imageView, url);
        } else if (imgShape == ImageUtil.SQUARE_IMAGE) {
            ImageUtil.loadImg(context, imageView, url);
        }
        return this;
    }
    public void setKeyBackForbid() {
        // The dialog holds one key listener, so this and setOnKeyDown replace each other;
        // whichever is called last wins. Returning true for BACK consumes the key so the dialog is
        // not cancelled.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
    }
    public void setOnKeyDown(DialogInterface.OnKeyListener listener){
        dialog.setOnKeyListener(listener);
    }

    public void showDialog() {
        try {
            LogService.writeLog(context,this.getClass().toString()+"-"+"showDialog");
            // Same Activity guard as the dismiss methods, but exceptions are printed instead of
            // dropped.
            if (dialog != null&&((Activity)context) != null && !((Activity)context).isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toggleDialog(){
        // For a context that is not an Activity, the finishing check is skipped and the toggle
        // goes ahead.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        if (dialog != null) {
            LogService.writeLog(App.mContext,this.getClass().toString()+"-"+"toggleDialog-"+dialog.isShowing());
            if (dialog.isShowing()) {
                dialog.dismiss();
                // showListener is told only when the dialog is dismissed through this toggle;
                // dismissDialog and cancelDialog do not call it.
                if(showListener!=null){
                    showListener.onDismiss();
                }
            } else {
                dialog.show();
            }
        }
    }

    public static void clearNavigationOnDismiss(DialogInterface dialogInterface) {
        //小米手机上手动清除导航栏
        if (APPUtils.isXiaoMi()) {
            EventBus.getDefault().post(new EventTypes.ClearNavigation());
        }
    }

}
