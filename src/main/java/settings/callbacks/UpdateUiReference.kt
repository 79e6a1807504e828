/*
 * Renders a ServiceResult event on the settings screen. The initial state shows loading and
 * dismisses the snackbar. Success and error both open the same retry error dialog. A settings
 * result updates the flags, the menu list and the header. hideLoading runs after the when for
 * every event, null content included.
 */
package settings.callbacks

import app.dialog.DialogContent
import app.dialog.TemplateDialog
import app.state.SettingsAction
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.SettingsFragment
import ui.base.ServiceResult

class UpdateUiReference(
        private val fragment: SettingsFragment
) : (LiveDataEvent<*>) -> Unit {
    /**
     * The content is cast to ServiceResult?, so null content reaches only hideLoading, and content
     * of another type throws ClassCastException.
     */
    override fun invoke(event: LiveDataEvent<*>) {
        with(fragment) {
            (event.getContent() as ServiceResult?)?.let { e ->
                when (e) {
                    is ServiceResult.Initial -> {
                        showLoading(parentFragmentManager)
                        dismissSnackbar()
                    }
                    is ServiceResult.Success,
                    is ServiceResult.Error -> TemplateDialog.newInstance(
                            DialogContent.DialogGenericBuilder().apply {
                                // The dialog is shown on childFragmentManager under the tag
                                // key_dialog.
                                iconDialog = R.drawable.ic_close_red
                                titleText(getString(R.string.government_plan_error))
                                descriptionText(getString(R.string.government_plan_error_description))
                                btnPrimary(getString(R.string.error_try_again))
                                textLink(getString(R.string.try_later))
                            }.build(),
                            "key_dialog"
                    ).showDialog(childFragmentManager)
                    is SettingsAction.Settings -> {
                        // The first argument is always true here, and the second is the admin flag
                        // from the result.
                        flagsCallbacks.onFlagsChanged(true, e.isAdmin)
                        // The header is set inside also, right after submitList is called, without
                        // waiting for the list diff to finish.
                        adapter.differ.submitList(e.menu).also {
                            // A null iconRol falls back to ic_admin.
                            val iconId = e.iconRol ?: R.drawable.ic_admin
                            val businessName = e.businessName
                            val cuit = e.cuit
                            binding.apply {
                                icon.setImageResource(iconId)
                                this.businessName.text = businessName.trim()
                                // cuit is passed as the format argument of the cuit_user string.
                                this.cuit.text = getString(R.string.cuit_user, cuit)
                            }
                        }
                    }
                }
            }
            hideLoading()
        }
    }
}
