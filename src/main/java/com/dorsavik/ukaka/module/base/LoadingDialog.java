/*
 * Wraps the dialog_loading Lottie view in a CompatDialog whose loading field is bound from that
 * layout. newInstance() creates it with an empty argument bundle.
 */
package com.dorsavik.ukaka.module.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsavik.ukaka.R;

/**
 * The loading animation that BaseActivity shows while a request runs (showLoadingProgress /
 * dismissLoadingProgress). It is not dimmed behind.
 */
public class LoadingDialog extends CompatDialog {

    @BindView(R.id.loading)
    public LottieAnimationView loading;

    public static LoadingDialog newInstance() {
        Bundle args = new Bundle();
        LoadingDialog fragment = new LoadingDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, for the no-dim theme to
        // apply.
        setStyle(STYLE_NO_TITLE, R.style.CompatDialog_NotDim);
    }

    @Override
    public void onDestroyView() {
        // The Lottie view stops animating once the dialog's view goes away. The null check covers
        // a field that was never set.
        if (loading != null) {
            loading.cancelAnimation();
        }
        super.onDestroyView();
    }
}
