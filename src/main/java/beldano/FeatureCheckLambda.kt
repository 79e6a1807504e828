/*
 * Handles the result of a feature availability check for a BeldaNoFragment. It first hides the
 * loader. If the feature is available, it starts FeedbackNavigationCoroutine in the fragment's
 * lifecycleScope and listens for the "KEY_DIALOG" fragment result. If the feature is unavailable,
 * it runs the supplied BackNavigationAction instead.
 */
package beldano

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoFragment
import selvalin.ui.DismissResultListener

class FeatureCheckLambda(
    val fragment: BeldaNoFragment,
    val onFeatureUnavailable: BackNavigationAction
) : Function2<Boolean, String, kotlin.Unit> {
    override fun invoke(isAvailable: Boolean, feature: String) {
        with(fragment) {
            hideLoading()
            if (isAvailable) {
                val featureName = feature
                // The survey opens from the fragment's scope.
                lifecycleScope.launch { FeedbackNavigationCoroutine(this@with, featureName).invoke() }
                // The listener is bound to viewLifecycleOwner, so it is dropped when the
                // fragment's view is destroyed. DismissResultListener gets the same fallback
                // action that the unavailable branch calls directly.
                parentFragmentManager.setFragmentResultListener(
                    "KEY_DIALOG", viewLifecycleOwner, DismissResultListener(
                        this@with,
                        onFeatureUnavailable,
                        1
                    )
                )
            } else {
                onFeatureUnavailable.invoke()
            }
        }
    }
}
