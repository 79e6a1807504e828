/*
 * Shows the payment method types of one brand, labels each as debit, as the
 * payment_link_method_master string or as credit, and sizes every item to an equal share of the
 * screen width. updateList swaps the data and clears the selection. onBindViewHolder then works
 * out the highlighted row from selectedName on every bind and attaches a PaymentTypeClickListener
 * that holds this adapter, the list and the position. Tapped items reach the screen through
 * onItemClick.
 */
package paymentlink.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentMethodTypeData
import com.dorvelor.mobile.comercios.R
import app.ui2.hideView
import app.ui2.showView
import paymentlink.databinding.ItemPaymentBrandTypeBinding

class PaymentTypeAdapter(
    val onItemClickListener: (item: PaymentMethodTypeData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is changed in place by updateList and the reference never changes, so click
     * listeners handed this list see later updates.
     */
    val paymentTypes = arrayListOf<PaymentMethodTypeData>()
    var selectedPosition: Int? = null
    /**
     * When it is non-null, each bind overwrites selectedPosition with the index of the first item
     * whose name equals it, or -1 if no name matches, so no row is highlighted.
     */
    var selectedName: String? = null

    /** Replaces the payment methods with those of the newly chosen brand, with none selected. */
    fun updateList(list: List<PaymentMethodTypeData>) {
        paymentTypes.clear()
        paymentTypes.addAll(list)
        // Both selection fields are cleared so that a name chosen in the previous list can't
        // highlight a row in the new one.
        selectedPosition = null
        selectedName = null
        notifyDataSetChanged()
    }

    /** Reports the tapped payment method to the screen. */
    fun onItemClick(item: PaymentMethodTypeData) = onItemClickListener(item)

    override fun getItemCount(): Int {
        return paymentTypes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_payment_brand_type, parent, false)
        return PaymentTypeViewHolder(ItemPaymentBrandTypeBinding.bind(view))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PaymentTypeViewHolder
        val paymentTypesData = paymentTypes

        holder.setWorkSpace(itemCount)

        // Names are compared ignoring case, and any other name, including an empty one, gets the
        // credit label.
        viewHolder.binding.tvPaymentType.text =
            when {
                paymentTypesData[position].name.equals("D\u00e9bito", ignoreCase = true) -> viewHolder.context.getString(R.string.payment_link_method_debit)
                paymentTypesData[position].name.equals("Maestro", ignoreCase = true) -> viewHolder.context.getString(R.string.payment_link_method_master)
                else -> viewHolder.context.getString(R.string.payment_link_method_credit)
            }

        // The last item hides its trailing space view so that no gap follows it. Every other item
        // shows it again, which matters because holders are recycled.
        if (viewHolder.bindingAdapterPosition == itemCount - 1) {
            viewHolder
                .binding
                .let { it.space.hideView() }
        } else {
            viewHolder.binding.let { it.space.showView() }
        }

        if (selectedName != null) {
            selectedPosition = paymentTypesData.indexOfFirst {
                selectedName == it.name
            }
        }

        // A null selectedPosition, or -1 from a failed name lookup, leaves the row unselected.
        viewHolder.binding.tvPaymentType.isSelected = selectedPosition?.let {
            viewHolder.bindingAdapterPosition == it
        } ?: false

        viewHolder.binding.tvPaymentType.setOnClickListener(
            PaymentTypeClickListener(
                viewHolder,
                this,
                paymentTypesData,
                position
            )
        )
    }

    // Splits the usable screen width between the items (height / width divisors).
    private fun PaymentTypeViewHolder.setWorkSpace(itemCount: Int) {
        val context = binding.root.context
        // The height divisor is null, so only the width is set and the height keeps the layout's
        // value. For example, a 1080 px screen, padding that resolves to 84 px and 3 items give
        // each item (1080 - 84) / 3 = 332 px.
        val itemSpaces: Pair<Int?, Int?> = Pair(null, itemCount)
        // The width comes from the system display metrics, not from the parent view's width.
        val displayWidth = android.content.res.Resources.getSystem().displayMetrics.widthPixels
        val padding = context.resources.getDimensionPixelSize(R.dimen.dimen_32)
        val adjustedDisplayWidth = displayWidth - padding
        itemSpaces.first
            ?.let { binding.root.layoutParams.height = adjustedDisplayWidth / it }
        itemSpaces.second
            ?.let { binding.root.layoutParams.width = adjustedDisplayWidth / it }
        // requestLayout makes the new width take effect on a recycled root.
        binding.root.requestLayout()
    }

    inner class PaymentTypeViewHolder(val binding: ItemPaymentBrandTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context = binding.root.context
    }
}
