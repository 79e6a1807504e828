/*
 * Text entry built from string, style and color resource ids, with an optional link string that
 * defaults to null; width gives its layout, and height starts at 1.
 */
package app.landing

import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.dorvelor.mobile.comercios.R

data class ItemLandingText(@StringRes val description: Int, @StyleRes val textAppearance: Int, @ColorRes val textColor: Int, @StringRes val textLink: Int? = null) :
    DimensionProvider {

    @get:LayoutRes
    override val width: Int = R.layout.item_landing_text

    override var height: Int = 1
}
