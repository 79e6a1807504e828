/*
 * Runs a remote config fetch-and-activate on the IO dispatcher, then parses the string under key
 * with Gson into DialogLoginRemoteConfigData. A reported fetch failure yields null, and errors
 * reach the caller through the final await.
 */
package remoteconfig

import com.google.gson.Gson
import com.melvalor.core_app.domain.entity.login.DialogLoginRemoteConfigData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.fetchConfigLambda(repository: FirebaseRemoteConfigRepository, key : String): DialogLoginRemoteConfigData? {

    val mainDeferred = async {

        withContext(Dispatchers.IO) {

            val deferred = async { repository.fetchAndActivate() }

            joinAll(deferred)

            val isSuccess = deferred.await()

            return@withContext if (isSuccess) {
                val json = repository.firebaseRemoteConfig.getValue(key).asString()
                // Malformed JSON makes Gson throw here, and that exception is rethrown by the
                // await at the end.
                Gson().fromJson(json, DialogLoginRemoteConfigData::class.java)

            } else null
        }
    }

    joinAll(mainDeferred)

    return  mainDeferred.await()
}
