/*
 * Wraps one replaceable drawable, draws it, copies its size, and forwards its invalidate and
 * schedule calls as its own.
 */
package com.talrera.compose.util

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable

class UrlDrawable : LevelListDrawable(), Drawable.Callback {

    // 绘制资源
    private var drawable: Drawable? = null

    /**
     * Errors thrown while drawing the inner drawable are printed, not thrown.
     */
    override fun draw(canvas: Canvas) {
        try {
            drawable?.draw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 替换绘制资源，并用invalidateSelf()触发重绘。
    fun setDrawable(drawable: Drawable?) {
        // Unhook the old drawable first so it stops invalidating this one.
        this.drawable?.callback = null
        this.drawable = drawable
        this.drawable?.callback = this
        // Copies the new drawable's own bounds, so set them before calling; null leaves bounds and
        // level unchanged.
        drawable?.let {
            setBounds(0, 0, it.bounds.width(), it.bounds.height())
            level = 1
        }
        invalidateSelf()
    }

    override fun invalidateDrawable(who: Drawable) {
        invalidateSelf()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, delay: Long) {
        scheduleSelf(what, delay)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        unscheduleSelf(what)
    }

}
