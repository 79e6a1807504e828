/*
 * Holds the resources and name for the detail screen's header: a color, an icon, a title string,
 * the collaborator name and a state label.
 */
package collaborator.detail

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class CollaboratorDetailHeader(
    @ColorRes val colorState: Int,
    @DrawableRes val iconState: Int,
    @StringRes val title: Int,
    val name: String,
    @StringRes val collaboratorState: Int
)
