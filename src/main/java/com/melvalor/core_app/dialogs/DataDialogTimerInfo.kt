/*
 * Bundles a dialog's content with an email and a countdown timer state, plus optional icon, texts,
 * close icon and positive action.
 */
package com.melvalor.core_app.dialogs

import androidx.annotation.Keep
import app.dialog.CountdownViewModel

@Keep
data class DataDialogTimerInfo(
    val iconCloseAction: IconCloseAction? = null,
    val positiveAction: Action? = null,
    val iconDialog: Int? = null,
    val title: TextDialog,
    val subTitle: TextDialog? = null,
    val content: TextDialog? = null,
    val email: String,
    val countDownStatus: CountdownViewModel.TimerState
)
