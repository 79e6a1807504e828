// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
// classes and members the app calls, each a plain working version.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A plain View that keeps the bar data set on it with its axes, legend, description and switches,
 * and draws the bars and the right axis labels with its renderers.
 */
public class BarChart extends View implements BarDataProvider {
    private final ChartAnimator animator = new ChartAnimator();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Transformer leftAxisTransformer = new Transformer(viewPortHandler);
    private final Transformer rightAxisTransformer = new Transformer(viewPortHandler);
    private final Legend legend = new Legend();
    private Description description = new Description();
    private DataRenderer renderer;
    private YAxisRenderer rendererLeftYAxis;
    private YAxisRenderer rendererRightYAxis;
    private BarData data;
    /**
     * pinchZoom and touchEnabled are only stored: this View handles no touch or zoom gestures,
     * unlike MPAndroidChart.
     */
    private boolean pinchZoom = false;
    private boolean drawValueAboveBar = true;
    /**
     * Reported to the renderer, but no shadow is drawn here; MPAndroidChart draws bar shadows when
     * this is on. drawValueAboveBar is likewise only stored, as no values are drawn.
     */
    private boolean drawBarShadow = false;
    private boolean touchEnabled = true;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        renderer = new BarChartRenderer(this, animator, viewPortHandler);
        rendererLeftYAxis = new YAxisRenderer(viewPortHandler, axisLeft, leftAxisTransformer);
        rendererRightYAxis = new YAxisRenderer(viewPortHandler, axisRight, rightAxisTransformer);
    }

    public BarData getData() {
        return data;
    }

    /** Keeps the data and works out the axes' ranges and labels from it. */
    public void setData(BarData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Recomputes the value ranges (always including 0) and the axis labels. */
    public void notifyDataSetChanged() {
        if (data == null) {
            return;
        }
        float yMin = 0f;
        float yMax = 0f;
        float xMax = 0f;
        for (IBarDataSet set : data.getDataSets()) {
            set.calcMinMax();
            if (set.getEntryCount() > 0) {
                yMin = Math.min(yMin, set.getYMin());
                yMax = Math.max(yMax, set.getYMax());
                xMax = Math.max(xMax, set.getEntryForIndex(set.getEntryCount() - 1).getX());
            }
        }
        float half = data.getBarWidth() / 2f;
        leftAxisTransformer.prepareMatrixValuePx(-half, xMax + data.getBarWidth(), yMax - yMin, yMin);
        rightAxisTransformer.prepareMatrixValuePx(-half, xMax + data.getBarWidth(), yMax - yMin, yMin);
        rendererLeftYAxis.computeAxis(yMin, yMax);
        rendererRightYAxis.computeAxis(yMin, yMax);
        if (renderer instanceof BarChartRenderer) {
            ((BarChartRenderer) renderer).initBuffers();
        }
    }

    @Override
    public BarData getBarData() {
        return data;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? leftAxisTransformer : rightAxisTransformer;
    }

    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        // Always false; MPAndroidChart returns the axis's own inverted setting.
        return false;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return drawBarShadow;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public DataRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(DataRenderer renderer) {
        this.renderer = renderer;
    }

    public YAxisRenderer getRendererRightYAxis() {
        return rendererRightYAxis;
    }

    public void setRendererRightYAxis(YAxisRenderer renderer) {
        rendererRightYAxis = renderer;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return drawValueAboveBar;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Draws at once: the stand-in does not animate. */
    public void animateY(int durationMillis) {
        animator.animateY(durationMillis);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn; MPAndroidChart shows its no-data text instead.
        if (data == null) {
            return;
        }
        renderer.drawData(canvas);
        // Only the bars and the right axis labels are drawn; MPAndroidChart also draws grid lines,
        // the left and x axes, the legend, the description and value labels.
        rendererRightYAxis.renderAxisLabels(canvas);
    }
}
