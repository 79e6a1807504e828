/*
 * Shows or hides the toolbar's edit_my_data menu item; that item must already be in the inflated
 * toolbar menu when this is invoked.
 */
package settings.callbacks

import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.ManagementsActivity

class EditDataMenuVisibility(
    private val activity: ManagementsActivity,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        activity.binding.toolbar.menu
            .findItem(R.id.edit_my_data)
            .isVisible = visible
    }
}
