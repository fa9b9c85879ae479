/*
 * Opens an activity that shows the ac_test layout and loads no data.
 */
package com.dorsavik.ukaka.module.live;

import android.content.Context;
import android.content.Intent;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.module.base.BaseActivity;

public class TestActivity extends BaseActivity {

    /**
     * Launches the activity from the given Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TestActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentView() {
        return R.layout.ac_test;
    }
}
