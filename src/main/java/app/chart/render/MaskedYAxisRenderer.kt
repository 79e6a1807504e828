/*
 * Draws Y axis labels, coloring each by whether its formatted text contains a minus sign and, when
 * maskEnabled is set, swapping the text for a fixed placeholder that keeps only that sign.
 */
package app.chart.render

import android.graphics.Canvas
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class MaskedYAxisRenderer(
    viewPortHandler: ViewPortHandler,
    yAxis: YAxis,
    trans: Transformer,
    val labelColors: List<Int>,
    val maskEnabled: Boolean,

    ) : YAxisRenderer(viewPortHandler, yAxis, trans) {
    /**
     * labelColors needs at least two entries: index 0 colors labels with a minus sign, index 1 all
     * others.
     */
    val colorIndex = 1
    val maskPositive = "$ ***"
    val maskNegative = "-$ ***"
    val negativeSign = "-"
    val stride = 2


    override fun drawYLabels(
        canvas: Canvas,
        fixedPosition: Float,
        positions: FloatArray,
        offset: Float
    ) {
        val axisLabelPaint = mAxisLabelPaint
        axisLabelPaint.typeface = mYAxis.typeface
        axisLabelPaint.textSize = mYAxis.textSize

        // Dropping the top or bottom entry narrows the range: with five entries and both disabled,
        // only indices 1 to 3 are drawn.
        val from = if (mYAxis.isDrawTopYLabelEntryEnabled) 0 else 1
        val to =
            if (mYAxis.isDrawBottomYLabelEntryEnabled) mYAxis.entryCount else (mYAxis.entryCount - 1)

        var yCoordinate: Float

        var index = from

        while (index < to) {
            var formattedLabel = mYAxis.getFormattedLabel(index)
            // The color is chosen from the unmasked text, so masking never changes it.
            axisLabelPaint.color = if (formattedLabel.contains("-")) labelColors[0] else labelColors[colorIndex]
            // Reads the even slot of each position pair and passes it as drawText's x, with
            // fixedPosition minus offset as y.
            yCoordinate = positions[index * stride]
            if (maskEnabled && formattedLabel.contains(negativeSign)) {
                formattedLabel = maskNegative
            } else if (maskEnabled && !formattedLabel.contains(negativeSign)) {
                formattedLabel = maskPositive
            }

            canvas.drawText(formattedLabel,
                yCoordinate,
                fixedPosition - offset,
                axisLabelPaint
            )


            ++index
        }
    }
}
