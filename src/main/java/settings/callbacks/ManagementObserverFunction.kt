/*
 * Turns screen-state events into fragment UI: it hides the loader, then shows a retry snackbar for
 * Success or Error, the loading dialog for Initial, or submits the settings list to the adapter.
 */
package settings.callbacks

import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.ManagementsSettingsFragment
import snack.Snack
import app.state.SettingsAction
import ui.base.ServiceResult

class ManagementObserverFunction(
    private val fragment: ManagementsSettingsFragment,
) : (LiveDataEvent<ServiceResult>) -> Unit {
    override fun invoke(event: LiveDataEvent<ServiceResult>) {
        // Hidden first on every event, so Initial can show it again right after.
        fragment.hideLoading()
        // An event whose content is null is ignored once the loader is hidden.
        val content = event.getContent() ?: return
        when (content) {
            // The snackbar's action reloads the settings through RetryClickListener.
            ServiceResult.Success, is ServiceResult.Error -> {
                fragment.showSnackbar(
                    fragment.binding.root,
                    Snack.build(
                        message = fragment.getString(R.string.managements_load_error),
                        actionMessage = fragment.getString(R.string.try_again_action),
                        iconState = R.drawable.ic_warning_color,
                        action = RetryClickListener(fragment),
                    ),
                )
            }
            ServiceResult.Initial -> fragment.showLoading(fragment.parentFragmentManager)
            is SettingsAction.ManagementsSettings -> fragment.settingsAdapter.differ.submitList(content.menu)
            else -> Unit
        }
    }
}
