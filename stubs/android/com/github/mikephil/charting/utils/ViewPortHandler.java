// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
// classes and members the app calls, each a plain working version.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The area of the chart where the data is drawn, in pixels. */
public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    /** The chart was sized: the content area takes the whole view. */
    public void setChartDimens(float width, float height) {
        // MPAndroidChart keeps the current offsets around the content area; here they are always
        // reset.
        contentRect.set(0f, 0f, width, height);
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public float contentLeft() {
        return contentRect.left;
    }

    public float contentRight() {
        return contentRect.right;
    }

    public float contentTop() {
        return contentRect.top;
    }

    public float contentBottom() {
        return contentRect.bottom;
    }

    public boolean isInBoundsLeft(float x) {
        return contentRect.left <= x + 1f;
    }

    public boolean isInBoundsRight(float x) {
        return contentRect.right >= x - 1f;
    }
}
