/*
 * Resolves a method id to a label resource from a fixed table; e.g. 108 gives the Cabal credit
 * name, 106 a Master name of its own apart from 104 and 105, and 0 or a negative id the generic
 * credit.
 */
package extensions

import com.dorvelor.mobile.comercios.R

/**
 * The name (string resource) of a QR payment's method id, as the QR history shows it: several ids
 * share one name (1 and 31 are Visa credit), 112 is the immediate transfer and any other id is a
 * generic credit.
 */
fun Int.getPaymentMethod(): Int = when (this) {
    1, 31 -> R.string.qr_history_method_visa_credit
    63, 108 -> R.string.qr_history_method_cabal_credit
    104, 105 -> R.string.qr_history_method_mastercard_credit
    106 -> R.string.qr_history_method_master
    139 -> R.string.qr_history_method_discover
    65, 111 -> R.string.qr_filter_method_amex
    112 -> R.string.qr_immediate_title
    else -> R.string.qr_history_method_credit
}
