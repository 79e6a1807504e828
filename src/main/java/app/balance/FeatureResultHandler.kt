/*
 * Takes a feature-check result on the liquidation screen and always hides loading first. When
 * feedback is needed, it starts the feedback navigation once the fragment is started and listens
 * for the "KEY_DIALOG" fragment result; otherwise it calls onDenied.
 */
package app.balance

import androidx.lifecycle.lifecycleScope
import com.melvalor.home.di.balance.LiquidationFragment
import app.payment.shared.FragmentResultHandler

class FeatureResultHandler(private val fragment: LiquidationFragment, private val onDenied: Function0<Unit>) : Function2<Boolean, String, Unit> {
    override fun invoke(needsFeedback: Boolean, feature: String) {

        with(fragment) {
            hideLoading()
            if (needsFeedback) {
                lifecycleScope
                    .launchWhenStarted {
                        FeedbackNavigationAction(
                            this@with,
                            feature,
                        )()
                    }
                // The listener is bound to viewLifecycleOwner, so it is dropped when the
                // fragment's view is destroyed.
                parentFragmentManager.setFragmentResultListener(
                    "KEY_DIALOG",
                    viewLifecycleOwner,
                    FragmentResultHandler(1, this@with, onDenied)

                )
            } else {
                onDenied.invoke()
            }
        }
    }
}
