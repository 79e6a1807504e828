/*
 * A no-argument callback that, every time it runs, passes Features.HOME with a Unit payload to the
 * SettingsFragment's featuresCallbacks, keeping no state between calls.
 */
package settings.callbacks

import com.melvalor.core_app.domain.entity.Features
import com.dorvelor.mobile.comercios.features.landing.setting.SettingsFragment

/**
 * The close icon of the "no active service" dialog (BooleanEventHandler): closing it goes home,
 * as when the user has the service.
 */
class DialogDismissListener(
        private val fragment: SettingsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.featuresCallbacks.onFeaturesChanged(Features.HOME, Unit)
    }
}
