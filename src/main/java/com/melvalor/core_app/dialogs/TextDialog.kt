package com.melvalor.core_app.dialogs

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import androidx.annotation.StyleRes

@Keep
data class TextDialog(
    val text: Int? = null,
    val highlightText: Int? = null,
    val textString: String = "",
    @ColorRes val textColor: Int,
    @StyleRes val textAppearance: Int,
    val textAlignment: Int = View.TEXT_ALIGNMENT_CENTER,
    val drawables: TextDrawable? = null,
    val onClickListener: (() -> Unit)? = null
) {
    /** The components screen's form: a string resource with its colour and text appearance. */
    constructor(
        text: Int,
        color: Int,
        textAppearance: Int
    ) : this(
        text = text,
        textColor = color,
        textAppearance = textAppearance
    )

    /** The warning dialogs' form: a string resource with its text appearance, colour and alignment. */
    constructor(
        res: Int,
        fontFamilyId: Int,
        colorId: Int,
        textAlignment: Int
    ) : this(
        text = res,
        textColor = colorId,
        textAppearance = fontFamilyId,
        textAlignment = textAlignment
    )
}
