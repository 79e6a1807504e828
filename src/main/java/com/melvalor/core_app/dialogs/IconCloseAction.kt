/*
 * Pairs an integer icon with an optional no-argument callback.
 */
package com.melvalor.core_app.dialogs

import androidx.annotation.Keep

@Keep
data class IconCloseAction(
    val icon: Int,
    val onClickListener: (() -> Unit)? = null
)
