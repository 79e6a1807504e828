/*
 * Shows a list of brand strings, each bound into one inflated logo item through a
 * CardBrandImageLoader. It has a single view type, so every holder it binds is a BrandViewHolder.
 */
package app.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cardbrand.CardBrandImageLoader
import databinding.ItemLandingBrandSupportBinding

class BrandAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Plain list with no diffing: whoever assigns it must then call notifyDataSetChanged, as
     * LandingAdapter does right after setting it.
     */
    var items: List<String> = listOf()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemLandingBrandSupportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BrandViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as BrandViewHolder) {
            val brand = items[position]

            val imageLoader = CardBrandImageLoader()
            imageLoader.loadBrandLogo(brand, binding.imgLandingBrand)
        }
    }

    inner class BrandViewHolder(val binding: ItemLandingBrandSupportBinding) : RecyclerView.ViewHolder(binding.root)

}
