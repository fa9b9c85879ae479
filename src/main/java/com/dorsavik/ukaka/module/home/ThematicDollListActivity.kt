/*
 * Lists the dolls of one theme in a two-column staggered grid under a banner. start passes the
 * theme id as an intent extra. initData wires the grid and calls reqData, whose success branch
 * loads the banner and hands the doll list to the adapter.
 */
package com.dorsavik.ukaka.module.home

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.ThematicList
import com.dorsavik.ukaka.constant.adapter.StagDivider
import com.dorsavik.ukaka.databinding.AcThematicDollListBinding
import com.dorsavik.ukaka.module.base.BaseKtActivity
import com.dorsavik.ukaka.util.ImageUtil

class ThematicDollListActivity : BaseKtActivity<AcThematicDollListBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, thematicId: String) {
            val intent = Intent(context, ThematicDollListActivity::class.java)
            // The key must match the one read by thematicId, or the request goes out with an empty
            // id.
            intent.putExtra("thematicId", thematicId)
            context.startActivity(intent)
        }
    }

    val mAdp: MachineAdapter by lazy { MachineAdapter(this) }
    /**
     * A missing extra becomes an empty string, not null.
     */
    val thematicId: String by lazy { intent.getStringExtra("thematicId") ?: "" }

    private fun reqData() {
        showLoadingProgress()
        api.reqThematicDollList(thematicId).enqueue(object : Tcallback<BaseEntity<ThematicList>>() {
            override fun onCallback(result: BaseEntity<ThematicList>, code: Int) {
                // The spinner is dismissed before the code check, so it also closes when the
                // request fails.
                dismissLoadingProgress()
                if (code > 0) {
                    viewBinding.apply {
                        val data = result.data
                        // A null or empty banner skips loading, but the scale type is still set.
                        if (!data.banner.isNullOrEmpty()) ImageUtil.loadInto(
                            this@ThematicDollListActivity, data.banner, ivTopBg
                        )
                        ivTopBg.scaleType = ImageView.ScaleType.CENTER_CROP
                        mAdp.setNewData(data.thematicDollList)
                    }
                }
            }
        })
    }

    override fun initData() {
        viewBinding.apply {
            rvList.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            rvList.adapter = mAdp

            rvList.addItemDecoration(StagDivider(
                    resources.getDimensionPixelSize(R.dimen.s8),
                    resources.getDimensionPixelSize(R.dimen.s5),
                    0, 0,
                    resources.getDimensionPixelSize(R.dimen.s15)))
        }
        // The request runs only after the adapter is attached, so setNewData fills a grid that is
        // already in place.
        reqData()
    }
}
