/*
 * Shows a home screen list whose sections are described by the shared MyConstants.moduleItems
 * list, one row per module type. refresh() starts one network request per recognised module type,
 * and each request carries the index of its item. Each callback writes its result, or a failure
 * marker that is neither a list nor a UserConversionInfo, into that item's data and calls
 * notifyItemChanged, which redraws one row on the list's UI thread. MyAdapter maps each type
 * string to a view type and binds the row from whatever data the item holds. onViewCreated must
 * create the adapter before refresh() can hand it data, because every adapter call is null-safe
 * and does nothing without one.
 */
package com.dorsavik.ukaka.module.home

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.R
import com.dorsavik.ukaka.bean.BannerWrap
import com.dorsavik.ukaka.bean.CustomizeModuleEntity
import com.dorsavik.ukaka.bean.HomeAction
import com.dorsavik.ukaka.bean.HomeIconInfo
import com.dorsavik.ukaka.bean.MachineBean
import com.dorsavik.ukaka.bean.MachineWrap
import com.dorsavik.ukaka.bean.NewUserThematic
import com.dorsavik.ukaka.bean.other.ConversionInLayoutVos
import com.dorsavik.ukaka.bean.other.UserConversionInfo
import com.dorsavik.ukaka.constant.MyConstants
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder
import com.dorsavik.ukaka.constant.adapter.LinearDivider
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter
import com.dorsavik.ukaka.databinding.CustomModelFragBinding
import com.dorsavik.ukaka.databinding.HeaderDollAreaOneBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.app.AppConfig
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ImageUtil
import com.dorsavik.ukaka.util.LogUtil
import com.dorsavik.ukaka.view.BannerAdapter
import com.dorsavik.ukaka.view.CommonItemDecoration
import com.dorsavik.ukaka.view.LoopViewPager
import com.yc.cn.ycbannerlib.gallery.GalleryRecyclerView
import net.lucode.hackware.magicindicator.MagicIndicator

class CustomModelFrag : BaseKtFragment<CustomModelFragBinding>() {
    /**
     * Time of the last refresh that got past the throttle, in SystemClock.elapsedRealtime
     * milliseconds; 0 until the first one.
     */
    private var lastTime = 0L // 功能说明: 控制刷新操作的变量
    var adapter: MyAdapter? = null // 功能说明: 列表适配器实例
    var bannerLarge: GalleryRecyclerView? = null // 功能说明: 大图Banner控件
    /**
     * Set to true the first time content is revealed and never set back to false in this class.
     * After that, refreshes and callbacks keep the list visible instead of hiding it while data
     * reloads.
     */
    private var hasShownContent = false


    /**
     * Built on the first access and then reused, so convertMainBanner can remove and re-add the
     * same decoration instance on each bind without stacking copies. It stays null if the fragment
     * has no context at that first access.
     */
    val mainBannerDivider by lazy {
        context?.let {
            LinearDivider(
                it.resources.getDimensionPixelSize(R.dimen.s10),
                it.resources.getDimensionPixelSize(R.dimen.s9)
            )
        }
    }

    /**
     * Gap between hot-doll cells, sized from the screen by APPUtils.getWidth. It is built once and
     * added only when the hot-doll list first gets its adapter.
     */
    val hotIconDivider by lazy {
        context?.let { LinearDivider(APPUtils.getWidth(it, 2.9f)) }
    }

    /**
     * True as soon as at least one module index holds data the adapter can draw. Used to decide
     * whether to hide the list on a cold start.
     */
    private fun hasAnyRenderableData(): Boolean {
        return MyConstants.moduleItems.indices.any { hasRenderableData(it) }
    }

    /**
     * A row counts as drawable when its data is a non-empty list or a UserConversionInfo. Null, an
     * out-of-range index, an empty list and the failure marker all give false. For example, a
     * banner list of 2 gives true, and an empty icon list gives false.
     */
    private fun hasRenderableData(position: Int): Boolean {
        val data = MyConstants.moduleItems.getOrNull(position)?.data ?: return false
        return if (data is List<*>) data.isNotEmpty() else data is UserConversionInfo
    }

    /**
     * Hides the custom background and the list together, so an empty page never shows a bare
     * background.
     */
    private fun hideCustomContent() {
        viewBinding?.apply {
            hide(ivCustomBg, rvCustom)
        }
    }

