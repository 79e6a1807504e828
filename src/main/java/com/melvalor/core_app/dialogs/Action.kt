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
) {
    /**
     * The components screen's form: text, background colour, text colour and appearance, the
     * button style and its click handler.
     */
    constructor(
        textAction: Int,
        backgroundColor: Int,
        textColor: Int,
        textAppearance: Int,
        buttonStyle: ButtonStyle,
        listener: (String?) -> Unit
    ) : this(
        textAction = textAction,
        textColor = textColor,
        backgroundColor = backgroundColor,
        textAppearance = textAppearance,
        styleButton = buttonStyle,
        onClickListener = listener
    )

    /**
     * The warning dialogs' form: text, its colour, the button style and a handler that gets the
     * dialog input as a non-null text (empty when there is none).
     */
    constructor(
        title: Int,
        titleColorId: Int,
        style: ButtonStyle,
        onClickListener: (String) -> Unit
    ) : this(
        textAction = title,
        textColor = titleColorId,
        styleButton = style,
        onClickListener = { text: String? -> onClickListener(text.orEmpty()) }
    )
}
