/*
 * Holds only the bundle keys of the QR filter results; its private constructor keeps it from being
 * instantiated.
 */
package com.melvalor.ecommerce_qr.paymentqr.filters

/**
 * Keys of the results the QR filter selectors hand back: the items with their selection marks, and
 * the custom filter they belong to.
 */
class FilterFragment private constructor() {
    companion object {
        const val KEY_FILTER_ITEMS = "filterItems"
        const val KEY_CUSTOM_FILTER = "customFilter"
    }
}
