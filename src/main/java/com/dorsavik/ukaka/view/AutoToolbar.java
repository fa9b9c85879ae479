/*
 * Toolbar that reserves room for the status bar, lays out its own children, and fades along with
 * an enclosing AppBarLayout as that layout collapses. onMeasure adds the system status bar height
 * unless the parent fits system windows. onLayout places children by horizontal gravity, and
 * getChildTop shifts them down by that same statusBarHeight. On attach, it registers an offset
 * listener on the AppBarLayout given by setAppLayout, or else on its parent or grandparent if that
 * is an AppBarLayout. Each offset change runs applyScrollAlpha, which tints icons, fades in the
 * title and fades in the background in proportion to the collapse.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.graphics.drawable.TintAwareDrawable;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.dorsavik.ukaka.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AutoToolbar extends Toolbar {
    /**
     * Set in onMeasure and read by getChildTop. When the parent fits system windows it keeps its
     * last value, which starts at 0.
     */
    public int statusBarHeight;
    /**
     * Exact-height measure spec built from the layout's layout_height, or 0 when that height was
     * not a fixed size.
     */
    public int fixedHeight = 0;
    public int defaultGravity = Gravity.START | Gravity.CENTER_VERTICAL;
    /**
     * Scratch list that onLayout reuses for each gravity group and empties at the end.
     */
    public final ArrayList<View> gravityViews = new ArrayList<>();
    /**
     * Held weakly so the toolbar does not keep the AppBarLayout alive. It takes priority over the
     * parent lookup in both attach and detach.
     */
    public WeakReference<AppBarLayout> appLayout;
    public AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            dispatchOffsetChanged(AutoToolbar.this, appBarLayout, i);
        }
    };

    public AutoToolbar(Context context) {
        super(context);
        readLayoutHeight(context, null);
    }

    public AutoToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readLayoutHeight(context, attrs);
    }

    public AutoToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readLayoutHeight(context, attrs);
    }

    public static void dispatchOffsetChanged(AutoToolbar toolbar, AppBarLayout appBarLayout, int offset) {
        toolbar.applyScrollAlpha(appBarLayout, offset);
    }

    private int getInternalDimensionSize() {
        Resources res = getResources();
        int result = 0;
        // Looks up the platform's status bar dimension. The result stays 0 when the platform has
        // no such resource.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Fills views, in child order, with the children to be laid out whose resolved horizontal
     * gravity equals gravity. The list is emptied first.
     */
    public final void addCustomViewsWithGravity(List<View> views, int gravity) {
        views.clear();
        final int childCount = getChildCount();
        final int absGrav = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this));
        views.clear();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            final Toolbar.LayoutParams lp = (Toolbar.LayoutParams) child.getLayoutParams();
            if (shouldLayout(child) && getChildHorizontalGravity(lp.gravity) == absGrav) {
                views.add(child);
            }
        }
    }

    /**
     * 读取所在布局高度
     */
    public final void readLayoutHeight(Context context, @Nullable AttributeSet attrs) {
        TypedArray layoutArr = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.layout_height
        });
        // getLayoutDimension returns pixels for a fixed size and negative constants for
        // match_parent or wrap_content. With null attrs the WRAP_CONTENT default applies, so only
        // a positive fixed height becomes fixedHeight.
        int heightFromLayout = layoutArr.getLayoutDimension(0, LayoutParams.WRAP_CONTENT);
        layoutArr.recycle();
        if (heightFromLayout > 0) {
            fixedHeight = MeasureSpec.makeMeasureSpec(heightFromLayout, MeasureSpec.EXACTLY);
        }
    }

    public final int layoutChildLeft(View child, int left, int alignmentHeight) {
        final Toolbar.LayoutParams lp = (Toolbar.LayoutParams) child.getLayoutParams();

        // A negative left margin is clamped to 0, but the right margin is added as is. For
        // example, left 16, margins 8 and 4 and width 48 place the child at 24..72 and return 76
        // for the next child.
        left += Math.max(0, lp.leftMargin);

        final int childTop = getChildTop(child, alignmentHeight);
        final int childWidth = child.getMeasuredWidth();
        child.layout(left, childTop, left + childWidth, childTop + child.getMeasuredHeight());

        left += childWidth + lp.rightMargin;
        return left;
    }

    public final int layoutChildRight(View child, int right, int alignmentHeight) {
        final Toolbar.LayoutParams lp = (Toolbar.LayoutParams) child.getLayoutParams();

        // Mirrors layoutChildLeft, moving leftward from right: the right margin is clamped, and
        // the left margin is subtracted after the child.
        right -= Math.max(0, lp.rightMargin);

        final int childTop = getChildTop(child, alignmentHeight);
        final int childWidth = child.getMeasuredWidth();
        child.layout(right - childWidth, childTop, right, childTop + child.getMeasuredHeight());

        right -= childWidth + lp.leftMargin;
        return right;
    }

    public final void applyScrollAlpha(AppBarLayout appBarLayout, int offset) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // With no scroll range there is no fading, which also avoids dividing by zero.
        if (totalScrollRange > 0) {
            // ratio is 0 when expanded and 1 when fully collapsed. For example, range 200 and
            // offset -50 give ratio 0.25, a tint channel of 191, title alpha 0.25 and background
            // alpha 63.
            float ratio = (float) Math.abs(offset) / totalScrollRange;
            float minRatio = 1 - ratio;
            // Every channel scales the same white value, so the tint is a gray that runs from
            // white to black as the bar collapses.
            int filterColor = Color.rgb(
                    (int) (minRatio * (Color.red(Color.WHITE))),
                    (int) (minRatio * (Color.blue(Color.WHITE))),
                    (int) (minRatio * (Color.green(Color.WHITE)))
            );
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (child instanceof ImageView) {
                    ImageView imageView = ((ImageView) child);
                    Drawable sourceDrawable = imageView.getDrawable();
                    if (sourceDrawable != null) {
                        // Tint-aware drawables are tinted in place. Others are mutated and wrapped
                        // so the tint stays off shared drawable state, then set back on the view.
                        if (sourceDrawable instanceof TintAwareDrawable) {
                            DrawableCompat.setTint(sourceDrawable, filterColor);
                            sourceDrawable.invalidateSelf();
                        } else {
                            Drawable tintDrawable = DrawableCompat.wrap(sourceDrawable.mutate());
                            DrawableCompat.setTint(tintDrawable, filterColor);
                            imageView.setImageDrawable(tintDrawable);
                        }
                    }
                } else if (child.getId() == R.id.title) {
                    child.setAlpha(ratio);
                }
            }
            Drawable drawable = getBackground();
            if (drawable != null) {
                // mutate keeps the alpha change on this background rather than on a drawable
                // shared through resources.
                drawable.mutate().setAlpha((int) (255 * ratio));
            }
        }
    }

    public final int getChildHorizontalGravity(int gravity) {
        final int ld = ViewCompat.getLayoutDirection(this);
        final int absGrav = GravityCompat.getAbsoluteGravity(gravity, ld);
        // START and END are already resolved to LEFT or RIGHT here. Any other value falls back to
        // the side the layout direction starts from.
        final int hGrav = absGrav & Gravity.HORIZONTAL_GRAVITY_MASK;
        switch (hGrav) {
            case Gravity.CENTER_HORIZONTAL:
            case Gravity.LEFT:
            case Gravity.RIGHT:
                return hGrav;
            default:
                return ld == View.LAYOUT_DIRECTION_RTL ? Gravity.RIGHT : Gravity.LEFT;
        }
    }

    public final int getChildVerticalGravity(int gravity) {
        final int vGrav = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        switch (vGrav) {
            case Gravity.TOP:
            case Gravity.BOTTOM:
            case Gravity.CENTER_VERTICAL:
                return vGrav;
            default:
                // With no vertical gravity, the vertical part of defaultGravity is used, which is
                // CENTER_VERTICAL.
                return defaultGravity & Gravity.VERTICAL_GRAVITY_MASK;
        }
    }

    public final int getChildTop(View child, int alignmentHeight) {
        final Toolbar.LayoutParams lp = (Toolbar.LayoutParams) child.getLayoutParams();
        final int childHeight = child.getMeasuredHeight();
        final int height;
        int titleOffset = 0;
        // Every caller here passes 0, so titleOffset stays 0.
        if (alignmentHeight > 0) {
            titleOffset = (childHeight - alignmentHeight) / 2;
        }
        final int vgrav = getChildVerticalGravity(lp.gravity);

        switch (vgrav) {
            case Gravity.TOP:
                // TOP and CENTER_VERTICAL treat statusBarHeight as extra top padding, so content
                // sits below the status bar area that onMeasure added.
                return getPaddingTop() + statusBarHeight - titleOffset;
            case Gravity.BOTTOM:
                height = getHeight();
                return height - getPaddingBottom() - childHeight
                        - lp.bottomMargin - titleOffset;
            case Gravity.CENTER_VERTICAL:
            default:
                final int paddingTop = getPaddingTop() + statusBarHeight;
                final int paddingBottom = getPaddingBottom();
                height = getHeight();
                // For example, with height 200, statusBarHeight 60, no padding or margins and a
                // child of height 40, spaceAbove is 50, spaceBelow is 50, and the child top is
                // 110.
                final int spaceAbove = (height - paddingTop - paddingBottom - childHeight) / 2;
                int result = spaceAbove < lp.topMargin
                        ? lp.topMargin
                        : spaceAbove;
                if (spaceAbove >= lp.topMargin) {
                    int spaceBelow = height - paddingBottom - childHeight - spaceAbove - paddingTop;
                    // If the bottom margin does not fit below the child, the child moves up by the
                    // shortfall, but never above the top padding.
                    if (spaceBelow < lp.bottomMargin) {
                        result = Math.max(0, result - (lp.bottomMargin - spaceBelow));
                    }
                }
                return paddingTop + result;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        // The explicit AppBarLayout wins. Otherwise the parent and then the grandparent are
        // checked, so the toolbar can sit directly in the AppBarLayout or one layout deeper.
        if (appLayout != null && appLayout.get() != null) {
            appLayout.get().addOnOffsetChangedListener(offsetListener);
        } else {
            if (parent instanceof AppBarLayout) {
                ((AppBarLayout) parent).addOnOffsetChangedListener(offsetListener);
            } else if (parent != null && parent.getParent() instanceof AppBarLayout) {
                ((AppBarLayout) parent.getParent()).addOnOffsetChangedListener(offsetListener);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        ViewParent parent = getParent();
        // Uses the same lookup order as onAttachedToWindow, so the listener is removed from the
        // layout it was added to.
        if (appLayout != null && appLayout.get() != null) {
            appLayout.get().removeOnOffsetChangedListener(offsetListener);
        } else {
            if (parent instanceof AppBarLayout) {
                ((AppBarLayout) parent).removeOnOffsetChangedListener(offsetListener);
            } else if (parent != null && parent.getParent() instanceof AppBarLayout) {
                ((AppBarLayout) parent.getParent()).removeOnOffsetChangedListener(offsetListener);
            }
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // super.onLayout is not called, so every child is positioned here. Left-gravity children
        // go rightward from the left padding, right-gravity children go leftward from the right
        // edge minus the content inset, and only the first center child is centered.
        final int width = getWidth();
        final int height = getHeight();
        int left = getPaddingLeft();
        int right = width - getPaddingRight();
        // Math.min keeps the smaller value, so a negative inset cannot push the right edge
        // outward.
        right = Math.min(right, right - getCurrentContentInsetRight());
        addCustomViewsWithGravity(gravityViews, Gravity.LEFT);
        for (int i = 0, size = gravityViews.size(); i < size; i++) {
            //noinspection ConstantConditions
            left = layoutChildLeft(gravityViews.get(i), left, 0);
        }
        addCustomViewsWithGravity(gravityViews, Gravity.RIGHT);
        for (int i = 0, size = gravityViews.size(); i < size; i++) {
            //noinspection ConstantConditions
            right = layoutChildRight(gravityViews.get(i), right, 0);
        }
        addCustomViewsWithGravity(gravityViews, Gravity.CENTER_HORIZONTAL);
        if (!gravityViews.isEmpty()) {
            View centerView = gravityViews.get(0);
            final int centerViewWidth = centerView.getMeasuredWidth();
            final int centerViewHeight = centerView.getMeasuredHeight();
            final int childTop;
            childTop = getChildTop(centerView, 0);
            // Centered on the whole toolbar width, ignoring padding and the space taken by the
            // side children.
            final int layoutLeft = (width - centerViewWidth) / 2;
            final int layoutRight = layoutLeft + centerViewWidth;
            centerView.layout(layoutLeft, childTop,
                    layoutRight, childTop + centerViewHeight);
        }
        gravityViews.clear();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A fixed layout height overrides the parent's spec, and the status bar height is then
        // added on top of it.
        super.onMeasure(widthMeasureSpec, fixedHeight > 0 ? fixedHeight : heightMeasureSpec);
        // When the parent is not a View or does not fit system windows, the status bar height is
        // looked up again and added to the measured height.
        if (!(getParent() instanceof View) || !((View) getParent()).getFitsSystemWindows()) {
            statusBarHeight = getInternalDimensionSize();
            setMeasuredDimension(getMeasuredWidthAndState(), getMeasuredHeight() + statusBarHeight);
        }
    }

    public void setAppLayout(AppBarLayout appLayout) {
        this.appLayout = new WeakReference<>(appLayout);
    }

    public final boolean shouldLayout(View view) {
        // Only direct children that are not GONE are laid out.
        return view != null && view.getParent() == this && view.getVisibility() != GONE;
    }
}
