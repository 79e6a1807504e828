/*
 * Describes storage for compliance catalogs (nationalities, offices, provinces and PEP
 * categories), a compliance-completed flag and the last login time. Each of these four catalogs
 * has a matching save and get. Marital statuses can only be read, and the compliance flag can only
 * be written.
 */
package compliance.store

import com.dorvelor.mobile.comercios.domain.entity.catalogs.MaritalStatusData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.NationalityData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.OfficeData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.PepCategoryData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.ProvinceData

import java.util.ArrayList

interface CatalogStore {
    fun saveNationalities(data: List<NationalityData>)
    fun saveOffices(data: List<OfficeData>)
    fun saveProvinces(data: List<ProvinceData>)
    fun savePepCategories(categories: List<PepCategoryData>)
    fun saveComplianceStates(completed: Boolean)
    fun saveLastLogin(time: Long)

    fun getNationalities(): List<NationalityData>
    /**
     * Unlike the other getters, this one returns a mutable ArrayList.
     */
    fun getMaritalStatuses(): ArrayList<MaritalStatusData>
    fun getOffices(): List<OfficeData>

    fun getProvinces(): List<ProvinceData>

    fun getPepCategories(): List<PepCategoryData>

    fun getLastLogin(): Long
}
