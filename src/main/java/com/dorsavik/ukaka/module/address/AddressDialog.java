/*
 * Bottom-up dialog that lets the user pick a province, city, county and district in turn, with one
 * ViewPager page and one indicator title per RegionLevel. An Address in the arguments becomes
 * prefilled entries in selectedRegions. When the province list first arrives from AddressContext,
 * expandLevel walks down from those entries to fill the lower lists, and every page is
 * repopulated. A region tap records the choice, clears deeper ones, and either moves on or
 * finishes. submit packs the choices into an Address, posts it with EVENT_ADDR_DONE on EventBus
 * and closes the dialog.
 */
package com.dorsavik.ukaka.module.address;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.address.Address;
import com.dorsavik.ukaka.bean.address.BaseRegion;
import com.dorsavik.ukaka.bean.address.City;
import com.dorsavik.ukaka.bean.address.County;
import com.dorsavik.ukaka.bean.address.District;
import com.dorsavik.ukaka.bean.address.Province;
import com.dorsavik.ukaka.bean.address.TownEntity;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.CompatDialog;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.view.HalfIndicator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/*
 * 省市区街道逐级选择弹窗
 * */

public class AddressDialog extends CompatDialog {
    @BindView(R.id.indicator)
    public MagicIndicator indicator;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;

    /**
     * Four, one per RegionLevel; it sets both the number of indicator titles and the number of
     * pages.
     */
    public final int levelCount = RegionLevel.values().length;
    /**
     * Level whose unchosen title shows the 请选择 prompt; it is changed by region taps, by title taps
     * and when a level is chosen.
     */
    public RegionLevel currentLevel = RegionLevel.PROVINCE;

    /**
     * Lists shared with regionsByLevel, one per level; expandLevel and loadTowns fill them, and
     * instantiateItem reads them when a page is first built.
     */
    public List<BaseRegion> provinces = new ArrayList<>();
    public List<BaseRegion> cities = new ArrayList<>();
    public List<BaseRegion> counties = new ArrayList<>();
    public List<BaseRegion> districts = new ArrayList<>();

    public Map<RegionLevel, List<BaseRegion>> regionsByLevel;

    /**
     * Chosen region per level, keyed by RegionLevel ordinal. Deeper levels are reset to null
     * values rather than removed, so get returns null for them just as for levels never chosen.
     */
    public SparseArray<BaseRegion> selectedRegions = new SparseArray<>();

    public MyPagerAdapter pagerAdapter;

    /**
     * A null address leaves the arguments without "addr", so onCreate reads null and starts with
     * nothing selected.
     */
    public static AddressDialog newInstance(Address addrData) {

        Bundle args = new Bundle();
        if (addrData != null) {
            args.putSerializable("addr", addrData);
        }
        AddressDialog fragment = new AddressDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public
    @LayoutRes
    int getLayoutId() {
        return R.layout.dialog_addr;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CompatDialog_BottomUp);
        // The map holds the very list objects of the fields, so anything added through a field is
        // seen through the map and the reverse.
        regionsByLevel = new HashMap<>();
        regionsByLevel.put(RegionLevel.PROVINCE, provinces);
        regionsByLevel.put(RegionLevel.CITY, cities);
        regionsByLevel.put(RegionLevel.COUNTY, counties);
        regionsByLevel.put(RegionLevel.DISTRICT, districts);

        Address addrData = (Address) getArguments().getSerializable("addr");
        // An address without a province name counts as no address, so nothing is prefilled.
        if (addrData != null && TextUtils.isEmpty(addrData.province)) {
            addrData = null;
        }

        if (addrData != null) {
            // All four levels are prefilled from the address ids and names; expandLevel later
            // matches these against the loaded lists.
            selectedRegions.put(RegionLevel.PROVINCE.ordinal(), new Province(addrData.provinceId, addrData.province));
            selectedRegions.put(RegionLevel.CITY.ordinal(), new City(addrData.cityId, addrData.city));
            selectedRegions.put(RegionLevel.COUNTY.ordinal(), new County(addrData.areaId, addrData.area));
            selectedRegions.put(RegionLevel.DISTRICT.ordinal(), new District(addrData.townId, addrData.town));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A tap that reaches the root view closes the dialog.
        view.setOnClickListener(v -> dismiss());

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return levelCount;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {

                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                BaseRegion region = selectedRegions.get(index);
                // A chosen level shows its region name; an unchosen level shows 请选择 only when it
                // is currentLevel, and an empty title otherwise. Example: province chosen and
                // currentLevel CITY gives the province name, 请选择, empty, empty.
                String regionName = region == null ? currentLevel.ordinal() == index ? "请选择" : "" : region.getRegionName();
                colorTransitionPagerTitleView.setText(regionName);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.s15));
                colorTransitionPagerTitleView.setNormalColor(0xff999999);
                colorTransitionPagerTitleView.setSelectedColor(0xff353535);
                // The name is captured when the title is built, which is why the titles are
                // rebuilt through the navigator's notifyDataSetChanged after each choice.
                colorTransitionPagerTitleView.setOnClickListener(v -> onTitleClick(regionName, index, v));
                return colorTransitionPagerTitleView;
            }