    /**
     * Recording that content has been shown makes later refreshes keep it visible.
     */
    private fun showCustomContent() {
        hasShownContent = true
        viewBinding?.apply {
            show(ivCustomBg, rvCustom)
        }
    }

    // 功能说明: 请求活动区的数据
    private fun reqConversionAct(moduleIndex: Int) {
        // Builds its own service from App.retrofit, while the other request methods use the shared
        // api.
        val api = App.retrofit.create(DollService::class.java)

        api.reqUserConversion().enqueue(object : Tcallback<BaseEntity<UserConversionInfo>>() {
            override fun onCallback(t: BaseEntity<UserConversionInfo>, state: Int) {
                // 功能说明: 请求网络数据回调, 给页面赋值
                if (state > 0) {
                    // 功能说明: 请求网络数据成功
                    AppConfig.H5NewWelfare = t.data.url
                    // The whole UserConversionInfo is stored, which convertConversionAct
                    // recognises by its type. The welfare page URL from the same response is kept
                    // in AppConfig first.
                    MyConstants.moduleItems[moduleIndex].data = t.data
                    notifyItemChanged(moduleIndex)
                } else {
                    // 功能说明: 请求网络数据失败
                    MyConstants.moduleItems[moduleIndex].data = ""
                    notifyItemChanged(moduleIndex)
                }
            }
        })
    }

    /**
     * Every request callback ends here. The work is posted to rvCustom, so it runs on the list's
     * UI thread after pending layout, and it is skipped if the view binding is gone.
     */
    fun notifyItemChanged(moduleIndex: Int) {
        viewBinding?.rvCustom?.post {
            // Reveals the list once content has already been shown or this particular row just
            // received drawable data. A failed first response therefore does not uncover an empty
            // page.
            if (hasShownContent || hasRenderableData(moduleIndex)) {
                showCustomContent()
            }
            // Redraws only this row, so the other sections keep their state, such as a banner that
            // is already running.
            adapter?.notifyItemChanged(moduleIndex)
        }
    }

    /**
     * Releases the gallery banner that was bound most recently, because convertMainBanner
     * overwrites bannerLarge on every bind.
     */
    override fun onDestroy() {
        super.onDestroy()
        bannerLarge?.release()
    }

    /**
     * Forwards the fragment lifecycle to the gallery banner so its automatic scrolling follows
     * visibility.
     */
    override fun onStart() {
        super.onStart()
        bannerLarge?.onStart()
    }

    override fun onStop() {
        super.onStop()
        bannerLarge?.onStop()
    }

