/*
 * Copies each title string it receives into the ComplianceActivity toolbar title.
 */
package compliance

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceActivity

class TitleObserver(private val activity: ComplianceActivity) : (String) -> Unit {

  override fun invoke(title: String) {
      activity.binding.toolbar.title = title
  }
}
