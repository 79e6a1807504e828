/*
 * Filter options read from JSON: integrator strings, PaymentMethodToFilterDataModel entries and
 * terminals as integers. None has a default, so each list stays null when its key is absent.
 */
package com.melvalor.ecommerce_qr.data.remote.model.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class TransactionFiltersDataModel(
    @SerializedName("integrators")
    val integrators: List<String>?,
    @SerializedName("payment_methods")
    val paymentMethods: List<PaymentMethodToFilterDataModel>?,
    @SerializedName("terminals")
    val terminals: List<Int>?
)
