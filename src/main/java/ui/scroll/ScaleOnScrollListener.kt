/*
 * Once a scroll settles, scales each laid-out card vertically by its distance from the card the
 * PagerSnapHelper snapped to. Cards within 100 pixels of the snapped card's left edge get
 * scaleNear; all others get scaleFar.
 */
package ui.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import dashboard.liquidation.CardLiquidationAdapter
import kotlin.math.abs

class ScaleOnScrollListener(
    private val snapHelper: PagerSnapHelper,
    private val layoutManager: LinearLayoutManager,
    private val adapter: CardLiquidationAdapter,
    private val scaleNear: Float,
    private val scaleFar: Float
) : RecyclerView.OnScrollListener() {

    private val startPosition = 0
    private val snapThreshold = 100

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // With no snap view, such as in an empty list, the scales stay as they were.
            val snapView = snapHelper.findSnapView(layoutManager) ?: return
            val snapLeft = snapView.left

            for (position in startPosition until adapter.itemCount) {
                val view = layoutManager.findViewByPosition(position)
                // A position with no laid-out view counts as left 0, but view?. then skips it;
                // e.g. snapLeft 40 and left 120 give distance 80, within the threshold, so
                // scaleNear.
                val distance = abs(snapLeft - (view?.left ?: 0))
                val scale = if (distance <= snapThreshold) scaleNear else scaleFar
                view?.scaleY = scale
            }
        }
    }
}
