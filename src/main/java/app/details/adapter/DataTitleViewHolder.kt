package app.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ContainerBinding

/**
 * Only exposes the bound container; callers fill it in.
 */
class DataTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: ContainerBinding = ContainerBinding.bind(itemView)

}
