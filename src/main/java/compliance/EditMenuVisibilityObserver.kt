/*
 * For each Boolean it receives, shows or hides the edit_my_data item of the ComplianceActivity
 * toolbar menu. The menu must already contain that item.
 */
package compliance

import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceActivity

class EditMenuVisibilityObserver(private val activity: ComplianceActivity) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        activity.binding.toolbar.menu.findItem(R.id.edit_my_data).isVisible = visible
    }
}
