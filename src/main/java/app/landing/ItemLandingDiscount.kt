/*
 * Discount entry with a URL and text; width gives its layout resource, and height starts at 4 and
 * can change.
 */
package app.landing

import androidx.annotation.LayoutRes
import com.dorvelor.mobile.comercios.R

data class ItemLandingDiscount(val url: String, val description: String) : DimensionProvider {
    @get:LayoutRes
    override val width: Int = R.layout.item_landing_discount

    override var height: Int = 4
}
