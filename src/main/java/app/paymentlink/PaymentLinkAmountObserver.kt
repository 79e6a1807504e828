/*
 * Applies events from the payment amount flow to the PaymentLinkFragment it wraps. Depending on
 * the event it shows the inline amount error, navigates on to payment button creation, opens the
 * concept input dialog, updates the concept, reveals the sections or switches the error and
 * loading states. As a function taking a LiveDataEvent, it can be handed to anything expecting
 * such a callback. Each event's content is matched by type, and content that matches no branch is
 * ignored.
 */
package app.paymentlink

import app.dialog.DialogInputFragment
import app.paymentlink.analytics.PaymentLinkAnalytics
import app.payment.state.PaymentAmountState
import app.ui2.showView
import utils.showDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_lp.paymentbutton.PaymentLinkFragment
import com.dorvelor.mobile.comercios.R
import ui.base.ServiceResult

class PaymentLinkAmountObserver (private val fragment: PaymentLinkFragment) :
    (LiveDataEvent<*>) -> Unit {
    override fun invoke(state: LiveDataEvent<*>) {
        // Loading is hidden on every event, so an Initial result below immediately shows it again.
        fragment.hideLoading()
        when (val action = state.content) {
            is PaymentAmountState.AmountError -> {
                showView(fragment.binding.tvSellWithTypeInlineError)
                showView(fragment.binding.icError)
                // The divider takes the danger color here, and PaymentLinkInputObserver returns it
                // to neutral on the next text change.
                fragment.binding.divider.setBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.danger_border
                    )
                )
                // action.error is a string resource id resolved through the fragment.
                fragment.binding.tvSellWithTypeInlineError.text = fragment.getString(action.error)
            }
            is PaymentAmountState.AmountSuccessful -> {
                val navController = fragment.findNavController()
                // The brands list is turned into an array because the action takes
                // Array<BrandData>. The fragment's own paymentHistoryData argument is forwarded so
                // the next screen receives it too.
                navController.navigate(
                    PaymentLinkFragmentDirections.goToCreatePaymentButtonAction(
                        detail = action.concept,
                        amount = action.amount,
                        paymentMethods = action.brands.toTypedArray(),
                        paymentHistoryData = fragment.navArgs.paymentHistoryData
                    )
                )
            }
            is PaymentAmountState.DialogSetUp -> {
                fragment.paymentViewModel.logGoogleAnalytics(
                    PaymentLinkAnalytics.eventNombreLinkPago.build(),
                    null
                )
                // The dialog's input data is handed over through dependencyHelper's dialogInput
                // value rather than fragment arguments, and it is set before the dialog is created
                // and shown.
                fragment.dependencyHelper.dialogInput.value = LiveDataEvent(action.dataDialogInput)
                val dialog = DialogInputFragment()
                dialog.showDialog(
                    fragment.parentFragmentManager,
                    "DIALOG_INPUT",
                    ""
                )
            }

            is PaymentAmountState.UpdateConcept -> {
                fragment.showAmountConcept(action.concept)
            }

            is PaymentAmountState.ShowPayment -> {
                // Payment sections become visible before the step-one analytics event is logged.
                fragment.setSectionsVisible(true)
                fragment.paymentViewModel.logGoogleAnalytics(
                    PaymentLinkAnalytics.eventNuevoLinkPaso1.build(),
                    null
                )
            }

            is PaymentAmountState.CancelAmount -> {
                // CancelAmount shows the error state with true, while Error and Success both pass
                // false.
                fragment.showErrorState(true)
            }
            is ServiceResult.Initial -> fragment.showLoading( fragment.parentFragmentManager)
            is ServiceResult.Error -> {
                fragment.showErrorState(false)
            }
            // Success is matched as a single value with no "is" check, unlike Initial and Error.
            ServiceResult.Success -> {
                fragment.showErrorState(false)
            }
        }
    }
}
