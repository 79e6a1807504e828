/*
 * Function object that copies two integer resources, the minimum fetch interval and the fetch
 * timeout, both in seconds, into a Remote Config settings builder.
 */
package app.di

import android.content.Context
import com.dorvelor.mobile.comercios.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigSettingsAction(val context: Context) : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(contextXml: FirebaseRemoteConfigSettings.Builder) {
        val parseString = context.resources.getInteger(R.integer.firebase_remote_config_cache).toLong()
        // Zero is accepted; a negative value throws, and if only the timeout is negative, the
        // interval has already been written to the builder.
        if (parseString < 0L) {
            throw IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. $parseString is an invalid argument")
        }
        contextXml.minimumFetchIntervalInSeconds = parseString
        val parseDates = context.resources.getInteger(R.integer.firebase_remote_config_timeout).toLong()
        if (parseDates < 0L) {
            throw IllegalArgumentException(String.format("Fetch connection timeout has to be a non-negative number. %d is an invalid argument", parseDates))
        }
        contextXml.fetchTimeoutInSeconds = parseDates
    }
}
