/*
 * A suspend function object that, when invoked, looks up the navigation controller hosting the
 * fragment and hands it the destination id and message through FeedbackSurveyViewModel.
 */
package app.payment.shared

import app.feedback.FeedbackSurveyViewModel
import com.melvalor.ecommerce_lp.paymentbutton.shared.PaymentSharedFragment
import com.dorvelor.mobile.comercios.R
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.fragment.NavHostFragment

// Opens the shared-link feedback destination with [message].
class FeedbackNavigationCoroutine(
    private val fragment: PaymentSharedFragment,
    private val message: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the navigation runs in whatever coroutine invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        FeedbackSurveyViewModel.navigateToSurvey(
            NavHostFragment.findNavController(fragment),
            R.id.go_to_feedback_shared,
            message
        )
    }
}
