/*
 * Handles an error event from adding a collaborator on the second registration step. It always
 * hides the fragment's loading state first. Only an event whose content is true goes on: it logs a
 * legacy analytics screen event and shows a template dialog with an error icon, title, subtitle,
 * retry button and "try later" link.
 */
package app.collaborators.ui

import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorsRegistrationStepTwoFragment

import analytics.AnalyticsEvent
import app.dialog.DialogContent
import app.dialog.TemplateDialog
import com.melvalor.core_app.helper.LiveDataEvent

class ShowAddCollaboratorError(private val fragment: CollaboratorsRegistrationStepTwoFragment) : Function1<LiveDataEvent<*>, Unit> {

    override fun invoke(showErrorEvent: LiveDataEvent<*>) {
        // Runs before the content check, so false, null or non-Boolean content still clears the
        // loading state but shows nothing.
        fragment.hideLoading()
        if (showErrorEvent.content == true) {
            fragment.viewModel.logLegacyEvent(AnalyticsEvent.EventParams(
                    eventName = "virtual_screen",
                    params = mapOf(
                            "screen" to "agregar_colaborador_error",
                            "section" to "colaboradores")
            ), null)
            val builder = DialogContent.Builder().apply {
                iconDialog = R.drawable.ic_close_red
                titleText = fragment.getString(R.string.add_collaborator_error_title)
                descriptionText = fragment.getString(R.string.add_collaborator_error_subtitle)
                btnPrimary = fragment.getString(R.string.add_collaborator_error_button_retry)
                if(showErrorEvent.content as Boolean? != false) {
                    textLink = fragment.getString(R.string.try_later)
                }
            }
            // The dialog is created with the built content and shown under the tag "key_dialog" on
            // the fragment's child fragment manager.
            val dialog = TemplateDialog.Factory.newInstance(
                    builder.build(), "key_dialog"
            )
            dialog.showDialog(fragmentManager = fragment.childFragmentManager)
        }
    }
}
