package features.newuser.click

import androidx.navigation.fragment.b_2
import androidx.navigation.fragment.findNavController
import app.newuser.InputItem
import app.newuser.StepType
import app.state.NewUserAction
import app.ui2.hideView
import app.ui2.setVisibleOrGone
import app.ui2.showView
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.new_register.NewRegisterBankData
import com.dorvelor.mobile.comercios.features.authentication.newuser.NewUserFragment
import com.dorvelor.mobile.comercios.features.authentication.newuser.adapter.NewUserCompletedViewModel
import ui.base.ServiceResult
import ui.state.ButtonStyle2
import ui.state.StateData

/**
 * Handles every step event for the new-user flow; passed as the observer lambda, it runs once per
 * emitted event on the fragment's view.
 */
class StepObserver(
    private val fragment: NewUserFragment
) : (LiveDataEvent<ServiceResult>) -> Unit {

    override fun invoke(stepAction: LiveDataEvent<ServiceResult>) {
        // Loading is hidden before every branch, so only the Initial case leaves it showing.
        fragment.hideLoading()
        with(fragment.binding) {
            // The step group is shown by default; the error branches hide it again to make room
            // for the state view.
            grpStep.setVisibleOrGone(true)
            when (val event = stepAction.content) {
                is ServiceResult.Initial -> {
                    fragment.showLoading(fragment.parentFragmentManager)
                }
                is ServiceResult.Success -> {
                    fragment.snackbar2?.f()
                }
                is ServiceResult.Error -> {
                    // On a service error the steps give way to a full state view whose button
                    // retries the mail and password step.
                    grpStep.setVisibleOrGone(false)
                    stateView.showView()
                    stateView.setUI(
                        StateData(
                            backgroundResource = R.drawable.ic_error,
                            titleResource = R.string.service_error_message,
                            buttonStyle2 = ButtonStyle2(
                                title = R.string.txt_reload
                            ),
                            lastActionText = R.string.try_again_action
                        )
                    )
                    stateView.setButtonActions {
                        stateView.hideView()
                        // Retry always resubmits MAIL_PASS, whichever step failed; NewUserFail
                        // instead retries the step it carries.
                        fragment.viewModel.submitStep(b_2.e0(fragment.requireContext()), StepType.MAIL_PASS)
                    }
                    stateView.setLinkAction {
                        fragment.findNavController().i()
                    }
                }
                is NewUserAction.ClearFields -> {
                    fragment.showWarningDialog()
                }

                is NewUserAction.Confirm -> {
                    // Before moving to the next page, the snackbar's a(3) is called only when b()
                    // reports true.
                    if (fragment.snackbar2?.b() == true) fragment.snackbar2?.a(3)
                    // The pager index is not bounded here; on the last page the move depends on
                    // ViewPager's own clamping.
                    viewPager.setCurrentItem(viewPager.currentItem + 1)
                }
                is NewUserAction.SetInitView -> {
                    fragment.adapter.steps = event.stepList
                }
                is NewUserAction.MovePage -> {
                    when (event.stepAction) {
                        StepAction.STEP_CALL -> {
                            fragment.viewModel.submitStep(b_2.e0(fragment.requireContext()), event.type)
                        }
                        StepAction.CANCEL_WARNING -> {
                            fragment.showWarningDialog()
                        }
                        StepAction.CLOSE_FLOW -> {
                            fragment.findNavController().i()
                        }
                        else -> {}
                    }
                }
                is NewUserAction.SetError -> {
                    with(fragment.adapter) {
                        // first() throws if no step has the event's type, so an error for an
                        // unknown step crashes.
                        steps.first { it.type == event.type }.setError(event.error)
                        notifyStepsChanged()
                    }
                }
                is NewUserAction.StepList -> {
                    with(fragment.adapter) {
                        val itemsList = event.items.takeIf { event.type == StepType.BANK_DATA }
                        // Only bank data steps take the list; a list of anything else leaves them empty
                        itemsList?.let {
                            // A list with any non-bank item becomes empty rather than being partly
                            // cast, which keeps the unchecked cast sound.
                            bankData = itemsList.takeIf { event.items.all { it is NewRegisterBankData } }
                                ?.let { event.items as List<NewRegisterBankData> }
                                ?: emptyList()
                            (steps.find { it.type == event.type } as? InputItem.InputList)?.items =
                                bankData.map { it.bankName }
                        }
                        // The adapter is refreshed even when the event is not for bank data, and
                        // the pager advances either way.
                        notifyStepsChanged()
                    }
                    viewPager.setCurrentItem(viewPager.currentItem + 1)
                }
                is NewUserAction.NewUserSuccess -> {
                    // Cleared before leaving on success so a flag set by an earlier failure does
                    // not carry over.
                    fragment.suppressPageUpdate = false
                    fragment.findNavController().g(GoToNewUserSuccess(event.newRegisterData))
                }
                is NewUserAction.NewUserFail -> {
                    // NONE means no specific cause, so the generic retry screen is shown; any
                    // other cause goes to the failed screen.
                    if (event.typeError == NewUserCompletedViewModel.NewUserStateError.NONE) {
                        grpStep.setVisibleOrGone(false)
                        stateView.showView()
                        stateView.setUI(
                            StateData(
                                backgroundResource = R.drawable.ic_error,
                                titleResource = R.string.service_error_message,
                                buttonStyle2 = ButtonStyle2(
                                    title = R.string.txt_reload
                                ),
                                lastActionText = R.string.try_again_action
                            )
                        )
                        stateView.setButtonActions {
                            stateView.hideView()
                            fragment.viewModel.submitStep(b_2.e0(fragment.requireContext()), event.typeStep)
                        }
                        stateView.setLinkAction {
                            fragment.findNavController().i()
                        }
                    } else {
                        // Set before resetting to page 0, so the fragment can tell this jump apart
                        // from a user page change.
                        fragment.suppressPageUpdate = true
                        viewPager.setCurrentItem(0)
                        fragment.findNavController().g(GoToNewUserFailed(event.typeError))
                    }

                }
            }
        }
    }
}
