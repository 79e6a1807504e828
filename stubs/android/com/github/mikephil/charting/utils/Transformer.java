// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
// classes and members the app calls, each a plain working version.
package com.github.mikephil.charting.utils;

/** Maps values to pixels: x over the content width, y over its height (bottom is the minimum). */
public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin = 0f;
    private float xRange = 1f;
    private float yMin = 0f;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Sets the value ranges that fill the content area; an empty range counts as 1. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        // For an empty range MPAndroidChart uses a scale of 0 instead.
        xRange = deltaX == 0f ? 1f : deltaX;
        yMin = yChartMin;
        yRange = deltaY == 0f ? 1f : deltaY;
    }

    /** Turns (x, y) value pairs into pixel pairs, in place. */
    public void pointValuesToPixel(float[] pts) {
        float width = viewPortHandler.contentRight() - viewPortHandler.contentLeft();
        float height = viewPortHandler.contentBottom() - viewPortHandler.contentTop();
        // MPAndroidChart also applies the view port's zoom and pan; this never does.
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = viewPortHandler.contentLeft() + (pts[i] - xMin) / xRange * width;
            pts[i + 1] = viewPortHandler.contentBottom() - (pts[i + 1] - yMin) / yRange * height;
        }
    }
}
