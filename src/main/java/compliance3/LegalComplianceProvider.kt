/*
 * Builds the read-only rows, step states, edit layouts and titles for a business's compliance
 * profile in three sections: business data, home address and contact. Rows and states come from
 * the profile and are empty when it is null, while layouts and titles are fixed. Rows, states and
 * titles all use the same section order.
 */
package compliance3

import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.catalogs.Catalogs
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceProfile
import com.dorvelor.mobile.comercios.domain.entity.compliance.isBasicInfoCompleted
import com.dorvelor.mobile.comercios.domain.entity.compliance.isInfoCompletedLegal
import app.ui2.DateUtils2
import compliance.steps.StepState
import compliance2.ComplianceViewModel
import catalog.ServiceLocator

class LegalComplianceProvider(
    private val profile: ComplianceProfile? = null
) : ComplianceSectionProvider {

    override fun getReadSections(catalogs: Catalogs): List<List<Pair<Int, String?>>> {
        return profile?.let {
            val personInfo = it.personInfo
            val pepCategories = catalogs.pepCategories

            // Business rows are read from personInfo, the same field the human provider uses for
            // personal data. Null dates stay null; others are formatted as dd/MM/yyyy.
            val businessData = mutableListOf(
                R.string.compliance_business_name_read to personInfo.businessName,
                R.string.compliance_contract_date_read to personInfo.constitutiveContractDate?.let { date ->
                    DateUtils2.formatDate(date, "dd/MM/yyyy")
                },
                R.string.compliance_registration_date_read to personInfo.registrationDate?.let { date ->
                    DateUtils2.formatDate(date, "dd/MM/yyyy")
                },
                R.string.compliance_business_cuit_read to personInfo.cuit,
                R.string.compliance_registration_number_read to personInfo.registrationNumber,
                R.string.compliance_declared_activity_read to personInfo.declaredActivity,
                R.string.compliance_politically_exposed_read to politicallyExposedAnswer(personInfo)
            )

            // The PEP category row is shown unless the person is explicitly not politically exposed
            if (personInfo.isPoliticallyExposedPerson != false) {
                businessData.add(
                    R.string.compliance_pep_category_read to
                            ServiceLocator.findPepCategoryName(personInfo.categoryPep ?: -1, pepCategories)
                )
            }
            // Obliged subject always comes last, after the optional PEP row, giving eight or nine
            // business rows.
            businessData.add(
                R.string.compliance_obliged_subject_read to obligedSubjectAnswer(personInfo)
            )

            // Address and contact rows use the same helpers and catalogs as the human provider, so
            // only the first section differs.
            listOf(
                businessData,
                addressReadRows(it.addressInfo, catalogs.offices, catalogs.provinces),
                contactReadRows(it.contactInfo)
            )
        } ?: emptyList()
    }

    /**
     * The rules match the human provider, except that the first check uses isInfoCompletedLegal.
     * For example, a complete legal profile with incomplete address and contact gives [COMPLETED,
     * DEFAULT, DEFAULT].
     */
    override fun getCompletionStatuses(): List<StepState> {
        return profile?.let {
            listOf(
                if (it.personInfo.isInfoCompletedLegal()) StepState.COMPLETED else StepState.CURRENT,
                if (it.addressInfo.isBasicInfoCompleted()) StepState.COMPLETED else StepState.DEFAULT,
                if (it.contactInfo.isBasicInfoCompleted()) StepState.COMPLETED else StepState.DEFAULT
            )
        } ?: emptyList()
    }

    /**
     * PERSON maps to the business edit layout; the address and contact layouts are shared with the
     * human provider.
     */
    override fun getLayoutIds(): Map<ComplianceViewModel.Section, Int> {
        return mapOf(
            ComplianceViewModel.Section.PERSON to R.layout.item_business_info_edit,
            ComplianceViewModel.Section.ADDRESS to R.layout.item_address_info_edit,
            ComplianceViewModel.Section.CONTACT to R.layout.item_contact_info_edit
        )
    }

    override fun getTitleIds(): List<Int> {
        return listOf(
            R.string.business_data,
            R.string.my_home,
            R.string.contact
        )
    }
}
