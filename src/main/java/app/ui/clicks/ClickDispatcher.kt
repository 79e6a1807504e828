/*
 * Handles clicks for many screens through one View.OnClickListener. Each instance captures a
 * target object and an integer selector, and onClick casts the target to the type that selector
 * expects and runs that screen's action. The actions take a few shapes: dismissing a dialog,
 * popping the navigation back stack, logging an analytics event before calling a view model, or
 * posting a LiveDataEvent that describes a dialog or state to show. The target is held as Any, so
 * selector and target type must be paired correctly at construction; a mismatched pair only fails,
 * with ClassCastException, when the view is clicked.
 */
package app.ui.clicks

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import utils.isNetworkAvailable
import androidx.viewpager2.widget.ViewPager2
import app.payment.state.PaymentAmountState
import app.qr.analytics.QrAnalyticsEvents
import app.analytics.events2.PlanAhoraEvents
import app.paymentlink.AnalyticsEventHandler
import app.paymentlink.ConceptInputHandler
import app.paymentlink.analytics.PaymentLinkAnalytics
import app.searchindex.SearchIndexDialog
import app.screen.state.BeldaNoState
import app.dialog.InfoDialogFragment
import app.dialog.ChooserDialog
import app.dialog.PaymentLinkDialogFragment
import app.learnmore.LearnMoreSheet
import app.feedback.FeedbackSurveyExitLambda
import app.feedback.StateViewRetryAlternate
import app.filters2.FilterRequest
import utils.showDialog
import app.ui2.hideKeyboard
import app.ui2.hideKeyboardFromContext
import app.ui2.hideView
import app.ui2.showView
import app.ui3.DialogInformationCollaborators
import analytics.events.RecoveryEvents
import analytics.events.SignUpEvents
import snack.Snack
import ui.state.ButtonStyle as StateButton
import ui.state.StateData
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.DataDialogInput
import com.melvalor.core_app.dialogs.TextDialog
import com.melvalor.core_app.dialogs.TextInputDialog
import com.melvalor.core_app.features.changePassword.ChangePasswordActivity
import com.melvalor.core_app.features.establishment.ListEstablishmentsFragment
import com.melvalor.core_app.features.feedback.FeedbackSurveyDialog
import com.melvalor.core_app.features.filters.FilterData
import com.melvalor.core_app.features.filters.FilterFragments
import com.melvalor.core_app.features.filters.establishment.FilterEstablishmentFragment
import com.melvalor.core_app.features.filters.movements_type.FilterMovementsTypeFragment
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinFormFragment
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoFragment
import com.melvalor.ecommerce_financial.landing.ZenroVioLandingFragment
import com.melvalor.ecommerce_lp.paymentbutton.PaymentLinkFragment
import com.melvalor.ecommerce_lp.paymentbutton.history.PaymentLinkHistoryFragment
import com.melvalor.ecommerce_lp.paymentbutton.history.details.PaymentLinkDetailsFragment
import com.melvalor.ecommerce_lp.paymentbutton.history.refund.PaymentLinkRefundFragment
import com.melvalor.ecommerce_lp.paymentbutton.history.refund.PaymentLinkRefundResultFragment
import com.melvalor.ecommerce_qr.paymentqr.create.AddEstablishmentToQrFormFragment
import com.melvalor.ecommerce_qr.paymentqr.generateQr.PaymentQrFragment
import com.melvalor.ecommerce_qr.paymentqr.history.details.refund.RefundAndCancellationQrFragment
import com.melvalor.home.di.balance.details.BalanceDetailsFragment
import com.melvalor.home.di.movements.details.MovementsDetailsFragment
import com.melvalor.home.di.movements.details.UnifiedTransactionDetailsFragment
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment
import com.dorvelor.mobile.comercios.features.authentication.login.recovery.RecoverPasswordFragment
import com.dorvelor.mobile.comercios.features.authentication.newuser.FragmentNewUserFailed
import com.dorvelor.mobile.comercios.features.authentication.newuser.adapter.NewUserCompletedViewModel

/**
 * Shared click listener that runs the handler selected by [clickType] on the captured [target].
 */