    /**
     * Sets up only the list and its adapter here. The rows are filled later by refresh() and the
     * request callbacks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            LogUtil.dx("当前 CustomModelFrag - onViewCreated")
            rvCustom.layoutManager = LinearLayoutManager(context);
            // custom_empty is the adapter's base layout. onCreateItemViewHolder also falls back to
            // it for unknown view types.
            adapter = MyAdapter(requireContext(), R.layout.custom_empty)
            rvCustom.adapter = adapter;
        }
    }

    // 功能说明: 对外界提供的方法. 刷新所有数据
    fun refresh() {

        // Throttles refreshes to one per second. For example, a refresh at 5000 ms followed by one
        // at 5800 ms is dropped, since the gap of 800 is at most 1000, but one at 6100 ms goes
        // ahead. A dropped call still reveals content that was shown before.
        if (SystemClock.elapsedRealtime() - lastTime <= 1000) {
            if (hasShownContent) {
                showCustomContent()
            }
            return
        }

        // Checked before any module is removed or cleared, so it reflects what the user could
        // already see.
        val hasRenderableBeforeRefresh = hasAnyRenderableData()
        lastTime = SystemClock.elapsedRealtime()
        // On a cold start, meaning nothing shown and nothing drawable, the list stays hidden until
        // some callback brings drawable data.
        if (!hasShownContent && !hasRenderableBeforeRefresh) {
            hideCustomContent()
        }

        // These removals run before the loop below reads indices, so any change they make to the
        // shared list is already reflected in the index handed to each request.
        MyConstants.removeModule("userInfo")
        MyConstants.removeModule("bottomNav")

        MyConstants.removeModule("dollList")

        // Old data is wiped only on a cold start. When cached data exists it stays on screen until
        // each callback replaces it, which avoids a blank flash on refresh.
        if (!hasShownContent && !hasRenderableBeforeRefresh) {
            MyConstants.moduleItems.forEach { it.data = null }
        }

        // Each request gets the item's current index, and its callback later writes into
        // MyConstants.moduleItems at that same index. Types that are not listed here get no
        // request and keep their data.
        MyConstants.moduleItems.forEachIndexed { index, item ->
            when {
                item.type == "mainBanner" -> {
                    reqMainBanner(index)
                }

                item.type == "banner" -> {
                    reqBanner(index)
                }

                item.type == "actIcon" -> {
                    reqActivityIcon(index)
                }

                item.type == "dollArea" -> {
                    reqDollArea(index)
                }

                item.type == "conversionAct" -> {
                    reqConversionAct(index)
                }

                item.type == "hotDoll" -> {
                    reqHotDoll(index)
                }
            }
        }
        // Given right after the requests are enqueued. Their callbacks arrive later and update
        // single rows through notifyItemChanged.
        adapter?.setNewData(MyConstants.moduleItems)
        // The list is shown if anything was visible before, was drawable before the refresh, or is
        // drawable now, such as data left in place by the branch above.
        if (hasShownContent || hasRenderableBeforeRefresh || hasAnyRenderableData()) {
            showCustomContent()
        }
    }


    /**
     * The icon row needs more than 3 icons to be stored. For example, 3 icons give the failure
     * marker and 4 are kept. convertActIcon applies the same threshold of at least 4.
     */
    private fun reqActivityIcon(moduleIndex: Int) {
        api.reqHomeIcon().enqueue(object : Tcallback<BaseEntity<HomeIconInfo>>() {
            override fun onCallback(t: BaseEntity<HomeIconInfo>, state: Int) {
                if (state > 0) {
                    val iconList = t.data!!.list
                    // 活动
                    if (iconList.isNotEmpty() && iconList.size > 3) {
                        MyConstants.moduleItems[moduleIndex].data = iconList
                    } else {
                        MyConstants.moduleItems[moduleIndex].data = ""
                    }
                    notifyItemChanged(moduleIndex)
                } else {
                    MyConstants.moduleItems[moduleIndex].data = ""
                    notifyItemChanged(moduleIndex)
                }
            }
        })
    }

    /**
     * Stores the thematic list only when it is non-empty. Otherwise, and on failure, it stores the
     * marker that convertDollArea hides.
     */
    private fun reqDollArea(moduleIndex: Int) {
        api.getNewUserThematic().enqueue(object : Tcallback<BaseEntity<NewUserThematic>>() {
            override fun onCallback(t: BaseEntity<NewUserThematic>, state: Int) {
                if (state > 0) {
                    val dollAreaList = t.data.list
                    // An empty list is turned into the marker, so hasRenderableData and the binder
                    // both treat it as having no section.
                    if (dollAreaList.isNotEmpty()) {
                        MyConstants.moduleItems[moduleIndex].data = dollAreaList
                    } else {
                        MyConstants.moduleItems[moduleIndex].data = ""
                    }
                    notifyItemChanged(moduleIndex)
                } else {
                    MyConstants.moduleItems[moduleIndex].data = ""
                    notifyItemChanged(moduleIndex)
                }
            }
        })
    }

    /**
     * Asks for the hot list with the fixed arguments shown, page 1 with a size of 20, and stores
     * the dolls when there are any.
     */
    private fun reqHotDoll(moduleIndex: Int) {

        api.reqDollist("-4", 1, 20).enqueue(object : Tcallback<BaseEntity<MachineWrap>>() {
            override fun onCallback(t: BaseEntity<MachineWrap>, state: Int) {
                if (state > 0) {
                    val hotDollList = t.data.dolls
                    if (hotDollList.isNotEmpty()) {
                        MyConstants.moduleItems[moduleIndex].data = hotDollList
                    } else {
                        MyConstants.moduleItems[moduleIndex].data = ""
                    }
                    notifyItemChanged(moduleIndex)
                } else {
                    MyConstants.moduleItems[moduleIndex].data = ""
                    notifyItemChanged(moduleIndex)
                }
            }
        })
    }

