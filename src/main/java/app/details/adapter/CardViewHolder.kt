/*
 * Holds a disclaimer row: the item view is bound on construction, and the context is taken from
 * the binding's card view.
 */
package app.details.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import databinding.ItemDataDisclaimerBinding

class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemDataDisclaimerBinding.bind(itemView)
    val context: Context = (binding.cardView as MaterialCardView).context

}
