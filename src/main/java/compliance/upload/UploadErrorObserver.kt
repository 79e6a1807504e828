package compliance.upload

import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUpLoadIdFragment
import app.dialog.DialogContent
import app.dialog.TemplateDialog

/**
 * On a true response, shows a generic error dialog with retry and later options.
 */
class UploadErrorObserver(private val fragment: ComplianceUpLoadIdFragment) : (Boolean) -> Unit {
    override fun invoke(response: Boolean) {
        if (response) {
            val dialogBuilder = DialogContent.Builder().apply {
                iconDialog = R.drawable.ic_close_red
                setTitleText(fragment.getString(R.string.error_generic_title))
                setDescriptionText(fragment.getString(R.string.compliance_error_generic))
                setBtnPrimary(fragment.getString(R.string.error_try_again))
                setTextLink(fragment.getString(R.string.try_later))
            }

            val dialog =
                TemplateDialog.newInstance(dialogBuilder.build(), "key_dialog")
            dialog.showDialog(fragment.childFragmentManager)
            // Resets documentStatus to false so the same error does not reopen the dialog.
            fragment.uploadViewModel.documentStatus.j(false)
        }
    }
}
