/*
 * Holds a dialog title, its input field data and two optional actions.
 */
package com.melvalor.core_app.dialogs

import androidx.annotation.Keep

@Keep
data class DataDialogInput(
    val negativeAction: Action? = null,
    val positiveAction: Action? = null,
    val title: TextDialog,
    val inputData: TextInputDialog
)
