/*
 * Order screen whose only content is an OrderFragment2 placed into the frame container, opened at
 * the tab position passed to start.
 */
package com.dorsavik.ukaka.module.order;

import android.content.Context;
import android.content.Intent;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.module.base.BaseActivity;

public class OrderActivity extends BaseActivity {

  public static void start(Context context,int pos) {
    Intent starter = new Intent(context, OrderActivity.class);
    starter.putExtra("pos",pos);
    context.startActivity(starter);
  }

  @Override
  public void initData() {
    // A missing "pos" extra falls back to position 0.
    int pos =getIntent().getIntExtra("pos",0);
    OrderFragment2 frag = OrderFragment2.newInstance(pos);
    // replace swaps out any fragment already in the frame, so only one is shown.
    getSupportFragmentManager()
      .beginTransaction()
      .replace(R.id.frame, frag)
      .commit();
  }

  @Override
  public int getContentView() {
    return R.layout.activity_order;
  }

}
