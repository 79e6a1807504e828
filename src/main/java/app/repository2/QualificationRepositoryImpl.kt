/*
 * Answers feature-flag questions by querying four qualification services on the IO dispatcher and
 * reducing each answer to a nullable value. Each single-feature method wraps one service call and
 * unwraps it with valueOrDefault(null). The ZenroVio and SelvaLin results also pass through
 * isEnable(). The two map-building methods start all four lookups concurrently, wait for them
 * together and key the answers by Features. getFeatures calls the services directly, while
 * getFeatureAvailability reuses the single-feature methods.
 */
package app.repository2

import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.domain.entity.qualification.ComplianceQualification
import com.melvalor.core_app.domain.entity.qualification.isEnable
import app.domain.repository.FeatureRepository
import app.domain.repository2.ComplianceQualificationService
import app.domain.repository2.SelvaLinQualificationService
import app.domain.repository2.TermsAcceptanceService
import app.domain.repository2.ZenroVioQualificationService
import app.domain.result.valueOrDefault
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
    val qualificationQrDataSource: TermsAcceptanceService,
    val complianceSource: ComplianceQualificationService,
    val zenroVioSource: ZenroVioQualificationService,
    val telleNorDataSource: SelvaLinQualificationService
) : FeatureRepository {

    /**
     * Reads fetchSelvaLinStatus, whereas getFeatures fills GOVERNMENT_PLAN from
     * fetchSelvaLinQualification, so the two map methods read different service calls.
     */
    override suspend fun isOnboardingCompleted(): Boolean? {
        return withContext(Dispatchers.IO) {
            val plan = async { telleNorDataSource.fetchSelvaLinStatus() }
            // The lone async is awaited at once, so the lookup runs as a plain call on
            // Dispatchers.IO, and isEnable() is called on a receiver that may be null.
            plan.await().valueOrDefault(null).isEnable()
        }
    }

    override suspend fun getComplianceQualification(): ComplianceQualification? {
        return withContext(Dispatchers.IO) {
            val qualification = async { complianceSource.fetchComplianceQualification() }
            qualification.await().valueOrDefault(null)
        }
    }

    /**
     * Reads checkPrivacyAccepted, whereas getFeatures fills QR from checkTermsAccepted.
     */
    override suspend fun hasPendingQualification(): Boolean? {
        return withContext(Dispatchers.IO) {
            val qr = async { qualificationQrDataSource.checkPrivacyAccepted() }
            qr.await().valueOrDefault(null)
        }
    }

    override suspend fun isBiometricEnabled(): Boolean? {
        return withContext(Dispatchers.IO) {
            val zenroVio = async { zenroVioSource.fetchZenroVioQualification() }
            zenroVio.await().valueOrDefault(null).isEnable()
        }
    }

    override suspend fun getFeatures(): Map<Features, Boolean?> {
        return withContext(Dispatchers.IO) {
            // When valueOrDefault falls back here, QR becomes true rather than null.
            val qr = async { qualificationQrDataSource.checkTermsAccepted().valueOrDefault(true) }
            val compliance = async { complianceSource.fetchComplianceQualification().valueOrDefault(null) }
            val zenroVio = async { zenroVioSource.fetchZenroVioQualification().valueOrDefault(null).isEnable() }
            val government = async { telleNorDataSource.fetchSelvaLinQualification().valueOrDefault(null).isEnable() }
            // awaitAll suspends until all four finish and throws if any fails, so the await calls
            // below return at once.
            awaitAll(qr, compliance, zenroVio, government)
            // COMPLIANCE only records whether a qualification came back: any non-null object maps
            // to true, null maps to false, so this entry is never null.
            mapOf(
                Features.QR to qr.await(),
                Features.COMPLIANCE to (compliance.await() != null),
                Features.EARLY_PAYMENT to zenroVio.await(),
                Features.GOVERNMENT_PLAN to government.await()
            )
        }
    }

    /**
     * Unlike getFeatures, QR here comes from the plain qualification fetch with a null
     * default, so a failed QR lookup yields null rather than true.
     */
    override suspend fun getFeatureAvailability(): Map<Features, Boolean?> {
        // Each helper called below opens its own withContext(Dispatchers.IO), which needs no
        // thread switch because this block already runs on IO.
        return withContext(Dispatchers.IO) {
            val qr = async { hasPendingQualification() }
            val compliance = async { getComplianceQualification() }
            val zenroVio = async { isBiometricEnabled() }
            val government = async { isOnboardingCompleted() }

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