    // 功能说明: 请求小图Banner
    fun reqBanner(moduleIndex: Int) {
        // On success this row is never empty. If the server returns no banners, one local drawable
        // is appended to the response list itself before it is stored.
        api.reqBanner("first").enqueue(object : Tcallback<BaseEntity<BannerWrap>>() {
            override fun onCallback(t: BaseEntity<BannerWrap>, state: Int) {
                if (state > 0) {
                    val bannerList = t.data!!.list
                    if (bannerList.isEmpty()) {
                        // 功能说明: 请求数据为空时, 添加一个默认的图片
                        val banner1 = BannerWrap.Bean()
                        banner1.localRes = R.drawable.banner_moren_3
                        bannerList.add(banner1)
                    }
                    MyConstants.moduleItems[moduleIndex].data = bannerList
                    notifyItemChanged(moduleIndex)
                } else {
                    MyConstants.moduleItems[moduleIndex].data = ""
                    notifyItemChanged(moduleIndex)
                }
            }
        })
    }

    fun reqMainBanner(moduleIndex: Int) {
        // Same pattern as reqBanner with the bannerPlus position. An empty result gets two local
        // images, so the gallery always has at least 2 pages after a successful call.
        api.reqBanner("bannerPlus").enqueue(object : Tcallback<BaseEntity<BannerWrap>>() {
            override fun onCallback(t: BaseEntity<BannerWrap>, state: Int) {
                if (state > 0) {
                    val bannerList = t.data!!.list
                    if (bannerList.isEmpty()) {
                        // 功能说明: 没有数据时, 添加两个默认的图片
                        val bean1 = BannerWrap.Bean()
                        val bean2 = BannerWrap.Bean()
                        bean1.localRes = R.drawable.aa
                        bean2.localRes = R.drawable.banner_moren_2
                        bannerList.add(bean1)
                        bannerList.add(bean2)
                    }
                    MyConstants.moduleItems[moduleIndex].data = bannerList
                    notifyItemChanged(moduleIndex)
                } else {
                    MyConstants.moduleItems[moduleIndex].data = ""
                    notifyItemChanged(moduleIndex)
                }
            }

        })
    }

    // 功能说明: 列表适配器. 存放子模块的数据
    inner class MyAdapter(context: Context, layout: Int) : RecyclerAdapter<CustomizeModuleEntity.ModuleItem>(context, layout) {
        /**
         * View type codes for the six known module types. Any other type string maps to 0, which
         * gets the empty layout and no binding in convert.
         */
        val mainBannerCode: Int = 201;
        val bannerCode: Int = 202;
        val actIconCode: Int = 203;
        val dollAreaCode: Int = 204;
        val conversionActCode: Int = 205;
        val hotDollCode: Int = 206;

        /**
         * Chooses the view type from the item's type string alone. The data is not consulted, so a
         * row keeps its layout even while it holds the failure marker.
         */
        override fun getDefItemViewType(position: Int): Int {
            val itemEntity = data[position]
            if (itemEntity.type == "mainBanner") {
                return mainBannerCode
            } else if (itemEntity.type == "banner")
                return bannerCode
            else if (itemEntity.type == "actIcon") {
                return actIconCode
            } else if (itemEntity.type == "dollArea")
                return dollAreaCode
            else if (itemEntity.type == "conversionAct")
                return conversionActCode
            else if (itemEntity.type == "hotDoll")
                return hotDollCode
            else return 0
        }

        /**
         * Each known type inflates its own section layout, and every other type gets custom_empty
         * so the row still takes its place in the list.
         */
        override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            if (viewType == mainBannerCode) {
                // 功能说明: 大图Banner
                return BaseViewHolder(mContext, mLayoutInflater.inflate(R.layout.custom_main_banner, parent, false))

            } else if (viewType == bannerCode) {
                // 功能说明: 两个小图Banner
                return BaseViewHolder(mContext, mLayoutInflater.inflate(R.layout.custom_banner, parent, false))

            } else if (viewType == actIconCode) {
                // 功能说明: 首頁活動引流
                return BaseViewHolder(mContext, mLayoutInflater.inflate(R.layout.custom_act_icon, parent, false))

            } else if (viewType == dollAreaCode) {
                // 功能说明: 创建一个专区的栏目
                return BaseViewHolder(mContext, mLayoutInflater.inflate(R.layout.custom_doll_area, parent, false))

            } else if (viewType == conversionActCode) {
                // 功能说明: 活动区
                return BaseViewHolder(mContext, mLayoutInflater.inflate(R.layout.custom_conversion_act, parent, false))

            } else if (viewType == hotDollCode) {
                // 功能说明: 热玩娃娃
                return BaseViewHolder(mContext, mLayoutInflater.inflate(R.layout.custom_hot_doll, parent, false))

            } else {
                // 功能说明: 默认的填充
                return BaseViewHolder(mContext, mLayoutInflater.inflate(R.layout.custom_empty, parent, false))
            }
        }

