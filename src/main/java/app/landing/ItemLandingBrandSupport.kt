/*
 * Brand-logo landing row: width is its view type, and height is its diff key.
 */
package app.landing

import com.dorvelor.mobile.comercios.R

data class ItemLandingBrandSupport(val brands: List<String>) : DimensionProvider {

    override val width: Int = R.layout.item_landing_brand_support

    override var height: Int = 5

}
