package com.dorsavik.ukaka.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

/**
 * Image card of a dialog that drops in from the top: it follows the finger up and down; pushed up
 * by more than a third of its height it closes the bound dialog, otherwise it springs back. A tap
 * without moving is an ordinary click.
 */
public class MoveImageView extends AppCompatImageView {

    private DialogFragment dialog;
    private float downY;
    private boolean moved;
    private final int touchSlop;

    public MoveImageView(Context context) {
        this(context, null);
    }

    public MoveImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoveImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void bindDialog(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    moved = true;
                }
                if (moved) {
                    // Upwards freely, downwards only a little.
                    setTranslationY(dy < 0 ? dy : dy / 4);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    performClick();
                } else if (-getTranslationY() > getHeight() / 3f && dialog != null) {
                    animate().translationY(-getBottom()).setDuration(150)
                            .withEndAction(() -> dialog.dismissAllowingStateLoss()).start();
                } else {
                    animate().translationY(0).setDuration(150).start();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                animate().translationY(0).setDuration(150).start();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