        /**
         * Binds by the holder's view type, which always matches getDefItemViewType for this item.
         * View type 0 falls through with nothing to bind.
         */
        override fun convert(holder: BaseViewHolder?, item: CustomizeModuleEntity.ModuleItem?) {
            if (holder == null) return
            if (holder.itemViewType == mainBannerCode) {
                // 功能说明: 大图Banner
                convertMainBanner(holder, item)

            } else if (holder.itemViewType == bannerCode) {
                // 功能说明: 两个小图Banner
                convertBanner(holder, item)

            } else if (holder.itemViewType == actIconCode) {
                // 功能说明: 首頁活動引流
                convertActIcon(holder, item)

            } else if (holder.itemViewType == dollAreaCode) {
                // 功能说明: 专区
                convertDollArea(holder, item)

            } else if (holder.itemViewType == conversionActCode) {
                // 功能说明: 活动区
                convertConversionAct(holder, item)

            } else if (holder.itemViewType == hotDollCode) {
                // 功能说明: 热玩娃娃
                convertHotDoll(holder, item)
            }
        }

        // 功能说明: 大图Banner
        private fun convertMainBanner(holder: BaseViewHolder?, item: CustomizeModuleEntity.ModuleItem?) {
            if (holder == null) return
            if (item == null) return
            // Stores the bound gallery in the fragment field, so onStart, onStop and onDestroy act
            // on the most recently bound banner.
            bannerLarge = holder.getView(R.id.banner_large) as GalleryRecyclerView
            if (item.data is MutableList<*>) {
                // 功能说明: 数据合适
                show(bannerLarge)

                // A new page adapter is built on every bind, and the gallery is set up again with
                // a delay of 3000 ms and position 0.
                val listAdapter = HomeBannerAdapter(context, R.layout.list_banner_mac)
                val bannerList = item.data as MutableList<BannerWrap.Bean?>

                bannerLarge?.let {
                    val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    it.layoutManager = mLayoutManager
                    it.setDelayTime(3000)
                    it.setSelectedPosition(0)
                    it.setDataAdapter(listAdapter)
                    it.setUp()

                    // Removing the shared lazy divider before adding it keeps exactly one copy on
                    // the gallery no matter how often the row is rebound.
                    it.removeItemDecoration(mainBannerDivider!!)
                    it.addItemDecoration(mainBannerDivider!!)

                    // The gallery is told the page count before its adapter receives the list, for
                    // example 2 when the two default images were used.
                    it.setSize(bannerList.size)
                    listAdapter.setNewData(bannerList)
                    // Starting is posted so it runs after the new data has been laid out.
                    it.post {
                        it.onStart()
                    }
                }
            } else hide(bannerLarge)
        }

        // 功能说明: 两个小图Banner
        private fun convertBanner(holder: BaseViewHolder?, item: CustomizeModuleEntity.ModuleItem?) {
            // Both the dot indicator and the pager are hidden together when the data is not a
            // list.
            if (holder == null) return
            if (item == null) return
            val indicator = holder.getView(R.id.banner_indicator) as MagicIndicator
            val smallBanner = holder.getView(R.id.banner_small) as LoopViewPager
            if (item.data is MutableList<*>) {
                // 功能说明: 数据合适
                show(indicator, smallBanner)
                val bannerList = item.data as MutableList<BannerWrap.Bean?>
                // A fresh BannerAdapter is built per bind, and its dot navigator is attached to
                // the indicator before the pager is bound to that indicator.
                val bannerAdapter = BannerAdapter(context)
                indicator.navigator = bannerAdapter.dotIndicator
                smallBanner.pageMargin = context!!.resources.getDimensionPixelSize(R.dimen.s10);
                smallBanner.adapter = bannerAdapter
                smallBanner.bindIndicator(indicator)
                bannerAdapter.setViewPager(smallBanner)

                // The data is handed over in a post, after the pager, adapter and indicator are
                // linked.
                smallBanner.post { bannerAdapter.setDataAndNotify(bannerList) }

            } else hide(indicator, smallBanner)
        }

