/*
 * Routes a click to one of many screens, dialogs or callbacks, chosen by the integer type given
 * with the item when the listener is built. Each branch casts the untyped item to the class it
 * expects, so a type paired with the wrong item throws ClassCastException when the click happens.
 * Any type outside 0 to 28 falls to the last branch and is cast as ProjectionsFragment. Most
 * branches close or leave the current screen. The rest read view or view model state, log
 * analytics, post LiveDataEvents or call a method on the cast item.
 */
package app.details.adapter

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinFormFragment
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoDevicesSheetFragment
import com.melvalor.ecommerce_lp.paymentbutton.PaymentLinkFragment
import com.melvalor.ecommerce_lp.paymentbutton.create.PaymentLinkEstablishmentFragment
import com.melvalor.ecommerce_lp.paymentbutton.history.PaymentLinkHistoryFragment
import com.melvalor.ecommerce_lp.paymentbutton.history.refund.PaymentLinkRefundFragment
import com.melvalor.ecommerce_lp.paymentbutton.history.refund.PaymentLinkRefundResultFragment
import com.melvalor.ecommerce_lp.paymentbutton.shared.PaymentSharedFragment
import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity
import com.melvalor.ecommerce_qr.paymentqr.filters.WeldaNiaFragment
import com.melvalor.ecommerce_qr.paymentqr.filters.filterMultiSelector.FilterMultiSelectorFragment
import com.melvalor.ecommerce_qr.paymentqr.filters.filterUniSelector.FilterUniSelectorFragment
import com.melvalor.ecommerce_qr.paymentqr.generateQr.PaymentQrFragment
import com.melvalor.ecommerce_qr.paymentqr.history.FenteViaFragment
import com.melvalor.ecommerce_qr.paymentqr.history.details.refund.RefundAndCancellationQrFragment
import com.melvalor.ecommerce_qr.paymentqr.salePoint.PaymentSelectionQrFragment
import com.melvalor.home.di.dashboard.projections.ProjectionsFragment
import com.melvalor.core_app.features.changePassword.ChangePasswordFragment
import com.melvalor.core_app.features.establishment.establishmentShown.ListEstablishmentsShownFragment
import com.melvalor.core_app.features.feedback.FeedbackSurveyDialog
import com.melvalor.core_app.features.renlarel.RenlaRelDialog
import com.melvalor.core_app.features.notification.NotificationFragment
import com.dorvelor.mobile.comercios.R
import app.dialog.ChooserDialog
import app.dialogs.LottieDialogFragment
import app.learnmore.LearnMoreSheet
import app.paymentlink.analytics.PaymentLinkAnalytics
import app.payment.state.DialogState
import app.payment.state.PaymentAmountState
import app.qr.analytics.QrAnalyticsEvents
import app.qr.ui.QrWarningDialog
import app.analytics.events2.PlanAhoraEvents
import app.ui.clicks.KeyValue
import app.ui2.hideKeyboard
import app.ui2.parseCurrency
import og.FragmentPaymentButtonBinding
import snack.Snack
import utils.isNetworkAvailable

