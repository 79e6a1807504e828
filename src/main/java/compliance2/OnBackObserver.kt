/*
 * Handles a back-press event for the profile edit screen. When the event carries true and the
 * section on the current page is incomplete, it posts warning dialog info through the countdown
 * view model and shows the info dialog, whose action is NavigateUpHandler. Otherwise it navigates
 * up at once. A null event content leaves the screen as it is.
 */
package compliance2

import androidx.navigation.fragment.findNavController
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.compliance.isALlInfoCompleted
import com.dorvelor.mobile.comercios.domain.entity.compliance.isBasicInfoCompleted
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.edit.HumanProfileEditFragment
import app.dialog.InfoDialogFragment
import dialoginfo.ServiceLocator
import utils.showDialog

internal class OnBackObserver(private val fragment: HumanProfileEditFragment) : (LiveDataEvent<Boolean>) -> Unit {
    override fun invoke(onBackPressedEvent: LiveDataEvent<Boolean>) {
        with(fragment) {
            onBackPressedEvent.getContent()?.let { eventValue ->
                with(binding) {
                    // Each page checks the section of the profile it edits
                    val isFormInvalid = when (viewPager.currentItem) {
                        // Page 0 needs all person info to be complete, while pages 1 and 2 need
                        // only the basic fields. Any index above 1 falls to the contact check.
                        0 -> !viewModel.complianceProfile.personInfo.isALlInfoCompleted()
                        1 -> !viewModel.complianceProfile.addressInfo.isBasicInfoCompleted()
                        else -> !viewModel.complianceProfile.contactInfo.isBasicInfoCompleted()
                    }
                    if (eventValue && isFormInvalid) {
                        countdownViewModel.postDialogInfo(
                            ServiceLocator.createDialogInfo(
                                title = R.string.compliance_dialog_warning_title,
                                description = R.string.compliance_dialog_warning_description,
                                actionToPerform = NavigateUpHandler(fragment)
                            )
                        )
                        InfoDialogFragment.newInstance().showDialog(
                            fragmentManager = parentFragmentManager,
                            tag = "dialogBaseFragment",
                            origin = "dialog warning"
                        )
                    } else {
                        // This branch runs when the event is false or the form is complete, so a
                        // false event leaves without a warning even when the form is incomplete.
                        fragment.findNavController().navigateUp()
                    }
                }
            }
        }
    }
}
