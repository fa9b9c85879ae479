/*
 * Shows a two-tab ranking screen where a ViewPager holds one RankFragment per tab and a
 * MagicIndicator CommonNavigator draws the tab titles above it. initData fills the fragments
 * array, builds the indicator and then attaches RankListAdapter. That adapter creates each
 * fragment lazily with a 1-based rank type and records whichever instance the pager actually
 * attaches. The indicator and pager stay in step through ViewPagerHelper.bind and through title
 * clicks that set currentItem. The help button reads the current page's fragment from that same
 * array to show its description.
 */
package com.dorsavik.ukaka.module.rank

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.databinding.AcRankListBinding
import com.dorsavik.ukaka.module.base.BaseKtActivity
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ToastUtil
import com.dorsavik.ukaka.view.HalfIndicator
import com.dorsavik.ukaka.view.KindTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class RankListActivity : BaseKtActivity<AcRankListBinding>() {

    /**
     * Refers to the inner pager adapter below, which shadows the same-named list adapter in this
     * package.
     */
    lateinit var rankListAdapter: RankListAdapter

    /**
     * Set to the pager position plus one while scrolling, the same numbering each RankFragment
     * receives.
     */
    var type = 0
    /**
     * The tab count comes from this array while the page count comes from fragments, so both must
     * keep two entries.
     */
    var titles = arrayOf("大神榜", "一抓即中榜")
    /**
     * One slot per page, and its size is the pager's page count; it must be assigned before the
     * adapter is set because getCount reads it.
     */
    lateinit var fragments: Array<RankFragment?>




    private fun setUpIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = HalfIndicator(context)
                with(context.resources) {
                    indicator.lineHeight = getDimension(R.dimen.s5)
                    indicator.roundRadius = getDimension(R.dimen.s15)
                    indicator.yOffset = getDimension(R.dimen.s12)
                    indicator.setColors(getColor(R.color.white))
                }
                return indicator
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val titleView = KindTitleView(context, R.layout.fr_custome_indicator_rank, i)
                // Normal and selected colours are both white, so the text colour does not change
                // between tabs.
                titleView.setNormalColor(resources.getColor(R.color.white))
                titleView.setSelectedColor(resources.getColor(R.color.white))
                val textView: TextView = titleView.textView
                with(textView) {
                    text = titles[i]
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, this@RankListActivity.resources.getDimensionPixelSize(R.dimen.s18).toFloat())
                    setPadding(APPUtils.getWidth(context, 4.3f), 0, APPUtils.getWidth(context, 0.8f), 0)
                    titleView.setUseBold(true)
                    titleView.setManScale(0.7777778f)
                    // Tapping a title moves the pager to page i, and the binding below then moves
                    // the indicator.
                    setOnClickListener { viewBinding?.viewPager?.currentItem = i }
                }

                return titleView
            }

        })
        viewBinding?.indicator?.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator so the highlight
        // follows swipes.
        ViewPagerHelper.bind(viewBinding?.indicator, viewBinding?.viewPager)
        viewBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // ViewPager reports the leftmost visible page here, so while dragging from the
                // first to the second page type stays 1 until the second page settles and gives 2.
                type = position + 1
            }

            override fun onPageSelected(position: Int) {
            }

        })
    }

    inner class RankListAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(i: Int): Fragment {
            // Creates a fragment on first request: page 0 gets rank type 1 and page 1 gets rank
            // type 2.
            if (fragments[i] == null) {
                fragments[i] = RankFragment.newInstance(i + 1)
            }
            return fragments[i]!!
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // After recreation the FragmentManager can hand back an existing fragment without
            // calling getItem, so the slot is overwritten with the attached instance and the help
            // button reads the fragment on screen.
            val f = super.instantiateItem(container, position) as RankFragment
            fragments[position] = f
            return f
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    override fun initData() {
        super.initData()
        viewBinding?.let {
            with(it) {
                ivToolbar.gravity = Gravity.BOTTOM
                ivToolbar.setMyDrawable(resources.getDrawable(R.drawable.ukk_phb_bg1, null))
                // Must come before the adapter is set, since getCount reads this array's size.
                fragments = arrayOfNulls(2)
                setUpIndicator()
                rankListAdapter = RankListAdapter(supportFragmentManager)
                viewPager.adapter = rankListAdapter
                tvYear.setOnClickListener {
                    RankYearActivity.start(this@RankListActivity)
                }

                ivKnow.setOnClickListener {
                    // Goes through getItem, which returns the stored instance for the current page
                    // and only creates one if the slot is still null.
                    val fr = rankListAdapter.getItem(viewPager.currentItem) as RankFragment
                    // A null or empty description gives a toast instead of the dialog.
                    if (fr.desc.isNullOrEmpty()) {
                        ToastUtil.show("暂无说明")
                    } else {
                        RankTipDialog
                            .newInstance(fr.desc, fr.rankType)
                            .showAllowingLoss(supportFragmentManager, null)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with no extras; rank types come from page positions instead.
            context.startActivity(Intent(context, RankListActivity::class.java))
        }
    }



}
