/*
 * Reports whether the QR qualification is enabled, with a QualificationDao row under the QR key
 * acting as a short-lived cache in front of the catalog source. checkPrivacyAccepted reads that
 * row and returns its isEnable flag, unless the row is missing or stale, in which case it calls
 * checkTermsAccepted. checkTermsAccepted always calls fetchDetails. On success it upserts a new
 * row stamped with the current epoch millis, and on error it deletes the row so that the next read
 * goes remote again.
 */
package app.auth

import app.core.result.Result2
import app.data.dao.QualificationDao
import app.domain.repository2.TermsAcceptanceService
import app.domain.result.toApiError
import app.query.CatalogSource
import com.melvalor.core_app.domain.entity.qualification.QualificationData
import com.melvalor.core_app.domain.entity.qualification.QualificationKeys
import app.domain.result.ApiResult
import java.time.Instant
import mapper.toEntity
import qualification.QualificationQrDataModel
import util.elapsedTime

class QrQualificationRepositoryImpl(
    private val coreQualificationServices: CatalogSource,
    private val qualificationDao: QualificationDao,
) : TermsAcceptanceService {

    /**
     * Always fetches remotely and refreshes the cache; checkPrivacyAccepted is the cache-first
     * entry point.
     */
    override suspend fun checkTermsAccepted(): ApiResult<Boolean> =
        when (val result = coreQualificationServices.fetchDetails()) {
            is Result2.Success -> {
                // A null qualified flag is treated as not enabled, and that false is cached like
                // any other answer.
                val enabled = (result.value as QualificationQrDataModel).qualified ?: false
                val qualificationData =
                    QualificationData(
                        QualificationKeys.QR,
                        isEnabled = enabled,
                        lastUpdate = Instant.now().toEpochMilli(),
                    )
                qualificationDao.upsert(qualificationData.toEntity())
                ApiResult.Success(enabled)
            }
            is Result2.Error -> {
                // Removing the row after a failed refresh stops an older answer from being served
                // by checkPrivacyAccepted later.
                qualificationDao.deleteById(QualificationKeys.QR.key)
                ApiResult.Failure(result.errorModel.toApiError())
            }
        }

    override suspend fun checkPrivacyAccepted(): ApiResult<Boolean> {
        val qualificationKey = QualificationKeys.QR.key
        val dataLocal = qualificationDao.findById(qualificationKey)
        return when {
            dataLocal == null -> {
                checkTermsAccepted()
            }
            // The cached entry is only reused while it is fresh enough
            dataLocal.lastUpdate.elapsedTime() > 5 -> {
                checkTermsAccepted()
            }
            else -> {
                ApiResult.Success(dataLocal.isEnable)
            }
        }
    }
}
