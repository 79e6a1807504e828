/*
 * Draws each bar of a data set as a path with two rounded corners, choosing the rounded side from
 * the value colorData pairs with the bar's color. The inherited buffer is filled in value space,
 * turned into pixels, then walked four floats per bar, drawing only bars that reach the viewport.
 */
package app.chart.render

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class RoundedBarRenderer(
    chart: BarDataProvider?, animator: ChartAnimator?, viewPortHandler: ViewPortHandler?,
    val colorData: Map<Int, Float>

) : BarChartRenderer(chart, animator, viewPortHandler) {
    /**
     * addRoundRect reads radii as x,y pairs for top-left, top-right, bottom-right and bottom-left,
     * so positive bars round their right corners and negative bars their left ones, with radius
     * 20.
     */
    val positiveCornerRadii = floatArrayOf(0f, 0f, 20f, 20f, 20f, 20f, 0f, 0f)
    val negativeCornerRadii = floatArrayOf(20f, 20f, 0f, 0f, 0f, 0f, 20f, 20f)
    val top = 1
    val right = 2
    val bottom = 3
    val increment = 4

    override fun drawDataSet(canvas: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        mBarBorderPaint.color = dataSet.barBorderColor
        val phaseX = (mAnimator.phaseX)
        val phaseY = (mAnimator.phaseY)

        // feed fills the buffer from the data set using the phases, inversion and width set before
        // it, so it has to come last.
        val buffer = mBarBuffers[index].apply {
            setPhases(phaseX, phaseY)
            setDataSet(index)
            setInverted(mChart.isInverted(dataSet.axisDependency))
            setBarWidth(mChart.getBarData().barWidth)
            feed(dataSet)
        }
        trans.pointValuesToPixel(buffer.buffer)
        var j = 0
        while (j < buffer.buffer.size) {
            // Bars whose right edge lies left of the viewport are skipped; the first bar whose
            // left edge is past the right edge ends the loop.
            if (mViewPortHandler.isInBoundsLeft(buffer.buffer[j + right])) {
                if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                    break
                }
                // j / 4 is the entry index: j = 8 draws bar 2 from buffer[8] to buffer[11].
                val color = dataSet.getColor(j / increment)
                mRenderPaint.setColor(color)
                // A color missing from colorData counts as 0 and gets the positive corners; bars
                // sharing a color always share a shape.
                val radii =
                    if (colorData.getOrDefault(
                            dataSet.getColor(j / increment),
                            0f
                        ) < 0
                    ) negativeCornerRadii else positiveCornerRadii
                val roundedRect = RectF(
                    buffer.buffer[j],
                    buffer.buffer[j + top],
                    buffer.buffer[j + right],
                    buffer.buffer[j + bottom]
                )
                val path = Path().apply { addRoundRect(roundedRect, radii, Path.Direction.CW) }
                canvas.drawPath(path, mRenderPaint)

            }
            j += increment
        }
    }

}
