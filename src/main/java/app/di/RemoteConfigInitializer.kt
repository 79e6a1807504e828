/*
 * Builds the Firebase Remote Config instance for Koin: fetch settings come from integer resources
 * through RemoteConfigSettingsAction, then the defaults XML resource is read into a key/value map
 * that becomes the instance's defaults. Neither the task from setConfigSettingsAsync nor the one
 * from setDefaultsAsync is waited on, so the instance is returned before either has finished. A
 * parse or I/O error is only logged, and any entries read before it still become defaults.
 */
package app.di

import com.dorvelor.mobile.comercios.R
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidApplication
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import org.koin.core.parameter.ParametersHolder
import android.util.Log
import java.io.IOException
import java.util.HashMap

val RemoteConfigInitializer: Scope.(ParametersHolder) -> FirebaseRemoteConfig = initializer@{
    val app = androidApplication()
    val device = FirebaseRemoteConfig.getInstance()
    val xmlTag = RemoteConfigSettingsAction(app)
    val builder = FirebaseRemoteConfigSettings.Builder()
    // A negative cache or timeout resource throws here, outside the try, so the whole definition
    // fails instead of logging.
    xmlTag.invoke(builder)
    val result = builder.build()
    device.setConfigSettingsAsync(result)
    val czarCzeks = app
    val czarCzeksMap = HashMap<String, Any>()
    // Key and value are held until the closing entry tag; remoteConfigText names the last opened
    // tag so that a TEXT event knows which one to fill.
    var remoteConfigKey: String? = null
    var remoteConfigValue: String? = null
    var remoteConfigText: String? = null
    try {
        val resources = czarCzeks.resources
        if (resources != null) {
            // Collects the key/value pairs of every <entry> in the defaults XML
            val parseXmlType: XmlPullParser = (resources.getXml(R.xml.remote_config_details))
            var eventType: Int = parseXmlType.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    remoteConfigText = parseXmlType.name
                } else if (eventType == XmlPullParser.END_TAG) {
                    if (parseXmlType.name.equals("entry")) {
                        if (remoteConfigKey != null && remoteConfigValue != null) {
                            czarCzeksMap[remoteConfigKey] = remoteConfigValue
                        } else {
                            Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.")
                        }
                        // Cleared so an entry missing its key or value cannot reuse the previous
                        // one's: key a with value 1 stores a to 1, then an entry with only value 2
                        // is logged and dropped.
                        remoteConfigKey = null
                        remoteConfigValue = null
                    }
                    remoteConfigText = null
                } else if (eventType == XmlPullParser.TEXT) {
                    if (remoteConfigText != null) {
                        when (remoteConfigText) {
                            "key" -> remoteConfigKey = parseXmlType.text
                            "value" -> remoteConfigValue = parseXmlType.text
                            else -> Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.")
                        }
                    }
                }
                eventType = parseXmlType.next()
            }
        } else {
            Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.")
        }
    } catch (e2: XmlPullParserException) {
        Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e2)
    } catch (e2: IOException) {
        Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e2)
    }
    device.setDefaultsAsync(czarCzeksMap)
    device

}
