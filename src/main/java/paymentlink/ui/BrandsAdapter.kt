/*
 * Shows card brand logos in a list where at most one brand is highlighted, and reports a tapped
 * brand together with its payment methods. A brand can be preselected by name through
 * selectedBrand, which each bind turns into selectedPosition. A tap goes to
 * PaymentLinkClickListener with type 0. That listener clears selectedBrand, stores the tapped
 * position, redraws all rows and calls onItemClick.
 */
package paymentlink.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cardbrand.CardBrandImageLoader
import com.melvalor.ecommerce_lp.domain.entity.payment_link.BrandData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentMethodTypeData
import com.dorvelor.mobile.comercios.R
import databinding.ItemPaymentBrandBinding

class BrandsAdapter(
    val onItemClick: (paymentLinkData: BrandData, paymentMethodsData: List<PaymentMethodTypeData>) -> Unit
) : RecyclerView.Adapter<BrandsAdapter.BrandViewHolder>() {

    /**
     * Null means nothing is highlighted. When selectedBrand names no brand in the list, this
     * becomes -1, which likewise highlights no row.
     */
    var selectedPosition: Int? = null
    var selectedBrand: String? = null
    val brands = arrayListOf<BrandData>()

    override fun getItemCount() = brands.size

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        val brandInformation = brands[position]

        CardBrandImageLoader().loadBrandLogo(brand = brandInformation.brand, imageView = holder.binding.imvPaymentType)

        // While selectedBrand is set, it overrides the stored position on every bind. For example,
        // brands A, B, C with selectedBrand B give 1, so the B row is highlighted.
        if (selectedBrand != null) selectedPosition = brands.indexOfFirst { it.brand == selectedBrand }
        holder.binding.vwBackground.isSelected = selectedPosition != null && holder.bindingAdapterPosition == selectedPosition

        holder.binding.root.setOnClickListener(PaymentLinkClickListener(holder, this, brandInformation, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.item_payment_brand, parent, false)

        val itemBinding = ItemPaymentBrandBinding.bind(itemView)
        return BrandViewHolder(itemBinding)
    }

    inner class BrandViewHolder(val binding: ItemPaymentBrandBinding) : RecyclerView.ViewHolder(binding.root)
}
