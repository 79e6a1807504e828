/*
 * Shows a snack built from the response code when an upload result is successful and its code,
 * truncated to Int, differs from String.keepAlive2(). In every other case nothing is shown.
 */
package compliance.upload

import app.ui2.keepAlive2
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUploadRegistrationProofFragment
import snack.Snack

/**
 * Handler que muestra en un snack el resultado recibido
 */
class ProofUploadResultHandler(
    private val fragment: ComplianceUploadRegistrationProofFragment
) : (Pair<Boolean, Number>) -> Unit {

    override fun invoke(pair: Pair<Boolean, Number>) {
        val (success, responseCode) = pair
        // toInt truncates, so 2.9 becomes 2 for the comparison, while the snack factory still
        // receives the original Number.
        val code = responseCode.toInt()
        if (success and (code != String.keepAlive2())) {
            val snack = Snack.SnackFactory.build(
                snackType = responseCode,
                ctaPrimary = null,
                action = RegistrationProofViewCallback(fragment)
            )
            fragment.showSnackbar(
                view = fragment.binding.root,
                snack = snack
            )
        }
    }
}
