/*
 * Dialog with the fr_no_stock layout. Its one click handler dismisses the dialog and also finishes
 * the host activity, so closing it leaves the current screen too. newInstance attaches an empty
 * argument bundle.
 */
package com.dorsavik.ukaka.module.live;

import android.os.Bundle;

import butterknife.OnClick;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.module.base.CompatDialogA;

/**
 * 无货
 */
public class NoStockDialog extends CompatDialogA {

    public static NoStockDialog newInstance() {
        Bundle args = new Bundle();
        NoStockDialog f = new NoStockDialog();
        f.setArguments(args);
        return f;
    }

    /**
     * The handler both dismisses the dialog and finishes the activity. getActivity() is non-null
     * only while the dialog is attached.
     */
    @OnClick(2131297367)
    public void onViewClicked() {
        dismissAllowingStateLoss();
        getActivity().finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_no_stock;
    }
}
