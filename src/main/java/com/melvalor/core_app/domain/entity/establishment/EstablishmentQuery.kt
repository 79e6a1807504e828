/*
 * Builds an "in" filter string from a list of establishment ids, or returns null when the list is
 * null or empty.
 */
package com.melvalor.core_app.domain.entity.establishment

object EstablishmentQuery {
    private const val PREFIX_QUERY = "in"
    private const val SEPARATOR_QUERY = ","
    private const val INDEX_QUERY = 0

    fun getQuery(establishmentIds: List<String>?): String? {
        return if (establishmentIds.isNullOrEmpty()){
           null
        } else {
            // Works on a copy, so the caller's list stays unchanged; for example ["a","b"] gives
            // "in,a,b".
            establishmentIds.toMutableList().apply {
                add(INDEX_QUERY, PREFIX_QUERY)
            }.joinToString(SEPARATOR_QUERY)
        }
    }
}
