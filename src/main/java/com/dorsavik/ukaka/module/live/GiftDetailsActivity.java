/*
 * Shows a doll's detail images as a vertical list, with the doll's name as the screen title. The
 * static start method puts an id and a display name into the launching Intent, and initData reads
 * them back under the same keys. initData then installs the adapter and asks DollService for the
 * details. When the callback reports a positive requestType, the comma-separated image2 string is
 * split into one list row per image. An empty string gives an empty list. Launch the screen
 * through start so that the extra keys always match what initData reads.
 */
package com.dorsavik.ukaka.module.live;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.live.DollsDetailsEntity;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.net.DollService;

import java.util.ArrayList;
import java.util.Arrays;

public class GiftDetailsActivity extends BaseActivity {

    @BindView(R.id.rv_doll_detail)
    RecyclerView rvDollDetail;
    @BindView(R.id.title)
    TextView title;

    /**
     * The keys "dollId" and "dollName" must stay identical to the getStringExtra calls in
     * initData, or the screen gets null values.
     */
    public static void start(Context context, String dollId, String dollName) {
        Intent intent = new Intent(context, GiftDetailsActivity.class);
        intent.putExtra("dollId", dollId);
        intent.putExtra("dollName", dollName);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_gift_details;
    }

    @Override
    public void initData() {
        rvDollDetail.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created before the request is sent, so the anonymous callback can capture
        // it and fill it later without further setup.
        DollsDetailsAdapter adapter = new DollsDetailsAdapter(this, R.layout.item_doll_image_detail);
        rvDollDetail.setAdapter(adapter);
        String dollId = getIntent().getStringExtra("dollId");
        String dollName = getIntent().getStringExtra("dollName");
        // A null or empty name falls back to a fixed label, so the title is never blank.
        if (TextUtils.isEmpty(dollName)) {
            dollName = "礼品详情";
        }
        title.setText(dollName);
        App.retrofit.create(DollService.class)
                .requestDollsDetails(dollId)
                .enqueue(new Tcallback<BaseEntity<DollsDetailsEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<DollsDetailsEntity> result, int requestType) {
                        // Only a positive requestType counts as success. On any other value the
                        // list keeps whatever it already shows, which is nothing on first load.
                        if (requestType > 0) {
                            String image2 = result.data.image2;
                            if (!TextUtils.isEmpty(image2)) {
                                // For example, "a.jpg,b.jpg" gives two rows. String.split drops
                                // trailing empty pieces, so "a.jpg," gives one row, but ",a.jpg"
                                // keeps an empty first entry.
                                String[] split = image2.split(",");
                                adapter.setNewData(Arrays.asList(split));
                            } else {
                                // An empty list rather than null is passed, so the adapter simply
                                // shows no rows.
                                adapter.setNewData(new ArrayList<>());
                            }
                        }
                    }
                });
    }
}
