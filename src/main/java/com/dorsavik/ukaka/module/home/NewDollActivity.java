/*
 * Screen titled for new dolls that hosts one MachineListFragment for category "-7", added with
 * commitNow so it is attached before initData returns.
 */
package com.dorsavik.ukaka.module.home;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.module.base.BaseActivity;

public class NewDollActivity extends BaseActivity {

    @Override
    public void initData() {
        setTitle("新品娃娃");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, MachineListFragment.newInstance("-7"))
                .commitNow();
    }

    @Override
    public int getContentView() {
        return R.layout.simple_activity;
    }
}
