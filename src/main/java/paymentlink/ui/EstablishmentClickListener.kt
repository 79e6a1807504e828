/*
 * Handles a tap on an establishment row as a toggle. Tapping a new row ticks it, redraws the
 * previously ticked row and reports the new position and establishment. Tapping the ticked row
 * again resets the selection to -1, unticks it and reports null.
 */
package paymentlink.ui

import android.view.View
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentEstablishmentData
import databinding.ItemPaymentEstablishmentsBinding

class EstablishmentClickListener(
    private val binding: ItemPaymentEstablishmentsBinding,
    private val holder: EstablishmentsAdapter.EstablishmentViewHolder,
    private val adapter: EstablishmentsAdapter,
    private val action: (viewType: Int, establishment: PaymentEstablishmentData?) -> Unit,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        binding.cEstablishmentsSelected.isChecked = true
        val newSelectedPosition = holder.bindingAdapterPosition
        val previousSelectedPosition = adapter.selectedPosition

        if (previousSelectedPosition != newSelectedPosition) {
            // The redraw is only scheduled, so when the old row rebinds it reads the updated
            // selectedPosition and its box comes out unticked.
            adapter.notifyItemChanged(previousSelectedPosition)
            adapter.selectedPosition = newSelectedPosition
            action.invoke(newSelectedPosition, adapter.establishments[position])
        } else {
            adapter.selectedPosition = -1
            binding.cEstablishmentsSelected.isChecked = false
            action.invoke(newSelectedPosition, null)
        }
    }
}
