/*
 * Maps the ids stored in a profile or shareholder to display names, and builds the option lists
 * for the search dialog. Each find lookup takes the first catalog entry whose id matches. A
 * duplicate id therefore resolves to its earliest entry, and an unknown id yields an empty string.
 * The get methods only forward to the matching find lookup. The filter methods turn a whole
 * catalog list into search items in catalog order, flagging only the entry equal to the current
 * value.
 */
package catalog

import com.dorvelor.mobile.comercios.domain.entity.catalogs.Catalogs
import com.dorvelor.mobile.comercios.domain.entity.catalogs.MaritalStatusData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.NationalityData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.OfficeData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.PepCategoryData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.ProvinceData
import com.melvalor.core_app.adapters.searchandindex.ItemDataSearchIndex

/**
 * Búsquedas sobre los catálogos de compliance: el nombre que se muestra para el id guardado en el
 * perfil o el accionista (vacío si el id no está en el catálogo), y las listas del diálogo de
 * búsqueda, con el valor actual marcado como elegido.
 */
object ServiceLocator {

    /**
     * firstOrNull gives null when nothing matches or the list is empty. orEmpty turns that, or a
     * null name, into an empty string.
     */
    fun findNationalityName(nationalityId: Int, data: List<NationalityData>): String =
        data.firstOrNull { it.id == nationalityId }?.name.orEmpty()

    /**
     * PEP categories are matched on idType, not id, and are shown by their description.
     */
    fun findPepCategoryName(categoryId: Int, data: List<PepCategoryData>): String =
        data.firstOrNull { it.idType == categoryId }?.description.orEmpty()

    fun findOfficeName(officeId: Int, data: List<OfficeData>): String =
        data.firstOrNull { it.id == officeId }?.name.orEmpty()

    /** Las provincias se guardan por su id de texto, el mismo que pide la lista de localidades. */
    fun findProvinceName(provinceId: String, data: List<ProvinceData>): String =
        data.firstOrNull { it.id == provinceId }?.description.orEmpty()

    /**
     * The value passed in is compared with each status's id, and the status name is returned.
     */
    fun findMaritalStatusName(maritalStatusName: String, data: List<MaritalStatusData>): String =
        data.firstOrNull { it.id == maritalStatusName }?.name.orEmpty()

    fun getNationalityString(nationalityId: Int, data: List<NationalityData>) = findNationalityName(nationalityId, data)

    fun getPepCategoryString(categoryId: Int, data: List<PepCategoryData>) = findPepCategoryName(categoryId, data)

    fun getProvinceString(provinceId: String, data: List<ProvinceData>) = findProvinceName(provinceId, data)

    fun getMaritalStatusString(maritalStatusName: String, data: List<MaritalStatusData>) =
        findMaritalStatusName(maritalStatusName, data)

    fun getOfficeName(officeId: Int, data: List<OfficeData>) = findOfficeName(officeId, data)

    fun getProvinceName(provinceId: String, data: List<ProvinceData>) = findProvinceName(provinceId, data)

    /**
     * Builds a new mutable list on each call. With selected 3 and offices with ids 1 and 3, only
     * the second item is flagged; a null selected flags none.
     */
    fun filterDepartments(catalogs: Catalogs, selected: Int?): MutableList<ItemDataSearchIndex> =
        catalogs.offices.mapTo(mutableListOf()) { ItemDataSearchIndex(it.id.toString(), it.name, it.id == selected) }

    /**
     * Localities are plain strings, so the same text serves as both item id and label.
     */
    fun filterLocalities(catalogs: Catalogs, selected: String?): MutableList<ItemDataSearchIndex> =
        catalogs.localities.mapTo(mutableListOf()) { ItemDataSearchIndex(it, it, it == selected) }

    fun filterNationalities(catalogs: Catalogs, selected: Int?): MutableList<ItemDataSearchIndex> =
        catalogs.nationalities.mapTo(mutableListOf()) { ItemDataSearchIndex(it.id.toString(), it.name, it.id == selected) }

    /**
     * The item id is idType as text, the same key that findPepCategoryName matches on.
     */
    fun filterPepCategories(catalogs: Catalogs, selected: Int?): MutableList<ItemDataSearchIndex> =
        catalogs.pepCategories.mapTo(mutableListOf()) {
            ItemDataSearchIndex(it.idType.toString(), it.description, it.idType == selected)
        }

    fun filterProvinces(catalogs: Catalogs, selected: String?): MutableList<ItemDataSearchIndex> =
        catalogs.provinces.mapTo(mutableListOf()) { ItemDataSearchIndex(it.id, it.description, it.id == selected) }
}
