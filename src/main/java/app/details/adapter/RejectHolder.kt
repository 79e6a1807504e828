/*
 * Wraps one transaction detail row, binding its layout once and taking the context from the bound
 * card view.
 */
package app.details.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemDataTransactionDetailsBinding

class RejectHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	val binding: ItemDataTransactionDetailsBinding = ItemDataTransactionDetailsBinding.bind(itemView)
	val context: Context
	
	init {
		context = binding.card.context
	}
}
