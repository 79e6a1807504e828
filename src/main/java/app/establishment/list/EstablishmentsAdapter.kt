/*
 * Binds establishment rows into a RecyclerView and toggles a row's selection when it is tapped.
 * Callers replace the list and call notifyDataSetChanged themselves. On each tap the adapter flips
 * the checkbox and the item's flag in place, then passes the whole current list to onAction.
 */
package app.establishment.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cardbrand.CardBrandImageLoader
import app.ui2.setDebouncedClickListener
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import com.dorvelor.mobile.comercios.R
import ui.binding.ItemEstablishmentsBinding

class EstablishmentsAdapter(private val onAction: (List<EstablishmentsData>) -> Unit) :
    RecyclerView.Adapter<EstablishmentsAdapter.ViewHolder>() {

    /**
     * Setting this does not refresh the view; the caller must notify the adapter afterwards.
     */
    var establishments: List<EstablishmentsData> = emptyList()

    inner class ViewHolder(val binding: ItemEstablishmentsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = establishments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_establishments, parent, false)
        return ViewHolder(ItemEstablishmentsBinding.bind(view))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = establishments[position]
        // A new loader instance is created on every bind.
        CardBrandImageLoader().loadBrandLogo(item.brand, binding.imvEstablishmentBrandIcon)
        binding.txvEstablishmentSaleMethod.text = item.saleMethod
        binding.txvEstablishmentId.text = item.idEstablishment
        binding.txvEstablishmentFantasyName.text = item.fantasyName
        binding.txvEstablishmentBusinessArea.text = item.businessArea
        binding.txvEstablishmentBank.text = item.bank
        binding.cEstablishmentsSelected.isChecked = item.isSelected
        // The click reads the checkbox state rather than item.isSelected, so the view and the
        // model flip together from what is on screen. For example, a checked row becomes unchecked
        // and its item gets isSelected = false.
        binding.root.setDebouncedClickListener {
            val selected = binding.cEstablishmentsSelected.isChecked
            binding.cEstablishmentsSelected.isChecked = !selected
            item.isSelected = !selected
            // The whole list is sent, not just the tapped item, so the receiver can sync every
            // flag by id.
            onAction(establishments)
        }
    }
}
