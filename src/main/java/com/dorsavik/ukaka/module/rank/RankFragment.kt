/*
 * Shows one ranking board, chosen by the integer "type" argument, as a pull-to-refresh list. The
 * first three entries fill a podium header and the rest go to a RankListAdapter. initData must run
 * first: it builds the adapter, inflates and binds the header, then calls onRefresh, which resets
 * to page 1 and calls requestData. Each successful response replaces rankEntity and ownRankInfo,
 * and on page 1 it also updates the award icon and the current user's own-rank bar (clMy).
 * onLoadMoreRequested advances the page counter and appends the response to the adapter instead of
 * refilling the header.
 */
package com.dorsavik.ukaka.module.rank

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.RankEntity
import com.dorsavik.ukaka.bean.RankInfo
import com.dorsavik.ukaka.bean.rank.RankAwardItemInfo
import com.dorsavik.ukaka.databinding.FrRankHead2Binding
import com.dorsavik.ukaka.databinding.FrRankListBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.dorsavik.ukaka.module.home.HomeActivityV2
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.ImageUtil
import com.dorsavik.ukaka.util.MyLinearLayoutManager
import com.dorsavik.ukaka.util.NickUtils
import kotlin.jvm.JvmStatic

class RankFragment : BaseKtFragment<FrRankListBinding?>(), BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Overwritten from the "type" argument in initData. It is sent to getRankList and copied into
     * ownRankInfo.shareType, and the value 2 switches the header frame images.
     */
    var rankType = 0
    /**
     * True when the pending response should refill the header and list, false when it should be
     * appended after them.
     */
    private var isRefresh = false
    /**
     * A page with fewer entries than this is treated as the last one.
     */
    private val PAGE_SIZE = 20
    /**
     * Reset to 1 by onRefresh and incremented by onLoadMoreRequested; page 1 decides whether the
     * award, own-rank bar and empty view are updated.
     */
    private var mNextRequestPage = 1
    lateinit var rankListAdapter: RankListAdapter
    /**
     * Backing list handed to the adapter at construction.
     */
    var rankInfoList: ArrayList<RankInfo> = ArrayList()
    lateinit var rankEntity: RankEntity
    lateinit var headView: View

    /**
     * Null until initHeader runs, so showHeadData does nothing before then.
     */
    private var headBind: FrRankHead2Binding? = null
    /**
     * Assigned from each response's userRank before showRankAward reads it; reading it before the
     * first successful response throws, as it is lateinit.
     */
    private lateinit var ownRankInfo: RankInfo
    var desc: String? = null
    /**
     * Passed to the award dialog opened from ivRank; stays null until the first page loads.
     */
    var rewardList: List<RankAwardItemInfo>? = null

    /**
     * Requires headView to be inflated already, which initData does just before calling it.
     */
    private fun initHeader() {
        headBind = FrRankHead2Binding.bind(headView)
        val headBind = headBind ?: return

        // Only board type 2 swaps the three podium frame images; other types keep the layout's own
        // drawables.
        if (rankType == 2) {
            headBind.ivFirstBg.setImageResource(R.drawable.ukk_phb_touxiangkuang_4)
            headBind.ivSecondBg.setImageResource(R.drawable.ukk_phb_touxiangkuang_5)
            headBind.ivThirdBg.setImageResource(R.drawable.ukk_phb_touxiangkuang_6)
        }
    }

    /**
     * 显示个人数据
     */
    private fun refreshMyRank() {
        show(viewBinding?.clMy)
        viewBinding?.apply {
            val info = ownRankInfo
            ImageUtil.loadImg(activity, cvAvatar, App.myAccount.data.avatar)
            tvName.text = App.myAccount.data.nick
            tvDescCount.setLeftText("")
            tvDescCount.setCenterText(info.score)
            tvDescCount.setRightText("个")
            // A rank of -1 marks a user not on the board; any other value is printed after "No.".
            if (info.rank == -1) {
                tvRankNum.text = "未上榜"
            } else {
                tvRankNum.text = "No." + info.rank
            }
            // Ranks 1 through 20 count as on the board. Rank 7 turns the button into a share
            // action opening RankShareDialog, while rank 21 or -1 makes it open HomeActivityV2.
            val isOn = info.rank in 1..20
            tvHitList.text = if (isOn) "分享战绩" else "打榜"
            tvHitList.setOnClickListener {
                if (isOn) {
                    RankShareDialog.newInstance(info)
                            .showAllowingLoss(childFragmentManager, null)
                } else {
                    context?.let { HomeActivityV2.start(it) }
                }
            }
        }
    }

    private fun setEmptyView() {
        hide(viewBinding?.clMy)
        // The empty layout is attached to the RecyclerView's parent, which must be a ViewGroup or
        // the cast throws.
        rankListAdapter.setEmptyView(R.layout.fr_rank_empty, viewBinding?.recyclerView
                ?.parent as ViewGroup)
        rankListAdapter.emptyView.findViewById<View>(R.id.tv_catch_wawa).setOnClickListener {
            activity?.let { HomeActivityV2.start(it) }
        }
    }

    /**
     * Fills the podium from the first entries, up to three; nicknames pass through
     * NickUtils.hideUserNick together with the user id.
     */
    private fun showHeadData(list: List<RankInfo>) {
        headBind?.apply {
            val size = list.size
            if (size > 0) {
                ImageUtil.loadImg(this@RankFragment, cvFirstAvatar, list[0].avatar)
                tvFirstName.text = NickUtils.hideUserNick(list[0].userId, list[0].nickName)
                ctvPoint1.setLeftText(list[0].score)
            }
            if (size > 1) {
                ImageUtil.loadImg(this@RankFragment, cvSecondAvatar, list[1].avatar)
                tvSecondName.text = NickUtils.hideUserNick(list[1].userId, list[1].nickName)
                ctvPoint2.setLeftText(list[1].score)
            }
            if (size > 2) {
                ImageUtil.loadImg(this@RankFragment, cvThirdAvatar, list[2].avatar)
                tvThirdName.text = NickUtils.hideUserNick(list[2].userId, list[2].nickName)
                ctvPoint3.setLeftText(list[2].score)
            }
            // With a single entry both the second and third slots are hidden.
            if (size > 2) {
                // Three or more entries show both lower slots, and exactly two hide only the
                // third. The first slot's visibility is never changed here.
                show(cvSecondAvatar, ivSecond, ivSecondBg, tvSecondName, clSecondPoint,
                        cvThirdAvatar, ivThird, ivThirdBg, tvThirdName, clThirddPoint)
            } else if (size > 1) {
                show(cvSecondAvatar, ivSecond, ivSecondBg, tvSecondName, clSecondPoint)
                hide(cvThirdAvatar, ivThird, ivThirdBg, tvThirdName, clThirddPoint)
            } else {
                hide(cvSecondAvatar, ivSecond, ivSecondBg, tvSecondName, clSecondPoint,
                        cvThirdAvatar, ivThird, ivThirdBg, tvThirdName, clThirddPoint)
            }
        }
    }

    /**
     * 榜单奖励
     */
    private fun showRankAward() {
        if (rankEntity != null) {
            // Copies the board's time window and invite URL onto ownRankInfo, which is the object
            // refreshMyRank hands to RankShareDialog.
            desc = rankEntity.rankAwardDesc
            ownRankInfo.startTime = rankEntity.rankBeginTime
            ownRankInfo.endTime = rankEntity.rankEndTime
            ownRankInfo.inviteUrl = rankEntity.inviteUrl
            rewardList = rankEntity.rankRewardList
            // The award icon appears only when the reward list is non-null and non-empty.
            if (rankEntity.rankRewardList != null && !rankEntity.rankRewardList.isEmpty()) {
                show(viewBinding?.ivRank)
            } else {
                hide(viewBinding?.ivRank)
            }
        }
        // Called on every first-page success, so the own-rank bar is shown again after an earlier
        // empty view hid it.
        refreshMyRank()
    }

    override fun initData() {
        super.initData()
        // Falls back to 1 when the argument is missing.
        rankType = requireArguments().getInt("type", 1)
        viewBinding?.apply {
            swipeLayout.setOnRefreshListener(this@RankFragment)
            swipeLayout.isRefreshing = true
            rankListAdapter = RankListAdapter(R.layout.fr_rank_item, rankInfoList)
            recyclerView.layoutManager = MyLinearLayoutManager(activity)
            rankListAdapter.setHasStableIds(true)
            recyclerView.adapter = rankListAdapter

            // Inflated without attaching so the adapter can hold it as a header; initHeader binds
            // it right after.
            headView = layoutInflater.inflate(R.layout.fr_rank_head2, recyclerView.parent as ViewGroup, false)
            rankListAdapter.addHeaderView(headView)
            initHeader()
            // Loads the first page immediately. initHeader must come first so that showHeadData
            // has a binding when the response arrives.
            onRefresh()
            ivRank.setOnClickListener {
                RankAwardDialog.newInstance(rewardList)
                        .showAllowingLoss(childFragmentManager, null)
            }

        }
    }

    /**
     * The next response will be appended to the list rather than refilling the podium.
     */
    override fun onLoadMoreRequested() {
        isRefresh = false
        mNextRequestPage++
        requestData()
    }

    override fun onRefresh() {
        isRefresh = true
        viewBinding?.swipeLayout?.isRefreshing = true
        mNextRequestPage = 1
        requestData()
    }

    private fun requestData() {
        // Only the board type is sent to getRankList; the page counter is read only when the
        // response arrives.
        App.retrofit.create(DollService::class.java).getRankList(rankType.toString() + "")
                .enqueue(object : Tcallback<BaseEntity<RankEntity>>() {
                    override fun onCallback(entity: BaseEntity<RankEntity>, code: Int) {
                        // The spinner is cleared on both success and failure.
                        viewBinding?.swipeLayout?.isRefreshing = false
                        // A positive code means success. entity.data is forced non-null and throws
                        // if it is missing.
                        if (code > 0) {
                            rankEntity = entity.data!!
                            val list = rankEntity.list
                            ownRankInfo = rankEntity.userRank
                            ownRankInfo.shareType = rankType
                            if (mNextRequestPage == 1) {
                                showRankAward()
                            }
                            val size = list.size
                            // An empty first page, like a failed first page below, hides the
                            // own-rank bar and shows the empty layout. An empty later page falls
                            // through and ends load-more.
                            if (size == 0 && mNextRequestPage == 1) {
                                setEmptyView()
                            } else {
                                show(headView.findViewById<View>(R.id.root))
                                // On refresh the first three entries go to the podium and the rest
                                // to the adapter. With 25 entries, indices 0 to 2 fill the header
                                // and subList(3, 25) gives the adapter 22 rows; with 3 or fewer
                                // the adapter is cleared.
                                if (isRefresh) {
                                    showHeadData(list)
                                    if (size > 3) {
                                        rankListAdapter.setNewData(list.subList(3, size))
                                    } else {
                                        rankListAdapter.setNewData(ArrayList<RankInfo>())
                                    }
                                } else {
                                    if (size > 0) {
                                        rankListAdapter.addData(list)
                                    }
                                }
                                // For example, 12 entries are below PAGE_SIZE 20, so
                                // loadMoreEnd(true) ends loading; 20 or more call loadMoreComplete
                                // so another page can be requested.
                                if (size < PAGE_SIZE) {
                                    rankListAdapter.loadMoreEnd(true)
                                } else {
                                    rankListAdapter.loadMoreComplete()
                                }
                            }
                        } else {
                            // Failures on later pages leave the shown list unchanged.
                            if (mNextRequestPage == 1) {
                                setEmptyView()
                            }
                        }
                    }
                })
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int): RankFragment? {

            // Stores the board type under "type", which initData reads back.
            val args = Bundle().apply {
                this.putInt("type", type)
            }
            return RankFragment().apply {
                arguments = args
            }
        }
    }
}
