/*
 * Handles an upload error flag. On true, it builds a generic error dialog with a retry button and
 * a try-later link. It shows the dialog through the fragment's child fragment manager, then posts
 * false to documentStatus. On false, it does nothing.
 */
package compliance.upload

import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUpLoadIdFragment
import app.dialog.DialogContent
import app.dialog.TemplateDialog

class UploadErrorObserver(private val fragment: ComplianceUpLoadIdFragment) : (Boolean) -> Unit {
    override fun invoke(response: Boolean) {
        if (response) {
            val dialogBuilder = DialogContent.DialogGenericBuilder().apply {
                iconDialog = R.drawable.ic_close_red
                titleText(fragment.getString(R.string.error_generic_title))
                descriptionText(fragment.getString(R.string.compliance_error_generic))
                btnPrimary = fragment.getString(R.string.error_try_again)
                textLink = fragment.getString(R.string.try_later)
            }

            val dialog =
                TemplateDialog.newInstance(dialogBuilder.build(), "key_dialog")
            dialog.showDialog(fragment.childFragmentManager)
            // postValue queues the change for the main thread, so observers see false after this
            // call returns rather than immediately.
            fragment.uploadViewModel.documentStatus.postValue(false)
        }
    }
}
