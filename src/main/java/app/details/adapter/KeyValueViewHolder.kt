package app.details.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.binding.VariantTextBinding

/**
 * Context is taken from the binding root so callers can resolve resources.
 */
class KeyValueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: VariantTextBinding = VariantTextBinding.bind(itemView)
    val context: Context = binding.root.context
}
