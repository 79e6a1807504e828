/*
 * Holds optional drawable resource ids for a TextDialog's top, bottom, start and end sides, each
 * null by default.
 */
package com.melvalor.core_app.dialogs

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
data class TextDrawable(
    @DrawableRes val drawableTop: Int? = null,
    @DrawableRes val drawableBottom: Int? = null,
    @DrawableRes val drawableStart: Int? = null,
    @DrawableRes val drawableEnd: Int? = null
)
