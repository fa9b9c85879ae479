/*
 * Shows an order's shipment tracking. It reads the order from the launching intent and fills the
 * header with a name, a number and a carrier icon. It then queries the express service and lists
 * the tracking steps with the first row highlighted, or a placeholder when none come back. A copy
 * button puts the shown number on the clipboard.
 */
package com.dorsavik.ukaka.module.order;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.LogisticWrap;
import com.dorsavik.ukaka.bean.other.OrderInfo;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.util.FormatUtils;
import com.dorsavik.ukaka.util.ToastUtil;

public class LogisticsActivity extends BaseActivity {

    public RecyclerAdapter<LogisticWrap.Bean> adapter;

    @BindView(R.id.rv_express)
    public RecyclerView rvExpress;
    @BindView(R.id.tv_express)
    public TextView tvExpress;
    @BindView(R.id.tv_express_no)
    public TextView tvExpressNo;
    @BindView(R.id.iv_express)
    public ImageView ivExpress;
    @BindView(R.id.tv_copy)
    public TextView tvCopy;

    @Override
    public int getContentView() {
        return R.layout.act_logistics;
    }

    @Override
    public void initData() {
        // The intent must carry the order under "data"; without it the screen closes at once.
        OrderInfo.OrderlistBean orderBean = (OrderInfo.OrderlistBean) getIntent().getSerializableExtra("data");
        if (orderBean == null) {
            ToastUtil.showToast(this, "数据错误");
            finish();//没有数据不执行之后的步骤


            return;
        }
        // With a send id, the header shows the carrier name and that id. Otherwise it shows a
        // fixed label and the order's submitId, which is then what the copy button copies.
        if (!TextUtils.isEmpty(orderBean.getSendId())) {
            tvExpress.setText(orderBean.getSendName());
            tvExpressNo.setText(orderBean.getSendId());
        } else {
            tvExpress.setText("订单编号");
            tvExpressNo.setText(orderBean.getSubmitId());
        }

        // The drawable name comes from the lower-cased send code, e.g. "SF" gives exp_sf.
        // getIdentifier returns 0 when no such drawable exists, so the launcher icon is used
        // instead.
        int expressImg = getResources().getIdentifier("exp_" + orderBean.getSendCode().toLowerCase(), "drawable",
                getPackageName());
        if (expressImg == 0) {
            expressImg = R.mipmap.ic_launcher;
        }
        ivExpress.setImageResource(expressImg);

        adapter = new RecyclerAdapter<LogisticWrap.Bean>(LogisticsActivity.this, R.layout.list_express) {
            @Override
            public void convert(BaseViewHolder holder, LogisticWrap.Bean bean) {
                // Row decoration depends on position. With 3 rows, row 0 is highlighted with the
                // start icon, rows 0 and 1 get dividers, and row 2 gets the end icon. A single row
                // shows only the start icon, with no line, end icon or divider.
                int adapterPosition = holder.getAdapterPosition();
                int itemCount = getItemCount();
                TextView tvExpress = (TextView) holder.getView(R.id.tv_express);
                tvExpress.setText(bean.getAcceptStation());
                tvExpress.setActivated(adapterPosition == 0);
                holder.setText(R.id.tv_time, bean.getAcceptTime());
                holder.setVisible(R.id.iv_start, adapterPosition == 0);
                holder.setVisible(R.id.iv_end, adapterPosition + 1 == itemCount && itemCount > 1);
                holder.setVisible(R.id.line, itemCount > 1);
                holder.setVisible(R.id.divier, adapterPosition + 1 != itemCount);
            }

            @Override
            public void convertEmpty(BaseViewHolder h) {
                super.convertEmpty(h);
                h.setText(R.id.tv_empty, "暂无物流信息");
                h.setImageResource(R.id.iv_empty, R.drawable.ukk_ddzx_ct_blank);
            }
        };
        rvExpress.setAdapter(adapter);
        rvExpress.setLayoutManager(new LinearLayoutManager(this));


        showLoadingProgress();

        // Uses App.expressRetrofit rather than App.retrofit.
        DollService dollService = App.expressRetrofit.create(DollService.class);
        dollService.queryLogistics("ukk", orderBean.getSubmitId(), "",
                orderBean.getSendId()).enqueue(new Tcallback<BaseEntity<LogisticWrap>>(this) {
            @Override
            public void onCallback(BaseEntity<LogisticWrap> result, int code) {
                if (code > 0) {
                    adapter.setNewData(result.data.getList());
                    if (adapter.getData().isEmpty()) {
                        // An empty result stretches the list to full height so the placeholder
                        // fills the screen. requestLayout is needed because editing the
                        // LayoutParams field alone does not trigger a new layout.
                        rvExpress.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                        rvExpress.requestLayout();
                    }
                }
                // Runs after success and failure alike, so the progress indicator is always
                // dismissed.
                dismissLoadingProgress();
            }
        });
    }

    @OnClick({
            R.id.tv_copy
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // Copies whichever number the header shows, and toasts instead when it is empty.
                if (!TextUtils.isEmpty(tvExpressNo.getText())) {
                    FormatUtils.copyText(this, tvExpressNo.getText().toString());
                    ToastUtil.showToast(this, "文字已复制到剪切板");
                } else {
                    ToastUtil.showToast(this, "复制异常");
                }

                break;
        }
    }
}
