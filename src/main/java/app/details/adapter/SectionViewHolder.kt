/*
 * Holds an expandable section header row: on creation it binds the header's image button, nested
 * list and title text, throwing a NullPointerException that names any missing view, and gives each
 * holder its own DetailsAdapter. The companion's toggleSection flips the tapped section in a
 * shared selection map, moves the MotionLayout to match, then passes the updated map to the
 * callback.
 */
package app.details.adapter

import android.content.Context
import android.util.SparseBooleanArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.util.forEach
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.dorvelor.mobile.comercios.R
import androidx.viewbinding.ViewBindings
import databinding.ItemSectionHeaderBinding

class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding: ItemSectionHeaderBinding
    val context: Context
    val adapter: DetailsAdapter

    init {
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))

        // Vinculamos las vistas de la tarjeta de sección.
        val btnShowSection = ViewBindings.findChildViewById<ImageView>(itemView, R.id.btnShowSection)
            ?: throw missingView(R.id.btnShowSection)
        val rvSection = ViewBindings.findChildViewById<RecyclerView>(itemView, R.id.rvSection)
            ?: throw missingView(R.id.rvSection)
        val tvSectionHeader = ViewBindings.findChildViewById<MaterialTextView>(itemView, R.id.tvSectionHeader)
            ?: throw missingView(R.id.tvSectionHeader)
        // A root that is not a MotionLayout throws ClassCastException here.
        val root = itemView as MotionLayout
        binding = ItemSectionHeaderBinding(root, btnShowSection, rvSection, tvSectionHeader)
        context = root.context
        // A new adapter for each holder instance, not shared between rows.
        adapter = DetailsAdapter()
    }

    companion object {
        @JvmStatic
        fun toggleSection(
            holder: SectionViewHolder,
            binding: ItemSectionHeaderBinding,
            headerSection: Int,
            selectedHeader: SparseBooleanArray,
            onHeaderClicked: (SparseBooleanArray) -> Unit
        ) {
            // Se alterna la sección tocada y se cierran las demás.
            selectedHeader.forEach { key, _ ->
                selectedHeader.put(key, key == headerSection && !selectedHeader.get(key))
            }
            // When selected, jump straight to the start state without animating; otherwise animate
            // to the end state.
            if (selectedHeader.get(headerSection, false)) {
                binding.container.progress = 0f
            } else {
                binding.container.transitionToEnd()
            }
            // Notificamos la nueva selección.
            onHeaderClicked(selectedHeader)
        }
    }
}
