/*
 * Splits the new-link screen's view model events between two readers and holds the small
 * conversions and navigation actions that screen uses. The invoke extension takes errors and field
 * updates; NewPaymentLinkStateObserver takes brands, preloads and list navigation. Their state
 * sets are disjoint, so one event is handled by only one of them. The plans property merges every
 * establishment's plans and keeps the first of each name: A with 3 and 6 cuotas and B with 3 and
 * 12 cuotas give 3, 6 and 12 cuotas. The directions object builds NavDirections whose bundle keys
 * must match what the sheets and list fragments read.
 */
package com.melvalor.ecommerce_lp.paymentbutton.create

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.payment.state.PaymentLinkState
import app.ui2.parseCurrency
import com.dorvelor.mobile.comercios.R
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_lp.domain.entity.payment_link.InstallmentsData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentEstablishmentData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentMethodTypeData
import ui.base.ServiceResult

/** What the new-link screen receives from [paymentlink.ui.PaymentLinkViewModel.eventLiveData]. */
typealias PaymentMethodEventData = LiveDataEvent<ServiceResult>

/** The two steps the new-link form fills in from a result. */
enum class PaymentMethodEventType { PAYMENT_ESTABLISHMENT, INSTALLMENTS }

/** One step's result: the establishment or the installment plan chosen. */
class PaymentMethodEvent(
    val type: PaymentMethodEventType,
    val establishment: PaymentEstablishmentData? = null,
    val installmentsData: InstallmentsData? = null,
)

/**
 * Reads the event once: a service error runs [onError]; a chosen establishment or installment
 * plan (from the selection steps or the history preload) runs [onEvent] with that step. Other
 * states are left for [NewPaymentLinkStateObserver], which reads them on its own.
 */
operator fun PaymentMethodEventData.invoke(onError: () -> Unit, onEvent: (PaymentMethodEvent) -> Unit) {
    /**
     * getContentForced reads the state without consuming it, so the branch can be chosen first;
     * getContent then consumes it, and its null for an event already read skips the branch.
     */
    when (val state = getContentForced()) {
        is ServiceResult.Error, is ServiceResult.ErrorServices -> getContent()?.let { onError() }
        is PaymentLinkState.UpdateFields -> getContent()?.let {
            // One UpdateFields can fill both steps: the establishment is sent first, then the
            // installments. With both null, the event is consumed and no callback runs.
            state.establishment?.let { onEvent(PaymentMethodEvent(PaymentMethodEventType.PAYMENT_ESTABLISHMENT, establishment = it)) }
            state.installment?.let { onEvent(PaymentMethodEvent(PaymentMethodEventType.INSTALLMENTS, installmentsData = it)) }
        }
        is PaymentLinkState.UpdateInstalment -> getContent()?.let {
            state.installment?.let { onEvent(PaymentMethodEvent(PaymentMethodEventType.INSTALLMENTS, installmentsData = it)) }
        }
        else -> Unit
    }
}

/** The value of a step the event type promises; a missing one is a programming error. */
fun <T : Any> T?.orThrow(): T = this ?: throw IllegalStateException("The payment link event has no value for its type")

/** The typed amount ("$ 1.234,56") as a number. */
fun String.toDoubleAmount(): Double = parseCurrency()

/** An establishment number as text; none gives an empty text. */
fun Int?.orEmpty(): String = this?.toString().orEmpty()

/** Every installment plan the payment method offers in any of its establishments. */
val PaymentMethodTypeData.plans: List<InstallmentsData>
    get() = establishments.flatMap { it.installments }.distinctBy { it.name }

/** The id the installments sheet marks as selected. */
val InstallmentsData.planId: String
    get() = value.toString()

/**
 * Shorthand that lets NewPaymentLinkStateObserver navigate through the fragment it holds.
 */
fun Fragment.navigate(directions: NavDirections) = findNavController().navigate(directions)

