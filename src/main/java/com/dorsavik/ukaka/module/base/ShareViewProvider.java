/*
 * Renders a subclass-filled layout off screen into a bitmap on the disk IO executor and delivers
 * it through LiveData to a dialog. init or bindChange must come first, because they set the owner
 * and observers that createShareView and start rely on. createShareView inflates the layout, lets
 * fillShareView populate it, measures it at screen width with unbounded height, draws it scaled to
 * at most 750 px wide and posts the result. The owner's ON_DESTROY recycles the bitmap. While a
 * bitmap is held, later start calls produce nothing new.
 */
package com.dorsavik.ukaka.module.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.invite.ShareDialog;
import com.dorsavik.ukaka.repository.AppExecutors;
import com.dorsavik.ukaka.util.APPUtils;

public abstract class ShareViewProvider {
    private final LayoutInflater inflater;
    @LayoutRes
    private int layout;

    private MutableLiveData<Bitmap> bmpLD = new MutableLiveData<>();

    private ExposedDialogFragment owner;

    /**
     * Makes start skip queuing another job while a render is in progress.
     */
    private boolean running = false;

    public ShareViewProvider(Context context, @LayoutRes int layout) {
        inflater = LayoutInflater.from(context);
        this.layout = layout;
    }

    /**
     * 创建屏幕外分享View
     */
    private synchronized void createShareView() {
        // A bitmap is already held, so this returns without redrawing. destroy clears the value
        // and allows a new render.
        if (bmpLD.getValue() != null) return;
        running = true;

        View shareView = inflater.inflate(layout, null);

        int shareViewWidth = APPUtils.getWidth(App.mContext);

        // The MATCH_PARENT height does not affect the root's measurement, because measure below is
        // given an explicit UNSPECIFIED height.
        shareView.setLayoutParams(new ViewGroup.LayoutParams(shareViewWidth, ViewGroup.LayoutParams.MATCH_PARENT));

        fillShareView(shareView);

        //动态增删View之后，需要measure与layout，才能获得更新。
        shareView.measure(
                View.MeasureSpec.makeMeasureSpec(shareViewWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        int shareViewRealWidth = shareView.getMeasuredWidth();
        int shareViewRealHeight = shareView.getMeasuredHeight();
        shareView.layout(0, 0, shareViewRealWidth, shareViewRealHeight);

        // For example, a 1080 px wide view measured 2400 px tall gives a 750 x 1666 bitmap drawn
        // at scale 750/1080 ≈ 0.694. A 720 px view is drawn at scale 1.
        int outWidth = Math.min(shareViewRealWidth, 750);
        int outHeight = outWidth * shareViewRealHeight / shareViewRealWidth;
        Bitmap bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas shareViewCanvas = new Canvas(bitmap);
        float scale = 1f;
        if (outWidth != shareViewRealWidth) scale = (float) outWidth / shareViewRealWidth;

        shareViewCanvas.scale(scale, scale);
        shareView.draw(shareViewCanvas);
        // postValue is used because this runs off the main thread; observers receive the bitmap on
        // the main thread.
        bmpLD.postValue(bitmap);
        running = false;
        // If the owner fell below CREATED while drawing, it is already destroyed, so the new
        // bitmap is recycled at once and null is posted in its place.
        if (!owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            bitmap.recycle();
            bmpLD.postValue(null);
        }
    }

    /**
     * Observers skip null, so clearing the value here only allows a later render.
     */
    public void destroy() {
        if (bmpLD.getValue() != null) {
            bmpLD.getValue().recycle();
            bmpLD.postValue(null);
        }
    }

    /**
     * The observer is tied to the dialog's lifecycle, so setBmp only runs while the dialog is
     * active.
     */
    public void init(ShareDialog dialog) {
        this.owner = dialog;
        bmpLD.observe(dialog, new Observer<Bitmap>() {
            @Override
            public void onChanged(Bitmap bitmap) {
                if (bitmap != null) ((ShareDialog) owner).setBmp(bitmap);
            }
        });
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    destroy();
                }
            }
        });
    }

    /**
     * Works like init for any ExposedDialogFragment, passing the bitmap to the listener instead,
     * and returns this for chaining.
     */
    public ShareViewProvider bindChange(ExposedDialogFragment dialog, ShareChangeListener changeListener) {
        this.owner = dialog;
        bmpLD.observe(dialog, new Observer<Bitmap>() {
            @Override
            public void onChanged(Bitmap bitmap) {
                if (bitmap != null && changeListener != null) changeListener.getBitmap(bitmap);
            }
        });
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    destroy();
                }
            }
        });
        return this;
    }

    public void start() {
        if (running) return;
        AppExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                createShareView();
            }
        });
    }

    /**
     * Called on the background thread with the freshly inflated, detached view, before
     * measurement, so content set here determines the final height.
     */
    public abstract void fillShareView(View view);

    public interface ShareChangeListener {
        void getBitmap(Bitmap bitmap);
    }

}
