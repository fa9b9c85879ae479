/*
 * Runs a search screen for machines: the user types a keyword or taps a saved term, and the
 * matching items load page by page into a two-column staggered grid. Each search stores its
 * keyword in seekDollName, marks the adapter as refreshing and calls requestData, whose callback
 * shows either results or an empty-state message. Scrolling to the end loads the next page with
 * the same keyword. Past terms live in searchRecordList, are persisted as a JSON array in MMKV and
 * are shown as tags in a flow layout that is rebuilt whenever the list changes.
 */
package com.dorsavik.ukaka.module.main

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.fastjson.JSON
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.MachineWrap
import com.dorsavik.ukaka.constant.adapter.OnLoadMoreListener
import com.dorsavik.ukaka.constant.adapter.StagDivider
import com.dorsavik.ukaka.databinding.AcMainSearchBinding
import com.dorsavik.ukaka.module.base.BaseKtActivity
import com.dorsavik.ukaka.module.base.MessageDialog
import com.dorsavik.ukaka.module.home.MachineAdapter
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ToastUtil
import com.dorsavik.ukaka.util.TrackUtil
import com.tencent.mmkv.MMKV
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class MainSearchActvity : BaseKtActivity<AcMainSearchBinding>(), OnLoadMoreListener {

    lateinit var contentAdapter: MachineAdapter
    /**
     * Saved search terms, newest first and capped at ten by putSearchRecordCache; the list held in
     * this field is swapped out when the cached copy is loaded.
     */
    var searchRecordList: MutableList<String> = mutableListOf<String>()
    /**
     * Keyword sent with every page request; load-more reuses it, so it must be set before a fresh
     * search starts.
     */
    var seekDollName = ""

    override fun initData() {
        // initOther runs first so the cached terms are loaded before checkIsShowRecordView decides
        // whether the history panel is visible.
        initOther()
        checkIsShowRecordView()
        contentAdapter = MachineAdapter(this).also {
            it.setOnLoadMoreListener(this)
        }
        initAdapter(viewBinding?.rvContent, contentAdapter)
    }

    private fun checkIsShowRecordView() {
        if (searchRecordList.size > 0)
            showView(viewBinding?.clSearchRecord)
        else
            hideView(viewBinding?.clSearchRecord)
    }

    private fun initAdapter(view: RecyclerView?, adapter: MachineAdapter) {
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        view?.layoutManager = layoutManager
        view?.addItemDecoration(
            StagDivider(
                resources.getDimensionPixelSize(R.dimen.s8),
                resources.getDimensionPixelSize(R.dimen.s5),
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.s15)
            )
        )
        view?.adapter = adapter
    }

    fun initOther() {
        viewBinding?.apply {
            val mmkv = MMKV.defaultMMKV()
            // A missing or empty cached value leaves the list empty.
            val recordStr = mmkv?.decodeString("save_search_dolls_record_list")
            if (!TextUtils.isEmpty(recordStr)) {
                searchRecordList = JSON.parseArray(recordStr, String::class.java)
            }
            notifyFlowLayout()

            // Tapping a tag repeats that search with the full stored term but does not add it to
            // the history again; returning true consumes the click.
            flowlayout?.setOnTagClickListener { view, position, parent ->

                seekDollName = searchRecordList[position]
                etSerarch.setText(seekDollName)
                etSerarch.setSelection(etSerarch.text.length)

                contentAdapter.setRefresh(true)
                this@MainSearchActvity.showLoadingProgress()
                requestData()

                true
            }
            tvCancel.setOnClickListener {
                this@MainSearchActvity.finish()
            }
            ivClearContent.setOnClickListener {
                etSerarch.setText("")
                // Clearing the text also fires the text watcher below, which hides the results and
                // shows the history panel.
                etSerarch.hint = this@MainSearchActvity.getString(R.string.string_search)
            }
            // Searches on the Search IME action, or on an unspecified action that comes either
            // from an Enter key-down or with no key event. Blank input shows a toast and returns
            // false, so the action is not consumed.
            etSerarch.setOnEditorActionListener { v, actionId, event ->
                if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED && (event == null || event.action == KeyEvent.ACTION_DOWN)) || actionId == EditorInfo.IME_ACTION_SEARCH) {

                    seekDollName = etSerarch?.text?.trim().toString()

                    if (TextUtils.isEmpty(seekDollName)) {
                        ToastUtil.show("请输入搜索内容哦")
                        return@setOnEditorActionListener false
                    }
                    APPUtils.hideInputMethod(this@MainSearchActvity)
                    contentAdapter.setRefresh(true)
                    this@MainSearchActvity.showLoadingProgress()
                    requestData()
                    // Only searches typed and submitted here are recorded in the history.
                    putSearchRecordCache(seekDollName)
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            etSerarch.addTextChangedListener(object : TextWatcher {
                // Any text shows the clear button; empty text hides the results area and the empty
                // message and shows the history panel, even when the history list is empty.
                override fun afterTextChanged(s: Editable) {
                    if (s.isNotEmpty())
                        showView(ivClearContent)
                    else {
                        this@MainSearchActvity.hideView(ivClearContent, scContent, tvSearchNull)
                        this@MainSearchActvity.showView(clSearchRecord)
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })

            // Confirmation is asked only when there are terms; confirming clears the list,
            // persists the empty list, rebuilds the tags and hides the panel.
            ivDeleteAll.setOnClickListener {
                if (searchRecordList.size > 0) {
                    MessageDialog.newInstance()
                        .setTitle("温馨提示")
                        .setMsg("是否确认删除历史搜索记录？")
                        .setButton("取消", "删除")
                        .setOnClickListener {
                            searchRecordList.clear()
                            notifySearchRecordList()
                            checkIsShowRecordView()
                        }
                        .setShowCloseButton(false)
                        .showAllowingLoss(supportFragmentManager, "")
                }
            }
        }
    }


    override fun onLoadMoreRequested() {
        // Refresh is set to false, so the callback skips tracking for this page and, if the page
        // is empty, leaves the grid and empty-state text as they are.
        contentAdapter.setRefresh(false)
        requestData()
    }

    fun requestData() {

        // The page number and page size come from the adapter, so paging state is kept there, not
        // in this activity.
        api.reqMainSearchList(contentAdapter.nextPage, contentAdapter.pageSize, seekDollName)
            .enqueue(object : Tcallback<BaseEntity<MachineWrap?>>(this) {
                override fun onCallback(response: BaseEntity<MachineWrap?>?, errCode: Int) {

                    this@MainSearchActvity.dismissLoadingProgress()

                    // A positive errCode is handled as success; any other value goes to the
                    // adapter's error handling.
                    if (errCode > 0) {
                        viewBinding?.apply {
                            showView(scContent)
                            hideView(clSearchRecord)
                            val machineWrap = response?.data
                            val dolls = machineWrap?.dolls
                            contentAdapter.setSearchKeyword(seekDollName)
                            // The list is passed to the adapter even when it is null or empty,
                            // before the checks below.
                            contentAdapter.onLoadSuccess(dolls)

                            if (!dolls.isNullOrEmpty()) {
                                showView(rvContent)
                                hideView(tvSearchNull)
                                if (contentAdapter.isRefreshing) {
                                    //上报搜索结果的商品id
                                    val searchGoodsList = dolls.joinToString(",") { it.dollId }
                                    TrackUtil.trackSearchGoods(searchGoodsList)
                                }
                            } else {
                                // An empty page hides the grid only for a fresh search, so an
                                // empty later page keeps the items already shown.
                                if (contentAdapter.isRefreshing) {
                                    hideView(rvContent)
                                    showView(tvSearchNull)
                                    tvSearchNull.text =
                                        this@MainSearchActvity.getString(R.string.string_search_null)
                                }
                            }
                        }
                    } else {
                        contentAdapter.onLoadError()
                    }
                }

            }.acceptNullData(true))
    }

    private fun notifySearchRecordList() {
        // Writes the whole list under the same key that initOther reads, so the history survives
        // restarts.
        MMKV.defaultMMKV()?.encode(
            "save_search_dolls_record_list",
            JSON.toJSONString(searchRecordList)
        )
        notifyFlowLayout()
        viewBinding?.apply {
            flowlayout?.onChanged()
        }
    }

    private fun putSearchRecordCache(putRecord: String) {
        if (searchRecordList == null) searchRecordList = ArrayList()
        // A repeated term leaves the list unchanged and keeps its old position rather than moving
        // to the front.
        if (searchRecordList.contains(putRecord)) return
        // With ten stored terms, the last one (the oldest) is removed before the new term goes to
        // index 0, so the size stays at 10.
        if (searchRecordList.size >= 10) {
            searchRecordList.removeAt(searchRecordList.size - 1)
        }
        searchRecordList.add(0, putRecord)
        notifySearchRecordList()
    }

    fun notifyFlowLayout() {
        // A new TagAdapter is built over the current searchRecordList on each call, so tags always
        // match the list.
        viewBinding?.flowlayout?.adapter = object :
            TagAdapter<String>(searchRecordList) {
            override fun getView(parent: FlowLayout, position: Int, t: String?): View {
                val inflate = LayoutInflater.from(this@MainSearchActvity).inflate(
                    R.layout.item_search_record_flowlayout,
                    viewBinding?.flowlayout,
                    false
                )
                val tvRecordText = inflate.findViewById<TextView>(R.id.tv_record_text)
                // Only the shown label is shortened by APPUtils.substringText with a limit of 10;
                // the tag click reads the full term from the list.
                tvRecordText.text = if (t != null) APPUtils.substringText(t, 10) else null
                return inflate
            }
        }
    }
}