        // 功能说明: 活动区
        private fun convertConversionAct(holder: BaseViewHolder?, item: CustomizeModuleEntity.ModuleItem?) {
            // Chooses a layout from the number of layout entries and then fills as many image
            // views as that layout has.
            if (holder == null) return
            if (item == null) return
            if (item.data is UserConversionInfo) {
                val data = item.data as UserConversionInfo
                // A null entry list counts as 0 and goes to the branch that hides everything, the
                // background image included.
                val layoutType = data.conversionInLayoutVos?.size ?: 0
                val imageViews = ArrayList<ImageView?>()
                val layoutVos = data.conversionInLayoutVos
                holder.setVisible(R.id.iv_base, true)
                holder.setImageQuick(R.id.iv_base, data.bgImage)
                // Counts of 3, 4 and 5 use their matching grid and hide the others. Any other
                // positive count, such as 2 or 6, uses the single iv_one image and fills it from
                // the first entry only.
                when (layoutType) {
                    3 -> {
                        holder.setVisible(R.id.cons_three, true);

                        imageViews.add(holder.getView(R.id.iv_three_1));
                        imageViews.add(holder.getView(R.id.iv_three_2));
                        imageViews.add(holder.getView(R.id.iv_three_3));

                        holder.setVisible(R.id.cons_four, false)
                        holder.setVisible(R.id.cons_five, false)
                        holder.setVisible(R.id.iv_one, false)
                    }

                    4 -> {
                        holder.setVisible(R.id.cons_four, true);

                        imageViews.add(holder.getView(R.id.iv_four_1));
                        imageViews.add(holder.getView(R.id.iv_four_2));
                        imageViews.add(holder.getView(R.id.iv_four_3));
                        imageViews.add(holder.getView(R.id.iv_four_4));

                        holder.setVisible(R.id.cons_three, false)
                        holder.setVisible(R.id.cons_five, false)
                        holder.setVisible(R.id.iv_one, false)
                    }

                    5 -> {
                        holder.setVisible(R.id.cons_five, true);

                        imageViews.add(holder.getView(R.id.iv_five_1));
                        imageViews.add(holder.getView(R.id.iv_five_2));
                        imageViews.add(holder.getView(R.id.iv_five_3));
                        imageViews.add(holder.getView(R.id.iv_five_4));
                        imageViews.add(holder.getView(R.id.iv_five_5));

                        holder.setVisible(R.id.cons_three, false)
                        holder.setVisible(R.id.cons_four, false)
                        holder.setVisible(R.id.iv_one, false)
                    }

                    in 1..Int.MAX_VALUE -> {
                        // Reached for counts 1, 2 and 6 or more, because exact matches for 3, 4
                        // and 5 are tried first.
                        holder.setVisible(R.id.iv_one, true)
                        imageViews.add(holder.getView(R.id.iv_one));

                        holder.setVisible(R.id.cons_three, false)
                        holder.setVisible(R.id.cons_four, false)
                        holder.setVisible(R.id.cons_five, false)
                    }

                    else -> {
                        // Count 0 hides the background as well. imageViews stays empty, so
                        // fillConversionAct sets nothing.
                        holder.setVisible(R.id.iv_one, false)
                        holder.setVisible(R.id.cons_three, false)
                        holder.setVisible(R.id.cons_four, false)
                        holder.setVisible(R.id.cons_five, false)
                        holder.setVisible(R.id.iv_base, false)
                    }

                }

                // imageViews has 0, 1, 3, 4 or 5 entries, matching the branch taken above.
                if (layoutVos != null) {
                    fillConversionAct(imageViews, layoutVos)
                }

                // A tap on the background records event 1 with the info id, then opens bgUrl.
                holder.setOnClickListener(R.id.iv_base) {
                    APPUtils.eventTrack(1, data.id)
                    APPUtils.jumpUrl(context, data.bgUrl)
                }

            } else {
                // 功能说明: 没有数据时隐藏
                holder.setVisible(R.id.iv_one, false)
                holder.setVisible(R.id.cons_three, false)
                holder.setVisible(R.id.cons_four, false)
                holder.setVisible(R.id.cons_five, false)
                holder.setVisible(R.id.iv_base, false)
            }
        }

