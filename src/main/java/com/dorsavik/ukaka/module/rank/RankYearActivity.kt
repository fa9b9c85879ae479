/*
 * Shows a ranked list fetched from the server, together with a header card for the signed-in user,
 * and supports pull-to-refresh and load-more. Refresh and load-more both set the adapter's refresh
 * flag and then call request(). Its callback gives the rows to the adapter, stores the award text
 * and reward list, and fills the header. The text and list it stores in fields are read later by
 * the two icon click handlers. The top three rows use a separate card layout and get artwork by
 * position, while the remaining rows show their rank number as text.
 */
package com.dorsavik.ukaka.module.rank

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.RankEntity
import com.dorsavik.ukaka.bean.RankInfo
import com.dorsavik.ukaka.bean.rank.RankAwardItemInfo
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.LinearDivider
import com.dorsavik.ukaka.constant.adapter.OnLoadMoreListener
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.AcRankYearBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.BaseKtActivity
import com.dorsavik.ukaka.module.home.HomeActivityV2
import com.dorsavik.ukaka.util.ImageUtil
import com.dorsavik.ukaka.util.NickUtils
import com.dorsavik.ukaka.util.ToastUtil
import com.dorsavik.ukaka.view.PriceView2

class RankYearActivity : BaseKtActivity<AcRankYearBinding>(), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * View type for the first three rows, and other is the type for every row after them.
     * onCreateItemViewHolder checks for the literal 1 rather than this field, so the two must stay
     * equal.
     */
    private val custom = 1
    private val other = 2

    /**
     * The avatar and nickname come from App.myAccount, not from userRank. Only the score and rank
     * come from the response. A null userRank leaves the header as it was.
     */
    fun refreshMyRank(userRank: RankInfo?) {
        if (userRank == null) {
            return
        }
        ImageUtil.loadImg(this, viewBinding.layout.cvAvatar, App.myAccount.data.avatar)
        viewBinding.layout.tvName.text = App.myAccount.data.nick
        viewBinding.layout.tvDescCount.setLeftText("")
        viewBinding.layout.tvDescCount.setCenterText(userRank.score)
        viewBinding.layout.tvDescCount.setRightText("个")
        // A rank of -1 means the user is not on the list, so a fixed label is shown instead of the
        // formatted rank string.
        if (userRank.rank == -1) {
            viewBinding.layout.tvRankNum.text = "排名：未上榜"
        } else {
            viewBinding.layout.tvRankNum.text = getString(R.string.str_rank_my, userRank.rank)
        }
        viewBinding.layout.tvHitList.text = "打榜"
        viewBinding.layout.tvHitList.setOnClickListener {
            HomeActivityV2.start(context)
        }
    }


    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, RankYearActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Both fields are filled only by a successful request(). Until then they are null, so the gift
     * icon opens the dialog with null and the info icon shows the no-description toast.
     */
    var rankRewardList: List<RankAwardItemInfo>? = null
    var desc: String? = null

    private fun request() {
        // The cast works only after initData has set the adapter, so request() must not run before
        // that.
        val adapter = viewBinding.layout.recyclerView.adapter as RecyclerAdapter<RankInfo>
        api.getRankList("3")
                .enqueue(object : Tcallback<BaseEntity<RankEntity>>() {
                    override fun onCallback(bean: BaseEntity<RankEntity>?, code: Int) {
                        // The refresh flag and the spinner are cleared before the failure check.
                        // This way a failed call, a code of 0 or less, or a null body still stops
                        // the spinner.
                        adapter.setRefresh(false)
                        viewBinding.layout.swipeLayout.isRefreshing = false
                        if (code <= 0 || bean == null) {
                            return
                        }
                        adapter.onLoadSuccess(bean.data.list, bean.data.more)
                        desc = bean.data?.rankAwardDesc
                        rankRewardList = bean.data.rankRewardList
                        // The gift icon is shown only when there is at least one reward. A null or
                        // empty list hides it, so it cannot open an empty dialog.
                        if (rankRewardList.isNullOrEmpty()) {
                            hideView(viewBinding.ivGift)
                        } else {
                            showView(viewBinding.ivGift)
                        }
                        refreshMyRank(bean.data.userRank)
                    }
                })
    }

    /**
     * The order matters here. The layout manager and adapter are set first, then the decoration
     * and the load-more listener. onRefresh() comes last because request() casts the adapter that
     * was set earlier.
     */
    override fun initData() {
        super.initData()
        viewBinding.layout.swipeLayout.setOnRefreshListener(this)
        viewBinding.layout.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.layout.recyclerView.adapter =
                object : RecyclerAdapter<RankInfo>(context, R.layout.fr_rank_year_item2) {
                    override fun getDefItemViewType(position: Int): Int {
                        // Positions 0, 1 and 2 get custom and the fr_rank_year_item layout.
                        // Position 3 onward gets other and fr_rank_year_item2.
                        return if (position < 3) custom else other
                    }

                    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
                        val view = layoutInflater.inflate(
                                if (viewType == 1) R.layout.fr_rank_year_item else R.layout.fr_rank_year_item2,
                                parent, false)
                        return BaseViewHolder(mContext, view)
                    }

                    override fun convert(helper: BaseViewHolder, item: RankInfo) {
                        val viewType = getItemViewType(helper.layoutPosition)
                        helper.setText(R.id.tv_name, NickUtils.hideUserNick(item.userId, item.nickName))
                        val priceView = helper.getView<PriceView2>(R.id.tv_catch_count)
                        priceView.setLeftText("")
                        priceView.setCenterText(item.score)
                        priceView.setRightText("个")
                        helper.setImageUrlQuick(R.id.cv_avatar, item.avatar)
                        if (viewType == custom) {
                            var bg: Int
                            var pendant: Int
                            val layoutPosition = helper.layoutPosition
                            // Only positions 0 to 2 reach this branch, so else always means
                            // position 2 and gets the third card and frame. For example, position
                            // 1 gets kapian_2 and touxiangkuang_2.
                            when (layoutPosition) {
                                0 -> {
                                    bg = R.drawable.ukk_ndbd_kapian_1
                                    pendant = R.drawable.ukk_phb_touxiangkuang_1
                                }
                                1 -> {
                                    bg = R.drawable.ukk_ndbd_kapian_2
                                    pendant = R.drawable.ukk_phb_touxiangkuang_2
                                }
                                else -> {
                                    bg = R.drawable.ukk_ndbd_kapian_3
                                    pendant = R.drawable.ukk_phb_touxiangkuang_3
                                }
                            }
                            helper.setBackgroundRes(R.id.v_bg, bg)
                            helper.setImageResource(R.id.iv_pendant, pendant)
                        } else {
                            // Rows from position 3 on show the rank that came from the server
                            // rather than their position in the list.
                            helper.setText(R.id.tv_rank_num, item.rank.toString())
                        }
                    }
                }

        viewBinding.layout.recyclerView.
                addItemDecoration(LinearDivider(resources.getDimensionPixelSize(R.dimen.s9),
                        resources.getDimensionPixelSize(R.dimen.s8), 0))
        val adapter = viewBinding.layout.recyclerView.adapter as RecyclerAdapter<*>
        adapter.setOnLoadMoreListener(this)

        viewBinding.ivKnow.setOnClickListener {
            if (desc.isNullOrEmpty()) {
                ToastUtil.show("暂无说明")
            } else {
                RankTipDialog.newInstance(desc, 3).showAllowingLoss(supportFragmentManager, null)

            }
        }

        viewBinding.ivGift.setOnClickListener {
            RankAwardDialog.newInstance(rankRewardList).showAllowingLoss(supportFragmentManager, null)
        }
        // Starts the first load as if the user had pulled to refresh, so the adapter's refresh
        // flag is true for it.
        onRefresh()
    }

    override fun onLoadMoreRequested() {
        val adapter = viewBinding.layout.recyclerView.adapter as RecyclerAdapter<RankInfo>
        // Sets the refresh flag to false before the same request() call that onRefresh makes. The
        // flag is the only difference between the two paths.
        adapter.setRefresh(false)
        request()
    }

    override fun onRefresh() {
        val adapter = viewBinding.layout.recyclerView.adapter as RecyclerAdapter<RankInfo>
        adapter.setRefresh(true)
        request()
    }
}
