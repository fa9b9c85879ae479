/*
 * Loop adapter for banner pages that shows each entry's image and opens its url when the page is
 * tapped.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.BannerWrap;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ImageUtil;

public class BannerAdapter extends AbsLoopAdapter<BannerWrap.Bean> {

    public BannerAdapter(Context context) {
        super(context);
    }

    public BannerAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    public void bindView(View view, int pos) {
        final ImageView ivPhoto = view.findViewById(R.id.iv_photo);
        // A nonzero localRes wins and shows a bundled image. Otherwise the image is loaded from
        // fileid.
        if (getItem(pos).localRes != 0) {
            ivPhoto.setImageResource(getItem(pos).localRes);
        } else {
            ImageUtil.loadInto(context, getItem(pos).fileid, ivPhoto);
        }
            // The listener captures pos, so a recycled view gets a fresh listener on each bind.
            view.setOnClickListener(v -> jumpToUrl(pos, v));
    }

    private void jumpToUrl(int pos, View v) {
        APPUtils.jumpUrl(context, getItem(pos).url);
    }
}
