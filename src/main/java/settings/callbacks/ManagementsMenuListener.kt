/*
 * Handles a toolbar menu click by posting a finish event on the activity's view model; this
 * happens for any item, and returning true consumes the click.
 */
package settings.callbacks

import android.view.MenuItem
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.features.landing.setting.ManagementsActivity

class ManagementsMenuListener(
    private val activity: ManagementsActivity,
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        activity.viewModel.finishEvent.value = LiveDataEvent(Unit)
        return true
    }
}
