/*
 * Shows a titled screen with the simple_activity layout and fills its content frame with a
 * BillsFragment; commitNow attaches it synchronously inside initData.
 */
package com.dorsavik.ukaka.module.charge;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.module.base.BaseActivity;

/**
 * 余额明细
 */
public class BillsActivity extends BaseActivity {

    @Override
    public void initData() {
        setTitle("余额明细");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, new BillsFragment())
                .commitNow();
    }

    @Override
    public int getContentView() {
        return R.layout.simple_activity;
    }
}
