/*
 * RecyclerView adapter that lists payment methods, with each row showing an establishment ID and a
 * brand logo looked up by brand name. The whole list is replaced through paymentMethods, and its
 * setter does not refresh the view, so callers must call notifyDataSetChanged afterwards.
 */
package app.ui.sellqr

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cardbrand.CardBrandImageLoader
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.QrPaymentMethodData
import databinding.ItemQrDetailEstablishmentBinding

class EstablishmentAdapter: RecyclerView.Adapter<EstablishmentAdapter.EstablishmentViewHolder>() {

    /**
     * Empty until assigned, and the row count follows its size, so an empty list shows no rows.
     */
    var paymentMethods: List<QrPaymentMethodData> = emptyList()

    override fun getItemCount(): Int {
        return paymentMethods.size
    }

    override fun onBindViewHolder(holder: EstablishmentViewHolder, position: Int) {
        val paymentMethod = paymentMethods[position]
        holder.binding.apply {
            txtEstablishmentNumber.text = paymentMethod.establishmentId

            // A new loader is created on every bind, and the logo is chosen by brandName.
            val imageLoader = CardBrandImageLoader()
            imageLoader.loadBrandLogo(paymentMethod.brandName, ivEstablishment)
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EstablishmentViewHolder {
        return EstablishmentViewHolder(
            ItemQrDetailEstablishmentBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_qr_detail_establishment, parent, false)
            )
        )
    }

    inner class EstablishmentViewHolder(val binding: ItemQrDetailEstablishmentBinding) :
        RecyclerView.ViewHolder(binding.root)
}
