// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
// classes and members the app calls, each a plain working version.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

/** A set of bars as the chart and its renderers read it. */
public interface IBarDataSet {
    YAxis.AxisDependency getAxisDependency();

    int getColor(int index);

    int getBarBorderColor();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    float getYMin();

    float getYMax();

    void calcMinMax();

    void notifyDataSetChanged();
}
