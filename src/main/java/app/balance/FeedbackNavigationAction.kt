/*
 * Opens the feedback survey from the liquidation screen by handing
 * FeedbackSurveyViewModel.navigateToSurvey the fragment's NavController, the
 * go_to_feedback_balance destination and the given source string.
 */
package app.balance

import app.feedback.FeedbackSurveyViewModel
import androidx.navigation.fragment.findNavController
import com.melvalor.home.di.balance.LiquidationFragment
import com.dorvelor.mobile.comercios.R

class FeedbackNavigationAction(
    private val fragment: LiquidationFragment,
    private val source: String
) {
    operator fun invoke() {
        FeedbackSurveyViewModel.navigateToSurvey(
            fragment.findNavController(),
            R.id.go_to_feedback_balance,
            source
        )
    }
}
