package app.repository2

import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.domain.entity.qualification.ComplianceQualification
import com.melvalor.core_app.domain.entity.qualification.isEnable
import app.domain.repository.FeatureRepository
import hc.ComplianceDataSource
import hc.ZenroVioDataSource
import hc.TelleNorDataSource
import hc.QualificationQrDataSource
import hd.dataOrDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Class/Module: QualificationRepositoryImpl
 * Responsibility:
 * - ES: Resolver estados de features.
 * - EN: Resolve feature statuses.
 */
class QualificationRepositoryImpl(
    val qualificationQrDataSource: QualificationQrDataSource,
    val complianceSource: ComplianceDataSource,
    val zenroVioSource: ZenroVioDataSource,
    val telleNorDataSource: TelleNorDataSource
) : FeatureRepository {

    /**
     * The single async inside withContext is awaited immediately, so the fetch runs sequentially
     * on the IO dispatcher.
     */
    override suspend fun isSelvaLinEnabled(): Boolean {
        return withContext(Dispatchers.IO) {
            val plan = async { telleNorDataSource.fetchQualification() }
            plan.await().dataOrDefault(null).isEnable()
        }
    }

    override suspend fun getComplianceQualification(): ComplianceQualification? {
        return withContext(Dispatchers.IO) {
            val qualification = async { complianceSource.fetchQualification() }
            qualification.await().dataOrDefault(null)
        }
    }

    /**
     * Returns null when the fetch yields no data, so callers must treat null separately from
     * false.
     */
    override suspend fun isQrEnabled(): Boolean? {
        return withContext(Dispatchers.IO) {
            val qr = async { qualificationQrDataSource.fetchQualification() }
            qr.await().dataOrDefault(null)
        }
    }

    override suspend fun isZenroVioEnabled(): Boolean {
        return withContext(Dispatchers.IO) {
            val zenroVio = async { zenroVioSource.fetchQualification() }
            zenroVio.await().dataOrDefault(null).isEnable()
        }
    }

    override suspend fun loadFeatureStatuses(): Map<Features, Boolean?> {
        return withContext(Dispatchers.IO) {
            // QR uses its feature-specific endpoint and falls back to true, so a failed QR lookup
            // reports the feature as enabled rather than unknown.
            val qr = async { qualificationQrDataSource.fetchFeatureQualification().dataOrDefault(true) }
            val compliance = async { complianceSource.fetchQualification().dataOrDefault(null) }
            val zenroVio = async { zenroVioSource.fetchQualification().dataOrDefault(null).isEnable() }
            val government = async { telleNorDataSource.fetchFeatureQualification().dataOrDefault(null).isEnable() }
            // awaitAll fails fast: if any of the four fetches throws, the others are cancelled and
            // the exception propagates, so no partial map is returned.
            awaitAll(qr, compliance, zenroVio, government)
            // Compliance counts as enabled whenever any qualification object was returned,
            // regardless of its contents.
            mapOf(
                Features.QR to qr.await(),
                Features.COMPLIANCE to (compliance.await() != null),
                Features.EARLY_PAYMENT to zenroVio.await(),
                Features.GOVERNMENT_PLAN to government.await()
            )
        }
    }

    /**
     * Unlike loadFeatureStatuses, QR here comes from the plain qualification fetch with a null
     * default, so a failed QR lookup yields null rather than true.
     */
    override suspend fun fetchFeatureStatuses(): Map<Features, Boolean?> {
        return withContext(Dispatchers.IO) {
            // Each call switches to Dispatchers.IO again; nesting is harmless because the context
            // is already IO.
            val qr = async { isQrEnabled() }
            val compliance = async { getComplianceQualification() }
            val zenroVio = async { isZenroVioEnabled() }
            val government = async { isSelvaLinEnabled() }

            awaitAll(qr, compliance, zenroVio, government)

            mapOf(
                Features.QR to qr.await(),
                Features.COMPLIANCE to (compliance.await() != null),
                Features.EARLY_PAYMENT to zenroVio.await(),
                Features.GOVERNMENT_PLAN to government.await()
            )
        }
    }
}
