/*
 * Shows a seven-day sign-in streak and three task lists (growth, daily and weekly), loads them
 * from the server, and lets the user sign in or claim task rewards. initData sets up the four
 * adapters and the layouts, then requests the sign info; onResume and onNewIntent reload the task
 * list. showSignInfo stores isSign and signCount, and the sign adapter's convert reads both to
 * decide which day cells look claimed, so both are set before the adapter gets its new data. A
 * successful sign-in refetches the sign info, and a claimed task reward refetches the task list.
 */
package com.dorsavik.ukaka.module.task

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.LoginSignInfo
import com.dorsavik.ukaka.bean.SignAwardInfo
import com.dorsavik.ukaka.bean.TaskListInfo
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.Gdm
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.AcTaskBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.BaseKtActivity
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.SystemUtil
import com.dorsavik.ukaka.util.ToastUtil

import org.json.JSONObject

class TaskActivity : BaseKtActivity<AcTaskBinding>() {

    /**
     * Number of days counted into the streak. showSignInfo sets it and the sign adapter's convert
     * reads it to pick highlighted cells.
     */
    private var signCount = 0
    /**
     * Progress value from the previous showSignInfo call, so the dot marker can be moved by the
     * difference rather than to an absolute spot.
     */
    private var lastPorgress = 0

    /**
     * Today's signed flag, copied from the server response and read by the sign adapter.
     */
    private var isSign = false