            private void onTitleClick(String regionName, int index, View v) {
                // Empty titles belong to levels not yet reachable, so taps on them are ignored.
                if (TextUtils.isEmpty(regionName)) {
                    return;
                }
                viewPager.setCurrentItem(index);
                currentLevel = RegionLevel.values()[index];
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HalfIndicator indicator = new HalfIndicator(context);
                indicator.setLineHeight(context.getResources().getDimension(R.dimen.s3));
                indicator.setRoundRadius(context.getResources().getDimension(R.dimen.s3));
                indicator.setYOffset(context.getResources().getDimension(R.dimen.s3));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        pagerAdapter = new MyPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Binding keeps the indicator position in step with page swipes.
        ViewPagerHelper.bind(indicator, viewPager);

        AddressContext.observeAddress(this, new Observer<List<Province>>() {
            @Override
            public void onChanged(@Nullable List<Province> provinceList) {
                // Only a delivery that arrives while provinces is still empty is used; once the
                // list holds provinces, later deliveries are ignored.
                if (provinces.isEmpty()) {
                    provinces.addAll(provinceList);
                    // The order matters: each call fills the next level's list from the list
                    // filled by the call before, so CITY can only expand after PROVINCE has filled
                    // cities.
                    expandLevel(RegionLevel.PROVINCE);
                    expandLevel(RegionLevel.CITY);
                    expandLevel(RegionLevel.COUNTY);
                    expandLevel(RegionLevel.DISTRICT);
                    for (RegionLevel level : RegionLevel.values()) {
                        List<BaseRegion> regions = regionsByLevel.get(level);
                        // Pages not yet built are skipped by populate and pick up these same lists
                        // in instantiateItem.
                        pagerAdapter.populate(regions, null, level.ordinal());
                    }
                }
            }
        });
    }

    /**
     * Clears the selection flags, so a repopulated page starts with no highlighted row before
     * populate marks the chosen one.
     */
    public final void deselectAll(List<? extends BaseRegion> list) {
        for (BaseRegion item : list) {
            item.setSelected(false);
        }
    }

