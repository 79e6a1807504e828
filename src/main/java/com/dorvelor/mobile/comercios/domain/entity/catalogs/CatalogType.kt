/*
 * Lists five catalog kinds; the marital statuses held in Catalogs have no constant here.
 */
package com.dorvelor.mobile.comercios.domain.entity.catalogs

enum class CatalogType {
    NATIONALITY, PEP, PROVINCE, LOCALITY, OFFICE
}
