/*
 * Handles a tap on a payment type row. A tap on the row that is already selected is ignored.
 * Otherwise the listener clears selectedName, stores the new position, redraws every row and
 * passes the item at the bind-time position to onItemClick.
 */
package paymentlink.ui

import android.view.View
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentMethodTypeData

class PaymentTypeClickListener(
    private val holder: PaymentTypeAdapter.PaymentTypeViewHolder,
    private val adapter: PaymentTypeAdapter,
    private val paymentTypeData: List<PaymentMethodTypeData>,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val newSelectedPosition = holder.bindingAdapterPosition
        val previousSelectedPosition = adapter.selectedPosition

        if (previousSelectedPosition != null && newSelectedPosition == previousSelectedPosition) return

        adapter.selectedName = null
        adapter.selectedPosition = holder.bindingAdapterPosition
        adapter.notifyDataSetChanged()
        adapter.onItemClick(paymentTypeData[position])
    }
}
