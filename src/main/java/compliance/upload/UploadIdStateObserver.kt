/*
 * Takes a (show, messageId) pair and shows an error snackbar carrying that message when needed.
 * The snackbar's action clears the fragment's progress.
 */
package compliance.upload

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUpLoadIdFragment
import app.ui2.defaultValue
import snack.Snack

class UploadIdStateObserver(private val fragment: ComplianceUpLoadIdFragment) :
    (Pair<Boolean, Int>) -> Unit {
    override fun invoke(error: Pair<Boolean, Int>) {
        val (show, messageId) = error
        String.defaultValue()
        // -1 means no message: a pair of (true, -1) shows nothing, and so does any pair with
        // false.
        if (show && messageId != -1) {
            fragment.showSnackbar(
                view = fragment.binding.root,
                snack = Snack.error(error.second, action = {
                    fragment.clearProgress()
                })
            )
        }
    }
}
