/*
 * Lists card brands for QR registration as cards, each showing the brand logo and a field with the
 * establishment chosen for that brand. Callers replace the whole list through submitList.
 * getItemViewType maps each brand name to a view type, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder fills either holder the same way and passes a tap on the field
 * to the action given at construction.
 */
package app.qr.establishment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cardbrand.CardBrandImageLoader
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.BrandsQrData
import databinding.BrandItemBinding
import databinding.VisaEstablishmentItemBinding

class BrandsAdapter(private val action: (BrandsQrData) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every adapter callback reads this list; assigning it directly skips the redraw that
     * submitList triggers.
     */
    var brands: List<BrandsQrData> = emptyList()

    /** Shows [list] and redraws the cards. */
    fun submitList(list: List<BrandsQrData>) {
        brands = list
        // Rebinds every row instead of diffing, so each card's logo, listener and text are set
        // again after any change.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    override fun getItemViewType(position: Int): Int {
        // Exact, case-sensitive match: only "VISA" gets VIEW_TYPE_VISA (0), and any other name,
        // including "Visa", gets 1 and the generic brand layout.
        return when ( brands[position].brandName ) {
            "VISA" -> { VisaViewHolder.VIEW_TYPE_VISA}
            else -> { 1 }
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VisaViewHolder -> {
                val brand = brands[position]
                holder.binding.apply {
                    val imageLoader = CardBrandImageLoader()
                    imageLoader.loadBrandLogo(
                        brand.brandName,
                        itemLabel
                    )
                    tiFilter.setOnClickListener {
                        action(brand)
                    }

                    // Writes only a non-empty selection into the field; an empty one leaves the
                    // field's text as it already is.
                    if(brand.establishmentIdSelected.isNotEmpty()){
                        tiFilter.setText(brand.establishmentIdSelected)
                    }
                }
            }
            is BrandViewHolder -> {
                val brand = brands[position]
                holder.binding.apply {
                    val imageLoader = CardBrandImageLoader()
                    imageLoader.loadBrandLogo(
                        brand.brandName,
                        itemLabel
                    )
                    tiFilter.setOnClickListener {
                        action(brand)
                    }

                    if(brand.establishmentIdSelected.isNotEmpty()){
                        tiFilter.setText(brand.establishmentIdSelected)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 0 inflates the Visa layout and binds it afterwards; type 1 and any other value
            // both use the generic brand item.
            VisaViewHolder.VIEW_TYPE_VISA -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_visa_establishment_to_qr, parent, false)
                val binding = VisaEstablishmentItemBinding.bind(view)
                VisaViewHolder(binding)
            }
            1 -> {
                val view = BrandItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BrandViewHolder(view)
            }
            else -> {
                val view = BrandItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BrandViewHolder(view)
            }
        }
    }
    class VisaViewHolder(val binding: VisaEstablishmentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE_VISA = 0
        }
    }
    class BrandViewHolder(val binding: BrandItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE_BRAND = 0
        }
    }
}
