/*
 * Shows a dialog of three swipeable pages for one room, with a row of tab titles kept in step with
 * the pager. The room info comes in through newInstance, which sets the field and also saves it in
 * the arguments; onCreate restores it from there. onViewCreated then either dismisses, when no
 * room info is present, or builds the title navigator and the pager adapter. Title clicks move the
 * pager, and ViewPagerHelper carries page changes back to the titles.
 */
package com.dorsavik.ukaka.module.luckBag

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.util.SparseArray
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.other.EnterRoomInfo
import com.dorsavik.ukaka.databinding.DialogLuckbagBinding
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.flipCard.RuleFragment
import com.dorsavik.ukaka.view.KindTitleView

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class LuckBagDialog : CompatDialogK<DialogLuckbagBinding>() {

    /**
     * Set by newInstance, which also stores it in the arguments for a recreated dialog.
     * initIIndicator reads it when the view is created.
     */
    private lateinit var roomInfo: EnterRoomInfo.RoomInfo

    /**
     * This list's size sets both the navigator's title count and the adapter's page count, so any
     * position past the branches in getItem falls to the else branch.
     */
    private val names: MutableList<String> = mutableListOf("奖池详情", "中奖记录", "福袋规则")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("roomInfo") as? EnterRoomInfo.RoomInfo)?.let { roomInfo = it }
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading an uninitialized lateinit throws, and the adapter needs roomInfo, so the dialog
        // closes instead; the state-loss variant does not throw if state was already saved.
        if (!::roomInfo.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        setCanceledOnTouchOutside(true)
        initIIndicator()
    }

    private fun initIIndicator() {
        // With a null binding, neither the navigator nor the pager is set up.
        viewBinding?.let {
            val commonNavigator = CommonNavigator(activity)
            commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return names.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val titleView = KindTitleView(context, index)
                    titleView.textView.text = names[index]
                    titleView.setUseBold(true)
                    titleView.setUseGrandient(true)
                    titleView.setNormalColor(requireActivity().resources.getColor(R.color.c_BCBBC3))
                    titleView.setSelectedColor(requireActivity().resources.getColor(R.color.c_353535))
                    titleView.setNormalSize(resources.getDimension(R.dimen.s15))
                    titleView.setSelectedSize(resources.getDimension(R.dimen.s17))
                    titleView.setManScale(0.88235295f)

                    //以选中态字体测得的宽度作为最小宽度
                    val width = getSelectedTitleWidth(titleView, names[index])
                    titleView.textView.minWidth = width
                    titleView.textView.setSingleLine()
                    // Only the pager is changed here; the binding made by ViewPagerHelper then
                    // updates the title selection.
                    titleView.setOnClickListener {
                        viewBinding?.vp?.currentItem = index
                    }
                    return titleView
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    // With no indicator, the selected tab shows only through its title styling.
                    return null
                }
            })
            it.indicator.setNavigator(commonNavigator)
            // A limit of 2 keeps all three pages attached from any position, so switching tabs
            // does not recreate them.
            it.vp.offscreenPageLimit = 2
            it.vp.adapter = MyPagerAdapter(roomInfo, childFragmentManager)
            ViewPagerHelper.bind(it.indicator, it.vp)

            // Page-change callbacks fire only on later swipes, so this posted call marks the
            // starting page once layout has run.
            it.indicator.post {
                it.indicator.onPageSelected(it.vp.currentItem)
                it.indicator.requestLayout()
            }
        }
    }

    private fun getSelectedTitleWidth(titleView: KindTitleView, title: String): Int {
        // Works on a copy, so changing size and typeface leaves the TextView's own paint as it is.
        val paint = Paint(titleView.textView.paint)
        paint.textSize = resources.getDimension(R.dimen.s17)
        paint.typeface = Typeface.DEFAULT_BOLD
        // For example, a 60.4 px text with 10 px padding on each side gives 81.4, which truncates
        // to 81; the added 1 keeps the width from falling below the measured 80.4.
        return (paint.measureText(title) + titleView.textView.paddingLeft + titleView.textView.paddingRight + 1).toInt()
    }

    inner class MyPagerAdapter(val roomInfo: EnterRoomInfo.RoomInfo, fm: FragmentManager) : FragmentPagerAdapter(fm) {

        private val fragments = SparseArray<Fragment>()

        /**
         * Page 0 gets the full room info, page 1 gets only rename, and every other position gets a
         * RuleFragment built with 0.
         */
        override fun getItem(position: Int): Fragment {
            var fragment = fragments[position]
            if (fragment == null) {
                fragment = when (position) {
                    0 -> LuckBagDetailsFragment.newInstance(roomInfo)
                    1->RecordFragment.newInstance(roomInfo.rename)
                    else -> RuleFragment.newInstance(0)
                }
            }
            return fragment!!
        }

        override fun getCount(): Int = names.size
    }
    companion object {
        @JvmStatic
        fun newInstance(roomInfo: EnterRoomInfo.RoomInfo) = LuckBagDialog().apply {
            this.roomInfo = roomInfo
            arguments = Bundle().apply { putSerializable("roomInfo", roomInfo) }
        }
    }
}
