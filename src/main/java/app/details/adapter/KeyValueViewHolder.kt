/*
 * Binds the row view once and keeps its context, so bind code can resolve resources without
 * looking the context up again.
 */
package app.details.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemDetailsBinding

class KeyValueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: ItemDetailsBinding = ItemDetailsBinding.bind(itemView)
    val context: Context = binding.root.context
}
