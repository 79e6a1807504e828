/*
 * Sets the activity's toolbar title to each value received, null included.
 */
package settings.callbacks

import com.dorvelor.mobile.comercios.features.landing.setting.ManagementsActivity

class TitleUpdater(
    private val activity: ManagementsActivity,
) : (String?) -> Unit {
    override fun invoke(title: String?) {
        activity.binding.toolbar.setTitle(title)
    }
}
