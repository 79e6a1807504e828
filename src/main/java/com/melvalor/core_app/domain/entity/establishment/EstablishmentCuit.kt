/*
 * Prefixes a non-empty CUIT with "equals,"; null or empty input yields null.
 */
package com.melvalor.core_app.domain.entity.establishment

object EstablishmentCuit {
    private const val PRE_FIX = "equals,"

    fun getQuery(cuit: String?): String? {
        return if (cuit.isNullOrEmpty()){
            null
        } else {
            "${PRE_FIX}$cuit"
        }

    }
}
