/*
 * Routes clicks from many screens through one View.OnClickListener that stores a target and an
 * action number. onClick picks the branch from the number, casts the target to the type that
 * branch expects and calls into it. Most branches close, dismiss or pop back, several first log an
 * analytics event through the target's view model, and a few validate input or post a
 * LiveDataEvent. Only the table in onClick ties a number to a type, so callers must pass matching
 * pairs. The listener holds a strong reference to its target for as long as the view keeps the
 * listener.
 */
package app.ui.clicks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import utils.isNetworkAvailable
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsEvent
import analytics.events.LoginScreenEvents2
import analytics.events.SignUpEvents
import app.balance.FeatureResultHandler
import app.balance.PopBackNavigationAction
import app.changepassword.changePasswordCoroutine
import app.dialog.ChooserDialog
import app.dialogs.LottieDialogFragment
import app.feedback.FeedbackSurveyViewModel
import app.learnmore.LearnMoreSheet
import navigation.closeWithAnimation
import app.paymentlink.analytics.PaymentLinkAnalytics
import app.password.PasswordMatchStatus
import app.payment.state.DialogState
import app.qr.analytics.QrAnalyticsEvents
import app.qr.analytics.toEvent
import app.ui.state.AnimationFlow
import app.ui.state.CloseWrapper
import app.ui2.keepAlive
import app.ui3.DialogImagePreview
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melvalor.core_app.extensions.getTextString
import com.melvalor.core_app.features.changePassword.ChangePasswordFragment
import com.melvalor.core_app.features.establishment.ListEstablishmentsFragment
import com.melvalor.core_app.features.feedback.FeedbackSurveyDialog
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinActivity
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinFormFragment
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoActivity
import com.melvalor.ecommerce_financial.landing.ZenroVioLandingFragment
import com.melvalor.ecommerce_lp.paymentbutton.PaymentLinkFragment
import com.melvalor.ecommerce_lp.paymentbutton.create.NewPaymentLinkFragment
import com.melvalor.ecommerce_lp.paymentbutton.create.PaymentLinkInstallmentFragment
import com.melvalor.ecommerce_lp.paymentbutton.history.refund.PaymentLinkRefundFragment
import com.melvalor.ecommerce_lp.paymentbutton.history.refund.PaymentLinkRefundResultFragment
import com.melvalor.ecommerce_lp.paymentbutton.shared.PaymentSharedFragment
import com.melvalor.ecommerce_qr.paymentqr.create.AddEstablishmentToQrFormFragment
import com.melvalor.ecommerce_qr.paymentqr.filters.filterMultiSelector.FilterMultiSelectorFragment
import com.melvalor.ecommerce_qr.paymentqr.filters.filterUniSelector.FilterUniSelectorFragment
import com.melvalor.ecommerce_qr.paymentqr.generateQr.GeneratedQrPaymentFragment
import com.melvalor.ecommerce_qr.paymentqr.generateQr.ShowQrFragment
import com.melvalor.ecommerce_qr.paymentqr.history.details.refund.RefundAndCancellationQrFragment
import com.melvalor.ecommerce_qr.paymentqr.salePoint.FilterSelectorQrFragment
import com.melvalor.home.di.balance.LiquidationFragment
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData
import com.dorvelor.mobile.comercios.features.authentication.login.recovery.UpdatePasswordFragment
import com.dorvelor.mobile.comercios.features.authentication.newuser.FragmentNewUserFailed
import com.dorvelor.mobile.comercios.features.collaborators.CollaboratorsListFragment
import zenrovio.ZenroVioAction
import oblano.ZenroVioStatus
import kotlinx.coroutines.launch

/**
 * One listener class serves many screens: action selects the branch and fixes the runtime type of
 * target, so a mismatched pair throws ClassCastException on click rather than at construction.
 */
