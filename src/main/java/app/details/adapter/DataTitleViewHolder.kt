/*
 * Binds the row view once, when the holder is created, so later binds reuse this binding.
 */
package app.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemDataCollaboratorDetailBinding

class DataTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: ItemDataCollaboratorDetailBinding = ItemDataCollaboratorDetailBinding.bind(itemView)

}
