/*
 * Switches the survey dialog to its success state by hiding loading, clearing the content views
 * and showing the state item with a thank-you message. It then dismisses the dialog through
 * DismissDialogAction.
 */
package app.feedback

import androidx.lifecycle.viewModelScope
import app.ui2.showView
import com.melvalor.core_app.features.feedback.FeedbackSurveyDialog
import com.dorvelor.mobile.comercios.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.state.StateData

class ShowSuccessAction(private val dialog: FeedbackSurveyDialog) :
    () -> Unit {
    override fun invoke() {
        dialog.hideLoading()
        dialog.binding.apply {
            dialog.resetContentViews()

            itemState.showView()

            itemState.setUI(
                StateData(
                    iconState = R.drawable.ic_success_feedback,
                    titleText = dialog.getString(R.string.thank_you_feedback),
                    descriptionText = R.string.we_love_your_time
                )
            )

            val viewModel = dialog.viewModel
            val fetchViews = DismissDialogAction(dialog)
            // Close the dialog a second after the success state is shown
            viewModel.viewModelScope.launch {
                // The delay runs in viewModelScope, so if the view model is cleared before the
                // second passes, the dismissal never happens.
                delay(1000)
                fetchViews()
            }
        }
    }
}
