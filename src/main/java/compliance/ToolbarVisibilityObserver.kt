/*
 * Shows or hides the ablTitleCompliance view of ComplianceActivity for each Boolean it receives,
 * using the setVisibleOrGone helper.
 */
package compliance

import app.ui2.setVisibleOrGone
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceActivity

class ToolbarVisibilityObserver(private val activity: ComplianceActivity) : (Boolean) -> Unit {

  override fun invoke(visible: Boolean) {
    with(activity.binding.ablTitleCompliance) {
      setVisibleOrGone(visible)
    }
  }
}
