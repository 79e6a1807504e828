/*
 * Receives each error event from the view model. It always hides the loader, then stops unless the
 * content is exactly true. For true content it logs an analytics screen event, builds the dialog
 * content and shows the TemplateDialog on the fragment's child manager.
 */
package steptwo

import analytics.AnalyticsEvent
import app.dialog.DialogContent
import app.dialog.TemplateDialog
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorsRegistrationStepTwoFragment
import com.melvalor.core_app.helper.LiveDataEvent
import utils.showDialog

/**
 * The view model's error event of registration step two: the loader goes away on every event, and
 * a true one opens the "could not add the collaborator" dialog (retry / try later), whose answer
 * comes back under "key_dialog".
 */
class StepTwoErrorLambda(
    private val fragment: CollaboratorsRegistrationStepTwoFragment
) : (LiveDataEvent<Boolean>) -> Unit {
    override fun invoke(event: LiveDataEvent<Boolean>) {
        // This runs before the content check, so false or null content still removes the loader.
        fragment.hideLoading()
        // Only content equal to true goes on; false and null both stop here, with no log and no
        // dialog.
        if (event.getContent() != true) return
        fragment.viewModel.logLegacyEvent(
            AnalyticsEvent.EventParams(
                "virtual_screen",
                mapOf("screen" to "agregar_colaborador_error", "section" to "colaboradores")
            ),
            null
        )
        // The strings are resolved with fragment.getString, so the fragment must be attached to a
        // context when the event arrives.
        val content = DialogContent.Builder()
            .setIconDialog(R.drawable.ic_close_red)
            .setTitleText(fragment.getString(R.string.add_collaborator_error_title))
            .setDescriptionText(fragment.getString(R.string.add_collaborator_error_subtitle))
            .setBtnPrimary(fragment.getString(R.string.add_collaborator_error_button_retry))
            .setTextLink(fragment.getString(R.string.try_later))
            .build()
        // Using the child fragment manager ties the dialog to this fragment, not to its activity.
        TemplateDialog.newInstance(content, "key_dialog").showDialog(fragment.childFragmentManager)
    }
}
