/*
 * Lists establishments with their number, bank name and a logo from imageUrl, ticking the checkbox
 * of at most one row. selectedPosition, which is -1 for none, is read on every bind and written by
 * EstablishmentClickListener. That listener also calls action with the tapped position and
 * establishment, or with null when the row is unticked. submitList resets the selection and
 * redraws every row.
 */
package paymentlink.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cardbrand.CardBrandImageLoader
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentEstablishmentData
import com.dorvelor.mobile.comercios.R
import databinding.ItemPaymentEstablishmentsBinding

class EstablishmentsAdapter(
    private val action: (type: Int, establishment: PaymentEstablishmentData?) -> Unit
) : RecyclerView.Adapter<EstablishmentsAdapter.EstablishmentViewHolder>() {

    /**
     * All rows load their logo from this one value. Setting it does not redraw anything, so it
     * takes effect only on rows bound afterwards.
     */
    var imageUrl: String = ""
    var establishments: List<PaymentEstablishmentData> = listOf()
    var selectedPosition: Int = -1

    override fun getItemCount() = establishments.size

    /** Shows [list] with no row ticked. */
    fun submitList(list: List<PaymentEstablishmentData>) {
        establishments = list
        selectedPosition = -1
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: EstablishmentViewHolder, position: Int) {
        val establishment = establishments[position]

        holder.binding.apply {
            CardBrandImageLoader().loadBrandLogo(imageUrl, imvEstablishmentBrandIcon)
            txvEstablishmentId.text = "${establishment.establishmentNumber}"
            txvEstablishmentBank.text = establishment.bankDescription
            // The tick is set both on and off on each bind, so a recycled view does not keep a
            // tick that belonged to another row.
            cEstablishmentsSelected.isChecked = selectedPosition == holder.bindingAdapterPosition
            // A new listener is made on each bind and carries the bind-time position, which it
            // uses to pick the establishment it reports.
            root.setOnClickListener(EstablishmentClickListener(this, holder, this@EstablishmentsAdapter, action, position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EstablishmentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.item_payment_establishments, parent, false)

        val itemBinding = ItemPaymentEstablishmentsBinding.bind(itemView)
        return EstablishmentViewHolder(itemBinding)
    }

    inner class EstablishmentViewHolder(val binding: ItemPaymentEstablishmentsBinding) : RecyclerView.ViewHolder(binding.root)
}
