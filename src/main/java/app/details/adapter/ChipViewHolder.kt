/*
 * Binds the row view once, when the holder is created, so every later bind reuses the same binding
 * object.
 */
package app.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemDataHeaderLiquidationDetailBinding

class ChipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: ItemDataHeaderLiquidationDetailBinding = ItemDataHeaderLiquidationDetailBinding.bind(itemView)

}
