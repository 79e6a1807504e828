/*
 * Keeps the view model's selected tag options in step with checkbox toggles, and shows or hides
 * the free-text comment field when the "other" tag changes.
 */
package app.feedback

import app.ui2.hideKeyboard
import app.ui2.setVisibleOrGone
import com.melvalor.core_app.domain.entity.feedback.OptionData
import com.melvalor.core_app.features.feedback.FeedbackSurveyDialog
import com.dorvelor.mobile.comercios.R

class OnTapTagReference(private val dialog: FeedbackSurveyDialog) :
    (com.melvalor.core_app.domain.entity.feedback.OptionData, Int, Boolean) -> Unit {
    override
    fun invoke(
        data: OptionData,
        index: Int,
        isChecked: Boolean,
    ) {
        with(dialog) {
            // This matches the localized label text, so the comment field toggles only when the
            // description equals the other_feedback string exactly.
            if (data.description == getString(R.string.other_feedback)) {
                requireActivity().currentFocus?.let {
                    it.hideKeyboard(requireActivity())
                }
                binding.tilOtherComments.setVisibleOrGone(isChecked)
            }

            if (isChecked) viewModel.options.add(element = data)
            else viewModel.options.remove(element = data)
        }
    }
}
