/*
 * Shows a set of ActInfo entries as full-size images in a LoopViewPager inside a dialog, with an
 * indicator bound to the pager. The list arrives through newInstance, which puts it both in the
 * arguments bundle and in the list field. onViewCreated reads the bundle back before building
 * MyAdapter, and MyAdapter's getShowingCount also sizes the indicator. The pager is stopped in
 * onPause and played again in onResume. Tapping a page opens that entry's url, or closes the
 * dialog when the url is empty.
 */
package com.dorsavik.ukaka.module.home

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.dorsavik.ukaka.bean.ActInfo
import com.dorsavik.ukaka.databinding.DialogActivitiesBinding
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ImageUtil
import com.dorsavik.ukaka.view.CRNavigator
import com.dorsavik.ukaka.view.LoopPagerUtils
import com.dorsavik.ukaka.view.LoopViewPager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import java.util.ArrayList

class ActivitiesDialog : CompatDialogK<DialogActivitiesBinding>() {

    private var list: List<ActInfo> = ArrayList()

    companion object {
        @JvmStatic
        fun newInstance(list: ArrayList<ActInfo>): ActivitiesDialog {
            val args = Bundle()
            // The bundle copy is what survives fragment recreation, since the direct field
            // assignment below is lost when the system rebuilds the fragment.
            args.putSerializable("list", list)
            val fragment = ActivitiesDialog()
            fragment.arguments = args
            fragment.list = list
            return fragment
        }
    }

    override fun onPause() {
        super.onPause()
        viewBinding?.vp?.stop()
    }

    override fun onResume() {
        super.onResume()
        viewBinding?.vp?.play()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments are missing or not a list, list keeps its value from newInstance, or
        // stays empty, and the adapter then starts with no data.
        val ary = arguments?.getSerializable("list")
        if (ary is ArrayList<*>) {
            list = ary as ArrayList<ActInfo>
        }
        viewBinding?.run {
            vp.adapter = MyAdapter(list)
            val navigator = CRNavigator(activity)
            navigator.adapter = object : CommonNavigatorAdapter() {

                override fun getCount(): Int {
                    // Uses getShowingCount, which comes from LoopPagerUtils.getRealCount, not
                    // mData.size, so the indicator count is decided by LoopPagerUtils rather than
                    // by the filled list.
                    return (vp.adapter as MyAdapter).getShowingCount()
                }

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
                    return null
                }

                override fun getIndicator(context: Context?): IPagerIndicator? {
                    return null
                }
            }
            indy.navigator = navigator
            // The indicator is bound to the pager before notifyIndicator is called, so the
            // notification has indy to reach.
            vp.bindIndicator(indy)
            vp.notifyIndicator()
        }
    }

    /**
     * Pager adapter over mData, which fillData fills from the given list through LoopPagerUtils;
     * each page is one cached ImageView.
     */
    inner class MyAdapter(data: List<ActInfo>) : PagerAdapter(), LoopViewPager.LoopAdapter<ActInfo> {

        private val mData = ArrayList<ActInfo>()
        /**
         * Per-position ImageView cache: destroyItem only detaches a view from the container, so
         * returning to a position reuses the same view instead of creating a new one.
         */
        private val ivs = SparseArray<ImageView>()

        init {
            fillData(mData, data)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {
            return mData.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var cv: ImageView? = ivs[position]
            val activity = this@ActivitiesDialog.activity
            if (cv == null) {
                cv = ImageView(activity)
                cv.layoutParams = ViewGroup.LayoutParams(-1, -1)
                cv.scaleType = ImageView.ScaleType.FIT_CENTER
                ivs.put(position, cv)
            }
            val info = mData[position]
            // The listener is set again on every instantiate, so a reused view acts on the entry
            // at its current position.
            cv?.setOnClickListener {
                if (TextUtils.isEmpty(info.url)) {
                    dismissAllowingStateLoss()
                } else {
                    APPUtils.jumpUrl(activity, info.url)
                }
            }
            ImageUtil.loadInto(activity, info.image, cv)
            container.addView(cv)
            return cv
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun fillData(list: MutableList<ActInfo>?, _data: List<ActInfo>) {
            LoopPagerUtils.fillLoopList(this, list, _data)
        }

        override fun getShowingCount(): Int {
            return LoopPagerUtils.getRealCount(this)
        }

        override fun getShowingPos(realPos: Int): Int {
            return LoopPagerUtils.getRealPosition(this, realPos)
        }
    }
}
