/*
 * Chooses the section provider for a compliance type and passes it the profile to render.
 */
package compliance3

import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceProfile
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceType

object ComplianceProviderFactory {
    fun create(
        complianceProfile: ComplianceProfile,
        complianceType: ComplianceType
    ): ComplianceSectionProvider {
        // No else branch: a new ComplianceType value must get a case here.
        return when (complianceType) {
            ComplianceType.HUMAN -> HumanComplianceProvider(complianceProfile)
            ComplianceType.LEGAL -> LegalComplianceProvider(complianceProfile)
        }
    }
}
