/*
 * Wraps one row view for a RecyclerView, binding its total-amount layout once at construction and
 * keeping the view's context for later use.
 */
package app.details.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemTotalLiquidationDetailBinding

class AmountHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	val binding: ItemTotalLiquidationDetailBinding = ItemTotalLiquidationDetailBinding.bind(itemView)
	val context: Context
	
	init {
		context = itemView.context
	}
}
