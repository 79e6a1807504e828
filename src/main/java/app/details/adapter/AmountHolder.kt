package app.details.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.binding.VariantTextBinding

/**
 * Binds the item view once, at construction, as a VariantTextBinding.
 */
class AmountHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	val binding: VariantTextBinding = VariantTextBinding.bind(itemView)
	val context: Context
	
	init {
		context = itemView.context
	}
}
