/*
 * Wraps one button row for a RecyclerView, binding its layout once at construction and keeping the
 * view's context privately alongside an optional callback that takes an action, a style and an
 * integer.
 */
package app.details.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.modules.ButtonStyle2
import databinding.ItemPaymentHistoryButtonBinding

class ButtonsHolder(itemView: View, val onAction: ((DetailsAdapter.Action2, ButtonStyle2, Int) -> Unit)?) : RecyclerView.ViewHolder(itemView) {
	val binding: ItemPaymentHistoryButtonBinding = ItemPaymentHistoryButtonBinding.bind(itemView)
	private val context: Context
	
	init {
		context = itemView.context
	}
}
