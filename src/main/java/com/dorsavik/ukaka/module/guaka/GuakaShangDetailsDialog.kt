/*
 * Shows a bottom-up dialog whose ViewPager holds three pages for one room: GuakaShangchiFragment,
 * GuakaCatchRecordFragment and CommonExplain. onCreate restores roomInfo and pos from the
 * arguments and puts the page fragments into the fragments SparseArray, which MyAdapter then
 * reads. onViewCreated sets that adapter on the pager before setUpIndicator runs. setUpIndicator
 * binds a MagicIndicator title bar to the pager and selects the start page pos. Because the
 * adapter reads the shared array, the array must be filled before the adapter is attached, which
 * the onCreate-then-onViewCreated order ensures.
 */
package com.dorsavik.ukaka.module.guaka

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.other.EnterRoomInfo
import com.dorsavik.ukaka.databinding.DialogShangDetailesBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.live.CommonExplain
import com.dorsavik.ukaka.view.KindTitleView

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class GuakaShangDetailsDialog : CompatDialogK<DialogShangDetailesBinding>() {

    private var roomInfo: EnterRoomInfo.RoomInfo? = null
    /**
     * Title i labels page i; the indicator always shows three titles, while the page count comes
     * from fragments.
     */
    private val names = arrayOf("赏池", "中赏记录", "规则说明")

    /**
     * Keyed by page index 0 to 2 and filled in onCreate; shared with MyAdapter, which reads it by
     * position.
     */
    private val fragments: SparseArray<Fragment> = SparseArray()
    /**
     * Uses childFragmentManager, so the pages are child fragments owned by this dialog.
     */
    private val adapter: MyAdapter by lazy { MyAdapter(fragments, childFragmentManager) }
    /**
     * Start page index, set by newInstance and overwritten from the arguments in onCreate.
     */
    var pos = 0

    private fun setUpIndicator() {


        val commonNavigator = CommonNavigator(context)

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return names.size
            }

            // Returning null draws no underline, so the selected tab is shown only by its title
            // color and size.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val view = KindTitleView(context, index)
                view.textView.text = names[index]
                view.setUseBold(true)
                view.setUseGrandient(true)
                view.normalColor = 0xff878787.toInt()
                view.selectedColor = 0xff353535.toInt()
                view.normalSize = resources.getDimension(R.dimen.s15)
                view.selectedSize = resources.getDimension(R.dimen.s17)
                view.setManScale(0.88235295f)
                // Tapping a title moves the pager to that index; ViewPagerHelper.bind carries
                // pager swipes back to the title bar.
                view.setOnClickListener { viewBinding?.viewpager?.currentItem = index }

                return view
            }
        }

        viewBinding?.let { v ->

            v.indicator.navigator = commonNavigator
            ViewPagerHelper.bind(v.indicator, v.viewpager)

            if (!App.isFullScreenPhone) {
                v.viewpager.currentItem = 1
                // Jump to the requested page once the pager has been laid out
                v.viewpager.post(object : Runnable {
                    override fun run() {
                        v.viewpager.currentItem = pos
                    }
                })
            } else {
                v.viewpager.currentItem = pos
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(roomInfo: EnterRoomInfo.RoomInfo, pos: Int): GuakaShangDetailsDialog {
            val fragment = GuakaShangDetailsDialog()
            fragment.arguments = Bundle().apply {
                putSerializable("roomInfo", roomInfo)
                putInt("pos", pos)
            }
            fragment.roomInfo = roomInfo
            fragment.pos = pos
            return fragment
        }
    }

    /**
     * Pages are created only when roomInfo was set through newInstance, directly or through the
     * arguments of a recreated dialog. Without it the pager has zero pages.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("roomInfo") as? EnterRoomInfo.RoomInfo)?.let { roomInfo = it }
        // The current pos serves as the default, so a missing "pos" key keeps the value
        // newInstance set.
        pos = arguments?.getInt("pos", pos) ?: pos

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CompatDialog_BottomUp)

        roomInfo?.let {
            fragments.put(0, GuakaShangchiFragment.newInstance(it))
            fragments.put(1, GuakaCatchRecordFragment.newInstance(it))
            // The explanation page needs only the dollId, not the whole room info.
            fragments.put(2, CommonExplain.newInstance(it.dollId))
        }

        setMyCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.apply {
            viewpager.adapter = adapter

            setUpIndicator()
        } ?: return
    }

    /**
     * Treats each position as a SparseArray key, so keys must run from 0 to size minus 1 without
     * gaps for getItem to find every page.
     */
    class MyAdapter(var fragments: SparseArray<Fragment>, fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return fragments.size()
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]!!
        }
    }
}
