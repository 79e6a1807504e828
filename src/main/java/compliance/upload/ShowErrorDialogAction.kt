/*
 * Handles an error flag. When the flag is true, it shows a generic error dialog with a retry
 * button and a try-later link in the child fragment manager, then clears the flag in the view
 * model. A false flag does nothing.
 */
package compliance.upload

import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceDocumentationFragment
import app.dialog.DialogContent
import app.dialog.TemplateDialog

internal class ShowErrorDialogAction(private val fragment: ComplianceDocumentationFragment) :
    Function1<Boolean, Unit> {
    public override fun invoke(it: Boolean): Unit {
        if (it) {
            val complianceErrorUpDialog = TemplateDialog.Factory.newInstance(DialogContent.Builder().apply {
                    setIconDialog(icon = R.drawable.ic_close_red)
                    setTitleText(text = fragment.getString(R.string.error_generic_title))
                    setDescriptionText(text = fragment.getString(R.string.compliance_error_generic))
                    setBtnPrimary(text = fragment.getString(R.string.error_try_again))
                    setTextLink(text = fragment.getString(R.string.try_later))
                }.build(), "key_dialog")

            complianceErrorUpDialog.showDialog(fragment.childFragmentManager)
            // Setting errorLiveData back to false means a later re-delivery of the latest value
            // reaches this action as false, so the dialog does not open again.
            fragment.viewModel.errorLiveData.value = false
        }
    }
}
