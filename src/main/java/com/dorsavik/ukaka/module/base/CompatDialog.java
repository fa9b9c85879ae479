/*
 * Base dialog fragment that inflates the subclass layout in onCreateView and binds its views with
 * ButterKnife, keeping the Unbinder. onCreate takes the DollService from the host activity when
 * that activity is a BaseActivity; otherwise api stays null. Views are unbound in onDestroyView
 * only if enableUnbind was called beforehand.
 */
package com.dorsavik.ukaka.module.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsavik.ukaka.net.DollService;

public abstract class CompatDialog extends ExposedDialogFragment {

    public Unbinder unbinder;
    public boolean unbindOnDestroy;
    public DollService api;

    public abstract int getLayoutId();

    public void enableUnbind() {
        unbindOnDestroy = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContext.init(getContext());
        if (getActivity() instanceof BaseActivity) {
            api = ((BaseActivity) getActivity()).getApi();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbindOnDestroy && unbinder != null) {
            unbinder.unbind();
        }

    }

    /**
     * Returns the field as it is, so the result is null when the host is not a BaseActivity;
     * nothing creates a service here.
     */
    public DollService getApi() {
        return api;
    }

}
