/*
 * Declares the suspending remote configuration reads the app relies on, so callers can use any
 * implementation. Nullable results allow for a missing value. Feature flags instead return a
 * non-null map from flag name to enabled state.
 */
package remoteconfig

import com.melvalor.core_app.domain.entity.disclaimer.DisclaimerDuration
import com.melvalor.core_app.domain.entity.login.DialogLoginRemoteConfigData
import com.melvalor.core_app.domain.entity.remoteConfig.LandingDiscountData

interface RemoteConfigRepository {
    suspend fun getMinVersion(): String?
    suspend fun getFeatureFlags(featureFlagsToCheck: List<String>): Map<String, Boolean>
    suspend fun getItemLandingDiscount(): LandingDiscountData?
    suspend fun getDisclaimerDuration(disclaimerkey: String): DisclaimerDuration?
    suspend fun getImportantMessage(): DialogLoginRemoteConfigData?
    suspend fun getTermsAndConditionsLinks(): Map<*, *>?
}
