/*
 * Fetches and activates remote config on the IO dispatcher, then parses the JSON list stored under
 * the configured key into feature flag records and reduces them to a map from flag name to
 * effective on/off state. loadFeatureFlags is an extension on CoroutineScope, so its async blocks
 * run as children of the caller's scope, and it suspends until fetch and parse finish. A false
 * fetch result or a parse exception yields an empty map.
 */
package remoteconfig

import com.google.firebase.remoteconfig.get
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvalor.core_app.domain.entity.remoteConfig.FeatureFlagData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.withContext

class FeatureFlagsLoader(
    private val remoteConfig: FirebaseRemoteConfigRepository,
    private val key: String,
    private val names: List<String>,
    private val appVersion: Int
) {

    suspend fun CoroutineScope.loadFeatureFlags(): Map<String, Boolean> {
        val flagsDeferred = async {
            withContext(Dispatchers.IO) {
                val fetchDeferred = async { remoteConfig.fetchAndActivate() }
                joinAll(fetchDeferred)
                // The Boolean from fetchAndActivate decides whether the stored value is read at
                // all.
                if (fetchDeferred.await()) {
                    // An unreadable or malformed config value yields no flags
                    try {
                        val json = remoteConfig.firebaseRemoteConfig[key].asString()
                        Gson().fromJson<List<FeatureFlagData>>(json, object : TypeToken<List<FeatureFlagData>>() {}.type)
                    } catch (e: Exception) {
                        null
                    }
                } else null
            }
        }

        joinAll(flagsDeferred)
        val flags = flagsDeferred.await()

        return if (flags != null) {
                // Config entries whose name is not in names are dropped, names absent from config
                // get no key, and a duplicated name keeps its last entry; with minVersion 10 and
                // appVersion 10 the flag is false, since the comparison is strict.
                flags.filter{ names.contains(it.name) }
                    .associate { it.name to (it.enabled && appVersion > it.minVersion && !it.excludedVersions.contains(appVersion)) }
                    .toMap()
            } else {
                emptyMap()
            }
    }
}
