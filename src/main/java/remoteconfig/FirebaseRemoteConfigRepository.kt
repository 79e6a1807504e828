/*
 * Reads Firebase Remote Config values on the IO dispatcher and serves them through
 * RemoteConfigRepository. These cover the minimum version, feature flags, a landing discount, a
 * login message, terms links and disclaimer durations chosen by key. Most getters hand this
 * repository and a key to helper lambdas or loader classes. Disclaimer durations are read only
 * after fetchAndActivate reports success, and are parsed from JSON with Gson. fetchAndActivate
 * turns the Firebase task into a suspending call through TaskResumeListener.
 */
package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.melvalor.core_app.domain.entity.disclaimer.DisclaimerDuration
import com.melvalor.core_app.domain.entity.login.DialogLoginRemoteConfigData
import com.melvalor.core_app.domain.entity.remoteConfig.LandingDiscountData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class FirebaseRemoteConfigRepository constructor(
    internal val firebaseRemoteConfig: FirebaseRemoteConfig
) : RemoteConfigRepository {

    companion object {
        private const val MIN_VERSION_KEY = "min_version_android"
        private const val TERMS_AND_CONDITIONS_LINKS_KEY = "links_term_and_conditions"
        private const val IMPORTANT_MESSAGE_KEY ="important_message_android"
        const val ITEM_LANDINGS_DISCOUNTS_KEY = "item_landing_discount"
        const val FEATURE_FLAG_KEY = "feature_flags_and"
        // Version code of this build: flags are checked against it, and LoginViewModel asks for an
        // update when min_version_android is above it.
        private const val APP_VERSION = 86
    }

    override suspend fun getMinVersion(): String? = withContext(Dispatchers.IO) {
        getStringConfigLambda(this@FirebaseRemoteConfigRepository, MIN_VERSION_KEY)
    }

    override suspend fun getFeatureFlags(featureFlagsToCheck: List<String>): Map<String, Boolean> =
        withContext(Dispatchers.IO) {
            // Only the requested flag names are kept, so an empty list gives an empty map.
            with(FeatureFlagsLoader(this@FirebaseRemoteConfigRepository, FEATURE_FLAG_KEY, featureFlagsToCheck, APP_VERSION)) {
                loadFeatureFlags()
            }
        }

    /**
     * LandingDiscountLoader receives this repository and the key, and it decides how the entry is
     * read and parsed.
     */
    override suspend fun getItemLandingDiscount(): LandingDiscountData? = withContext(Dispatchers.IO) {
        with(LandingDiscountLoader(this@FirebaseRemoteConfigRepository, ITEM_LANDINGS_DISCOUNTS_KEY)) {
            loadLandingDiscount()
        }
    }

    override suspend fun getImportantMessage(): DialogLoginRemoteConfigData? = withContext(Dispatchers.IO) {
        fetchConfigLambda(this@FirebaseRemoteConfigRepository, IMPORTANT_MESSAGE_KEY)
    }

    /**
     * The map carries no key or value types, so callers must check entries themselves.
     */
    override suspend fun getTermsAndConditionsLinks(): Map<*, *>? = withContext(Dispatchers.IO){
        fetchMapConfigLambda(this@FirebaseRemoteConfigRepository, TERMS_AND_CONDITIONS_LINKS_KEY)
    }

    override suspend fun getDisclaimerDuration(disclaimerkey: String): DisclaimerDuration?
    = withContext(Dispatchers.IO){
        // Runs the lookup as a child coroutine and returns its value; an exception thrown inside
        // it is rethrown by await.
        val async = async { fetchDisclaimerDuration(disclaimerkey) }
        awaitAll(async)
        async.await()
    }

    // Fetches and activates the remote config; any failure counts as not activated.
    internal suspend fun fetchAndActivate(): Boolean {
        return try {
            // Suspends until the Firebase task completes and TaskResumeListener resumes the
            // coroutine.
            suspendCancellableCoroutine { ctx ->
                firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(TaskResumeListener(ctx))
            }
        } catch (e: Exception) {
            false
        }
    }

    private suspend fun fetchDisclaimerDuration(disclaimerkey:String) = withContext(Dispatchers.IO) {
        val async = async { fetchAndActivate() }
        awaitAll(async)
        // The config value is read only when fetchAndActivate returns true; false, including a
        // caught failure, yields null.
        if(async.await()){
            // The key names the config entry directly. Its string must be JSON matching
            // DisclaimerDuration, and malformed JSON makes Gson throw out of this call.
            val string = firebaseRemoteConfig.getValue(disclaimerkey).asString()
            val gson = Gson()
            val disclaimerduration = gson.fromJson(string, DisclaimerDuration::class.java)
            disclaimerduration
        }else{
            null
        }
    }
}
