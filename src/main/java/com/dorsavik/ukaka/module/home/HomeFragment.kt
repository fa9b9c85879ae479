/*
 * Fills one staggered list whose header hosts a child modules fragment and whose items are pages
 * of machines for the passed doll type. The adapter is made in onCreate and outlives view
 * rebuilds, while initData gives each new list a fresh header. The header's attach listener adds
 * the modules fragment, and onCreate and onDestroyView remove it. onRefresh and
 * onLoadMoreRequested share request and differ in the refresh flag they set first.
 */
package com.dorsavik.ukaka.module.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.DollTypeBean
import com.dorsavik.ukaka.bean.MachineWrap
import com.dorsavik.ukaka.constant.adapter.OnLoadMoreListener
import com.dorsavik.ukaka.constant.adapter.StagDivider
import com.dorsavik.ukaka.databinding.HomeRvTopBinding
import com.dorsavik.ukaka.databinding.SimpleRecyclerBinding
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback

/**
 * The first page of the home pager: the home modules (CustomModelFrag: banners, icons, doll areas,
 * hot dolls) in the list's header, above the machines of the first doll category in two columns.
 * Its scrolling drives MainFragment's fading header (scrollY).
 */
class HomeFragment : BaseKtFragment<SimpleRecyclerBinding>(), OnLoadMoreListener {
    companion object {
        @JvmStatic
        fun newInstance(dollType: DollTypeBean?, position: Int): HomeFragment {
            val args = Bundle()
            args.putSerializable("dollType", dollType)
            args.putInt("position", position)
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null when no type was passed; request then sends a null category.
     */
    private var dollType: DollTypeBean? = null
    /**
     * Kept by the fragment, not the view, so whatever it holds survives a rebuilt list.
     */
    private var adapter: MachineAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The modules' container lives in the list's header, which is only found once the list has
        // laid it out: a restored modules fragment is dropped and added again then.
        dropModules()
        dollType = arguments?.getSerializable("dollType") as DollTypeBean?
        adapter = MachineAdapter(requireActivity()).also {
            it.setOnLoadMoreListener(this)
            it.setShowEndHint(true)
        }
    }

    override fun initData() {
        super.initData()
        val viewBinding = viewBinding ?: return
        val adapter = adapter ?: return
        viewBinding.recycle.itemAnimator = null
        viewBinding.recycle.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Inflated against the list (which has its layout manager now) for the header's params.
        val top = HomeRvTopBinding.inflate(layoutInflater, viewBinding.recycle, false)
        // Fires on every attach of the header; the check in addModules keeps it to one modules
        // fragment.
        top.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                addModules()
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })
        adapter.setTopView(top.root)
        viewBinding.recycle.addItemDecoration(
            StagDivider(
                resources.getDimensionPixelSize(R.dimen.s8),
                resources.getDimensionPixelSize(R.dimen.s5), 0, 0,
                resources.getDimensionPixelSize(R.dimen.s15)
            )
        )
        viewBinding.recycle.adapter = adapter
        viewBinding.recycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Forwarded only when the parent is a MainFragment; under any other parent the safe
            // cast yields null.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                (parentFragment as? MainFragment)?.scrollY(dy)
            }
        })
        // A rebuilt view reuses the kept adapter's rows; only an adapter with no earlier request
        // triggers loading.
        if (!adapter.hasRequestData()) {
            onRefresh()
        }
    }

    private fun addModules() {
        // The container sits in the header, so a view is needed; an occupied banner_frag means
        // nothing is added.
        if (view == null || childFragmentManager.findFragmentById(R.id.banner_frag) != null) {
            return
        }
        val modules = CustomModelFrag()
        // Committed now, while the header is attached; refresh runs after the add, and state loss
        // is allowed so the add also works after state was saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.banner_frag, modules)
            .runOnCommit { modules.refresh() }
            .commitNowAllowingStateLoss()
    }

    private fun dropModules() {
        val modules = childFragmentManager.findFragmentById(R.id.banner_frag) ?: return
        childFragmentManager.beginTransaction().remove(modules).commitNowAllowingStateLoss()
    }

    override fun onDestroyView() {
        // Removed first so the next view's header starts with an empty container.
        dropModules()
        super.onDestroyView()
    }

    fun onRefresh() {
        // Before onCreate there is no adapter and nothing happens.
        val adapter = adapter ?: return
        (childFragmentManager.findFragmentById(R.id.banner_frag) as? CustomModelFrag)?.refresh()
        adapter.setRefresh(true)
        request(adapter)
    }

    override fun onLoadMoreRequested() {
        val adapter = adapter ?: return
        adapter.setRefresh(false)
        request(adapter)
    }

    private fun request(adapter: MachineAdapter) {
        // The page number comes from the adapter, 20 items per page.
        api.reqDollist(dollType?.dollType, adapter.nextPage, 20)
            .enqueue(object : Tcallback<BaseEntity<MachineWrap>>(this) {
                override fun onCallback(result: BaseEntity<MachineWrap>, code: Int) {
                    // A positive code is success; null data passes a null list and false for more.
                    if (code > 0) {
                        adapter.onLoadSuccess(result.data?.dolls, result.data?.more ?: false)
                    } else {
                        adapter.onLoadError()
                    }
                }
            })
    }
}
