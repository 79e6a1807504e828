package app.auth

import app.core.result.RemoteResult
import app.query.CatalogSource
import com.melvalor.core_app.domain.entity.qualification.ComplianceQualification
import domain.ApiResult
import qualification.QualificationComplianceModel
import repository.ComplianceQualificationRepository
import util.toDomainError

class ComplianceQualificationRepositoryImpl(
    private val services: CatalogSource,
) : ComplianceQualificationRepository {

    /**
     * A remote error becomes a domain failure; nothing is cached here, so every call hits the
     * network.
     */
    override suspend fun getComplianceQualification(): ApiResult<ComplianceQualification> =
        when (val result = services.fetchCounts()) {
            is RemoteResult.Success -> {
                ApiResult.Success(
                    ComplianceQualification(
                        isQualified = (result.value as QualificationComplianceModel).stateCompliance .orEmpty(),
                    ),
                )
            }
            is RemoteResult.Error -> {
                ApiResult.Failure(result.errorModel.toDomainError())
            }
        }
}
