package qr.filters

import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaSealedClass

/**
 * Define los filtros que se va a realizar sobre la consulta de los QR
 *
 */
class QrFilters private constructor(analytics: String, val filterTypes: List<WeldaNiaSealedClass>) {

    /**
     * Clase encargada de construir el objeto QrFilters
     */
    data class Builder(
        var analytics: String = "",
        var filterTypes: MutableList<out WeldaNiaSealedClass>?=null
    ) {
        /**
         * A missing filter list builds as an empty list, so filterTypes is never null; analytics
         * is passed to the constructor but not kept as a property.
         */
        fun build() = QrFilters(analytics, filterTypes?: listOf())
    }
}
