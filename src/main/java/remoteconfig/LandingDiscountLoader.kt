/*
 * Fetches and activates remote config on the IO dispatcher, then maps the JSON under the given key
 * to one LandingDiscountData with Gson. It returns null when the fetch result is false.
 */
package remoteconfig

import com.google.firebase.remoteconfig.get
import com.google.gson.Gson
import com.melvalor.core_app.domain.entity.remoteConfig.LandingDiscountData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.withContext

class LandingDiscountLoader(
    private val remoteConfig: FirebaseRemoteConfigRepository,
    private val key: String,
) {

    suspend fun CoroutineScope.loadLandingDiscount(): LandingDiscountData? {
        val loadDeferred = async {
            withContext(Dispatchers.IO) {
                val fetchDeferred = async { remoteConfig.fetchAndActivate() }
                joinAll(fetchDeferred)
                if (fetchDeferred.await()) {
                    val json = remoteConfig.firebaseRemoteConfig[key].asString()
                    // Nothing catches parse errors here, so malformed JSON makes Gson throw, and
                    // the exception is rethrown from the await below to the caller.
                    Gson().fromJson(json, LandingDiscountData::class.java)
                } else null
            }
        }
        joinAll(loadDeferred)

        return loadDeferred.await()
    }
}
