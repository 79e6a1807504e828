/*
 * Handles a menu-item tap in ComplianceActivity by posting a one-shot LiveDataEvent to
 * editDataEvent on the activity's complianceViewModel.
 */
package compliance

import android.view.MenuItem
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceActivity

class ComplianceMenuClickListener(private val activity: ComplianceActivity) : MenuItem.OnMenuItemClickListener {

  override fun onMenuItemClick(item: MenuItem): Boolean {

    val viewModel = activity.complianceViewModel

    viewModel.editDataEvent.postValue(LiveDataEvent(Unit))

    // Returning true marks the click as consumed.
    return true
  }
}
