package app.auth

import app.core.result.RemoteResult
import app.data.dao.QualificationDao
import app.query.CatalogSource
import com.melvalor.core_app.domain.entity.qualification.QualificationData
import com.melvalor.core_app.domain.entity.qualification.QualificationKeys
import domain.ApiResult
import java.time.Instant
import mapper.toEntity
import qualification.QualificationQrDataModel
import repository.QrQualificationRepository
import util.elapsedTime
import util.toDomainError

class QrQualificationRepositoryImpl(
    private val coreQualificationServices: CatalogSource,
    private val qualificationDao: QualificationDao,
) : QrQualificationRepository {

    /**
     * Always fetches remotely and refreshes the cache; getCachedQrQualification is the cache-first
     * entry point.
     */
    override suspend fun getQrQualification(): ApiResult<Boolean> =
        when (val result = coreQualificationServices.fetchDetails()) {
            is RemoteResult.Success -> {
                // A null qualified flag is cached and returned as false.
                val enabled = (result.value as QualificationQrDataModel).qualified ?: false
                val qualificationData =
                    QualificationData(
                        QualificationKeys.QR,
                        enabled = enabled,
                        updatedAt = Instant.now().toEpochMilli(),
                    )
                qualificationDao.upsert(qualificationData.toEntity())
                ApiResult.Success(enabled)
            }
            is RemoteResult.Error -> {
                // Drops the cached QR row on failure so a stale result is never served afterwards.
                qualificationDao.deleteById(QualificationKeys.QR.key)
                ApiResult.Failure(result.errorModel.toDomainError())
            }
        }

    /**
     * Returns the cached flag only when a row exists and is no older than the threshold; otherwise
     * refreshes remotely.
     */
    override suspend fun getCachedQrQualification(): ApiResult<Boolean> {
        val qualificationKey = QualificationKeys.QR.key
        val dataLocal = qualificationDao.findById(qualificationKey)
        return when {
            dataLocal == null -> {
                getQrQualification()
            }
            // The cached entry is only reused while it is fresh enough
            dataLocal.updatedAt.elapsedTime() > 5 -> {
                getQrQualification()
            }
            else -> {
                ApiResult.Success(dataLocal.enabled)
            }
        }
    }
}
