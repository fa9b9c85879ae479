/*
 * Bottom dialog that shows an HTML description with inline images and a close button. newInstance
 * keeps describe in a field and attaches an empty argument bundle. onViewCreated caps the scroll
 * area's height, then parses describe with an ImageGetter. For each image source the ImageGetter
 * returns an empty URLDrawable at once, and fills it when the bitmap finishes loading. After each
 * fill the text is set again, so the view lays out the real image size.
 */
package com.dorsavik.ukaka.module.live;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.CompatDialog;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.view.InternalMovementMethod;
import com.dorsavik.ukaka.view.URLDrawable;

public class LivePlayShowDialog extends CompatDialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    /**
     * Set only by newInstance. The argument bundle carries nothing, so the value exists only in
     * this field.
     */
    private String describe;

    public static LivePlayShowDialog newInstance(String describe) {

        Bundle args = new Bundle();

        LivePlayShowDialog fragment = new LivePlayShowDialog();
        fragment.setArguments(args);
        fragment.describe = describe;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_play_show;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog);
    }

    @OnClick({R.id.close})
    public void onViewClicked(View view) {
        // The id is checked even though close is the only bound view, so more buttons can share
        // this handler.
        int id = view.getId();
        if (id == R.id.close) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) scroll.getLayoutParams();
        // The maximum height is 78.5% of the screen height. For example, a screen height of 2000
        // gives 1570 px. The params object is changed in place.
        layoutParams.matchConstraintMaxHeight = (int) (App.screen_height * 0.785f);
        // With a null or empty describe, the text view keeps its layout text and no movement
        // method is set.
        if(!TextUtils.isEmpty(describe)) {
            Html.ImageGetter imgGetter = new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    // Html.fromHtml calls this once for each image source and needs a Drawable
                    // back at once, so an empty placeholder is returned first and filled later.
                    URLDrawable urlDrawable = new URLDrawable();
                    ImageUtil.loadOnlyForHtmlSupport(getContext(), source, new ImageUtil.DownOnlyListener() {
                        @Override
                        public void success(Bitmap bitmap) {
                            BitmapDrawable mbitmapDrawable = new BitmapDrawable(App.mContext.getResources(), bitmap);
                            // The bitmap's bounds are set to its pixel width and height.
                            mbitmapDrawable.setBounds(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
                            Drawable drawable = mbitmapDrawable;
                            // The placeholder takes the same size, so the image span reserves room
                            // for the full picture.
                            urlDrawable.setBounds(0, 0, drawable.getIntrinsicWidth(),                drawable.getIntrinsicHeight());
                            urlDrawable.setDrawable(drawable);
                            // Setting the same text again makes the TextView measure and draw the
                            // image spans again, with the new bounds.
                            tvContent.setText(tvContent.getText());
                        }

                        // If loading fails, the placeholder stays empty.
                        @Override
                        public void failed() {

                        }
                    });

                    return urlDrawable;
                }
            };
            tvContent.setText(Html.fromHtml(describe,imgGetter,null));
            tvContent.setMovementMethod(new InternalMovementMethod(getContext()));
        }
    }
}