    public final void submit() {

        // Province is always read. City, county and town fields are only filled when that level
        // is chosen, so a region without children submits with the deeper levels left unset.
        Address addrData = new Address();
        BaseRegion provinceData = selectedRegions.get(RegionLevel.PROVINCE.ordinal());
        BaseRegion cityData = selectedRegions.get(RegionLevel.CITY.ordinal());
        BaseRegion areaData = selectedRegions.get(RegionLevel.COUNTY.ordinal());
        BaseRegion townData = selectedRegions.get(RegionLevel.DISTRICT.ordinal());
        addrData.province = provinceData.getRegionName();
        addrData.provinceId = provinceData.getId();

        if (cityData != null) {
            addrData.city = cityData.getRegionName();
            addrData.cityId = cityData.getId();
        }

        if (areaData != null) {
            addrData.area = areaData.getRegionName();
            addrData.areaId = areaData.getId();
        }

        if (townData != null) {
            addrData.town = townData.getRegionName();
            addrData.townId = townData.getId();
        }

        // The result leaves as an EventBus event rather than a return value; receivers of
        // EVENT_ADDR_DONE get the Address.
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ADDR_DONE, addrData));
        dismissAllowingStateLoss();
    }

    // 按该级已选地区把其下级地区填入下一级列表
    public final void expandLevel(RegionLevel level) {
        BaseRegion selectedRegion = selectedRegions.get(level.ordinal());
        // This local named provinces is the list of the given level, not necessarily the province
        // list.
        List<BaseRegion> provinces = regionsByLevel.get(level);
        // With no choice at this level, there is nothing below it to expand.
        if (selectedRegion == null) {
            return;
        }
        String itemId = selectedRegion.getId();
        String itemName = selectedRegion.getRegionName();

        for (BaseRegion item : provinces) {
            // A row matches on id or, when the prefilled choice has no id, on name. In the name
            // case the choice adopts the row's id, so later id matching in populate and loadTowns
            // works.
            if (!item.getId().equals(itemId) && !(itemId == null && item.getRegionName().equals(itemName))) {
                continue;
            }
            if (itemId == null) {
                selectedRegion.setId(item.getId());
            }
            List sub = item.getSubRegion();
            // A county whose districts are not loaded yet starts loadTowns without autoSubmit; any
            // other region without children ends the walk.
            if (sub == null) {
                if (item instanceof County) {
                    loadTowns((County) item, false);
                }
                return;
            } else {
                // The children of the matched row are appended to the next level's list, which the
                // expansion of that level then searches.
                regionsByLevel.get(RegionLevel.values()[level.ordinal() + 1]).addAll(sub);
            }
        }
    }

    /**
     * Fetches the district names for county by its id and stores them as the county's children;
     * autoSubmit lets a county with no districts complete the choice.
     */
    public final void loadTowns(County county, boolean autoSubmit) {
        Tcallback callback = new Tcallback<BaseEntity<TownEntity>>(this) {
            @Override
            public void onCallback(BaseEntity<TownEntity> faceRes, int code) {
                if (code > 0) {
                    List<String> names = new ArrayList<>();
                    TownEntity townEntity = faceRes.data;
                    for (District district : townEntity.getList()) {
                        names.add(district.getRegionName());
                    }
                    // Despite its name, this is the county choice; it tells whether county is
                    // still the chosen one when the response arrives.
                    BaseRegion selectedDistrict = selectedRegions.get(RegionLevel.COUNTY.ordinal());

                    if (names.isEmpty()) {
                        // With no districts, the county is the last level, so when asked to and
                        // still chosen it is submitted.
                        if (autoSubmit && selectedDistrict != null && county.getId().equals(selectedDistrict.getId())) {
                            submit();
                        }
                        return;
                    }

                    if (county.getList() == null) {
                        county.setList(new ArrayList<>());
                    }
                    List<District> list = county.getList();
                    list.clear();
                    int i = 0;
                    for (String name : names) {
                        District district = new District();
                        district.setDivisionName(name);
                        // Districts get positional ids, so names [a, b] become ids "0" and "1".
                        district.setId(String.valueOf(i++));
                        list.add(district);
                    }

                    // The district page is replaced only if the user has not moved to another
                    // county meanwhile; otherwise the list just stays on that county.
                    if (selectedDistrict != null && county.getId().equals(selectedDistrict.getId())) {
                        districts.clear();
                        districts.addAll(list);
                        pagerAdapter.populate((List) county.getSubRegion(), county, RegionLevel.DISTRICT.ordinal());
                    }
                }
            }
        };

        getApi().reqTownList(county.getId()).enqueue(callback);
    }

    /**
     * Pages are RecyclerViews cached in pageViews by level and never dropped. destroyItem only
     * detaches them, so a page keeps its adapter and is reattached as it was.
     */
    public class MyPagerAdapter extends PagerAdapter {

        public SparseArray<RecyclerView> pageViews = new SparseArray<>();

        private MyPagerAdapter() {}

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView itemView = pageViews.get(position);

            if (itemView == null) {
                Context context = container.getContext();
                itemView = new RecyclerView(context);
                itemView.setLayoutManager(new LinearLayoutManager(context));
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                RecyclerAdapter<BaseRegion> adapter = new RegionAdapter(context);
                // A new page reads the shared list of its level and highlights the row whose name
                // equals the current choice.
                adapter.addData(regionsByLevel.get(RegionLevel.values()[position]));
                BaseRegion currentSelected = selectedRegions.get(position);
                for (BaseRegion item : adapter.getData()) {
                    if (currentSelected != null && item.getRegionName().equals(currentSelected.getRegionName())) {
                        adapter.setSelectItem(item);
                        break;
                    }
                }
                itemView.setAdapter(adapter);
                pageViews.put(position, itemView);
            }
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return levelCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as the key, so identity is the test.
            return view == o;
        }

        /**
         * Shows list on the page of level and highlights the choice by id, or by name when the
         * choice has no id. A page not yet built only gets its rows deselected.
         */
        public void populate(List<BaseRegion> list, BaseRegion parent, int level) {
            deselectAll(list);
            RecyclerView itemView = pageViews.get(level);
            if (itemView == null) {
                return;
            }
            BaseRegion currentSelected = selectedRegions.get(level);
            String currentSelectedId = null;
            String currentSelectedName = null;
            if (currentSelected != null) {
                currentSelectedId = currentSelected.getId();
            }
            if (currentSelected != null) {
                currentSelectedName = currentSelected.getRegionName();
            }

            RegionAdapter adapter = (RegionAdapter) itemView.getAdapter();
            adapter.setNewData(list);

            for (BaseRegion item : adapter.getData()) {
                if (item.getId().equals(currentSelectedId) || (currentSelectedId == null && item.getRegionName().equals(currentSelectedName))) {
                    adapter.setSelectItem(item);
                }
            }
        }
    }

    public class RegionAdapter extends RecyclerAdapter<BaseRegion> {

        public RegionAdapter(Context context) {
            super(context, R.layout.list_area);
        }

        @Override
        public void convert(BaseViewHolder helper, BaseRegion bean) {
            helper.setText(R.id.tv_area, bean.getRegionName());
            // The activated state of the label draws the row as selected.
            helper.setActivated(R.id.tv_area, bean.isSelected());

            helper.setOnItemClickListener(v -> onRegionClick(bean, v));
        }

        private void onRegionClick(BaseRegion bean, View view) {
            // The tap is dropped when APPUtils.quickClick(300L) reports a repeated tap.
            if (APPUtils.quickClick(300L)) {
                return;
            }
            // The level is read from the visible page, since the user may have swiped or tapped a
            // title since the last choice.
            currentLevel = RegionLevel.values()[viewPager.getCurrentItem()];
            LogUtil.d("CKKK " + currentLevel.name() + "  " + bean);
            setSelectItem(bean);
            selectedRegions.put(currentLevel.ordinal(), bean);

            // Every deeper choice is nulled, so titles, populate and submit see those levels as
            // unchosen. For example, choosing a city again drops the old county and district.
            for (int i = 0; i < selectedRegions.size(); i++) {
                if (selectedRegions.keyAt(i) > currentLevel.ordinal()) {
                    selectedRegions.setValueAt(i, null);
                }
            }

            notifyDataSetChanged();
            // A district is the last level, so choosing one submits at once.
            boolean isFinish = (currentLevel == RegionLevel.DISTRICT);

            if (isFinish) {
                submit();
                return;
            }

            int position = currentLevel.ordinal() + 1;
            currentLevel = RegionLevel.values()[position];
            // Rebuilds the titles so the chosen name and the next 请选择 prompt appear.
            indicator.getNavigator().notifyDataSetChanged();

            boolean emptySubItem = true;
            List sub = bean.getSubRegion();
            // When there are no children, a county shows an empty district page while loadTowns
            // fetches, and it submits itself if none come back. Any higher level without children
            // submits right away. The cast holds because a next level of DISTRICT means bean came
            // from the county page.
            if (APPUtils.isListEmpty(sub)) {
                if (currentLevel == RegionLevel.DISTRICT) {
                    loadTowns((County) bean, true);
                } else {
                    submit();
                    return;
                }
            } else {
                emptySubItem = false;
            }
            // The next page gets a copy of the children, or an empty list while districts load.
            sub = emptySubItem ? new ArrayList<>() : new ArrayList<>(sub);
            pagerAdapter.populate(sub, bean, position);
            // position is at most 3 here, since a district choice has already returned.
            viewPager.setCurrentItem(Math.min(levelCount, position));
        }
    }

    /**
     * Ordinals serve as page index, title index and selectedRegions key, so the order must run
     * from top to bottom; expandLevel and onRegionClick step to ordinal + 1 for the next level.
     */
    public enum RegionLevel {
        PROVINCE,
        CITY,
        COUNTY,
        DISTRICT,
    }
}
