/*
 * When the flag is true, shows a snackbar on the fragment's root view whose try-again button
 * rechecks connectivity through RefreshDocumentationAction. A false flag shows nothing.
 */
package compliance.upload

import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceDocumentationFragment
import snack.Snack

internal class ShowRetrySnackbarAction(private val fragment: ComplianceDocumentationFragment) :
    Function1<Boolean, Unit> {
    public override fun invoke(it: Boolean): Unit {
        if (it) fragment.showSnackbar(fragment.binding.root, Snack.build(
                    primaryButtonText = fragment.getString(R.string.try_again_action),
                    primaryButtonListener = OnClickAction(RefreshDocumentationAction(fragment))))
    }
}