/*
* GENERAL CLICK LISTENER.
* CONTROL THE TYPE OF CLICK
* */
internal class ClickListener(
    val item: Any,
    val type: Int
) : View.OnClickListener {

    /**
     * Runs the branch for type on every click; the listener keeps no state of its own, so repeated
     * clicks repeat the action.
     */
    override fun onClick(v: View?) {
        when (type) {
            // When onClickEstablishmentAction is null the click does nothing.
            0 -> (item as DetailItem.ItemCollaboratorDetails).onClickEstablishmentAction?.invoke()


            1 -> {
                val item = item as KeyValue

                // The action receives the item's own value as its argument.
                item.action.invoke(item.value)
            }

            2 -> {
                val item = item as ChooserDialog


                // The result is set before dismiss, under the same string for both the request key
                // and the bundle entry, so a listener registered for that key receives 0.
                item.setFragmentResult(
                    "DialogMessageModelBuilder",
                    bundleOf("DialogMessageModelBuilder" to 0)
                )
                item.dismiss()
            }

            3 -> {
                // The item is itself the callback, and whatever it returns is ignored.
                val item = item as () -> Unit

                item.invoke()
            }

            4 -> {
                val item = item as ChangePasswordFragment


                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached.
                item.requireActivity().onBackPressed()
            }

            5 -> {
                val item = item as ListEstablishmentsShownFragment

                item.findNavController().navigateUp()
            }

            6 -> {
                val item = item as FeedbackSurveyDialog


                val viewModel = item.viewModel
                val otherFeedback = item.getString(R.string.other_feedback)
                val commentViewText = item.binding.tilOtherComments.editText?.text.toString()

                // The free-text comment is stored only on the option whose description equals the
                // other_feedback string. It is copied before sendFeedback so the options sent
                // carry it.
                viewModel.options.forEach {
                    if (it.description == otherFeedback) {
                        it.comment = commentViewText
                    }
                }
                // When nothing has focus, currentFocus is null and no keyboard hiding is
                // attempted.
                item.requireActivity().currentFocus?.hideKeyboard(item.requireActivity())
                item.sendFeedback()
            }

            7 -> {
                val item = item as RenlaRelDialog


                // dismissAllowingStateLoss does not throw when the host state has already been
                // saved, unlike dismiss.
                item.dismissAllowingStateLoss()
            }

            8 -> {
                val item = item as NotificationFragment


                item.findNavController().navigateUp()
            }

            9 -> {
                val item = item as LearnMoreSheet

                item.dismissAllowingStateLoss()
            }

            10 -> {
                val item = item as Snack.ActionSnack

                // v!! throws NullPointerException if onClick receives a null view; a null action
                // is skipped.
                item.action?.invoke(v!!)
            }

            11 -> {
                val item = item as LottieDialogFragment


                item.dismissAllowingStateLoss()
            }

            12 -> {
                val item = item as SelvaLinFormFragment

                // The analytics event is logged before submitForm, so it is sent whatever the
                // form's outcome.
                item.viewModel.logGoogleAnalytics(PlanAhoraEvents.planAhoraAltaTapAccept.build(), null)
                item.submitForm()
            }

            13 -> {
                val item = item as BeldaNoDevicesSheetFragment


                // When the sheet has no dialog, the call does nothing.
                item.dialog?.dismiss()
            }

            14 -> {
                val item = item as PaymentLinkFragment

                item.paymentViewModel.logGoogleAnalytics(PaymentLinkAnalytics.CREATE_LINK_CLICK.build(), null)
                val viewModel = item.paymentViewModel
                // The raw text, not the parsed number, goes into the successful state.
                val amount = (item.binding as FragmentPaymentButtonBinding).tvAmount.text.toString()
                val concept = item.paymentViewModel.concept
                val value = amount.parseCurrency()
                // The checks run in order, so zero or below always gets the empty error and never
                // reaches the minimum check. A parsed 0.5 gets the minimum error, 100000000
                // exceeds 9.999999999E7 and gets the max error, and 250 passes and yields
                // AmountSuccessful.
                viewModel.events.postValue(
                    when {
                        value <= 0.0 -> LiveDataEvent(PaymentAmountState.AmountError(R.string.payment_link_amount_empty_error))
                        value < 1.0 -> LiveDataEvent(PaymentAmountState.AmountError(R.string.payment_link_amount_minimum_error))
                        value > 9.999999999E7 -> LiveDataEvent(PaymentAmountState.AmountError(R.string.payment_link_amount_max_error))
                        else -> LiveDataEvent(PaymentAmountState.AmountSuccessful(amount, concept, viewModel.brands))
                    }
                )
            }

            15 -> {
                val item = item as PaymentLinkEstablishmentFragment

                item.findNavController().navigateUp()
            }

            16 -> {
                val item = item as PaymentLinkHistoryFragment

                // activity is null once the fragment is detached, and then the click does nothing.
                item.activity?.onBackPressed()
            }

            17 -> {
                val item = item as PaymentLinkRefundFragment


                val viewModel = item.viewModel
                val context = item.requireContext()
                // Network availability is read at click time and passed along with the operationId
                // from the navigation arguments.
                val deviceFlag = context.isNetworkAvailable()
                viewModel.requestRefund(item.navArgs.paymentButton.operationId, deviceFlag)
            }

            18 -> {
                val item = item as PaymentLinkRefundResultFragment


                // Passing false keeps paymentButtonHistoryFragment on the stack and removes only
                // the destinations above it.
                item.findNavController().popBackStack(R.id.paymentButtonHistoryFragment, false)
            }

            19 -> {
                val item = item as PaymentSharedFragment

                val viewModel = item.viewModel
                // The warning's first flag is true only when feedbackState currently equals
                // DismissDialog; the second flag is always false.
                viewModel.feedbackEvent.postValue(
                    LiveDataEvent(DialogState.DialogWarning(viewModel.feedbackState == DialogState.DismissDialog, false))
                )
            }

            20 -> {
                val item = item as RegisterQrActivity


                item.onBackPressed()
            }

            21 -> {
                val item = item as WeldaNiaFragment

                val viewModel = item.viewModel
                // Both filter collections are cleared before leaving, and a null collection is
                // skipped, so no selection from this screen stays in the view model.
                viewModel.secondaryFilters?.clear()
                viewModel.filtersByKey?.clear()
                item.findNavController().navigateUp()
            }

            22 -> {
                val item = item as FilterMultiSelectorFragment

                item.findNavController().navigateUp()
            }

            23 -> {
                val item = item as FilterUniSelectorFragment

                item.findNavController().navigateUp()
            }

            24 -> {
                val item = item as PaymentQrFragment


                // The click is logged under the event name before generateQr runs.
                item.viewModel.sendEvent(QrAnalyticsEvents.GENERATE_QR_CLICK.eventName, null)
                item.generateQr()
            }

            25 -> {
                val item = item as FenteViaFragment


                item.activity?.onBackPressed()
            }

            26 -> {
                val item = item as RefundAndCancellationQrFragment

                item.requestRefund()
            }

            27 -> {
                val item = item as QrWarningDialog


                // An empty bundle under key_qr only signals the tap. As in branch 2, it is set
                // before the dialog is dismissed.
                item.setFragmentResult("key_qr", bundleOf())

                item.dismiss()
            }

            28 -> {
                val item = item as PaymentSelectionQrFragment

                // popBackStack returns false without navigating when there is nothing to pop.
                item.findNavController().popBackStack()
            }

            else -> {
                // Every type not matched above reaches this branch, so an unexpected type fails
                // here with ClassCastException unless the item happens to be a
                // ProjectionsFragment.
                val item = item as ProjectionsFragment

                item.activity?.onBackPressed()
            }
        }
    }
}
