/*
 * A bottom dialog that shows one room's prize pool in swipeable tabs, with a title strip kept in
 * sync with a ViewPager. The room, order id and starting tab are stored both in the argument
 * bundle and in fields. onCreate reads them back from the bundle, and onViewCreated closes the
 * dialog if no room is available. Otherwise onViewCreated fixes the tab list (two tabs, or three
 * for one catchType), installs the page adapter and then builds the indicator. That order matters,
 * because the adapter and the indicator both size themselves from names. suiteDescLiveData holds a
 * description string that other code sets and reads.
 */
package com.dorsavik.ukaka.module.fanshang

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MutableLiveData
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.other.EnterRoomInfo
import com.dorsavik.ukaka.databinding.DialogFanshangBinding
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.live.CommonExplain
import com.dorsavik.ukaka.view.KindTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class FanShangDialog : CompatDialogK<DialogFanshangBinding>() {

    /**
     * Assigned by newInstance and restored from arguments in onCreate; onViewCreated checks
     * isInitialized before any tab can use it.
     */
    lateinit var room: EnterRoomInfo.RoomInfo
    var originalType = 0
    var lotteryNum = 0
    var dollId: String = ""
    var orderId: String = ""
    private var initialPosition = 0
    /**
     * Drives both the pager's page count and the number of indicator titles, so it must be final
     * before either is set up.
     */
    private var names = arrayOf("一番赏赏池", "赏池记录")
    val suiteDescLiveData = MutableLiveData<String>()
    /**
     * Reads as an empty string until updateSuiteDesc has been called.
     */
    val suiteDesc get() = suiteDescLiveData.value ?: ""

    companion object {

        @JvmStatic
        fun newInstance(room: EnterRoomInfo.RoomInfo, orderId: String): FanShangDialog {
            return newInstance(room, orderId, 0)
        }

        @JvmStatic
        fun newInstance(room: EnterRoomInfo.RoomInfo, orderId: String, index: Int): FanShangDialog {
            // Values go into the bundle so they survive recreation, and into the fields so they
            // are usable before onCreate runs.
            val args = Bundle()
            args.putSerializable("room", room)
            args.putString("orderId", orderId)
            args.putInt("index", index)
            val fragment = FanShangDialog()
            fragment.arguments = args
            fragment.room = room
            fragment.orderId = orderId
            fragment.initialPosition = index
            return fragment
        }
    }

    fun updateSuiteDesc(desc: String?) {
        // A null description is stored as an empty string.
        suiteDescLiveData.value = desc ?: ""
    }

    private fun setUpIndicator() {
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return names.size
            }

            // Returning null draws no indicator line; only the title views mark the selection.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = KindTitleView(context, index)
                simplePagerTitleView.textView.text = names[index]
                simplePagerTitleView.setUseBold(true)
                simplePagerTitleView.setUseGrandient(true)
                simplePagerTitleView.setNormalColor(requireActivity().resources.getColor(R.color.c_BCBBC3))
                simplePagerTitleView.setSelectedColor(requireActivity().resources.getColor(R.color.c_353535))
                simplePagerTitleView.setNormalSize(resources.getDimension(R.dimen.s15))
                simplePagerTitleView.setSelectedSize(resources.getDimension(R.dimen.s17))
                simplePagerTitleView.setManScale(0.88235295f)
                // Tapping a title moves the pager, and ViewPagerHelper.bind below feeds pager
                // changes back to the titles.
                simplePagerTitleView.setOnClickListener { viewBinding?.viewpager?.currentItem = index }
                return simplePagerTitleView
            }
        }
        viewBinding?.indicator?.navigator = commonNavigator
        ViewPagerHelper.bind(viewBinding?.indicator, viewBinding?.viewpager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("room") as? EnterRoomInfo.RoomInfo)?.let { room = it }
        orderId = arguments?.getString("orderId") ?: orderId
        // Falls back to the current field value when the key or the bundle is absent.
        initialPosition = arguments?.getInt("index", initialPosition) ?: initialPosition
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog)
        setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every tab fragment needs room, so without it the dialog closes before any view setup.
        if (!::room.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        // This catchType gets a third tab, which MyAdapter's else branch fills with CommonExplain.
        if (room.catchType == 14) {
            names = arrayOf("一番赏赏池", "抽赏记录", "抽赏说明")
        }
        viewBinding?.viewpager?.let {
            it.adapter = MyAdapter(childFragmentManager)
            if (initialPosition > 0) {
                // Posting defers the jump until the pager has attached its adapter. coerceAtMost
                // clamps the index, so an index of 2 with two tabs becomes 1. Values of 0 or below
                // skip this and stay on the first tab.
                it.post {
                    it.currentItem = initialPosition.coerceAtMost(names.size - 1)
                }
            }
        }
        // Runs last so the navigator counts the final names array.
        setUpIndicator()
    }

    inner class MyAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount() = names.size

        /**
         * Caches one fragment per position, so repeated getItem calls return the same instance for
         * this adapter's lifetime.
         */
        private val fragments = SparseArray<Fragment>()
        override fun getItem(position: Int): Fragment {
            var fragment = fragments[position]
            if (fragment == null) {
                when (position) {
                    0 -> {
                        fragment = ShangChiFragment.newInstance(room, orderId)
                        fragments.put(position, fragment)
                    }
                    1 -> {
                        fragment = ScRecordV2Fragment.newInstance(room)
                        fragments.put(position, fragment)
                    }
                    else -> {
                        fragment = CommonExplain.newInstance(room.dollId)
                        fragments.put(position, fragment)
                    }
                }
            }
            return fragment
        }
    }
}
