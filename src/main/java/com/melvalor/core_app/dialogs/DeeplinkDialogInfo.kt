/*
 * Carries a dialog's title, optional subtitle, content and icon, one optional action and an
 * optional redirect URL.
 */
package com.melvalor.core_app.dialogs

import androidx.annotation.Keep

@Keep
data class DeeplinkDialogInfo(
    val positiveAction: Action? = null,
    val iconDialog: Int? = null,
    val title: TextDialog,
    val subTitle: TextDialog? = null,
    val content: TextDialog? = null,
    val urlRedirect: String? = null
)
