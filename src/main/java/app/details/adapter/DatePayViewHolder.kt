/*
 * Builds the date row's view binding by hand when the holder is created, so a layout missing
 * either text view fails at construction instead of at first bind. The binding and the root's
 * context are then exposed to the code that fills the row.
 */
package app.details.adapter

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.dorvelor.mobile.comercios.R
import androidx.viewbinding.ViewBindings
import databinding.ItemDateDetailsBinding

class DatePayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding: ItemDateDetailsBinding
    val context: Context

    init {
        // Only builds the exception; the message carries the resource name of the absent ID.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))

        val tvDatePay = ViewBindings.findChildViewById<MaterialTextView>(itemView, R.id.tvDatePay)
            ?: throw missingView(R.id.tvDatePay)
        val tvTitleDatePay = ViewBindings.findChildViewById<MaterialTextView>(itemView, R.id.tvTitleDatePay)
            ?: throw missingView(R.id.tvTitleDatePay)
        // A root that is not a ConstraintLayout throws ClassCastException; the title view goes
        // before the date view.
        binding = ItemDateDetailsBinding(itemView as ConstraintLayout, tvTitleDatePay, tvDatePay)
        context = binding.root.context
    }

}
