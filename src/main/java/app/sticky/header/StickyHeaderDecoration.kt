/*
 * Pins a header over a RecyclerView on each draw pass by asking the callback for the header that
 * owns the topmost visible item, inflating and binding a fresh view, and measuring it to the list
 * width. A scan of visible children then finds the one crossing the header's bottom edge, and that
 * child decides where the header is drawn.
 */
package app.sticky.header

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvelor.mobile.comercios.R

/**
 * Draws the header of the topmost visible item pinned at the top of the list. When the next
 * sticky item reaches the header's bottom edge, the header is drawn just above that item.
 */
class StickyHeaderDecoration(val callback: StickyHeaderCallback) :
    RecyclerView.ItemDecoration() {
    /**
     * Zero until the first onDrawOver measures a header.
     */
    var headerHeight = 0

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // An empty list draws no header.
        val topChild = parent.getChildAt(0) ?: return

        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }

        val headerPosition = callback.getHeaderPositionForItem(topChildPosition)

        // Reset runs before binding so the callback can clear its state first.
        callback.resetHeader()
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_notification_header, parent, false)
        callback.bindHeader(layout, headerPosition, parent.context)

        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // UNSPECIFIED lets the header keep its natural height.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        // Padding is subtracted, so a MATCH_PARENT header in a 1080-wide list padded 16 on each
        // side measures 1048.
        val childWidth: Int = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.paddingLeft + parent.paddingRight, layout.getLayoutParams().width)
        val childHeight: Int = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.paddingTop + parent.paddingBottom, layout.getLayoutParams().height)

        layout.measure(childWidth, childHeight)

        val width = layout.measuredWidth
        headerHeight = layout.measuredHeight

        layout.layout(0, 0, width, headerHeight)

        val contactPoint = layout.bottom

        // First child that crosses the header's bottom edge
        var childInContact: View? = null
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)!!
            // A sticky child is treated as headerHeight tall; e.g. a header of 60 over a child of
            // 40 gives an offset of 20.
            val offSet = if (headerPosition != i && callback.isStickyPosition(parent.getChildAdapterPosition(child)))
                headerHeight - child.height else 0

            val shitftChildHeader = if (child.top > 0) child.bottom + offSet else child.bottom

            // Matches, e.g., contactPoint 60 with a child spanning 30 to 80.
            if (shitftChildHeader > contactPoint && child.top <= contactPoint) {
                childInContact = child
                break
            }
        }

        if (childInContact != null && callback.isStickyPosition(parent.getChildAdapterPosition(childInContact))) {
            canvas.save()
            // Puts the header's bottom on the sticky child's top; a top of 40 with a height of 60
            // draws at -20.
            canvas.translate(0F, (childInContact.top - layout.height).toFloat())
            layout.draw(canvas)
            canvas.restore()
            return
        }

        canvas.save()
        canvas.translate(0F, 0F)
        layout.draw(canvas)
        canvas.restore()
    }
}
