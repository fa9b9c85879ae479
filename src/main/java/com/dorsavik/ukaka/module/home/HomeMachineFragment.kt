/*
 * Shows a paged two-column list of machines for the doll type in its arguments. The adapter is
 * made once and reused by each new view, and initData attaches it and asks for data only when the
 * adapter has no earlier request. onRefresh and onLoadMoreRequested differ only in the refresh
 * flag set before the shared request.
 */
package com.dorsavik.ukaka.module.home

import android.os.Bundle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.DollTypeBean
import com.dorsavik.ukaka.bean.MachineWrap
import com.dorsavik.ukaka.constant.adapter.OnLoadMoreListener
import com.dorsavik.ukaka.constant.adapter.StagDivider
import com.dorsavik.ukaka.databinding.SimpleRecyclerBinding
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback

/**
 * A page of the home pager: the machines of one doll category in two columns, 20 a page. The
 * pager's pull-to-refresh reloads it through onRefresh.
 */
class HomeMachineFragment : BaseKtFragment<SimpleRecyclerBinding>(), OnLoadMoreListener {
    companion object {
        /**
         * dollType goes in as a Serializable, so it comes back with the arguments after the
         * fragment is recreated.
         */
        @JvmStatic
        fun newInstance(dollType: DollTypeBean?, position: Int): HomeMachineFragment {
            val args = Bundle()
            args.putSerializable("dollType", dollType)
            args.putInt("position", position)
            val fragment = HomeMachineFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var dollType: DollTypeBean? = null
    private var adapter: MachineAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key leave dollType null, which is sent as a null
        // category.
        dollType = arguments?.getSerializable("dollType") as DollTypeBean?
        // Made once; the list view gets it again whenever its view is rebuilt.
        adapter = MachineAdapter(requireActivity()).also {
            // Load-more requests come back through onLoadMoreRequested here.
            it.setOnLoadMoreListener(this)
            it.setShowEndHint(true)
        }
    }

    override fun initData() {
        super.initData()
        // Without a view binding or adapter there is no setup and no request.
        val viewBinding = viewBinding ?: return
        val adapter = adapter ?: return
        // Without an item animator, rows change without animation.
        viewBinding.recycle.itemAnimator = null
        viewBinding.recycle.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        viewBinding.recycle.addItemDecoration(
            StagDivider(
                resources.getDimensionPixelSize(R.dimen.s8),
                resources.getDimensionPixelSize(R.dimen.s5), 0, 0,
                resources.getDimensionPixelSize(R.dimen.s15)
            )
        )
        viewBinding.recycle.adapter = adapter
        // A rebuilt view keeps the adapter's rows instead of requesting again.
        if (!adapter.hasRequestData()) {
            onRefresh()
        }
    }

    fun onRefresh() {
        val adapter = adapter ?: return
        adapter.setRefresh(true)
        request(adapter)
    }

    override fun onLoadMoreRequested() {
        val adapter = adapter ?: return
        adapter.setRefresh(false)
        request(adapter)
    }

    private fun request(adapter: MachineAdapter) {
        // The adapter supplies nextPage; 20 items per page.
        api.reqDollist(dollType?.dollType, adapter.nextPage, 20)
            .enqueue(object : Tcallback<BaseEntity<MachineWrap>>(this) {
                override fun onCallback(result: BaseEntity<MachineWrap>, code: Int) {
                    // A code above zero is success; null data gives a null list and false for
                    // more, and any other code calls onLoadError.
                    if (code > 0) {
                        adapter.onLoadSuccess(result.data?.dolls, result.data?.more ?: false)
                    } else {
                        adapter.onLoadError()
                    }
                }
            })
    }
}