class ViewClickListener(@JvmField val target: Any, @JvmField val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Values 0 to 28 each expect one target type; any other number reaches the else branch and
        // expects a CollaboratorsListFragment.
        when (action) {
            // Key click
            0 -> (target as KeySymbol).let {
                // Calls the key's own action lambda with the key's own type, so one listener
                // serves every key.
                it.action(it.type)
            }

            // Dialog dismiss
            1 -> (target as ChooserDialog).dismiss()

            // Run the click listener.
            2 -> (target as () -> Unit).invoke()

            // Validate the passwords and submit the change when they are valid.
            3 -> (target as ChangePasswordFragment).run {
                // The three fields are read at click time and compared as plain strings.
                val currentPassword = binding.inputCurrentPass.getTextString()
                val newPassword = binding.inputNewPass.getTextString()
                val newPasswordRepeat = binding.inputRepeatPass.getTextString()

                // Example: current "abc", new "abc" and repeat "abd" give REPEATED_AND_NO_MATCH;
                // with repeat "abc", the third test gives REPEATED.
                when {
                    // Order matters: the combined case must be tested before the two single cases,
                    // or a repeated password that also fails confirmation would report only one of
                    // the two problems.
                    currentPassword == newPassword && newPassword != newPasswordRepeat -> viewModel.strengthLive.value =
                        PasswordMatchStatus.REPEATED_AND_NO_MATCH

                    // Reached only when current and new differ: current "a", new "b" and repeat
                    // "c" give NO_MATCH.
                    newPassword != newPasswordRepeat -> viewModel.strengthLive.value = PasswordMatchStatus.NO_MATCH
                    // Reached only when the new password equals the repeat.
                    currentPassword == newPassword -> viewModel.strengthLive.value = PasswordMatchStatus.REPEATED

                    else -> {
                        // The status is reset before the request starts so an earlier mismatch
                        // message does not stay on screen while the change runs.
                        viewModel.strengthLive.value = PasswordMatchStatus.NONE
                        // The change runs in viewModelScope, so it is cancelled when the view
                        // model is cleared, not when the fragment's view goes away.
                        viewModel.viewModelScope.launch(
                            block = { changePasswordCoroutine(
                                viewModel, currentPassword, newPassword
                            ) }
                        )
                    }
                }
            }

            // Go to host activity.
            4 -> (target as ListEstablishmentsFragment).run {
                // The cancel tap is logged as a legacy tap_action event with screen, section and
                // details before leaving; the second argument is passed as null.
                viewModel.logLegacyEvent(
                    AnalyticsEvent.EventParams(
                        "tap_action",
                        mapOf(
                            "screen" to "agregar_establecimientos_colaborador",
                            "section" to "colaboradores",
                            "details" to "colaboradores_tap_cancelar"
                        )
                    ),
                    null
                )
                // A null parentActivity makes the cancel click only log the event.
                parentActivity?.onBackPressed()
            }

            // Skip the feedback survey.
            5 -> (target as FeedbackSurveyDialog).run {
                // The survey is submitted in the SKIP state, with connectivity read at the moment
                // of the click and the feature taken from the dialog's arguments.
                viewModel.submitFeedback(
                    isNetworkConnection = requireContext().isNetworkAvailable(),
                    feature = navArgs.feature,
                    feedbackData =
                        feedbackData,
                    screenState = FeedbackSurveyViewModel.ScreenState.SKIP
                )
            }

            // Next button for the slider
            6 -> (target as LearnMoreSheet).run {
                // The callback receives the one-based number of the page being left, so the first
                // page reports 1.
                onNextButtonAction((binding.viewPagerSales as ViewPager2).currentItem + 1)

                // currentItem is read before it is advanced, so on the last page (index itemCount
                // - 1) the sheet closes instead of moving past the end; with three pages, a click
                // on index 2 closes it.
                if (((binding.viewPagerSales as ViewPager2).currentItem) == (pagerAdapter.itemCount - 1)) {
                    // On the last page both callbacks run: with three pages, onNextButtonAction
                    // gets 3, then this understand action runs, then the sheet closes.
                    onUnderstandButtonAction()
                    // The state-loss-tolerant dismiss lets the click close the sheet even if the
                    // host state was already saved.
                    dismissAllowingStateLoss()
                } else {
                    (binding.viewPagerSales as ViewPager2).currentItem += 1
                }
            }
            // Closes the animation dialog even after the host state has been saved; the dismissal
            // is then not kept in the saved state.
            7 -> (target as LottieDialogFragment).dismissAllowingStateLoss()
            //popback
            8 -> (target as SelvaLinActivity).onBackPressed()
            // Forces the form's bottom sheet open to full height.
            9 -> (target as SelvaLinFormFragment).run {
                // A null behavior leaves the sheet unchanged.
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }

            // Back press for the BeldaNoActivity screen, as action 8 does for SelvaLinActivity.
            10 ->(target as BeldaNoActivity).onBackPressed()
            // The list is read from the view model at the moment of the click. For example,
            // establishment 5 IN_PROGRESS and establishment 7 in another status send true to [5].
            11 ->(target as ZenroVioLandingFragment).run {
                // Only establishments still IN_PROGRESS are sent; an empty list still emits the
                // event with the flag set to true.
                val inProgressIds = landingViewModel.establishments
                    .filter { it.status == ZenroVioStatus.IN_PROGRESS }
                    .map { it.establishmentId }
                // The action is wrapped in LiveDataEvent so observers act on it once and a
                // configuration change does not replay it.
                landingViewModel.landingLiveData.value =
                    LiveDataEvent(
                        ZenroVioAction.SetAllEstablishments(
                            establishments = true to inProgressIds
                        )
                    )
            }

            // Leaves the payment link screen through its parent activity; with no parent activity,
            // the click does nothing.
            12 -> (target as PaymentLinkFragment).run {
                parentActivity?.onBackPressed()
            }

            // Create button: the tap is logged first, then the link request starts with
            // connectivity read at click time.
            13 -> (target as NewPaymentLinkFragment).run {
                viewModel.logGoogleAnalytics(PaymentLinkAnalytics.eventTapCrear.toEvent(), null)
                viewModel.fetchPaymentLink(requireContext().isNetworkAvailable())
            }

            // Back arrow of the installment step; actions 14 and 21 both use navigateUp rather
            // than a fixed destination.
            14 -> (target as PaymentLinkInstallmentFragment).run {
                findNavController().navigateUp()
            }


            // Both refund steps unwind to paymentButtonHistoryFragment; if it is not on the back
            // stack, popBackStack returns false and nothing is popped.
            15 -> (target as PaymentLinkRefundFragment).run{
                // false keeps the history screen itself on the stack and removes only the screens
                // above it.
                findNavController().popBackStack(R.id.paymentButtonHistoryFragment, false)
            }

            // Same target as the refund screen, so both refund steps return to one history screen.
            16 -> (target as PaymentLinkRefundResultFragment).run{
                findNavController().popBackStack(R.id.paymentButtonHistoryFragment, false)
            }

            // Copy tap on the shared link screen: the tap is logged, then the feedback dialog is
            // hidden.
            17 -> (target as PaymentSharedFragment).run{
                viewModel.logGoogleAnalytics(PaymentLinkAnalytics.eventTapCopiar.toEvent(), null)

                // The stored state is set as well as the event, so a recreated view reads the
                // hidden state and does not reopen the dialog.
                viewModel.feedbackState = DialogState.HideDialog
                viewModel.feedbackEvent.value = LiveDataEvent(DialogState.HideDialog)
            }


            18 -> (target as AddEstablishmentToQrFormFragment).run {
                // args.isFromStepOne is a non-null Boolean, so the two branches cover every case and
                // exactly one analytics event is sent before submitting.
                when (args.isFromStepOne) {
                    true -> formViewModel.logGoogleAnalytics(QrAnalyticsEvents.selectEstablishmentsQrCreateTap.toEvent(), null)
                    false -> formViewModel.logGoogleAnalytics(QrAnalyticsEvents.selectEstablishmentsNewQrCreateTap.toEvent(), null)
                }
                // submitQr runs after the event in both cases.
                submitQr()
            }
            // Clear button of the multi-choice filter: empties the search box, then hides the
            // keyboard.
            19 -> (target as FilterMultiSelectorFragment).run {
                // clear search text
                binding.searchText.apply {
                    String.keepAlive()
                    // Clearing the text comes before hiding the keyboard, so the filter list
                    // refreshes to its full contents.
                    setText("")
                }
                // hide keyboard
                val imm =
                    view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Flags 0 hides the keyboard however it was shown.
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
            }
            // The same clear-and-hide steps as action 19, for the single-choice filter.
            20 -> (target as FilterUniSelectorFragment).run {
                // clear search text
                binding.searchText.apply {
                    String.keepAlive()
                    setText("")
                }
                // hide keyboard
                val imm =
                    view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
            }
            21 -> (target as GeneratedQrPaymentFragment).run {
                // Leaves the generated QR screen with navigateUp.
                findNavController().navigateUp()
            }

            // Closes the host activity of the QR screen with a slide-in-from-left and
            // slide-out-to-right pair of animations; with no parent activity, nothing happens.
            22 -> (target as ShowQrFragment).run {
                parentActivity?.let {
                    it.closeWithAnimation(
                        CloseWrapper(
                            animationFlow = AnimationFlow(
                                R.anim.slide_in_left,
                                R.anim.slide_out_right
                            )
                        )
                    )
                }
            }
            23 -> (target as RefundAndCancellationQrFragment).run {
                // Unwinds to fenteViaFragment and keeps it, discarding the refund screens above
                // it.
                findNavController().popBackStack(R.id.fenteViaFragment, false)
            }

            // Clear action of the QR filter selector.
            24 -> (target as FilterSelectorQrFragment).run {
                String.keepAlive()
                // Two empty fields are returned as the selection, which the receiver sees as no
                // filter chosen.
                returnSelectedFilter(
                    QrFilterdData(
                        "",
                        ""
                    )
                )
            }

            25 -> (target as LiquidationFragment).run {
                // The pop-back action is created before loading starts so the result handler can
                // leave the screen once the request finishes.
                val action = PopBackNavigationAction(this)
                // The loader is shown on the parent manager so it covers this fragment while the
                // feedback request runs.
                showLoading(parentFragmentManager)
                // The handler receives both the fragment and the pop-back action, so it holds what
                // it needs when the request finishes.
                liquidationViewModel.getFeedBackQualification(
                    invoker = FeatureResultHandler(this, action)
                )
            }

            26 -> (target as DialogImagePreview).run {
                dismiss()
            }

            27 -> (target as UpdatePasswordFragment).run {
                // The mail is resent inside the callback, so it runs only after the event call
                // invokes it.
                viewModel.logLegacyEvent(LoginScreenEvents2.recoveryEvent11dup) {
                    resendMailToUser()
                }
            }
            // Go-to-start tap on the failed sign-up screen: the tap is logged, then the user goes
            // back to login.
            28 -> (target as FragmentNewUserFailed).run {
                viewModel.logGoogleAnalytics(SignUpEvents.goToStartTap.toEvent(), null)
                // false keeps the login screen and discards the sign-up screens above it.
                findNavController().popBackStack(R.id.loginFragment, false)
            }

            else -> (target as CollaboratorsListFragment).run {
                // Fallback for every other action number: leaves the collaborators list through
                // its parent activity, and does nothing when that activity is null.
                parentActivity?.onBackPressed()
            }
        }
    }
}
