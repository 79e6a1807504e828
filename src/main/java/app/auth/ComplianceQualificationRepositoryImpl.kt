/*
 * Turns the catalog source's fetchCounts result into a ComplianceQualification, with no local
 * caching. On success the value is cast to QualificationComplianceModel and its stateCompliance is
 * used, with null becoming an empty value through orEmpty. On error the error model is turned into
 * an ApiResult.Failure through toApiError.
 */
package app.auth

import app.core.result.Result2
import app.query.CatalogSource
import com.melvalor.core_app.domain.entity.qualification.ComplianceQualification
import app.domain.result.ApiResult
import qualification.QualificationComplianceModel
import app.domain.repository2.ComplianceQualificationService
import app.domain.result.toApiError

class ComplianceQualificationRepositoryImpl(
    private val services: CatalogSource,
) : ComplianceQualificationService {

    override suspend fun fetchComplianceQualification(): ApiResult<ComplianceQualification> =
        when (val result = services.fetchCounts()) {
            is Result2.Success -> {
                ApiResult.Success(
                    ComplianceQualification(
                        qualification = (result.value as QualificationComplianceModel).stateCompliance .orEmpty(),
                    ),
                )
            }
            is Result2.Error -> {
                ApiResult.Failure(result.errorModel.toApiError())
            }
        }
}