    private lateinit var signAdapter: RecyclerAdapter<LoginSignInfo.DayInfo>
    private lateinit var newTaskAdapter: RecyclerAdapter<TaskListInfo.TaskInfo>
    private lateinit var dailyAdapter: RecyclerAdapter<TaskListInfo.TaskInfo>
    private lateinit var weekAdapter: RecyclerAdapter<TaskListInfo.TaskInfo>

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, TaskActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reloads tasks when an existing instance receives a new intent.
        getTaskList()
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every return to the foreground, so task statuses that changed while the
        // screen was away are picked up.
        getTaskList()
    }

    override fun initData() {
        super.initData()
        viewBinding?.apply {
            ivBack.setOnClickListener {
                finish()
            }
            // The grid has 4 columns. The first six positions take one column each and later
            // positions take two. Days 1–4 fill the first row, days 5–6 take two columns of the
            // second row, and day 7 fills the remaining two columns.
            val manager = GridLayoutManager(context, 4)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position < 6) 1 else 2
                }
            }
            rvSign.layoutManager = manager

            val width = APPUtils.getWidth(App.mContext, 2F * 0.55F)
            val gdm = Gdm(
                0,
                0,
                width,
                width,
                0
            )
            rvSign.addItemDecoration(gdm)
            signAdapter = object :
                    RecyclerAdapter<LoginSignInfo.DayInfo>(context, R.layout.item_task_sign) {

                override fun onCreateItemViewHolder(
                    group: ViewGroup?,
                    viewType: Int
                ): BaseViewHolder {
                    // The view type is itself a layout id, which comes from getDefItemViewType, so
                    // it is inflated directly.
                    return BaseViewHolder(mContext, mLayoutInflater.inflate(viewType, group, false))
                }

                override fun getDefItemViewType(position: Int): Int {
                    // Position 6, the seventh day, gets the large layout that matches its
                    // two-column cell.
                    return if (position == 6) R.layout.item_task_sign_big else R.layout.item_task_sign
                }

                override fun convert(helper: BaseViewHolder, item: LoginSignInfo.DayInfo) {
                    val position = helper.layoutPosition
                    // When signed, this reduces to position+1 <= signCount. For example,
                    // signCurDay 3 highlights cells 0–2. When not signed, it needs signCount != 1
                    // and position+1 < signCount. For example, signCurDay 4 gives signCount 3, so
                    // only cells 0 and 1 are highlighted, and signCount 1 highlights none.
                    val isShow =
                        (signCount != 1 || isSign) && (position + 1 != signCount || isSign) && (position + 1 <= signCount)

                    helper.setText(R.id.tv_date, String.format("第%s天", item.days.toString()))

                    if (isShow) {
                        helper.setTextColor(R.id.tv_date, resources.getColor(R.color.white))
                    } else {
                        helper.setTextColor(R.id.tv_date, resources.getColor(R.color.c_353535))
                    }
                    // The first six cells use the small card backgrounds and the seventh uses the
                    // large variant. The icon and check mark are handled the same way in both
                    // branches.
                    if (position < 6) {
                        helper.setImageResource(
                            R.id.iv_sign_bg,
                            if (isShow) R.drawable.ukk_rw_kapian1_selected else R.drawable.ukk_rw_kapian1
                        )
                        helper.setImageUrlQuick(
                            R.id.iv_sign_icon,
                            if (isShow) item.signedImg else item.unsignImg
                        )
                        helper.setVisibleNotGone(R.id.iv_gou, isShow)
                    } else {
                        helper.setImageResource(
                            R.id.iv_sign_bg,
                            if (isShow) R.drawable.ukk_rw_kapian2_selected else R.drawable.ukk_rw_kapian2
                        )
                        helper.setImageUrlQuick(
                            R.id.iv_sign_icon,
                            if (isShow) item.signedImg else item.unsignImg
                        )
                        helper.setVisibleNotGone(R.id.iv_gou, isShow)
                    }
                }
            }

            rvSign.adapter = signAdapter
            // All three task lists share the item_task layout and delegate binding to
            // showTaskList.
            newTaskAdapter = object : RecyclerAdapter<TaskListInfo.TaskInfo>(context, R.layout.item_task) {
                override fun convert(helper: BaseViewHolder, item: TaskListInfo.TaskInfo) {
                    showTaskList(helper, item)
                }
            }
            rvNewhandTask.layoutManager = LinearLayoutManager(this@TaskActivity)
            rvNewhandTask.adapter = newTaskAdapter

            dailyAdapter = object : RecyclerAdapter<TaskListInfo.TaskInfo>(context, R.layout.item_task) {
                override fun convert(helper: BaseViewHolder, item: TaskListInfo.TaskInfo) {
                    showTaskList(helper, item)
                }
            }
            rvDayTask.layoutManager = LinearLayoutManager(this@TaskActivity)
            rvDayTask.adapter = dailyAdapter

            weekAdapter = object : RecyclerAdapter<TaskListInfo.TaskInfo>(context, R.layout.item_task) {
                override fun convert(helper: BaseViewHolder, item: TaskListInfo.TaskInfo) {
                    showTaskList(helper, item)
                }
            }
            rvWeekTask.layoutManager = LinearLayoutManager(this@TaskActivity)
            rvWeekTask.adapter = weekAdapter

            // Swaps the toolbars: toolbar is visible only at scrollY 0, and toolbar2 is visible at
            // any other scroll position. The change is posted to run on the toolbar's UI thread.
            scrollView.setScrollViewListener { _, _, scrollY, _, _ ->
                toolbar.post {
                    if (scrollView != null) {
                        val childHeight = scrollView.getChildAt(0).height
                        val scrollViewMeasuredHeight = scrollView.height

                        if (scrollY == 0) {
                            toolbar.visibility = View.VISIBLE
                            toolbar2.visibility = View.INVISIBLE
                        } else {
                            toolbar.visibility = View.INVISIBLE
                            toolbar2.visibility = View.VISIBLE
                        }
                    }
                }
            }

        }
        // Sign info is requested once at setup. After a successful sign-in, getSignAward requests
        // it again.
        getSignInfo()
    }

    fun getSignInfo() {
        // Codes 0 and 100 are passed to setIgnoreCode on the callback below, along with
        // acceptNullData(true).
        val list: MutableList<Int> = java.util.ArrayList()
        list.add(0)
        list.add(100)
        getApi().getTaskSignInfo(SystemUtil.getIMEI(this)).enqueue(object :
                Tcallback<BaseEntity<LoginSignInfo>>() {
            override fun onCallback(entity: BaseEntity<LoginSignInfo>?, code: Int) {
                // The view is updated only for a positive code with non-null data.
                if (code > 0) {
                    entity?.data?.let {
                        showSignInfo(it)
                    }
                }
            }
        }.acceptNullData(true).setIgnoreCode(list))
    }

    fun showSignInfo(signInfo: LoginSignInfo) {
        viewBinding?.apply {
            // The maximum is 7, one step per day of the streak.
            progressBar.max = 7
            isSign = signInfo.signed
            tvTitle.text = signInfo.title

            if (signInfo.signed) {
                tvSign.setColor(resources.getColor(R.color.c_F0F0F0))
                tvSign.setTextColor(resources.getColor(R.color.c_878787))
                tvSign.text = "今日已签到"
                val days = signInfo.signCurDay
                // From seven days on, a fixed "full" message replaces the day count.
                if (days >= 7) {
                    tvSignText.text = String.format("已签满7天")
                } else {
                    tvSignText.text = String.format("已连续签到%s天", days.toString())
                }
                // When signed, both the progress and signCount equal signCurDay.
                progressBar.progress = signInfo.signCurDay
                signCount = signInfo.signCurDay
            } else {
                // not signed today: the streak so far is the day before the current one
                signCount = signInfo.signCurDay - 1
                tvSign.setColor(resources.getColor(R.color.c_353535))
                tvSign.setTextColor(resources.getColor(R.color.white))
                tvSign.text = "点击签到"
                // Not signed with signCurDay 1 means no streak yet, so progress is 0. For example,
                // signCurDay 5 unsigned gives signCount 4, the text shows 4 days, and progress is
                // 4.
                if (signInfo.signCurDay == 1) {
                    tvSignText.text = "未签到"
                } else {
                    tvSignText.text = String.format("已连续签到%s天", signCount.toString())
                }
                progressBar.progress =
                    if (signInfo.signCurDay == 1) {
                        0
                    } else {
                        signCount
                    }
            }
            // The dot marker is hidden while progress is zero.
            if (progressBar.progress == 0) {
                hideView(svDot)
            } else {
                // One step is a seventh of 91.5% of the screen width. translationXBy moves
                // relative to the current offset, so the dot shifts by (progress - lastPorgress)
                // steps. On a 1080 px screen a step is about 141 px, so going from 3 to 4 moves it
                // about 141 px. When lastPorgress is 0, the s8 dimension is also subtracted.
                val widthDot = (App.screen_width * 0.915f / 7)
                showView(svDot)
                svDot.animate()
                    .translationXBy(
                        if (lastPorgress != 0) {
                            widthDot * (progressBar.progress - lastPorgress)
                        } else {
                            widthDot * (progressBar.progress - lastPorgress) - resources.getDimension(
                                R.dimen.s8)
                        }).setDuration(0).start()
            }
            // The listener is replaced on every call, so it reads the latest signInfo.signed.
            tvSign.setOnClickListener {
                if (signInfo.signed) {
                    ToastUtil.show("今日已签到，明天奖励更丰富哦～")
                    return@setOnClickListener
                }
                getSignAward()
            }
            // Runs after isSign and signCount are set above, so convert sees the new values.
            signAdapter.setNewData(signInfo.dayList)
            // Kept for the next relative dot move.
            lastPorgress = progressBar.progress
        }
    }

    /**
     * Binds one task row. Status 0 means to do, 1 means claimable and 2 means claimed. Any other
     * status leaves the button text and state as the recycled view last had them.
     */
    fun showTaskList(helper: BaseViewHolder, item: TaskListInfo.TaskInfo) {
        helper.setImageUrl(R.id.iv_pic, item.icon)
        helper.setText(R.id.tv_title, item.name)
        helper.setText(R.id.tv_progress, "(" + item.current + "/" + item.target + ")")
        helper.setText(R.id.tv_desc, item.rewardDesc)
        when (item.status) {
            0 -> {
                helper.setText(R.id.tv_button, "去完成")
                helper.setActivated(R.id.tv_button, false)
                helper.setEnabled(R.id.tv_button, true)
                helper.setTextColor(R.id.tv_button, resources.getColor(R.color.c_353535))
            }
            1 -> {
                helper.setText(R.id.tv_button, "去领取")
                helper.setActivated(R.id.tv_button, true)
                helper.setEnabled(R.id.tv_button, true)
                helper.setTextColor(R.id.tv_button, resources.getColor(R.color.white))
            }
            2 -> {
                helper.setText(R.id.tv_button, "已领取")
                helper.setActivated(R.id.tv_button, false)
                helper.setEnabled(R.id.tv_button, false)
                helper.setTextColor(R.id.tv_button, resources.getColor(R.color.c_878787))
            }
        }
        // Fast repeated clicks are dropped. Status 1 claims the reward only when receiveRewardId
        // is non-null. Any other status opens the task link with taskId appended after "&".
        helper.setOnClickListener(R.id.tv_button) {
            if (APPUtils.isFastClick()) {
                return@setOnClickListener
            }
            if (item.status == 1) {
                item!!.receiveRewardId?.let { it1 -> getTaskAward(it1) }
            } else {
                APPUtils.jumpUrl(
                    this,
                    item!!.link + "&taskId=" + item.taskId
                )
            }
        }

    }

    /**
     * Requests the sign-in award. On a positive code with data, it shows SignSuccessDialog and
     * refetches the sign info so the streak, button and cells update.
     */
    private fun getSignAward() {
        getApi().getSignAward(SystemUtil.getIMEI(this)).enqueue(object : Tcallback<BaseEntity<SignAwardInfo>>() {
            override fun onCallback(entity: BaseEntity<SignAwardInfo>?, code: Int) {
                if (code > 0) {
                    entity?.data?.let {
                        //弹框
                        SignSuccessDialog.newInstance(it).showAllowingLoss(supportFragmentManager, null)
                        getSignInfo()
                    }
                }
            }
        })
    }

    /**
     * Each of the three sections is shown and filled when its list is non-empty. It is hidden when
     * the list is null or empty. A non-positive code leaves all sections as they were.
     */
    fun getTaskList() {
        App.retrofit.create(DollService::class.java)
                .getTaskList().enqueue(object : Tcallback<BaseEntity<TaskListInfo>>() {
                    override fun onCallback(entity: BaseEntity<TaskListInfo>?, code: Int) {
                        if (code > 0) {
                            viewBinding?.apply {
                                val growthTasks = entity?.data?.growthTasks
                                if (!growthTasks.isNullOrEmpty()) {
                                    showView(tvNewhand, rvNewhandTask)
                                    newTaskAdapter.setNewData(growthTasks)
                                } else {
                                    hideView(tvNewhand, rvNewhandTask)
                                }

                                val dailyTasks = entity?.data?.dailyTasks
                                if (!dailyTasks.isNullOrEmpty()) {
                                    showView(tvDay, rvDayTask)
                                    dailyAdapter.setNewData(dailyTasks)
                                } else {
                                    hideView(tvDay, rvDayTask)
                                }
                                val weeklyTasks = entity?.data?.weeklyTasks
                                if (!weeklyTasks.isNullOrEmpty()) {
                                    showView(tvWeek, rvWeekTask)
                                    weekAdapter.setNewData(entity?.data?.weeklyTasks)
                                } else {
                                    hideView(tvWeek, rvWeekTask)
                                }
                            }
                        }
                    }
                })
    }

    /**
     * The loading indicator is shown before the request and dismissed in the callback whatever the
     * code is. On success, a toast is shown and the task list is reloaded, so the claimed task
     * shows its new status.
     */
    private fun getTaskAward(taskRewardID: String) {
        showLoadingProgress()
        App.retrofit.create(DollService::class.java)
                .getTaskAward(taskRewardID).enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                    override fun onCallback(entity: BaseEntity<JSONObject>?, code: Int) {
                        dismissLoadingProgress()
                        if (code > 0) {
                            ToastUtil.show("领取成功")
                            getTaskList()
                        }
                    }
                }.acceptNullData(true))
    }
}
