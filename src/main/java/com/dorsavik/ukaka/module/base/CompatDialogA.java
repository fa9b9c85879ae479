/*
 * Dialog base without a title bar, styled with R.style.CompatDialog; setStyle runs in onCreate
 * after the base dialog setup.
 */
package com.dorsavik.ukaka.module.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorsavik.ukaka.R;

/**
 * 无title栏的对话框
 */
public abstract class CompatDialogA extends CompatDialog {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CompatDialog);
    }

}