        // 功能说明: 填充活动区的图片
        private fun fillConversionAct(imageViews: List<ImageView?>, conversionVos: List<ConversionInLayoutVos>) {
            // The number of views decides how many entries are used. For example, 1 view with 2
            // entries loads only the first one.
            for (i in imageViews.indices) {
                // Each view uses the entry at the same position.
                val conversionIn = conversionVos.get(i)
                ImageUtil.loadCoverInto(context, conversionIn!!.image, imageViews[i])

                // Every tap records event 1 with the entry's id. It navigates only when the link
                // is not null or empty.
                imageViews[i]?.setOnClickListener {
                    APPUtils.eventTrack(1, conversionIn.id)
                    if (conversionIn.link.isNullOrEmpty()) {
                    } else APPUtils.jumpUrl(context, conversionIn.link)
                }

            }
        }

        /**
         * Hides the row for non-list data or fewer than 4 actions. Otherwise it picks between a
         * grid and a horizontal list by count.
         */
        private fun convertActIcon(holder: BaseViewHolder?, item: CustomizeModuleEntity.ModuleItem?) {
            if (holder == null) return
            if (item == null) return
            val recyclerView = holder.getView(R.id.rv_actions) as RecyclerView
            if (item.data is MutableList<*>) {
                val actionList = item.data as MutableList<HomeAction>
                // Matches reqActivityIcon, which already stores lists of 4 or more, so this mainly
                // guards against data coming from elsewhere.
                if (actionList.size < 4) {
                    hide(recyclerView)
                } else {
                    show(recyclerView)
                    // For 4 or 5 actions, a grid with one column per action puts them all in a
                    // single row. For example, 5 actions give 5 columns.
                    if (actionList.size <= 5) {
                        // 功能说明: 活动小于等于5个时, 显示的布局
                        val layoutManager = GridLayoutManager(context, actionList.size)
                        recyclerView.layoutManager = layoutManager

                    } else {
                        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        recyclerView.layoutManager = layoutManager
                    }
                    // The same 5-item threshold picks the cell layout: list_home_action for the
                    // grid and list_home_action_2 for 6 or more in a scrolling row.
                    val adapter = HomeActionAdp(context, if (actionList.size <= 5) R.layout.list_home_action else R.layout.list_home_action_2)
                    recyclerView.adapter = adapter
                    // Every decoration is cleared before the row is rebound, so switching between
                    // the grid and the scrolling form never leaves a stale spacer behind.
                    while (recyclerView.itemDecorationCount != 0) {
                        recyclerView.removeItemDecorationAt(0)
                    }
                    // Only the horizontal form, with 6 or more actions, gets actIconDivider.
                    if (actionList.size <= 5) {
                    } else recyclerView.addItemDecoration(actIconDivider)

                    adapter.setNewData(actionList)
                }
            } else {
                hide(recyclerView)
            }
        }