internal class ClickDispatcher(private val target: Any, private val clickType: Int) : View.OnClickListener {
    /**
     * Only selector 11 uses the clicked view v; every other branch ignores it, so they also accept
     * a null v.
     */
    override fun onClick(v: View?) {
        // Selectors 0 through 28 each have their own branch. Any other value, including negatives,
        // falls to else and treats the target as FragmentNewUserFailed.
        when (clickType) {
            // The item's onSelected callback receives the item's own index, so one callback can
            // serve a whole list of LandingItem instances.
            0 -> {
                val it = target as LandingItem
                (it.onSelected)(it.index)
            }
            // dismissAllowingStateLoss lets the dialog close even after its host has saved
            // instance state.
            1 -> {
                (target as SearchIndexDialog).dismissAllowingStateLoss()
            }
            // The result is set under the key "DialogMessageModelBuilder" with value 1 before
            // dismiss, while the dialog is still attached to the fragment manager that delivers
            // the result.
            2 -> {
                (target as ChooserDialog).apply { setFragmentResult("DialogMessageModelBuilder", bundleOf("DialogMessageModelBuilder" to 1)); dismiss() }
            }
            // The target must be a no-argument function. The cast does not check the function's
            // return type, but the invocation's result is discarded anyway.
            3 -> {
                (target as () -> Unit).invoke()
            }
            4 -> {
                (target as PaymentLinkDialogFragment).dismiss()
            }
            // Closing the password screen is left to the activity's normal back handling.
            5 -> {
                (target as ChangePasswordActivity).apply { onBackPressed() }
            }
            // The keyboard is hidden first, then the search text is cleared to an empty string.
            6 -> {
                (target as ListEstablishmentsFragment).apply { binding.apply { tilEstablishmentSearch.hideKeyboardFromContext(requireContext()); etEstablishmentSearch.setText("") } }
            }
            // Rather than leaving at once, this shows an in-dialog confirmation state. The state
            // view's button gets StateViewRetryAlternate and its link gets
            // FeedbackSurveyExitLambda, each bound to this dialog.
            7 -> {
                (target as FeedbackSurveyDialog).apply { val stateView = binding.itemState; view?.hideKeyboard(requireActivity()); stateView.showView(); stateView.setUI(StateData(iconState = R.drawable.ic_warning_state_feedback, titleText = getString(R.string.are_you_sure_feedback), descriptionText = R.string.for_us_it_is_very_important_feedback, btnPrimary = StateButton(R.string.continue_feedback), textLink = R.string.exit_feedback)); stateView.setButtonActions(StateViewRetryAlternate(this)); stateView.setLinkAction(FeedbackSurveyExitLambda(this)) }
            }
            // Pops one destination, returning to the screen that opened this filter.
            8 -> {
                (target as FilterEstablishmentFragment).apply { findNavController().popBackStack() }
            }
            9 -> {
                (target as FilterMovementsTypeFragment).apply { findNavController().popBackStack() }
            }
            // currentItem is zero-based, so adding 1 passes a one-based page number; on the third
            // page, index 2, the callback gets 3. The sheet is dismissed only after the callback
            // returns.
            10 -> {
                (target as LearnMoreSheet).apply { onOkButtonAction.invoke((binding.viewPagerSales as ViewPager2).currentItem + 1); dismissAllowingStateLoss() }
            }
            // A null action leaves v untouched. A non-null action needs a non-null v, because v!!
            // throws on null.
            11 -> {
                (target as Snack.ActionSnack).apply { action?.invoke(v!!) }
            }
            // The accept tap is logged before submitForm runs.
            12 -> {
                (target as SelvaLinFormFragment).apply { viewModel.logGoogleAnalytics(PlanAhoraEvents.planAhoraAltaTapAccept.build(), null); submitForm() }
            }
            // Posts an AddressDialog state wrapped in a LiveDataEvent on loadState, carrying the
            // empty-address icon, title and subtitle.
            13 -> {
                (target as BeldaNoFragment).apply { viewModel.loadState.value = LiveDataEvent(BeldaNoState.AddressDialog(R.drawable.ic_address_empty, R.string.paper_input_devices_address_title_empty, R.string.paper_input_devices_address_subtitle_empty)) }
            }
            // If parentActivity is null, the safe call skips the back press and nothing happens.
            14 -> {
                (target as ZenroVioLandingFragment).apply { parentActivity?.onBackPressed() }
            }
            // Logs the tap, then posts a DialogSetUp event describing an input dialog. Its
            // negative action uses AnalyticsEventHandler and its positive action uses
            // ConceptInputHandler. The input is prefilled with the current concept, except that
            // "-" becomes null: a concept of "-" shows an empty field, while "Rent" shows "Rent".
            15 -> {
                (target as PaymentLinkFragment).apply { paymentViewModel.logGoogleAnalytics(PaymentLinkAnalytics.eventTapNombrar.build(), null); paymentViewModel.events.value = LiveDataEvent(PaymentAmountState.DialogSetUp(DataDialogInput(Action(R.string.payment_link_concept_dialog_negative, textColor = R.color.text_dialog_action, styleButton = ButtonStyle.OUTLINED, onClickListener = AnalyticsEventHandler(paymentViewModel)), Action(R.string.payment_link_concept_dialog_positive, textColor = R.color.java, textColorEnable = R.color.manatee, styleButton = ButtonStyle.OUTLINED, onClickListener = ConceptInputHandler(paymentViewModel)), TextDialog(R.string.payment_link_concept_dialog_title, textColor = R.color.mine_shaft, textAppearance = R.style.TextAppearance_text_preset_5), TextInputDialog(R.string.payment_link_concept_dialog_input, paymentViewModel.concept.takeIf { it != "-" }, 45, textColor = R.color.mine_shaft, textAppearance = R.style.TextAppearance_text_preset_8, hintTextColor = R.color.mid_gray, hintTextAppearance = R.style.TextAppearance_text_preset_10)))) }
            }
            // The filters are applied before activeFilters is read for the navigation arguments.
            // With an empty establishment list, the filters are still applied but no navigation
            // happens.
            16 -> {
                (target as PaymentLinkHistoryFragment).apply { historyViewModel.applyFilters(FilterRequest.Builder(filterDate = FilterData.FilterDate(R.string.title_filter_create_date), filterListEstablishment = FilterData.FilterListEstablishment(establishmentSelected = historyViewModel.selectedEstablishment, establishmentItem = listViewModel.establishments)).build()); if (listViewModel.establishments.isNotEmpty()) navController.navigate(R.id.go_to_navigation_filters, bundleOf("filtersList" to historyViewModel.activeFilters.values.toTypedArray(), "filterParent" to FilterFragments.FilterType.PAYMENT_HISTORY)) }
            }
            17 -> {
                (target as PaymentLinkDetailsFragment).apply { findNavController().popBackStack() }
            }
            // With inclusive false, every destination above paymentButtonHistoryFragment is popped
            // and that fragment itself stays on the stack.
            18 -> {
                (target as PaymentLinkRefundFragment).apply { findNavController().popBackStack(R.id.paymentButtonHistoryFragment, false) }
            }
            // The error container is hidden before the refund is requested again, using the
            // payment's operationId and the current network availability.
            19 -> {
                (target as PaymentLinkRefundResultFragment).apply { binding.ctlContainerError.hideView(); viewModel.requestRefund(args.paymentButton.operationId, requireContext().isNetworkAvailable()) }
            }
            // The dialog info is posted to dialogViewModel before a new InfoDialogFragment is
            // created and shown under the tag "dialogBaseFragment".
            20 -> {
                (target as AddEstablishmentToQrFormFragment).apply { dialogViewModel.postDialogInfo(DataDialogInfo(title = TextDialog(R.string.qr_dialog_info_number_of_establishments_title, textColor = R.color.neutral_text_strong, textAppearance = R.style.TextAppearance_text_preset_8_bold), subTitle = TextDialog(R.string.qr_dialog_info_when_you_create_payway_account_subtitle, textColor = R.color.neutral_text, textAppearance = R.style.TextAppearance_text_preset_9), positiveAction = Action(R.string.qr_registration_dialog_ok, textColor = R.color.primary_text_weak, textAlignment = 4, styleButton = ButtonStyle.OUTLINED))); InfoDialogFragment.newInstance().showDialog(parentFragmentManager, "dialogBaseFragment", AddEstablishmentToQrFormFragment::class.java.simpleName) }
            }
            // The analytics event is logged before navigateToMultiQr runs.
            21 -> {
                (target as PaymentQrFragment).apply { presenter.logGoogleAnalytics(QrAnalyticsEvents.qrSaleChangeBranchTap.build(), null); navigateToMultiQr() }
            }
            // Pops back to fenteViaFragment and keeps it, because inclusive is false.
            22 -> {
                (target as RefundAndCancellationQrFragment).apply { findNavController().popBackStack(R.id.fenteViaFragment, false) }
            }
            // Reloads the liquidation from the same navArgs data and filter type, acting as a
            // retry.
            23 -> {
                (target as BalanceDetailsFragment).apply { viewModel.loadLiquidation(navArgs.liquidationData, navArgs.filterType) }
            }
            24 -> {
                (target as MovementsDetailsFragment).apply { findNavController().popBackStack() }
            }
            // Pops one destination, like the other detail screens.
            25 -> {
                (target as UnifiedTransactionDetailsFragment).apply { findNavController().popBackStack() }
            }
            26 -> {
                (target as DialogInformationCollaborators).dismiss()
            }
            // Toggles masking. If the edit text inside tilPassword is not masked, inputLoginPass
            // gets PasswordTransformationMethod; otherwise it gets null and shows plain text.
            // Changing the transformation method can move the cursor, so the saved selectionEnd is
            // restored. That end is -1 when there is no selection, which the check skips.
            27 -> {
                (target as LoginPasswordFragment).apply { binding.apply { tilPassword.editText?.let { editText -> val selectionEndPosition = editText.selectionEnd; inputLoginPass.transformationMethod = if (editText.transformationMethod !is PasswordTransformationMethod) PasswordTransformationMethod.getInstance() else null; if (selectionEndPosition >= 0) inputLoginPass.setSelection(selectionEndPosition) } } }
            }
            // The email text and the connectivity flag are read at click time and passed to
            // sendRecoveryEmail after the event is logged.
            28 -> {
                (target as RecoverPasswordFragment).apply { viewModelLazy.logGoogleAnalytics(RecoveryEvents.sendRecoveryEmailEvent.build(), null); viewModelLazy.sendRecoveryEmail(binding.emailInput.text.toString(), requireContext().isNetworkAvailable()) }
            }
            else -> {
                (target as FragmentNewUserFailed).apply { (viewModel as NewUserCompletedViewModel).logGoogleAnalytics(SignUpEvents.goToStartTap.build(), null); findNavController().popBackStack() }
            }
        }
    }
}
