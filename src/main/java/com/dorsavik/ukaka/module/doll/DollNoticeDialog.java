/*
 * Shows a fixed notice in a titleless dialog that uses the PayBottomDialog style. It sets an image
 * and a text from resources and caps the height of the scroll area at a fraction of the screen
 * height. The close button dismisses it. Its view fields are filled by the matching binding class
 * before onViewCreated reads them.
 */
package com.dorsavik.ukaka.module.doll;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.CompatDialog;

public class DollNoticeDialog extends CompatDialog {
    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_play_show;
    }

    public static DollNoticeDialog newInstance() {
        // The arguments bundle stays empty because the dialog carries no per-instance data.
        Bundle args = new Bundle();
        DollNoticeDialog fragment = new DollNoticeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog and its view are built, so the style
        // applies to them.
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog);
    }

    @BindView(R.id.iv_wanfa)
    public ImageView ivWanfa;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.scroll)
    public NestedScrollView scroll;

    @OnClick({R.id.close,})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Only the close id is wired, so this switch has one working case.
            case R.id.close:
                // Dismissing with state loss allowed avoids the exception a plain dismiss throws
                // once the host's state is saved.
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast assumes the scroll view's parent is a ConstraintLayout; any other parent causes
        // a ClassCastException here.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) scroll.getLayoutParams();
        // The max height is changed on the existing params object. For example, a screen height of
        // 2000 gives (int)(2000 × 0.785) = 1570 pixels, so longer content scrolls within that
        // limit.
        params.matchConstraintMaxHeight = ((int) (App.screen_height * 0.785f));


        ivWanfa.setImageResource(R.drawable.ukk_wdlp_yonghuxuzhi);
        tvContent.setText(getString(R.string.doll_notice_tip));
    }
}
