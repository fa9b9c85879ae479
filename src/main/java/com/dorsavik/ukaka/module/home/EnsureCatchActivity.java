/*
 * Hosts a MachineListFragment built with the key "-6" in the simple_activity frame under the title
 * 逢抓必送, committed at once.
 */
package com.dorsavik.ukaka.module.home;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.module.base.BaseActivity;

public class EnsureCatchActivity extends BaseActivity {
    @Override
    public void initData() {
        setTitle("逢抓必送");
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, MachineListFragment.newInstance("-6")).commitNow();
    }

    @Override
    public int getContentView() {
        return R.layout.simple_activity;
    }
}
