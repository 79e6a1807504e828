/*
 * Declares one suspending fetch of a compliance qualification, returned inside an ApiResult.
 */
package app.domain.repository2

import app.domain.result.ApiResult
import com.melvalor.core_app.domain.entity.qualification.ComplianceQualification

interface ComplianceQualificationService {
    suspend fun fetchComplianceQualification(): ApiResult<ComplianceQualification>
}
