/*
 * Turns touch input into three ClampListener callbacks: a quick tap reports onTapUp, a held press
 * reports onClamp once the GestureDetector sees a long press, and lifting or cancelling after such
 * a press reports onStopClamp. onTouchEvent hands every event to the detector first, then tracks
 * the press in longPressed, which the detector callback sets and ACTION_DOWN clears.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class LongPressView extends View {

  private ClampListener clampListener;
  private boolean longPressed;
  private GestureDetector gestureDetector = null;

  public LongPressView(Context context) {
    this(context, null);
  }

  public LongPressView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LongPressView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Clickable makes the base onTouchEvent claim ACTION_DOWN; without that the view would not
    // receive the later move and up events that the detector and the clamp tracking need.
    setClickable(true);
    gestureDetector = new GestureDetector(context, gestureListener);
    gestureDetector.setIsLongpressEnabled(true);//这东西一定要开启。
  }

  private GestureDetector.SimpleOnGestureListener gestureListener =
      new GestureDetector.SimpleOnGestureListener() {
        public void onLongPress(MotionEvent e) {
          // Marks the press so that the matching ACTION_UP or ACTION_CANCEL knows to send
          // onStopClamp.
          longPressed = true;
          if (clampListener != null){
            clampListener.onClamp(LongPressView.this);
          }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
          if (clampListener != null){
            clampListener.onTapUp(LongPressView.this);
          }
          return super.onSingleTapUp(e);
        }
      };

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // A disabled view skips the detector as well, so no callbacks fire.
    if (!isEnabled()) {
      return false;
    }
    // 这里把touch事件交给手势探测器处理
    gestureDetector.onTouchEvent(event);

    int action = event.getAction();
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        // Cleared on each new press. The long-press callback arrives later, after the detector's
        // timeout, so this reset does not erase it.
        longPressed = false;
        break;
      case MotionEvent.ACTION_MOVE:
          break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        // A plain tap never sets longPressed, so it gets onTapUp from the detector but no
        // onStopClamp.
        if (clampListener != null && longPressed) {
          clampListener.onStopClamp(LongPressView.this);
        }
        break;
      default:
        break;
    }

    return super.onTouchEvent(event);
  }

  public interface ClampListener {

    void onTapUp(View v);

    void onClamp(View v);

    void onStopClamp(View v);
  }

  public void setClampListener(ClampListener clampListener) {
    this.clampListener = clampListener;
  }
}
