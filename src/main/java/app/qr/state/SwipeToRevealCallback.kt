/*
 * Lets a row slide sideways to reveal what lies behind it by scrolling the item view instead of
 * translating it. ItemTouchHelper asks getSwipeDirs whether a row may move, then calls onChildDraw
 * each frame, which turns the swipe offset into a scrollX kept between 0 and maxScrollX. The
 * private fields carry the starting scroll from frame to frame within one gesture.
 */
package app.qr.state

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

// 12 = swipe left or right
class SwipeToRevealCallback( val swipeListener: SwipeableChecker, val maxScrollX : Int) :
    ItemTouchHelper.SimpleCallback(0, 12) {

    interface SwipeableChecker {
        fun isSwipeable(viewHolderPosition: Int): Boolean
    }

    /**
     * This is the scroll at the frame where dX is 0, and later drag offsets are added to it.
     */
    private var initialScrollX = 0
    /**
     * These are captured on the first frame after release and are used to shrink the scroll in
     * step with dX as dX returns.
     */
    private var dragStartScrollX = 0
    private var dragStartOffset = 0f
    private var isSwipeStarted = false

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // When the gesture ends, the row is left somewhere between closed and fully revealed.
        when {
            viewHolder.itemView.scrollX > maxScrollX -> viewHolder.itemView.scrollTo(maxScrollX, 0)
            viewHolder.itemView.scrollX < 0 -> viewHolder.itemView.scrollTo(0, 0)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.bindingAdapterPosition

        // Returning 0 turns off swiping for any row that the checker rejects.
        return if (swipeListener.isSwipeable(position)) super.getSwipeDirs(recyclerView, viewHolder) else 0
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == 1) {

            if (dX == 0f) {
                initialScrollX = viewHolder.itemView.scrollX
                isSwipeStarted = true
            }

            when {
                isCurrentlyActive -> {
                    // Dragging left gives a negative dX and raises scrollX: starting from 0, a dX
                    // of -50 gives 50, capped at maxScrollX.
                    val newScrollX = initialScrollX + (-dX).toInt()
                    when {
                        newScrollX > maxScrollX -> viewHolder.itemView.scrollTo(maxScrollX, 0)
                        newScrollX < 0 -> viewHolder.itemView.scrollTo(0, 0)
                        else -> viewHolder.itemView.scrollTo(newScrollX, 0)
                    }
                }
                else -> {
                    if (isSwipeStarted) {
                        isSwipeStarted = false
                        dragStartScrollX = viewHolder.itemView.scrollX
                        dragStartOffset = dX
                    }

                    // A fully open row stays open. Otherwise the scroll falls with dX: if the row
                    // is released at 100 with a dX of -100, a later dX of -50 gives 50.
                    if (viewHolder.itemView.scrollX < maxScrollX) {
                        viewHolder.itemView.scrollTo((dragStartScrollX * dX / dragStartOffset).toInt(), 0)
                    }
                }
            }
        }
    }

    /**
     * The unreachable velocity and threshold mean the swipe never completes, so onSwiped does
     * nothing and the row returns.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = Int.MAX_VALUE.toFloat()
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = Int.MAX_VALUE.toFloat()

    companion object
}
