package app.auth

import app.core.result.RemoteResult
import app.data.dao.QualificationDao
import app.query.CatalogSource
import com.melvalor.core_app.domain.entity.qualification.SelvaLinQualification
import com.melvalor.core_app.domain.entity.qualification.QualificationData
import com.melvalor.core_app.domain.entity.qualification.QualificationKeys
import domain.ApiResult
import java.time.Instant
import mapper.toEntity
import qualification.QualificationSelvaLinModel
import repository.SelvaLinQualificationRepository
import util.elapsedTime
import util.toDomainError

class SelvaLinQualificationRepositoryImpl(
    private val services: CatalogSource,
    private val qualificationDao: QualificationDao,
) : SelvaLinQualificationRepository {

    /**
     * Read-through cache: a missing or stale row triggers a remote fetch, which rewrites the row
     * on success.
     */
    override suspend fun getSelvaLinQualification(): ApiResult<SelvaLinQualification> {
        val qualificationKey = QualificationKeys.GOVERNMENTS_PLANS.key
        val dataLocal = qualificationDao.findById(qualificationKey)
        return when {
            dataLocal == null -> {
                fetchSelvaLinQualificationRemote()
            }
            // The cached entry is only reused while it is fresh enough
            dataLocal.updatedAt.elapsedTime() > 5 -> {
                fetchSelvaLinQualificationRemote()
            }
            else -> {
                ApiResult.Success(SelvaLinQualification(isQualified = dataLocal.enabled))
            }
        }
    }

    override suspend fun fetchSelvaLinQualificationRemote(): ApiResult<SelvaLinQualification> =
        when (val result = services.fetchStatus()) {
            is RemoteResult.Success -> {
                // A null enabledInstallmentPlan is stored and returned as false.
                val enabledInstallmentPlan =
                    (result.value as QualificationSelvaLinModel).enabledInstallmentPlan ?: false
                val qualificationData =
                    QualificationData(
                        QualificationKeys.GOVERNMENTS_PLANS,
                        enabled = enabledInstallmentPlan,
                        updatedAt = Instant.now().toEpochMilli(),
                    )
                qualificationDao.upsert(qualificationData.toEntity())
                ApiResult.Success(
                    SelvaLinQualification(
                        isQualified = enabledInstallmentPlan,
                    ),
                )
            }
            is RemoteResult.Error -> {
                // On error the cached row is removed, so the next get goes remote instead of
                // serving an older value.
                qualificationDao.deleteById(QualificationKeys.GOVERNMENTS_PLANS.key)
                ApiResult.Failure(result.errorModel.toDomainError())
            }
        }
}
