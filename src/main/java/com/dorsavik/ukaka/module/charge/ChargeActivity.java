/*
 * Hosts the charge page in the act_charge layout. initData reads the type extra, falling back to 1
 * when it is absent, and posts EVENT_RECHARGE_AWARD_CLEAN on the default EventBus. It then places
 * a ChargeFragment built for that type into fr_content under the tag charge. The commit allows
 * state loss, so it does not throw when the activity state has already been saved.
 */
package com.dorsavik.ukaka.module.charge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.view.AnnounceView;
import com.dorsavik.ukaka.view.ShapeText;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import de.greenrobot.event.EventBus;

/**
 * 充值页面
 */
@AndroidEntryPoint
public class ChargeActivity extends Hilt_ChargeActivity {
    /**
     * Stays 0 until initData overwrites it from the intent.
     */
    public int type = 0;

    // Written by the given ChargeActivity_ViewBinding and ChargeActivity_MembersInjector, which
    // come from the single-screen version of this page; the page itself now lives in ChargeFragment.
    RecyclerView rvItems;
    TextView bnDetail;
    TextView tvAmount;
    TextView tvWelfare;
    ConstraintLayout clWelfare;
    ImageView ivWelfare;
    View ivWelfareBg;
    ShapeText stWelfare;
    AnnounceView vAnnounce;
    ImageView ivChargeCoin;
    TextView tvChargeCoin;
    TextView tvChargeCoinTip;
    /**
     * Hilt builds this adapter through its Context constructor, so it has no fragment set.
     */
    @Inject
    ChargeAdapter mAdp;

    /**
     * Puts the type under the key type, which initData reads back; a start without that extra
     * makes the page use type 1.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ChargeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initData() {
        type = getIntent().getIntExtra("type", 1);
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_RECHARGE_AWARD_CLEAN));
        ChargeFragment fragment = ChargeFragment.newInstance(type);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fr_content, fragment, "charge")
                .commitAllowingStateLoss();
    }

    /**
     * Click target of the views ChargeActivity_ViewBinding binds. Their clicks are handled by
     * ChargeFragment, which shows this page.
     */
    public void onClick(View view) {
    }

    @Override
    public int getContentView() {
        return R.layout.act_charge;
    }
}
