/*
 * Builds the read-only detail rows for one shareholder and passes them to the view model's
 * detailsLiveData, wrapped in a LiveDataEvent. load() must run inside a coroutine. It first waits
 * for the catalogs from the view model's catalogsRepository, then getshareholderDetails turns the
 * shareholder's fields into pairs of label resource id and shown text. Catalog ids are turned into
 * names through ServiceLocator lookups against those catalogs.
 */
package app.compliance.shareholders

import catalog.ServiceLocator
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.catalogs.Catalogs
import com.dorvelor.mobile.comercios.domain.entity.catalogs.MaritalStatusData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.NationalityData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.PepCategoryData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.ProvinceData
import com.dorvelor.mobile.comercios.domain.entity.compliance.Shareholders
import com.dorvelor.mobile.comercios.domain.entity.compliance.isBasicInfoCompleted
import kotlinx.coroutines.CoroutineScope
import util.NavigationUtils

class ShareholderDetailsLoader(
    private val scope: CoroutineScope,
    private val viewModel: ShareholderEditViewModel,
    private val shareholder: Shareholders
) {

    /**
     * Suspends until the catalogs are fetched on the given scope, because every name lookup below
     * needs them.
     */
    suspend fun load() {
        val catalogs: Catalogs = NavigationUtils.async(
            scope = scope,
            block = { viewModel.catalogsRepository.getCatalogs() }
        ).await()

        viewModel.detailsLiveData.j(
            LiveDataEvent(
                getshareholderDetails(
                    shareholder = shareholder,
                    pepCategories = catalogs.pepCategories,
                    nationalities = catalogs.nationalities,
                    maritalStatusCatalog = catalogs.maritalStatus,
                    provinces = catalogs.provinces
                )
            )
        )
    }

    // Pairs of label resource id and the value shown for it
    private fun getshareholderDetails(
        shareholder: Shareholders,
        pepCategories: List<PepCategoryData>,
        nationalities: List<NationalityData>,
        maritalStatusCatalog: List<MaritalStatusData>,
        provinces: List<ProvinceData>,
    ): List<Pair<Int, String?>> {
        // A nullable flag maps to three cases: true shows "Si", false shows "No", and null leaves
        // the row's value null.
        val politicallyExposed = when (shareholder.isPoliticallyExposedPerson) {
            true -> "Si"
            false -> "No"
            else -> null
        }
        // These four rows always come first, in this order. A percentage of 25 shows as "25%".
        val shareholderData = mutableListOf(
            Pair(
                R.string.compliance_shareholders_name_read,
                shareholder.businessName
            ),
            Pair(
                R.string.compliance_cuit_read,
                shareholder.cuit
            ),
            Pair(
                R.string.compliance_shareholders_percentage_read,
                shareholder.participationPercentage.toString() + "%"
            ),
            Pair(
                R.string.compliance_politically_exposed_read,
                politicallyExposed
            )
        )
        // The flag counts as "not PEP" only when it is explicitly false.
        val notPep = shareholder.isPoliticallyExposedPerson == false
        // A true or null flag adds the PEP category row. A missing category is looked up as -1.
        if (!notPep) {
            shareholderData.add(
                Pair(
                    R.string.compliance_pep_category_read,
                    ServiceLocator.getPepCategoryString(
                        shareholder.categoryPep ?: -1,
                        pepCategories
                    )
                )
            )
        }
        // The address row is always added, but it is filled only when isBasicInfoCompleted accepts
        // the address info. For example, street "Mitre", number 120 and a province id give "Mitre
        // 120, " followed by that province's catalog name. Otherwise the row shows an empty
        // string.
        val shouldFillAddress = isBasicInfoCompleted(shareholder.addressInfo)
        val address =
            if (shouldFillAddress) "${shareholder.addressInfo.street} ${shareholder.addressInfo.number}, ${
                ServiceLocator.getProvinceString(
                    shareholder.addressInfo.province,
                    provinces
                )
            }"
            else ""
        shareholderData.add(
            Pair(
                R.string.compliance_shareholders_shareholder_address_real,
                address
            )
        )
        // A null nationality shows as an empty string instead of being looked up.
        val nationalityString = when (shareholder.nationality) {
            null -> ""
            else -> ServiceLocator.getNationalityString(
                shareholder.nationality ?: -1,
                nationalities
            )
        }
        shareholderData.add(
            Pair(
                R.string.compliance_shareholders_nationality_edit_hint,
                nationalityString
            )
        )
        // A null profession is shown as an empty string.
        shareholderData.add(
            Pair(
                R.string.compliance_shareholders_profession_edit_hint,
                if (shareholder.profession.isNullOrEmpty()) "" else shareholder.profession
            )
        )
        // A null or empty marital status shows as an empty string. Any other value is passed to
        // the catalog lookup.
        shareholderData.add(
            Pair(
                R.string.compliance_shareholders_marital_status_edit_hint,
                if (shareholder.maritalStatus.isNullOrEmpty()) "" else ServiceLocator.getMaritalStatusString(
                    shareholder.maritalStatus ?: "",
                    maritalStatusCatalog
                )
            )
        )

        // Returns 8 rows, or 9 when the PEP category row was added, always in the same order.
        return shareholderData
    }
}
