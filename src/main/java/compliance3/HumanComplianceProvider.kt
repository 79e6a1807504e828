/*
 * Builds the read-only rows, step states, edit layouts and titles for a person's compliance
 * profile in three sections: personal data, home address and contact. Rows and states come from
 * the profile and are empty when it is null, while layouts and titles are fixed. Rows, states and
 * titles all use the same section order.
 */
package compliance3

import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.catalogs.Catalogs
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceProfile
import com.dorvelor.mobile.comercios.domain.entity.compliance.isALlInfoCompleted
import com.dorvelor.mobile.comercios.domain.entity.compliance.isBasicInfoCompleted
import app.ui2.DateUtils2
import compliance.steps.StepState
import compliance2.ComplianceViewModel
import catalog.ServiceLocator

class HumanComplianceProvider(
    private val profile: ComplianceProfile? = null
) : ComplianceSectionProvider {

    /**
     * Each row pairs a label string resource with a display value that may be null. For example, a
     * missing birth date gives (compliance_birthday_read, null); otherwise the date is formatted
     * as dd/MM/yyyy.
     */
    override fun getReadSections(catalogs: Catalogs): List<List<Pair<Int, String?>>> {
        return profile?.let {
            val personInfo = it.personInfo
            val nationalities = catalogs.nationalities
            val pepCategories = catalogs.pepCategories

            // Nationality is resolved by id against the catalog, passing -1 when the person has
            // none.
            val personalData = mutableListOf(
                R.string.compliance_name_read to personInfo.name,
                R.string.compliance_lastname_read to personInfo.lastName,
                R.string.compliance_birthday_read to personInfo.birthDate?.let { date ->
                    DateUtils2.formatDate(date, "dd/MM/yyyy")
                },
                R.string.compliance_cuit_read to personInfo.cuit,
                R.string.compliance_nationality_read to
                        ServiceLocator.findNationalityName(personInfo.nationality ?: -1, nationalities),
                R.string.compliance_activity_read to personInfo.declaredActivity,
                R.string.compliance_politically_exposed_read to politicallyExposedAnswer(personInfo)
            )

            // The PEP category row is shown unless the person is explicitly not politically exposed
            if (personInfo.isPoliticallyExposedPerson != false) {
                personalData.add(
                    R.string.compliance_pep_category_read to
                            ServiceLocator.findPepCategoryName(personInfo.categoryPep ?: -1, pepCategories)
                )
            }
            // Obliged subject always comes last, after the optional PEP row, so this section holds
            // eight or nine rows.
            personalData.add(
                R.string.compliance_obliged_subject_read to obligedSubjectAnswer(personInfo)
            )

            listOf(
                personalData,
                addressReadRows(it.addressInfo, catalogs.offices, catalogs.provinces),
                contactReadRows(it.contactInfo)
            )
        } ?: emptyList()
    }

    /**
     * Only the first step falls back to CURRENT; address and contact fall back to DEFAULT. For
     * example, incomplete personal data, a complete address and incomplete contact give [CURRENT,
     * COMPLETED, DEFAULT].
     */
    override fun getCompletionStatuses(): List<StepState> {
        return profile?.let {
            listOf(
                if (it.personInfo.isALlInfoCompleted()) StepState.COMPLETED else StepState.CURRENT,
                if (it.addressInfo.isBasicInfoCompleted()) StepState.COMPLETED else StepState.DEFAULT,
                if (it.contactInfo.isBasicInfoCompleted()) StepState.COMPLETED else StepState.DEFAULT
            )
        } ?: emptyList()
    }

    /**
     * Only the PERSON layout differs from the legal provider's map.
     */
    override fun getLayoutIds(): Map<ComplianceViewModel.Section, Int> {
        return mapOf(
            ComplianceViewModel.Section.PERSON to R.layout.item_person_info_edit,
            ComplianceViewModel.Section.ADDRESS to R.layout.item_address_info_edit,
            ComplianceViewModel.Section.CONTACT to R.layout.item_contact_info_edit
        )
    }

    override fun getTitleIds(): List<Int> {
        return listOf(
            R.string.personal_data,
            R.string.my_home,
            R.string.contact
        )
    }
}
