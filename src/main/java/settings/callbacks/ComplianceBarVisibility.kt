/*
 * Shows or hides the activity's compliance title bar from the Boolean it receives.
 */
package settings.callbacks

import app.ui2.setVisibleOrGone
import com.dorvelor.mobile.comercios.features.landing.setting.ManagementsActivity

class ComplianceBarVisibility(
    private val activity: ManagementsActivity,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.binding.ablTitleCompliance.setVisibleOrGone(value)
    }
}