/** Where the new-link screen goes: the installments sheet and the summary sheet. */
object NewPaymentLinkFragmentDirections {

    // One NavDirections type for every action below, carrying the id and bundle it is given.
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    // The sheet compares selectedPlanId with each plan's planId (its value as text), so the id
    // must be built the same way for the check mark to show.
    fun actionNewPaymentLinkFragmentToNewPaymentLinkInstallmentsSheetFragment(
        title: String,
        bank: String,
        selectedPlanId: String,
        installments: Array<InstallmentsData>
    ): NavDirections = Action(
        R.id.action_newPaymentLinkFragment_to_newPaymentLinkInstallmentsSheetFragment,
        bundleOf("title" to title, "bank" to bank, "selectedPlanId" to selectedPlanId, "installments" to installments)
    )

    // installment may be null, in which case the summary sheet shows an empty row. The amount
    // travels as a Double and is formatted only in the sheet.
    fun actionNewPaymentLinkFragmentToNewPaymentLinkSummarySheetFragment(
        amount: Double,
        detail: String,
        bankInEstablishment: String,
        establishmentNumber: String,
        installment: InstallmentsData?
    ): NavDirections = Action(
        R.id.action_newPaymentLinkFragment_to_newPaymentLinkSummarySheetFragment,
        bundleOf(
            "amount" to amount,
            "detail" to detail,
            "bankInEstablishment" to bankInEstablishment,
            "establishmentNumber" to establishmentNumber,
            "installment" to installment
        )
    )

    /** The establishment list, with the arguments PaymentLinkEstablishmentFragmentArgs reads. */
    fun actionNewPaymentLinkFragmentToPaymentLinkEstablishmentFragment(
        state: PaymentLinkState.GoToPaymentEstablishmentsLink
    ): NavDirections = Action(
        R.id.action_newPaymentLinkFragment_to_paymentLinkEstablishmentFragment,
        bundleOf(
            "brand" to state.brand,
            "selectedEstablishment" to state.selectedEstablishment,
            "establishments" to state.establishments.toTypedArray()
        )
    )

    /** The installments list, with the arguments PaymentLinkInstallmentFragmentArgs reads. */
    fun actionNewPaymentLinkFragmentToPaymentLinkInstallmentFragment(
        state: PaymentLinkState.GoToPaymentInstallmentsLink
    ): NavDirections = Action(
        R.id.action_newPaymentLinkFragment_to_paymentLinkInstallmentFragment,
        bundleOf(
            "selectedInstallment" to state.selectedInstallment,
            "installments" to state.installments.toTypedArray()
        )
    )
}

/**
 * The other half of the screen's events: the brands to show (first load, history preload, retry)
 * and the requests to open the establishment or installments list.
 */
class NewPaymentLinkStateObserver(private val fragment: NewPaymentLinkFragment) : (PaymentMethodEventData) -> Unit {
    override fun invoke(event: PaymentMethodEventData) {
        // Handles only the four states below, each taken with getContent, so a re-delivered event
        // neither redraws nor navigates twice.
        when (val state = event.getContentForced()) {
            is PaymentLinkState.GetNewPaymentLinkInformation -> event.getContent()?.let {
                fragment.showBrands(state.brands, state.preloadBrand)
            }
            is PaymentLinkState.SetPreload -> event.getContent()?.let { fragment.showPreload(state) }
            is PaymentLinkState.GoToPaymentEstablishmentsLink -> event.getContent()?.let {
                fragment.navigate(NewPaymentLinkFragmentDirections.actionNewPaymentLinkFragmentToPaymentLinkEstablishmentFragment(state))
            }
            is PaymentLinkState.GoToPaymentInstallmentsLink -> event.getContent()?.let {
                fragment.navigate(NewPaymentLinkFragmentDirections.actionNewPaymentLinkFragmentToPaymentLinkInstallmentFragment(state))
            }
            else -> Unit
        }
    }
}
