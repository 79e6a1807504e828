/*
 * On a true flag, shows a generic error dialog with a retry button and a try-later link through
 * the proof fragment's child fragment manager. It then sets the view model's showError back to
 * false.
 */
package compliance.upload

import app.dialog.DialogContent
import app.dialog.TemplateDialog
import com.melvalor.core_app.dialogs.BaseDialog
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUploadRegistrationProofFragment

/**
 * Handler específico para mostrar el dialog de error
 */
class ErrorDialogHandler(
    private val fragment: ComplianceUploadRegistrationProofFragment
) : (Boolean) -> Unit {

    override fun invoke(showError: Boolean) {
        if (showError) {
            val content = DialogContent.Builder()
                .setIconDialog(R.drawable.ic_close_red)
                .setTitleText(fragment.getString(R.string.error_generic_title))
                .setDescriptionText(fragment.getString(R.string.compliance_error_generic))
                .setBtnPrimary(fragment.getString(R.string.error_try_again))
                .setTextLink(fragment.getString(R.string.try_later))
                .build()

            val baseDialog: BaseDialog = TemplateDialog.newInstance(content, "key_dialog")

            baseDialog.showDialog(fragment.childFragmentManager)
            // Resetting the flag after showing means the dialog appears again only once showError
            // is set to true anew; the false value that follows takes no action here.
            fragment.documentsViewModel.showError.value = false
        }
    }
}