        // 功能说明: 创建一个专区的栏目
        private fun convertDollArea(holder: BaseViewHolder?, item: CustomizeModuleEntity.ModuleItem?) {
            if (holder == null) return
            if (item == null) return
            val areaView = holder.getView(R.id.rv_doll_area) as RecyclerView
            if (item.data is MutableList<*>) {
                show(areaView)
                // Copied with toMutableList, so removing the first entry below changes only this
                // local list and leaves the data in MyConstants intact for later binds.
                val areaData = (item.data as MutableList<NewUserThematic.Thematic>).toMutableList()

                // A single thematic uses a vertical list with the single-item layout and isSingle
                // set.
                if (areaData.size == 1) {
                    val mLayoutManager = LinearLayoutManager(context)
                    areaView.layoutManager = mLayoutManager
                    val mAdp = DollAreaAdp(context, R.layout.header_doll_area_one)
                    mAdp.isSingle = true
                    areaView.adapter = mAdp
                    mAdp.setNewData(areaData)
                } else {
                    // With 2 or more thematics, the grid has 2 columns. An odd count moves the
                    // first one into a full-width header, so that, for example, 5 becomes a header
                    // plus a 2x2 grid, while 4 simply fills 2 rows.
                    val isOdd = areaData.size % 2 == 1

                    val layoutManager = GridLayoutManager(context, 2)
                    areaView.layoutManager = layoutManager
                    val adapter = DollAreaAdp(context, R.layout.doll_area_two)
                    areaView.adapter = adapter

                    if (isOdd) {
                        // 功能说明: 当是单数时. 处理方法为: 从List中取出第一个并删除. 第一个在显示上独占一行
                        val oneThematic = areaData[0]
                        // Removing the header thematic from the local copy keeps it from also
                        // showing up as a grid cell.
                        areaData.remove(oneThematic)

                        // A new header is inflated on every bind. Its more button opens the
                        // thematic list for that thematic's id.
                        val mHeader = HeaderDollAreaOneBinding.inflate(LayoutInflater.from(context!!));
                        mHeader.tvMore.setOnClickListener { context?.let { it1 -> ThematicDollListActivity.start(it1, oneThematic.thematicId.toString()) } }
                        if (mHeader.ivBg.layoutParams is ConstraintLayout.LayoutParams) {
                            context?.let {
                                (mHeader.ivBg.layoutParams as ConstraintLayout.LayoutParams).marginStart = it.resources.getDimensionPixelSize(R.dimen.s13)
                                (mHeader.ivBg.layoutParams as ConstraintLayout.LayoutParams).marginEnd = it.resources.getDimensionPixelSize(R.dimen.s13)
                            }
                        }

                        // The header is installed as the adapter's top view and then filled with
                        // the title, slogan and a horizontal row of cover images.
                        adapter.setTopView(mHeader.root);
                        val mAdp = DollAreaItemAdp(context, R.layout.item_doll_area_name)
                        mAdp.single = true
                        mHeader.tvTitle.text = oneThematic.title;
                        mHeader.tvTitleSub.text = oneThematic.slogen;
                        mHeader.rvDoll.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        mHeader.rvDoll.adapter = mAdp;
                        mAdp.setNewData(oneThematic.coverPicList)

                    }

                    // Receives the entries left over: all of them for an even count, or all but
                    // the first for an odd one.
                    adapter.setNewData(areaData)
                }

                // The shared lazy decoration is removed before it is added, so rebinding keeps
                // exactly one.
                areaView.removeItemDecoration(dollAreaDivider)
                areaView.addItemDecoration(dollAreaDivider)

            } else {
                hide(areaView)
            }

        }

        // 功能说明: 热门娃娃的一列的显示
        private fun convertHotDoll(holder: BaseViewHolder?, item: CustomizeModuleEntity.ModuleItem?) {
            if (holder == null) return
            if (item == null) return
            val hotView = holder.getView(R.id.rv_hot) as RecyclerView
            if (item.data is MutableList<*>) {
                // 功能说明: 数据有效
                val hotData = item.data as MutableList<MachineBean>
                show(hotView)

                // The layout manager, adapter and divider are set only the first time this
                // RecyclerView is bound. Later binds reuse them and just swap the data, so the
                // divider is never added twice.
                if (hotView.adapter == null) {
                    val mLayout = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    hotView.layoutManager = mLayout
                    val hotAdp = HotIconAdp(context, R.layout.list_hot)
                    hotView.adapter = hotAdp
                    hotView.addItemDecoration(hotIconDivider!!)
                }
                (hotView.adapter as HotIconAdp).setNewData(hotData)

            } else {
                // 功能说明: 数据无效
                hide(hotView)
            }
        }
    }

    // 功能说明: 首页活动图标列表的分隔线
    val actIconDivider by lazy { LinearDivider(0, resources.getDimensionPixelSize(R.dimen.s21)) }
    /**
     * Spacing for the thematic grid. It is built lazily from resources and shared by every bind,
     * so remove-then-add in convertDollArea finds the same instance.
     */
    val dollAreaDivider by lazy { CommonItemDecoration(resources.getDimensionPixelSize(R.dimen.s10), resources.getDimensionPixelSize(R.dimen.s10), resources.getDimensionPixelSize(R.dimen.s13)) } // 功能说明: 专区栏目的分隔线

}
