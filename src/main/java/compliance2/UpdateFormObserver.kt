/*
 * Handles the result of saving the profile form. Loading is hidden on every event. Initial shows
 * it again, and Success shows a snackbar whose button is wired to PickerLaunchClickHandler.
 * PaginationNoMoreItems treats the save as done: it relabels the next button, copies the edited
 * profile into the shared ComplianceViewModel, shows a draft-saved message and refreshes the
 * section states for the current page. Any other result shows an error with PickerLaunchHandler as
 * its callback.
 */
package compliance2

import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.edit.HumanProfileEditFragment
import app.state.PaginationState
import snack.Snack
import ui.base.ServiceResult
import compliance.ComplianceViewModel

internal class UpdateFormObserver(private val fragment: HumanProfileEditFragment) : (LiveDataEvent<ServiceResult>) -> Unit {
    override fun invoke(eventUpdateFrom: LiveDataEvent<ServiceResult>) {
        with(fragment) {
            hideLoading()
            eventUpdateFrom.getContent()?.let { serviceResult ->
                with(binding) {
                    when (serviceResult) {
                        ServiceResult.Success -> {
                            showSnackbar(
                                root,
                                Snack.build(
                                    primaryButtonText = getString(R.string.try_again_action),
                                    primaryButtonListener = PickerLaunchClickHandler(fragment)
                                )
                            )
                        }

                        ServiceResult.Initial -> {
                            showLoading(
                                parentFragmentManager
                            )
                        }

                        PaginationState.PaginationNoMoreItems -> {
                            nextButton.text = getString(R.string.next_step)

                            // The cast throws ClassCastException if complianceViewModel.value
                            // holds another type.
                            val complianceViewModel = (complianceViewModel.value as ComplianceViewModel)
                            complianceViewModel.humanProfile = viewModel.complianceProfile

                            val snackMessage = Snack.buildWithMessage(message = R.string.compliance_message_draft_saved)
                            showSnackbar(root, snackMessage)

                            // This runs after the profile is copied, so section states are
                            // recomputed for the page still on screen.
                            viewModel.refreshSectionStates(viewPager.currentItem)
                        }

                        else -> {
                            showError(PickerLaunchHandler(fragment))
                        }
                    }
                }
            }
        }
    }
}
