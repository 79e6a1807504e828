/*
 * Parcelable filter of transactions by integrators, payment methods and terminal numbers; each
 * list may be null.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionFilterData(
    val integrators: List<String>?,
    val paymentMethods: List<PaymentMethodToFilterData>?,
    val terminals: List<Int>?,
) : Parcelable
