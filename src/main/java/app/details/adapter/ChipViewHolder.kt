package app.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ChipBinding3

/**
 * Only exposes the bound chip views; callers set them up.
 */
class ChipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: ChipBinding3 = ChipBinding3.bind(itemView)

}
