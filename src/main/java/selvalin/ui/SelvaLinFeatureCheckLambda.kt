/*
 * Handles a feature-check result on the fragment: it always hides loading first, then, if the
 * feature is enabled, starts feedback navigation and waits for the dialog result; otherwise it
 * runs the fallback.
 */
package selvalin.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinStateFragment

class SelvaLinFeatureCheckLambda(private val fragment: SelvaLinStateFragment, private val onFallback: (() -> Unit)) : ((Boolean, String) -> Unit) {
    override fun invoke(enabled: Boolean, feature: String) {
        fragment.hideLoading()
        if (enabled) {
            fragment.lifecycleScope.launch { FeedbackNavigationCoroutine(fragment, feature).invoke() }
            // Waits for the dialog result before running the fallback action
            fragment.parentFragmentManager.setFragmentResultListener("KEY_DIALOG", fragment.viewLifecycleOwner, DismissResultListener(fragment, onFallback, 0))
        } else {
            // When the feature is disabled no dialog is shown, so the fallback runs at once.
            onFallback()
        }
    }
}
