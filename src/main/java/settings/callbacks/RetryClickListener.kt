/*
 * Reloads settings on click, checking the network at that moment, so an offline retry posts
 * Success again instead of loading.
 */
package settings.callbacks

import android.view.View
import utils.isNetworkAvailable
import com.dorvelor.mobile.comercios.features.landing.setting.ManagementsSettingsFragment

class RetryClickListener(
    private val fragment: ManagementsSettingsFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.loadSettings(fragment.requireContext().isNetworkAvailable())
    }
}
