/*
 * Button row: width picks its layout, and height 2 keys both diffs and clicks.
 */
package app.landing

import com.dorvelor.mobile.comercios.R

data class ItemLandingButton(val textButton: Int) : DimensionProvider {
    override val width: Int = R.layout.item_landing_button

    override var height: Int = 2
}
