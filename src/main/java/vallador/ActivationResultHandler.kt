/*
 * Takes the result of the qualification check as (isQualified, feature) and decides what the
 * dialog does next. It first hides the loading bar. If the user is qualified, it launches
 * navigation to the feedback survey for that feature and registers a fragment-result listener on
 * key KEY_DIALOG that carries onComplete. Otherwise it calls onComplete at once.
 */
package vallador

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.ui2.setVisibleOrInvisible
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog
import selvalin.ui.FragmentResultHandler

class ActivationResultHandler(
    private val dialog: ZenroVioEstablishmentDialog,
    private val onComplete: () -> Unit
) : (Boolean, String) -> Unit {
    override fun invoke(isQualified: Boolean, feature: String) {
        with(dialog) {
            binding.loadingBar.setVisibleOrInvisible(false)
            if (isQualified) {
                // start the feedback navigation as a coroutine tied to the dialog
                lifecycleScope.launch { NavigateToFeedbackLambda(this@with, feature)(this) }
                // The listener is bound to the dialog's view lifecycle owner, so it is removed
                // once that view is destroyed. In this branch onComplete is passed to the handler
                // instead of being called here.
                parentFragmentManager.setFragmentResultListener("KEY_DIALOG", viewLifecycleOwner, FragmentResultHandler (this@with, onComplete))
            } else {
                onComplete()
            }
        }
    }
}
