/*
 * Navigates one step up in the fragment's navigation graph whenever an event arrives with non-null
 * content; events with null content do nothing.
 */
package app.compliance.settings

import androidx.navigation.fragment.NavHostFragment
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.settings.InformationSettingsFragment

class NavigateBackObserver(
    private val fragment: InformationSettingsFragment
) : Function1<LiveDataEvent<Unit>, Unit> {
    override fun invoke(event: LiveDataEvent<Unit>) {
        if (event.content != null) {
            NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
