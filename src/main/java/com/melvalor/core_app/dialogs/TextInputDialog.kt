/*
 * Describes a dialog's text input: a hint string resource, optional text, a maximum length, and
 * separate colour and style resources for the text and the hint.
 */
package com.melvalor.core_app.dialogs

import androidx.annotation.ColorRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

@Keep
data class TextInputDialog(
    @StringRes val hint: Int,
    val textString: String? = null,
    val maxLength: Int,
    @ColorRes val textColor: Int,
    @StyleRes val textAppearance: Int,
    @ColorRes val hintTextColor: Int,
    @StyleRes val hintTextAppearance: Int
)
