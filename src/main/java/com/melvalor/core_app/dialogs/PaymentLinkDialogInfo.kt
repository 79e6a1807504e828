/*
 * Holds a dialog title with an optional subtitle and icon.
 */
package com.melvalor.core_app.dialogs

import androidx.annotation.Keep

@Keep
data class PaymentLinkDialogInfo(
    val iconDialog: Int? = null,
    val title: TextDialog,
    val subTitle: TextDialog? = null
)
