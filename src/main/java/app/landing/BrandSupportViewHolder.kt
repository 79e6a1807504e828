/*
 * Holds a brand-list row's binding and its context, which LandingAdapter uses to build that row's
 * FlexboxLayoutManager.
 */
package app.landing

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemLandingBrandsBinding

public class BrandSupportViewHolder(
    public val binding: ItemLandingBrandsBinding
) : RecyclerView.ViewHolder(binding.root) {

    public val context: Context = binding.root.context
}
