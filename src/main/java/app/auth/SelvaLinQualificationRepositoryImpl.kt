/*
 * Reports whether the installment plan is enabled, caching the answer in QualificationDao under
 * the GOVERNMENTS_PLANS key. fetchSelvaLinStatus reads the cache first and wraps the stored
 * isEnable flag in SelvaLinQualification. It falls back to fetchSelvaLinQualification when the row
 * is missing or its elapsed time is above 5. fetchSelvaLinQualification always queries
 * fetchStatus. On success it upserts a row stamped with Instant.now in epoch millis, and on error
 * it deletes the row before returning the converted failure.
 */
package app.auth

import app.core.result.Result2
import app.data.dao.QualificationDao
import app.query.CatalogSource
import com.melvalor.core_app.domain.entity.qualification.SelvaLinQualification
import com.melvalor.core_app.domain.entity.qualification.QualificationData
import com.melvalor.core_app.domain.entity.qualification.QualificationKeys
import app.domain.result.ApiResult
import java.time.Instant
import app.domain.repository2.SelvaLinQualificationService
import app.domain.result.toApiError
import mapper.toEntity
import qualification.QualificationSelvaLinModel
import util.elapsedTime

class SelvaLinQualificationRepositoryImpl(
    private val services: CatalogSource,
    private val qualificationDao: QualificationDao,
) : SelvaLinQualificationService {

    override suspend fun fetchSelvaLinStatus(): ApiResult<SelvaLinQualification> {
        val qualificationKey = QualificationKeys.GOVERNMENTS_PLANS.key
        val dataLocal = qualificationDao.findById(qualificationKey)
        return when {
            dataLocal == null -> {
                fetchSelvaLinQualification()
            }
            // The cached entry is only reused while it is fresh enough
            dataLocal.lastUpdate.elapsedTime() > 5 -> {
                fetchSelvaLinQualification()
            }
            else -> {
                ApiResult.Success(SelvaLinQualification(enabledInstallmentPlan = dataLocal.isEnable))
            }
        }
    }

    override suspend fun fetchSelvaLinQualification(): ApiResult<SelvaLinQualification> =
        when (val result = services.fetchStatus()) {
            is Result2.Success -> {
                // A null enabledInstallmentPlan becomes false, and that false is stored and served
                // until the row goes stale.
                val enabledInstallmentPlan =
                    (result.value as QualificationSelvaLinModel).enabledInstallmentPlan ?: false
                val qualificationData =
                    QualificationData(
                        QualificationKeys.GOVERNMENTS_PLANS,
                        isEnabled = enabledInstallmentPlan,
                        lastUpdate = Instant.now().toEpochMilli(),
                    )
                qualificationDao.upsert(qualificationData.toEntity())
                ApiResult.Success(
                    SelvaLinQualification(
                        enabledInstallmentPlan = enabledInstallmentPlan,
                    ),
                )
            }
            is Result2.Error -> {
                // After this deletion the next fetchSelvaLinStatus call finds no row and fetches
                // remotely instead of reusing the earlier value.
                qualificationDao.deleteById(QualificationKeys.GOVERNMENTS_PLANS.key)
                ApiResult.Failure(result.errorModel.toApiError())
            }
        }
}
