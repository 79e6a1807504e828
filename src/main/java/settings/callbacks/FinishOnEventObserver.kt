/*
 * Finishes the hosting ManagementsActivity when an event with non-null content arrives; if the
 * fragment has no attached activity, nothing is finished.
 */
package settings.callbacks

import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.features.landing.setting.ManagementsActivity
import com.dorvelor.mobile.comercios.features.landing.setting.ManagementsSettingsFragment

class FinishOnEventObserver(
    private val fragment: ManagementsSettingsFragment,
) : (LiveDataEvent<Unit>) -> Unit {
    override fun invoke(event: LiveDataEvent<Unit>) {
        if (event.getContent() != null) {
            (fragment.activity as ManagementsActivity?)?.finish()
        }
    }
}
