/*
 * Follows the same fetch-then-read flow, but parses the JSON under key as an untyped Map, or
 * returns null when the fetch reports failure.
 */
package remoteconfig

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.fetchMapConfigLambda(repository: FirebaseRemoteConfigRepository, key: String): Map<*, *>? {

    val map : Map<*, *>?

    val deferred = async {
        withContext(Dispatchers.IO) {

            val deferred = async { repository.fetchAndActivate() }

            joinAll(deferred)

            val isSuccess = deferred.await()

            return@withContext if (isSuccess) {
                val json = repository.firebaseRemoteConfig.getValue(key).asString()
                // With no type parameters, Gson fills the map with its default types, so JSON
                // numbers come back as Double.
                Gson().fromJson(json, Map::class.java);

            } else null
        }
    }

    joinAll(deferred)

    map = deferred.await();

    return map;
}
