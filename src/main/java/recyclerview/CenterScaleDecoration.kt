package recyclerview

import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Escala verticalmente cada hijo que no es el primer item completamente visible.
 */
class CenterScaleDecoration(
    private val linearLayoutManager: LinearLayoutManager,
    private val scale: Float,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        parent.children.forEach { child ->
            val position = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
            // NO_POSITION means no item is fully visible, and then nothing is scaled. Each child
            // but the first fully visible one is scaled; that one is restored.
            if (position != RecyclerView.NO_POSITION) {
                child.scaleY = if (parent.getChildAdapterPosition(child) != position) scale else 1f
            }
        }
    }
}
