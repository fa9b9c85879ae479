package com.dorsavik.ukaka.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The room's video view. In the layout editor's preview (isInEditMode) the player view is not
 * asked to release anything, so the preview does not touch the video SDK.
 */
public class PreviewSafeTXCloudVideoView extends TXCloudVideoView {

    public PreviewSafeTXCloudVideoView(Context context) {
        super(context);
    }

    public PreviewSafeTXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDestroy() {
        if (isInEditMode()) {
            return;
        }
        super.onDestroy();
    }
}
