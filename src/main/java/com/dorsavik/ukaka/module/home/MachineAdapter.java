/*
 * Binds each MachineBean to a card in the doll-machine list, and opens a room when a card is
 * tapped. convert fills in the image, the optional marketing icon, the play title, the count and
 * the price (with a struck-through old price), then a name line led by a status icon and an
 * optional badge icon. It also fills the alias texts from App.myAccount's switch data, a presale
 * time and a flow of coloured marketing tags. Each bound card gets a Clicker, which fetches the
 * doll's rooms and then opens the single room, shows ChooseRoomDialog, or posts a refresh event.
 * searchKeyword, set through setSearchKeyword, is read when a tap's response arrives to choose
 * which tracking calls run.
 */
package com.dorsavik.ukaka.module.home;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.DollMarketingTag;
import com.dorsavik.ukaka.bean.MachineBean;
import com.dorsavik.ukaka.bean.RoomWrap;
import com.dorsavik.ukaka.bean.live.WaWaListInfo;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.TrackUtil;
import com.dorsavik.ukaka.util.TransitionTime;
import com.dorsavik.ukaka.view.ShapeText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MachineAdapter extends RecyclerAdapter<MachineBean> {

    /**
     * An empty value means the list is not showing search results; Clicker reads this field from
     * the adapter at response time, so a later setSearchKeyword also affects taps on cards bound
     * earlier.
     */
    public String searchKeyword;

    public MachineAdapter(Context context) {
        super(context, R.layout.list_machine);
        searchKeyword = "";
    }

    @Override
    public void convertEmpty(BaseViewHolder helper) {
        helper.setText(R.id.tv_empty, "娃娃即将上新，敬请期待～");
        helper.setImageResource(R.id.iv_empty, R.drawable.ukk_wdww_ct_blank);
    }

    @Override
    public void convert(BaseViewHolder helper, final MachineBean item) {
        helper.setImageUrlQuick(R.id.iv_photo, item.icon);
        // Views are recycled, so each optional view is explicitly hidden in its else branch;
        // otherwise a previous item's icon or title would stay visible.
        if (!TextUtils.isEmpty(item.marketingIcon)) {
            helper.setVisible(R.id.iv_marketingIcon, true);
            helper.setImageUrlQuick(R.id.iv_marketingIcon, item.marketingIcon);
        } else {
            helper.setVisible(R.id.iv_marketingIcon, false);
        }

        if (!TextUtils.isEmpty(item.playTitle)) {
            helper.setText(R.id.tv_playname, item.playTitle);
            helper.setVisible(R.id.tv_playname, true);
        } else {
            helper.setVisible(R.id.tv_playname, false);
        }
        helper.setText(R.id.tv_count, item.amount + "台");
        helper.setText(R.id.tv_price, item.price + "");
        // The old price appears only when it is positive and above the current price: oldPrice 30
        // with price 20 shows "30U币" struck through, while oldPrice 20 with price 20 hides it.
        if (item.oldPrice > 0 && item.oldPrice > item.price) {
            TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);
            tvOriginalPrice.getPaint().setAntiAlias(true);
            tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中横线
            tvOriginalPrice.setText(item.oldPrice + "U币");
            helper.setVisible(R.id.tv_original_price, true);
        } else {
            helper.setVisible(R.id.tv_original_price, false);
        }

        final TextView tvName = helper.getView(R.id.tv_name);
        // tag is placeholder text that the badge span will cover; it is cleared when catchType has
        // no badge, so the name line gets no badge text or extra space.
        String tag = "catch" ;



        // Status icon: hot_r when isFree is positive, otherwise idle_r, drawn as an s18 square so
        // it sits inline with the name.
        int resourceId = item.isFree > 0 ? R.drawable.hot_r : R.drawable.idle_r;
        Drawable drawable = ContextCompat.getDrawable(mContext, resourceId);
        drawable.setBounds(0, 0,
                mContext.getResources().getDimensionPixelOffset(R.dimen.s18),
                mContext.getResources().getDimensionPixelOffset(R.dimen.s18));
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);

        ImageSpan mImageSpan = null;
        Drawable mQuDrawable = null;

        // Each listed catchType picks its own badge drawable and bounds, with a width between s48
        // and s71 and a height of s16 or s18; types 6 and 14 share one badge.
        int catchType = item.catchType ;
        if (catchType == 6 || catchType == 14) {
            mQuDrawable = ContextCompat.getDrawable(mContext, R.drawable.ukk_icon_yfs);
            mQuDrawable.setBounds(0, 0,
                    mContext.getResources().getDimensionPixelOffset(R.dimen.s48),
                    mContext.getResources().getDimensionPixelOffset(R.dimen.s16));
        } else if (catchType == 7) {
            mQuDrawable = ContextCompat.getDrawable(mContext, R.drawable.ukk_icon_spj);
            mQuDrawable.setBounds(0, 0,
                    mContext.getResources().getDimensionPixelOffset(R.dimen.s71),
                    mContext.getResources().getDimensionPixelOffset(R.dimen.s18));
        } else if (catchType == 8) {
            mQuDrawable = ContextCompat.getDrawable(mContext, R.drawable.ukk_icon_zxs);
            mQuDrawable.setBounds(0, 0,
                    mContext.getResources().getDimensionPixelOffset(R.dimen.s61),
                    mContext.getResources().getDimensionPixelOffset(R.dimen.s18));
        } else if (catchType == 9) {
            mQuDrawable = ContextCompat.getDrawable(mContext, R.drawable.ukk_icon_fd);
            mQuDrawable.setBounds(0, 0,
                    mContext.getResources().getDimensionPixelOffset(R.dimen.s49),
                    mContext.getResources().getDimensionPixelOffset(R.dimen.s18));
        } else if (catchType == 11) {
            mQuDrawable = ContextCompat.getDrawable(mContext, R.drawable.ukk_sy_icon_jietu);
            mQuDrawable.setBounds(0, 0,
                    mContext.getResources().getDimensionPixelOffset(R.dimen.s71),
                    mContext.getResources().getDimensionPixelOffset(R.dimen.s18));
        } else if (catchType == 99) {
            mQuDrawable = ContextCompat.getDrawable(mContext, R.drawable.ukk_icon_rgxs);
            mQuDrawable.setBounds(0, 0,
                    mContext.getResources().getDimensionPixelOffset(R.dimen.s71),
                    mContext.getResources().getDimensionPixelOffset(R.dimen.s18));
        } else {
            tag = "" ;
        }

        mImageSpan = new ImageSpan(mQuDrawable, ImageSpan.ALIGN_BOTTOM);

        // The line starts with the 6-character placeholder "status", which the span over 0..6
        // replaces with the status icon. For tag "catch" and name "Bear" this gives "status catch
        // Bear". With no badge the line is "status Bear".
        String str = "status" + " " + tag + (TextUtils.isEmpty(tag) ? "" : " ") + item.name;
        final SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(span, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(tag)) {
            // The first match of tag lies after "status ", so for "status catch Bear" start is 7
            // and the badge covers characters 7 to 12.
            int start = str.indexOf(tag);
            spannableString.setSpan(mImageSpan, start, (start + tag.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tvName.setText(spannableString);

        // The guarantee label is shown only when totalTradingValue is positive and
        // guaranteedDisplayPosition contains "1", but its text is always set; for example, a value
        // of 5 replaces "{x}" in the alias with "5". App.myAccount.data.switchData must be set
        // before binding.
        helper.setVisible(R.id.st_baodi, item.totalTradingValue > 0 && item.guaranteedDisplayPosition.contains("1"));
        helper.setText(R.id.st_baodi, App.myAccount.data.switchData.guaranteedWinAlias.replace("{x}",
                String.valueOf(item.totalTradingValue)));
        helper.setText(R.id.tv_baojia, App.myAccount.data.switchData.clawGrabAlias.replace("{x}",
                String.valueOf(item.tradingNum)));
        helper.setVisible(R.id.tv_baojia, item.tradingNum > 0);

        boolean itemPreSaleVisible = false;
        // preSaleTime is in seconds, hence the division of the millisecond clock. Only a future
        // time fills the text and shows the presale block; a past or zero time hides it.
        if (item.preSaleTime > System.currentTimeMillis() / 1000) {
            itemPreSaleVisible = true;
            helper.setText(R.id.tv_presell_time, TransitionTime.formartPreSaleTime(item.preSaleTime, true));
        }
        helper.setVisible(R.id.cl_presell, itemPreSaleVisible);

        // A new Clicker is made on every bind and captures this item, so a recycled view opens the
        // item it currently shows.
        helper.setOnItemClickListener(new Clicker(item, mContext));

        final TagFlowLayout mTagFlowLayout = helper.getView(R.id.flowlayout);
        final List<DollMarketingTag> dollMarketingTagList  = item.dollMarketingTagList;
        // A null or empty tag list hides the flow layout; otherwise a fresh TagAdapter over the
        // list is set on every bind.
        if (dollMarketingTagList != null && !dollMarketingTagList.isEmpty()){
            mTagFlowLayout.setVisibility(View.VISIBLE);
            TagAdapter mTagAdapter = new TagAdapter<DollMarketingTag>(item.dollMarketingTagList)
            {
                @Override
                public View getView(FlowLayout parent, int position, DollMarketingTag dollMarketingTag)
                {
                    // Each tag inflates its own view. Color.parseColor throws
                    // IllegalArgumentException if a colour string is not in a form it accepts.
                    View mView = LayoutInflater.from(mContext).inflate(R.layout.item_main_adapter_flowlayout, mTagFlowLayout, false);
                    ShapeText mTextView  = mView.findViewById(R.id.tv_tag);
                    mTextView.setColor(Color.parseColor(dollMarketingTag.getTagBgColor()));
                    mTextView.setTextColor(Color.parseColor(dollMarketingTag.getTagFontColor()));
                    mTextView.setText(dollMarketingTag.getTagName());
                    return mView ;
                }
            };
            mTagFlowLayout.setAdapter(mTagAdapter);
        }else {
            mTagFlowLayout.setVisibility(View.GONE);
        }
    }

    public void setSearchKeyword(String keyword) {
        searchKeyword = keyword;
    }

    /**
     * Click handler for one card. The adapter's context must be a BaseActivity, because the
     * constructor casts it and would throw ClassCastException otherwise.
     */
    public class Clicker implements View.OnClickListener {

        public final BaseActivity activity;
        public MachineBean item;

        public Clicker(MachineBean item, Context ctx) {
            this.item = item;
            activity = (BaseActivity) ctx;
        }

        @Override
        public void onClick(View v) {
            // Ignores the tap when isFastClick reports a rapid repeat.
            if (APPUtils.isFastClick()) return;
            activity.showLoadingProgress();
            // Requests page 1, with up to 20 rooms, for this doll; the loading indicator shown
            // just before is dismissed inside the callback.
            activity.getApi().reqRoomList(item.dollId, 1, 20)
                    .enqueue(new Tcallback<BaseEntity<RoomWrap>>(activity) {
                        @Override
                        public void onCallback(BaseEntity<RoomWrap> result, final int code) {
                            // The result is handled in the dismiss listener, so the live room or
                            // dialog opens only after the loading indicator has gone.
                            activity.dismissLoadingProgress(false, new DialogInterface
                                    .OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // On a positive code, one room opens directly, several rooms
                                    // open ChooseRoomDialog, and zero rooms does nothing. Any
                                    // other code posts EVENT_MAIN_FLUSH_ONLY_CURRENT, which
                                    // MachineListFragment handles by calling onRefresh.
                                    if (code > 0) {
                                        int num = result.data.rooms.size();
                                        if (num == 1) {
                                            RoomWrap.Bean room = result.data.rooms.get(0);
                                            // A tap from search results tracks only the search
                                            // click with the keyword; a normal list tap tracks
                                            // both the doll click and entry into the live room.
                                            if (!TextUtils.isEmpty(searchKeyword)) {
                                                TrackUtil.INSTANCE.trackSearchClick(item.dollId,
                                                        searchKeyword);
                                            } else {
                                                TrackUtil.INSTANCE.trackDollClick(item.dollId,
                                                        room.roomId);
                                                TrackUtil.INSTANCE.trackEnterLiveRoom(
                                                        item.dollId, room.roomId);
                                            }
                                            // The live room is started with only the dollId and
                                            // roomId.
                                            WaWaListInfo listInfo = new WaWaListInfo();
                                            listInfo.dollId = item.dollId;
                                            listInfo.roomId = room.roomId;
                                            WaWaLiveRoomActivity.start(activity, listInfo);
                                        } else if (num > 1) {
                                            ChooseRoomDialog
                                                    .newInstance(item)
                                                    .show(activity.getSupportFragmentManager(),
                                                            null);
                                        }
                                    } else {
                                        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_MAIN_FLUSH_ONLY_CURRENT));
                                    }
                                }
                            });

                        }
                    });
        }
    }
}
