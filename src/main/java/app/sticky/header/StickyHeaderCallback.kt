package app.sticky.header

import android.content.Context
import android.view.View

/**
 * Supplies the positions and binding that StickyHeaderDecoration needs to draw one pinned header
 * over a list.
 */
interface StickyHeaderCallback {

    /**
     * Gets the position of the header under the specified adapter position.
     */
    fun getHeaderPositionForItem(position: Int): Int

    /**
     * Binds the view for the specified adapter position.
     */
    fun bindHeader(header: View, headerPosition: Int, context: Context)

    /**
     * Indicates if a given adapter's position represents a header
     */
    fun isStickyPosition(itemPosition: Int): Boolean

    /**
     * Called before the header is inflated and bound again.
     */
    fun resetHeader()
}
