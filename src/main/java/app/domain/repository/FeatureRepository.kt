package app.domain.repository

import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.domain.entity.qualification.ComplianceQualification

/**
 * Repository interface for Feature management
 */
interface FeatureRepository {
    /**
     * Gets the features and whether each one is enabled
     */
    suspend fun getFeatures(): Map<Features, Boolean?>
    /**
     * Further feature and onboarding checks consulted by the app; the qualification may be null
     * when none exists.
     */
    suspend fun isOnboardingCompleted(): Boolean?
    suspend fun getFeatureAvailability(): Map<Features, Boolean?>
    suspend fun getComplianceQualification(): ComplianceQualification?
    suspend fun hasPendingQualification(): Boolean?
    suspend fun isBiometricEnabled(): Boolean?
}
