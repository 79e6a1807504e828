/*
 * Holds the image, title and description resource ids of one landing card.
 */
package app.landing

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class LandingCards(
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
)
