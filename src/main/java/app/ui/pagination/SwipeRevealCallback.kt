/*
 * Turns a horizontal swipe into a scroll of the item view, clamped to 0..maxScrollX, so a left
 * swipe reveals hidden content instead of dismissing the item. Because the swipe never completes,
 * ItemTouchHelper always runs its return animation. onChildDraw uses that animation to keep a full
 * reveal open or to close a partial one.
 */
package app.ui.pagination

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper

/**
 * Callback que desplaza horizontalmente el ítem deslizado, hasta [maxScrollX].
 */
class SwipeRevealCallback(private val maxScrollX: Int) :
    androidx.recyclerview.widget.ItemTouchHelper.Callback() {
    /**
     * scrollX when the gesture began, so a drag continues from an item that is already open.
     */
    private var startScrollX = 0
    private var savedScrollX = 0
    private var lastDeltaX = 0f
    private var swipeStarted = false
    // swipe left and right, no drag
    override fun getMovementFlags(
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder
    ): Int = 3084

    override fun onMove(
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        target: androidx.recyclerview.widget.RecyclerView.ViewHolder
    ) = false

    /**
     * With a threshold and escape velocity this large, neither distance nor a fling counts as a
     * swipe, so onSwiped is not reached.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = Int.MAX_VALUE.toFloat()

    override fun getSwipeThreshold(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder): Float =
        Int.MAX_VALUE.toFloat()

    override fun onSwiped(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, direction: Int) = Unit

    override fun clearView(
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder
    ) {
        super.clearView(recyclerView, viewHolder)
        if (viewHolder.itemView.scrollX > maxScrollX) {
            viewHolder.itemView.scrollTo(maxScrollX, 0)
        } else if (viewHolder.itemView.scrollX < 0) {
            viewHolder.itemView.scrollTo(0, 0)
        }
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (dX == 0f) {
                // gesture started
                startScrollX = viewHolder.itemView.scrollX
                swipeStarted = true
            }

            // Moving left makes dX negative. For example, start 0 with dX -80 and max 200 scrolls
            // to 80, while dX -300 is clamped to 200.
            if (isCurrentlyActive) {
                // user gesture in progress
                var scrollX = startScrollX + (-dX).toInt()

                // clamp to [0, maxScrollX]
                scrollX = when {
                    scrollX > maxScrollX -> maxScrollX
                    scrollX < 0          -> 0
                    else                 -> scrollX
                }
                viewHolder.itemView.scrollTo(scrollX, 0)
            } else {
                if (swipeStarted) {
                    swipeStarted = false
                    // Taken once when the finger lifts: the scroll reached and the dX at that
                    // moment, which together scale the return animation.
                    savedScrollX = viewHolder.itemView.scrollX
                    lastDeltaX = dX
                }

                // A fully opened item stays open. Otherwise the scroll shrinks with dX toward 0;
                // for example, saved 100, last dX -150 and dX -75 give 50.
                if (viewHolder.itemView.scrollX < maxScrollX) {
                    viewHolder.itemView.scrollTo((savedScrollX * dX / lastDeltaX).toInt(), 0)
                }
            }
        }
    }
}
