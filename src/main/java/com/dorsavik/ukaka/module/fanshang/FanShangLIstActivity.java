/*
 * Hosts a MachineListFragment built with the key "-8" in the simple_activity frame under the title
 * 一番赏; commitNow places the fragment before initData returns.
 */
package com.dorsavik.ukaka.module.fanshang;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.home.MachineListFragment;

public class FanShangLIstActivity extends BaseActivity {
    @Override
    public void initData() {
        setTitle("一番赏");
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, MachineListFragment.newInstance("-8")).commitNow();
    }

    @Override
    public int getContentView() {
        return R.layout.simple_activity;
    }
}
