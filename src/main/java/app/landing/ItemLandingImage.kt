/*
 * Image entry built from drawable and string resource ids; width gives its layout, and height
 * always reads 0 and cannot be set.
 */
package app.landing

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.dorvelor.mobile.comercios.R

data class ItemLandingImage(@DrawableRes val image: Int, @StringRes val title: Int, @StringRes val description: Int) :
    DimensionProvider {

    @get:LayoutRes
    override val width: Int = R.layout.item_landing_image

    override val height: Int
        get() = 0
}
