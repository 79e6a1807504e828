/*
 * Fetches and activates remote config in the caller's scope and returns the raw string under key,
 * or null when the fetch reports failure.
 */
package remoteconfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll

suspend fun CoroutineScope.getStringConfigLambda(repository: FirebaseRemoteConfigRepository, key : String): String? {

    val deferred = async() { repository.fetchAndActivate() }

    joinAll(deferred)

    val isSuccess = deferred.await()

    return if (isSuccess) {
        repository.firebaseRemoteConfig.getValue(key).asString()
    } else null
}
