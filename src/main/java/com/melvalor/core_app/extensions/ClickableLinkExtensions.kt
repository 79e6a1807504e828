package com.melvalor.core_app.extensions

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.google.android.material.textview.MaterialTextView

/**
 * Shows [textRes] with the part [linkTextRes] as a link in [textColorRes] that runs [action];
 * the rest of the text keeps the view's own style.
 */
fun MaterialTextView.setClickableLinkWithDefaults(
    @StringRes textRes: Int,
    @StringRes linkTextRes: Int,
    @ColorRes textColorRes: Int,
    action: () -> Unit
) = setClickableLink(
    highlight = linkTextRes,
    textComplete = textRes,
    colorRes = textColorRes,
    onClick = action
)
