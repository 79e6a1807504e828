// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
// classes and members the app calls, each a plain working version.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Works out a y axis's label values and draws its labels. */
public class YAxisRenderer {
    protected ViewPortHandler mViewPortHandler;
    protected YAxis mYAxis;
    protected Transformer mTrans;
    protected Paint mAxisLabelPaint;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mYAxis = yAxis;
        mTrans = trans;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /** Spreads the axis's label count evenly from [min] to [max]. */
    public void computeAxis(float min, float max) {
        // MPAndroidChart rounds the step to a readable interval; here labels always sit exactly on
        // min and max.
        int count = Math.max(mYAxis.getLabelCount(), 2);
        float[] entries = new float[count];
        float step = (max - min) / (count - 1);
        for (int i = 0; i < count; i++) {
            entries[i] = min + step * i;
        }
        mYAxis.mEntries = entries;
    }

    /** Draws the labels at the pixel positions of their values, when the axis is enabled. */
    public void renderAxisLabels(Canvas c) {
        // MPAndroidChart also needs isDrawLabelsEnabled, sets the label colour and offsets by text
        // height; none of these happen here.
        if (!mYAxis.isEnabled()) {
            return;
        }
        float[] positions = new float[mYAxis.getEntryCount() * 2];
        for (int i = 0; i < mYAxis.getEntryCount(); i++) {
            positions[i * 2] = mYAxis.mEntries[i];
            positions[i * 2 + 1] = mYAxis.mEntries[i];
        }
        mTrans.pointValuesToPixel(positions);
        drawYLabels(c, mViewPortHandler.contentBottom(), positions, 0f);
    }

    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        mAxisLabelPaint.setTypeface(mYAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
        for (int i = 0; i < mYAxis.getEntryCount(); i++) {
            c.drawText(mYAxis.getFormattedLabel(i), fixedPosition, positions[i * 2 + 1] + offset, mAxisLabelPaint);
        }
    }
}
