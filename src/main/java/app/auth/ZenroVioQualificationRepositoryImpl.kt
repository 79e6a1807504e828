/*
 * Turns the catalog source's fetchSummary result into a ZenroVioQualification, without caching
 * anything locally. On success the value is cast to QualificationZenroVioModel, and a null
 * stateZenroVio is reported as false. On error the error model is converted with toApiError and
 * returned as an ApiResult.Failure.
 */
package app.auth

import app.core.result.Result2
import app.query.CatalogSource
import com.melvalor.core_app.domain.entity.qualification.ZenroVioQualification
import app.domain.result.ApiResult
import qualification.QualificationZenroVioModel
import app.domain.repository2.ZenroVioQualificationService
import app.domain.result.toApiError

class ZenroVioQualificationRepositoryImpl(
    private val services: CatalogSource,
) : ZenroVioQualificationService {

    override suspend fun fetchZenroVioQualification(): ApiResult<ZenroVioQualification> =
        when (val result = services.fetchSummary()) {
            is Result2.Success -> {
                ApiResult.Success(
                    ZenroVioQualification(
                        zenroVioQualification = (result.value as QualificationZenroVioModel).stateZenroVio ?: false,
                    ),
                )
            }
            is Result2.Error -> {
                ApiResult.Failure(result.errorModel.toApiError())
            }
        }
}
