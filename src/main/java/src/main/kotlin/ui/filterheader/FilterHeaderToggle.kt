package ui.filterheader

import android.widget.ImageView
import app.ui2.hideView
import app.ui2.showView
import com.melvalor.core_app.viewcustom.filterheader.MainFilterHeaderView

/**
 * Alterna la cabecera de filtros entre expandida y contraída.
 */
class FilterHeaderToggle(
    private val header: MainFilterHeaderView,
    private val onCollapse: () -> Unit,
    private val onExpand: () -> Unit,
) : () -> Unit {

    /**
     * Each call flips the state, so two consecutive invocations return the header to where it
     * started.
     */
    override fun invoke() {
        // rotate the arrow and show or hide the recycler view
        if (header.isExpanded) {
            header.binding.recyclerView.showView()
            (header.binding.imgDropdown as ImageView).animate().rotation(-180f)
            onCollapse()
            // The flag is flipped only after the callback runs, so onCollapse still sees
            // isExpanded as true.
            header.isExpanded = false
        } else {
            header.binding.recyclerView.hideView()
            (header.binding.imgDropdown as ImageView).animate().rotation(0f)
            onExpand()
            // Likewise, onExpand runs while isExpanded is still false.
            header.isExpanded = true
        }
    }
}
