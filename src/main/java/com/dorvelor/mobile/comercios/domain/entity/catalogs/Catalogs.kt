/*
 * Groups every catalog list in one read-only value, with each list defaulting to empty rather than
 * null. Localities are bare strings, unlike the other entries.
 */
package com.dorvelor.mobile.comercios.domain.entity.catalogs

data class Catalogs(
    val nationalities: List<NationalityData> = emptyList(),
    val pepCategories: List<PepCategoryData> = emptyList(),
    val provinces: List<ProvinceData> = emptyList(),
    val localities: List<String> = emptyList(),
    val offices: List<OfficeData> = emptyList(),
    val maritalStatus: List<MaritalStatusData> = emptyList()
)
