/*
 * Catches the finger lifting over a linked character and sends that link's URL to
 * APPUtils.jumpUrl. Any other touch goes to the normal LinkMovementMethod behaviour.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dorsavik.ukaka.util.APPUtils;

/**
 * Link handling for rich text (Html) shown in a TextView: a tapped link is opened inside the app
 * through APPUtils.jumpUrl instead of handing it to another app.
 */
public class InternalMovementMethod extends LinkMovementMethod {

    private final Context context;

    public InternalMovementMethod(Context context) {
        this.context = context;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Maps the touch point from view coordinates into layout coordinates by removing the
            // padding and adding the current scroll.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout != null) {
                int line = layout.getLineForVertical(y);
                int offset = layout.getOffsetForHorizontal(line, x);
                // A zero-width range at the offset finds any URLSpan covering that character. When
                // several overlap, only the first is used, and returning true consumes the event
                // so the base class does not also act on it.
                URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
                if (links.length > 0) {
                    APPUtils.jumpUrl(context, links[0].getURL());
                    return true;
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
