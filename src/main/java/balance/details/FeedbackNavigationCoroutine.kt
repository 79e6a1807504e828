/*
 * Sends the balance details fragment to the feedback survey through its nav controller, using the
 * go_to_feedback_balance action and the feedbackId fixed at construction.
 */
package balance.details

import androidx.navigation.fragment.findNavController
import app.feedback.FeedbackSurveyViewModel
import com.melvalor.home.di.balance.details.BalanceDetailsFragment
import com.dorvelor.mobile.comercios.R

class FeedbackNavigationCoroutine(
    private val fragment: BalanceDetailsFragment,
    private val feedbackId: String
) {
    fun navigate() {
        FeedbackSurveyViewModel.navigateToSurvey(
            fragment.findNavController(),
            R.id.go_to_feedback_balance,
            feedbackId
        )
    }
}
