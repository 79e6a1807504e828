/*
 * One SaveObserver is built per callback and reused for every event it receives.
 */
package information

import app.compliance.settings.SaveObserver
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.settings.InformationSettingsFragment
import com.melvalor.core_app.helper.LiveDataEvent

/**
 * What the compliance information hub does with each event of sending the documentation: the
 * hub's [SaveObserver], for the untyped observer the hub registers it with.
 */
class UploadStatusCallback(fragment: InformationSettingsFragment) : (Any?) -> Unit {
    private val saveObserver = SaveObserver(fragment)

    /**
     * Values that are not a LiveDataEvent, null included, never reach SaveObserver; any
     * LiveDataEvent passes whatever its type argument.
     */
    override fun invoke(value: Any?) {
        (value as? LiveDataEvent<*>)?.let(saveObserver)
    }
}
