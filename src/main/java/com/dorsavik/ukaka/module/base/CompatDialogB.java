/*
 * Titleless dialog base styled with R.style.CompatDialog_BottomUp, applied through setStyle in
 * onCreate after the base dialog setup.
 */
package com.dorsavik.ukaka.module.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorsavik.ukaka.R;

/**
 * 由下往上弹的，取消title栏的对话框
 */
public abstract class CompatDialogB extends CompatDialog {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CompatDialog_BottomUp);
    }
}
