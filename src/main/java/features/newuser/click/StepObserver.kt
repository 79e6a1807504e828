/*
 * Turns one-shot registration results and new-user actions into changes on the fragment's step
 * pager, its full-screen error view, dialogs and navigation. Each event first hides loading and
 * shows the step group; one branch of the when may then hide the group again, refill the adapter
 * or move the pager. The adapter's steps and bank data, the snackbar and the suppressPageUpdate
 * flag belong to the fragment and are shared with it. Retry buttons resubmit through the
 * fragment's view model, so later results come back through an observer of this type.
 */
package features.newuser.click

import utils.isNetworkAvailable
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
import ui.state.ButtonStyle as ButtonStyle2
import app.newuser.StepAction
import ui.state.StateData

/**
 * Implements the one-argument function type, so an instance can be passed wherever a callback
 * taking a LiveDataEvent of ServiceResult is expected.
 */
class StepObserver(
    private val fragment: NewUserFragment
) : (LiveDataEvent<ServiceResult>) -> Unit {

    override fun invoke(stepAction: LiveDataEvent<ServiceResult>) {
        // Loading is hidden on every event before branching. Only the Initial branch shows it
        // again, so the loading indicator stays up only while the latest event is Initial.
        fragment.hideLoading()
        with(fragment.binding) {
            grpStep.setVisibleOrGone(true)
            // An event that matches no branch changes nothing beyond the step group being made
            // visible.
            when (val event = stepAction.getContent()) {
                is ServiceResult.Initial -> {
                    fragment.showLoading(fragment.parentFragmentManager)
                }
                is ServiceResult.Success -> {
                    fragment.snackbar?.show()
                }
                is ServiceResult.ErrorServices -> {
                    // The step group is hidden so the error view is the only content on screen.
                    grpStep.setVisibleOrGone(false)
                    stateView.showView()
                    stateView.setUI(
                        StateData(
                            iconState = R.drawable.ic_error,
                            titleText = R.string.service_error_message,
                            btnPrimary = ButtonStyle2(
                                R.string.txt_reload
                            ),
                            textLink = R.string.try_again_action
                        )
                    )
                    stateView.setButtonActions {
                        stateView.hideView()
                        // This retry always resubmits the MAIL_PASS step, whichever step failed,
                        // and passes the network status read at the moment of the tap.
                        fragment.viewModel.submitStep(fragment.requireContext().isNetworkAvailable(), StepType.MAIL_PASS)
                    }
                    stateView.setLinkAction {
                        // The link leaves the registration flow by popping the back stack.
                        fragment.findNavController().popBackStack()
                    }
                }
                is NewUserAction.ClearFields -> {
                    fragment.showWarningDialog()
                }

                is NewUserAction.Confirm -> {
                    // Before moving to the next page, a snackbar still shown is dismissed.
                    if (fragment.snackbar?.isShown == true) fragment.snackbar?.dismiss()
                    // Moves forward exactly one page, for example from index 2 to index 3.
                    vpStep.setCurrentItem(vpStep.currentItem + 1)
                }
                is NewUserAction.SetInitView -> {
                    fragment.adapter.steps = event.stepList
                    // The whole list is redrawn because the step list was replaced.
                    fragment.adapter.notifyDataSetChanged()
                }
                is NewUserAction.MovePage -> {
                    // Any other StepAction value falls through to the empty else branch and is
                    // ignored.
                    when (event.stepAction) {
                        StepAction.CONTINUE -> {
                            fragment.viewModel.submitStep(fragment.requireContext().isNetworkAvailable(), event.type)
                        }
                        StepAction.CANCEL -> {
                            fragment.showWarningDialog()
                        }
                        StepAction.NEW_SESSION -> {
                            fragment.findNavController().popBackStack()
                        }
                        else -> {}
                    }
                }
                is NewUserAction.SetError -> {
                    with(fragment.adapter) {
                        // first throws NoSuchElementException if no step has the event's type.
                        // Otherwise the first matching step takes the error.
                        steps.first { it.type == event.type }.updateError(event.error)
                        notifyDataSetChanged()
                    }
                }
                is NewUserAction.StepList<*> -> {
                    with(fragment.adapter) {
                        // itemsList is null unless the type is BANK. For any other type, the let
                        // block is skipped and only the redraw and the page advance below happen.
                        val itemsList = event.items.takeIf { event.type == StepType.BANK }
                        // Only bank data steps take the list; a list of anything else leaves them empty
                        itemsList?.let {
                            // An empty list passes the check because all is true on an empty list.
                            // For example, three NewRegisterBankData items give three bank names
                            // in the BANK InputList. A list with any other element gives empty
                            // bankData and no names. If the matching step is not an InputList, the
                            // assignment of names is skipped.
                            bankData = itemsList.takeIf { event.items.all { it is NewRegisterBankData } }
                                ?.let { event.items as List<NewRegisterBankData> }
                                ?: emptyList()
                            (steps.find { it.type == event.type } as? InputItem.InputList)?.items =
                                bankData.map { it.bankName }
                        }
                        notifyDataSetChanged()
                    }
                    // The pager advances even when the type was not BANK.
                    vpStep.setCurrentItem(vpStep.currentItem + 1)
                }
                is NewUserAction.NewUserSuccess -> {
                    // Clears the flag that the failure branch sets, before the success screen
                    // opens.
                    fragment.suppressPageUpdate = false
                    fragment.findNavController().navigate(NewUserNavigation.GoToNewUserSuccess(event.newRegisterData))
                }
                is NewUserAction.NewUserFail -> {
                    // NONE selects the retry error view. Every other error type resets the pager
                    // and opens the failed screen.
                    if (event.typeError == NewUserCompletedViewModel.NewUserStateError.NONE) {
                        grpStep.setVisibleOrGone(false)
                        stateView.showView()
                        stateView.setUI(
                            StateData(
                                iconState = R.drawable.ic_error,
                                titleText = R.string.service_error_message,
                                btnPrimary = ButtonStyle2(
                                    R.string.txt_reload
                                ),
                                textLink = R.string.try_again_action
                            )
                        )
                        stateView.setButtonActions {
                            stateView.hideView()
                            // Unlike the ServiceResult retry, this one resubmits the step named in
                            // the failure event.
                            fragment.viewModel.submitStep(fragment.requireContext().isNetworkAvailable(), event.typeStep)
                        }
                        stateView.setLinkAction {
                            fragment.findNavController().popBackStack()
                        }
                    } else {
                        // The flag is set before the pager jumps back to page 0 and the failed
                        // screen opens. Only the success branch clears it again.
                        fragment.suppressPageUpdate = true
                        vpStep.setCurrentItem(0)
                        fragment.findNavController().navigate(NewUserNavigation.GoToNewUserFailed(event.typeError))
                    }

                }
            }
        }
    }
}
