/*
 * Shows the paged record list for one dollId, which it reads from the arguments, in a
 * RecyclerView. The first load, an EVENT_FLUSH_FD_RECORD event (posted by LuckBagSuccessDialog
 * after its reveal) and load-more all lead to reqData. Before each request the adapter's refresh
 * flag is set, true for a reload and false for appending. reqData asks DollService for
 * adapter.nextPage with adapter.pageSize and hands the list and more flag to
 * adapter.onLoadSuccess. The fragment registers with EventBus in onCreate and unregisters in
 * onDestroy.
 */
package com.dorsavik.ukaka.module.luckBag

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.other.LuckyBagRecordEntity
import com.dorsavik.ukaka.constant.MyConstants
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.FrCustomRvBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.dorsavik.ukaka.net.DollService
import de.greenrobot.event.EventBus

class RecordFragment : BaseKtFragment<FrCustomRvBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(dollId: String): RecordFragment {
            val args = Bundle()
            val fragment = RecordFragment()
            args.putString("dollId", dollId)
            fragment.run {
                // dollId is held in this field and in the arguments bundle.
                this.dollId = dollId
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in newInstance and read back from the arguments in onCreate, so it survives recreation.
     */
    private lateinit var dollId: String

    /**
     * Built at first use in onViewCreated, when the fragment already has a context.
     */
    private val adapter: MyAdapter by lazy {
        MyAdapter(context, R.layout.item_fudai_record)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("dollId")?.let { dollId = it }
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * EventBus delivers this handler by its name on the main thread. Every other what code is
     * ignored.
     */
    fun onEventMainThread(event: MsgEvent) {
        when (event.what) {
            MyConstants.EVENT_FLUSH_FD_RECORD -> {
                refresh()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.let {
            it.recyclerView.layoutManager = LinearLayoutManager(context)
            it.recyclerView.adapter = adapter
            adapter.setOnLoadMoreListener {
                // Load-more appends, so the refresh flag is cleared before the request. refresh()
                // sets it to true.
                adapter.setRefresh(false)
                reqData()
            }
            refresh()
        }
    }

    private fun refresh() {
        adapter.setRefresh(true)
        reqData()
    }

    private fun reqData() {
        val service = App.retrofit.create(DollService::class.java)
        // Paging state lives in the adapter, so this one request serves both a reload and an
        // append.
        service.reqLuckBagRecord(dollId, adapter.nextPage, adapter.pageSize)
                .enqueue(object : Tcallback<BaseEntity<LuckyBagRecordEntity>>() {
                    override fun onCallback(t: BaseEntity<LuckyBagRecordEntity>, id: Int) {
                        // When id is not positive, the adapter is not told about the result.
                        if (id > 0) {
                            adapter.onLoadSuccess(t.data.list, t.data.more)
                        }
                    }
                })
    }

    inner class MyAdapter(context: Context?, layout: Int) : RecyclerAdapter<LuckyBagRecordEntity.RecordItem>(context, layout) {

        /**
         * Shown when the adapter has no records, with its own text and picture.
         */
        override fun convertEmpty(helper: BaseViewHolder) {
            super.convertEmpty(helper)
            with(helper) {
                setText(R.id.tv_empty, "暂无福袋记录～")
                setImageResource(R.id.iv_empty, R.drawable.ukk_fj_yfs_pic_kong)
            }
        }

        /**
         * Binds the avatar, nick, doll name and level icon of each record.
         */
        override fun convert(helper: BaseViewHolder, item: LuckyBagRecordEntity.RecordItem) {
            with(helper) {
                setImageUrl(R.id.civ_avatar, item.avatar)
                setText(R.id.tv_nick, item.name)
                setText(R.id.tv_doll_name, item.dollName)
                setImageUrl(R.id.iv_icon, item.levelIcon)
            }
        }

    }
}
