/*
 * Rows of the settings list: a setting row with a title, a state, an optional icon and a status,
 * or a formatted text row.
 */
package settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dorvelor.mobile.comercios.R

sealed class SettingsType {
    data class ItemSettingsType(
        @StringRes val title: Int,
        val status: Visibility,
        @DrawableRes val image: Int? = null,
        val informationStatus: InfoStatus? = InfoStatus.SETTING_NONE
    ) : SettingsType() {
        var layoutId: Int = R.layout.item_setting
        override val viewType: Int get() = layoutId
    }

    data class ItemTextType(
        @StringRes val text: Int,
        val data: String
    ) : SettingsType() {
        var layoutId: Int = R.layout.item_text_setting
        override val viewType: Int get() = layoutId
    }

    /**
     * Both subclasses return their settable layoutId instead, and the adapter uses it as the view
     * type.
     */
    open val viewType: Int = -1
}
