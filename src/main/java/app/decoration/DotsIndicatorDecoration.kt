/*
 * Draws a dot page indicator under a RecyclerView's items. getItemOffsets reserves a strip of
 * decorationHeight below each item view, and onDrawOver paints one inactive dot per adapter item
 * in that strip, centered horizontally, then repaints the current item's dot in the active color.
 * Both passes share one Paint, so each sets its color before drawing.
 */
package app.decoration

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvelor.mobile.comercios.R

class DotsIndicatorDecoration(
    @ColorRes private val activeColor: Int = R.color.primary_bg,
    @ColorRes private val inactiveColor: Int = R.color.neutral_bg_stronger
) : RecyclerView.ItemDecoration() {

    /**
     * Sizes are in pixels scaled by the system density: at density 2 the strip is 80 px, each dot
     * slot 32 px and each gap 8 px.
     */
    private val decorationHeight = (40 * density).toInt()
    private val dotWidth = 16 * density
    private val dotSpacing = 4 * density

    private val accelerateInterpolator = AccelerateDecelerateInterpolator()

    private val paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 2 * density
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = decorationHeight
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: 0
        // maxOf keeps the gap count at zero for an empty adapter; with 3 items at density 2 the
        // row is 3*32 + 2*8 = 112 px, and startX centers it in parent.width.
        val totalWidth = dotWidth * itemCount + (maxOf(0, itemCount - 1) * dotSpacing)

        val startX = (parent.width - totalWidth) / 2f
        var x = startX
        val y = parent.height - decorationHeight / 2f

        with(parent.context) {
            paint.color = ContextCompat.getColor(this, inactiveColor)
            paint.style = Paint.Style.FILL

            for (i in 0 until itemCount) {
                c.drawCircle(x, y, 4 * density, paint)
                x += dotWidth + dotSpacing
            }
        }

        // Only a LinearLayoutManager or no layout manager is accepted; any other type makes this
        // cast throw.
        val layoutManager = parent.layoutManager as LinearLayoutManager?

        // At the end of the list the last item is highlighted, otherwise the first completely visible one
        val currentPosition = if (layoutManager?.itemCount == layoutManager?.findLastVisibleItemPosition()?.plus(1)) {
            layoutManager?.findLastVisibleItemPosition() ?: -1
        } else {
            layoutManager?.findFirstCompletelyVisibleItemPosition() ?: -1
        }

        // -1 means no position was found, so only the inactive row stays drawn.
        if (currentPosition == -1) return

        val viewAtPosition = layoutManager?.findViewByPosition(currentPosition)
        val viewLeft = viewAtPosition?.left ?: 0
        val viewWidth = viewAtPosition?.width ?: 0

        with(parent.context) {
            paint.color = ContextCompat.getColor(this, activeColor)
            paint.style = Paint.Style.FILL

            // Uses the same x as the inactive loop's slot for this position: startX plus one slot
            // and gap per position.
            c.drawCircle(startX + (dotWidth + dotSpacing) * currentPosition, y, 4 * density, paint)
        }
    }

    companion object {
        val density: Float = Resources.getSystem().displayMetrics.density
    }
}
