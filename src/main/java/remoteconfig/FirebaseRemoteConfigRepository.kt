package remoteconfig

import com.melvalor.core_app.domain.entity.disclaimer.DisclaimerDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import w8.g1_2
import xa.c_2
import za.k_2

class FirebaseRemoteConfigRepository constructor(
    private val firebaseRemoteConfig: c_2
) : RemoteConfigRepository {

    companion object {
        private const val MIN_VERSION_KEY = "min_version_android"
        private const val TERMS_AND_CONDITIONS_LINKS_KEY = "links_term_and_conditions"
        private const val IMPORTANT_MESSAGE_KEY ="important_message_android"
        const val ITEM_LANDINGS_DISCOUNTS_KEY = "item_landing_discount"
        const val FEATURE_FLAG_KEY = "feature_flags_and"
    }

    override suspend fun getMinVersion(): String? = withContext(Dispatchers.IO) {
        getStringConfig(firebaseRemoteConfig, MIN_VERSION_KEY)
    }

    override suspend fun getFeatureFlags(featureFlagsToCheck: List<String>): Map<String, Boolean> =
        withContext(Dispatchers.IO) {
            // The requested flag names are spread as varargs, so an empty list passes no names.
            getFeatureFlags(firebaseRemoteConfig, FEATURE_FLAG_KEY, *featureFlagsToCheck.toTypedArray())
        }

    override suspend fun getItemLandingDiscount(): Map<String, Int> = withContext(Dispatchers.IO) {
        getMapConfig(firebaseRemoteConfig, ITEM_LANDINGS_DISCOUNTS_KEY)
    }

    override suspend fun getImportantMessage(): Map<String, String> = withContext(Dispatchers.IO) {
        getMapConfig(firebaseRemoteConfig, IMPORTANT_MESSAGE_KEY)
    }

    override suspend fun getTermsAndConditionsLinks(): Map<String, String> = withContext(Dispatchers.IO){
        getMapConfig(firebaseRemoteConfig, TERMS_AND_CONDITIONS_LINKS_KEY)
    }

    /**
     * The duration is read only after a fresh fetch and activate succeeds; otherwise the result is
     * null.
     */
    override suspend fun getDisclaimerDuration(disclaimerkey: String): DisclaimerDuration?
    = withContext(Dispatchers.IO){
        val async = async { fetchDisclaimerDuration(disclaimerkey) }
        awaitAll(async)
        async.await()
    }

    // Fetches and activates the remote config; any failure counts as not activated.
    private suspend fun fetchAndActivate(): Boolean {
        // Any exception while waiting, including a failed task, is turned into false, so callers
        // see "not activated" rather than an error.
        return try {
            suspendCancellableCoroutine { ctx ->
                firebaseRemoteConfig.a().c(TaskResumeListener(ctx))
            }
        } catch (e: Exception) {
            false
        }
    }

    private suspend fun fetchDisclaimerDuration(disclaimerkey:String) = withContext(Dispatchers.IO) {
        val async = async { fetchAndActivate() }
        awaitAll(async)
        if(async.await()){
            // The JSON string for the key is parsed into a DisclaimerDuration, and only after
            // activation has reported success.
            val string = g1_2.B(firebaseRemoteConfig, disclaimerkey).a()
            val gson = k_2()
            val disclaimerduration = gson.d(DisclaimerDuration::class.java, string)
            disclaimerduration
        }else{
            null
        }
    }
}
