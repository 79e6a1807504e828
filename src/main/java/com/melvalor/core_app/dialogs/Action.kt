package com.melvalor.core_app.dialogs

import androidx.annotation.Keep
import com.dorvelor.mobile.comercios.R

/**
 * Kept from shrinking. By default a click closes the dialog, and text uses a preset style
 * resource.
 */
@Keep
data class Action(
    val textAction: Int,
    val textColor: Int,
    val textColorEnable: Int = 0,
    val backgroundColor: Int? = null,
    val textAlignment: Int? = null,
    val textAppearance: Int = R.style.TextAppearance_text_preset_7,
    val styleButton: ButtonStyle,
    val isCloseDialog: Boolean = true,
    val onClickListener: ((String?) -> Unit)? = null
)
