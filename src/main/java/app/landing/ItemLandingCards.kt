/*
 * Landing entry holding cards; width gives its layout resource, and height starts at 3 and can
 * change.
 */
package app.landing

import androidx.annotation.LayoutRes
import com.dorvelor.mobile.comercios.R

data class ItemLandingCards(val cards: List<LandingCards>) : DimensionProvider {
    @get:LayoutRes
    override val width: Int = R.layout.item_landing_card

    override var height: Int = 3
}
