package app.auth

import app.core.result.RemoteResult
import app.query.CatalogSource
import com.melvalor.core_app.domain.entity.qualification.ZenroVioQualification
import domain.ApiResult
import qualification.QualificationZenroVioModel
import repository.ZenroVioQualificationRepository
import util.toDomainError

class ZenroVioQualificationRepositoryImpl(
    private val services: CatalogSource,
) : ZenroVioQualificationRepository {

    /**
     * Always calls the remote source; no cached qualification is consulted.
     */
    override suspend fun getZenroVioQualification(): ApiResult<ZenroVioQualification> =
        when (val result = services.fetchSummary()) {
            is RemoteResult.Success -> {
                ApiResult.Success(
                    ZenroVioQualification(
                        isQualified = (result.value as QualificationZenroVioModel).stateZenroVio ?: false,
                    ),
                )
            }
            is RemoteResult.Error -> {
                ApiResult.Failure(result.errorModel.toDomainError())
            }
        }
}
