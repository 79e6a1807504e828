/*
 * Binds one amount row for a RecyclerView. Construction finds the amount and name text views under
 * the item view and wraps them, together with the root, in a binding, throwing at once if either
 * view is missing.
 */
package app.details.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.dorvelor.mobile.comercios.R
import androidx.viewbinding.ViewBindings
import databinding.ItemDataLiquidationDetailBinding

class AmountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: ItemDataLiquidationDetailBinding

    init {
        // The amount view is checked first, so when both views are missing the error names only
        // this ID.
        val amountView = ViewBindings.findChildViewById<MaterialTextView>(itemView, R.id.tv_amount)
        if (amountView == null) {
            val name: String = itemView.getResources().getResourceName(R.id.tv_amount)
            throw NullPointerException("Missing required view with ID: $name")
        } else {
            val nameAmountView = ViewBindings.findChildViewById<MaterialTextView>(itemView, R.id.tv_name_amount)
            if (nameAmountView == null) {
                val name: String = itemView.getResources().getResourceName(R.id.tv_name_amount)
                throw NullPointerException("Missing required view with ID: $name")
            } else {
                // The root must be a ConstraintLayout, or this cast throws.
                binding = ItemDataLiquidationDetailBinding(itemView as ConstraintLayout, nameAmountView, amountView)
            }
        }
    }
}
