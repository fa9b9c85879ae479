/*
 * Shows the about screen from the ac_about layout. In initData it puts the string returned by
 * APPUtils.getVersion into the tv_cur_version text view.
 */
package com.dorsavik.ukaka.module.settings;

import android.widget.TextView;

import butterknife.BindView;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.util.APPUtils;

/**
 * 关于
 */

public class AboutActivity extends BaseActivity {


    @BindView(R.id.tv_cur_version)
    public TextView tvCurVersion;

    @Override
    public int getContentView() {
        return R.layout.ac_about;
    }


    @Override
    public void initData() {
        String version = APPUtils.getVersion(this, true);
        tvCurVersion.setText(version);
    }
}
