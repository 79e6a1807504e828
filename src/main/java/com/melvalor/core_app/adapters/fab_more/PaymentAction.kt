/*
 * Pairs two integer ids, an icon and a title, for one payment action.
 */
package com.melvalor.core_app.adapters.fab_more

import androidx.annotation.Keep

@Keep
data class PaymentAction(val icon: Int, val title: Int)
