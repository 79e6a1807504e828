/*
 * Shows a list of establishments in a RecyclerView, one inflated row per entry. The adapter reads
 * the public establishments list directly, both for the item count and for each bind. Each bind
 * copies the brand logo, sale method, id, fantasy name, business area and bank into the row's
 * views.
 */
package app.establishments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cardbrand.CardBrandImageLoader
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import com.dorvelor.mobile.comercios.R
import ui.binding.ItemEstablishmentsShownBinding

class EstablishmentsAdapter : RecyclerView.Adapter<EstablishmentsAdapter.EstablishmentViewHolder>() {

    /**
     * Plain property with no change notification: after replacing it, the caller must notify the
     * adapter, or rows keep showing the old data.
     */
    var establishments: List<EstablishmentsData> = emptyList()

    inner class EstablishmentViewHolder(val binding: ItemEstablishmentsShownBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int{
        return establishments.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EstablishmentViewHolder {
        return EstablishmentViewHolder(
            ItemEstablishmentsShownBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_establishments_shown, parent,
                    false
                )
            )
        )
    }

    override fun onBindViewHolder(holder: EstablishmentViewHolder, position: Int){
        val establishmentsData = establishments[position]
        with(holder.binding) {
            // A new loader is made on every bind; it puts the brand logo into the row's icon view.
            CardBrandImageLoader().loadBrandLogo(
                establishmentsData.brand,
                imvEstablishmentBrandIcon
            )
            txvEstablishmentSaleMethod.text = establishmentsData.saleMethod
            txvEstablishmentId.text = establishmentsData.idEstablishment
            txvEstablishmentFantasyName.text = establishmentsData.fantasyName
            txvEstablishmentBusinessArea.text = establishmentsData.businessArea
            txvEstablishmentBank.text = establishmentsData.bank
        }
    }
}
