/*
 * Shows a bottom-up dialog whose ViewPager holds either three tabbed pages or, when leftTime is
 * positive, one page with a title instead of tabs. newInstance writes room and the three counters
 * both into the arguments and into the fields; onCreate re-reads them from the arguments.
 * onViewCreated dismisses the dialog if room is unset, and otherwise calls setUpIndicator.
 * setUpIndicator picks the mode, builds a CommonNavigator that draws titles from names, and binds
 * it to the pager. MyAdapter creates and caches the page fragments. Both adapters take their count
 * from names, so setUpIndicator must replace names before either adapter is attached.
 */
package com.dorsavik.ukaka.module.flipCard

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.other.EnterRoomInfo
import com.dorsavik.ukaka.databinding.DialogFanpaiBinding
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.view.HalfIndicator
import com.dorsavik.ukaka.view.KindTitleView

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class FlipCardDialog : CompatDialogK<DialogFanpaiBinding>() {

    /**
     * The navigator and MyAdapter read their counts from this array; single-page mode replaces it
     * with a one-entry array.
     */
    private var names = arrayOf("奖池展示 ", "出奖记录", "规则说明")
    private lateinit var room: EnterRoomInfo.RoomInfo
    /**
     * The default -1 keeps the tabbed mode; 0 is raised to 15 in setUpIndicator; any positive
     * value selects single-page mode and is also passed to FlipCardChiFragment.
     */
    var leftTime = -1
    var shareNumber = 0
    /**
     * The value 1 has an effect only in single-page mode, where it sets the title text and shows
     * ivBj.
     */
    var tradingCatch = 0
    var btnClick2Listener: ITwoBtnClickListener? = null

    companion object {

        @JvmStatic
        fun newInstance(room: EnterRoomInfo.RoomInfo,
                        leftTime: Int,
                        tradingCatch: Int,
                        s: Int = 0): FlipCardDialog {
            val args = Bundle()
            args.putSerializable("room", room)
            args.putInt("leftTime", leftTime)
            args.putInt("tradingCatch", tradingCatch)
            args.putInt("shareNumber", s)
            val fragment = FlipCardDialog()
            fragment.arguments = args
            fragment.room = room
            fragment.leftTime = leftTime
            fragment.shareNumber = s
            fragment.tradingCatch = tradingCatch
            return fragment
        }
    }

    private val adapter by lazy { MyAdapter(childFragmentManager) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("room") as? EnterRoomInfo.RoomInfo)?.let { room = it }
        // The current field value is the default, and the elvis covers null arguments, so a
        // missing key leaves the field unchanged.
        leftTime = arguments?.getInt("leftTime", leftTime) ?: leftTime
        tradingCatch = arguments?.getInt("tradingCatch", tradingCatch) ?: tradingCatch
        shareNumber = arguments?.getInt("shareNumber", shareNumber) ?: shareNumber
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CompatDialog_BottomUp)
        setMyCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::room.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        setUpIndicator()
    }

    private fun setUpIndicator() {
        viewBinding?.let {
            // This check runs before the pager adapter creates page 0, so a 0 passed in reaches
            // FlipCardChiFragment as 15. Example: 0 becomes 15, then one page.
            if (leftTime == 0) {
                leftTime = 15
            }
            // In single-page mode the close button and tab strip are hidden and names shrinks to
            // one entry, so getCount is 1 and only position 0 (FlipCardChiFragment) is ever
            // created.
            if (leftTime > 0) {
                hideView(it.close, it.indicator)
                showView(it.tvTitle)
                names = arrayOf("1")
                if (tradingCatch == 1) {
                    it.tvTitle.text = "没抓中，送一个"
                    showView(it.ivBj)
                }
            }
            val commonNavigator = CommonNavigator(activity)
            commonNavigator.adapter = object : CommonNavigatorAdapter() {

                override fun getCount() = names.size

                override fun getIndicator(context: Context?): IPagerIndicator? {
                    val indicator = HalfIndicator(context)
                    val res = context?.resources
                    // The !! throws if the navigator calls this with a null context.
                    indicator.lineHeight = context?.resources?.getDimension(R.dimen.s3)!!
                    indicator.roundRadius = res!!.getDimension(R.dimen.s10)
                    indicator.yOffset = res.getDimension(R.dimen.s7)
                    return indicator
                }

                override fun getTitleView(context: Context, position: Int): IPagerTitleView? {
                    // The title view is built with the dialog's activity, while text size and
                    // colours come from the context passed in.
                    val clipPagerTitleView = KindTitleView(activity, R.layout.fr_custome_indicator, position)
                    clipPagerTitleView.textView.text = names[position]
                    clipPagerTitleView.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.s16))
                    clipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.c_2D2D2D))
                    clipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.c_522D2D2D))
                    // Here it is the binding from the outer let, because this lambda names its own
                    // parameter v; a tap moves the pager to this title's position.
                    clipPagerTitleView.setOnClickListener { v -> it.vp.currentItem = position }
                    return clipPagerTitleView
                }
            }
            it.indicator.navigator = commonNavigator

            // A limit of 2 keeps every one of the three pages alive from any position, so their
            // state survives tab switches.
            it.vp.offscreenPageLimit = 2
            it.vp.adapter = adapter
            ViewPagerHelper.bind(it.indicator, it.vp)
        }
    }

    /**
     * As an inner class, it reads the dialog's names, room and leftTime when each page is created;
     * pages live in childFragmentManager.
     */
    inner class MyAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * Cache keyed by position, so repeated getItem calls for a position return the same
         * fragment instance.
         */
        val fragments = SparseArray<Fragment>()

        override fun getCount() = names.size

        override fun getItem(position: Int): Fragment {
            var fragment = fragments[position]
            if (fragment == null) {
                // Position 0 maps to FlipCardChiFragment, position 1 to FlipCardRecordFragment,
                // and position 2 or any higher position to RuleFragment.newInstance(1).
                fragment = when (position) {
                    0 -> FlipCardChiFragment.newInstance(room, leftTime)
                    1 -> FlipCardRecordFragment.newInstance(room)
                    else -> RuleFragment.newInstance(1)
                }
                fragments.put(position, fragment)
            }
            return fragment
        }
    }
}
