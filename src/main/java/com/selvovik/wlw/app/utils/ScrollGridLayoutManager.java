/*
 * GridLayoutManager whose vertical scrolling is off until setScrollEnabled(true).
 * canScrollVertically is true only when the flag is set and the superclass allows it, which needs
 * vertical orientation. While it is false, RecyclerView does not scroll vertically. Horizontal
 * scrolling is left unchanged.
 */
package com.selvovik.wlw.app.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Description: 可禁止竖直滚动的GridLayoutManager，默认禁止
 */
public class ScrollGridLayoutManager extends GridLayoutManager {


    /**
     * Starts false for every constructor, so a new manager never scrolls vertically.
     */
    private boolean isScrollEnabled = false;

    public ScrollGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {

        return isScrollEnabled && super.canScrollVertically();
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public ScrollGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
