package app.paymentlink

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.payment.state.PaymentAmountState
import app.paymentlink.analytics.PaymentLinkAnalytics
import app.ui2.parseCurrency
import com.dorvelor.mobile.comercios.R
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInput
import com.melvalor.core_app.dialogs.TextDialog
import com.melvalor.core_app.dialogs.TextInputDialog
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_lp.domain.entity.payment_link.BrandData
import kotlinx.coroutines.launch
import app.domain.result.ApiResult
import paymentapi.PaymentApi
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class BrandSelectViewModel(analytics:AnalyticsTracker, private val paymentRepository: PaymentApi) : AnalyticsViewModel(analytics){

    companion object
    var brands = listOf<BrandData>()
    val events = MutableLiveData<LiveDataEvent<ServiceResult>>()
    // No concept yet: the screen shows the placeholder and lets it be edited ("-" marks a link
    // that has none and can't get one).
    var concept = ""
    /**
     * Emits a state before the request and another once it returns. nofRefresh false also emits
     * Success before Initial.
     */
    fun fetchBrands(nofRefresh: Boolean){
        if (!nofRefresh) {
            this.events.value = LiveDataEvent(ServiceResult.Success)
        }
        this.events.postValue(LiveDataEvent(ServiceResult.Initial))

        viewModelScope.launch {
            // brands only changes on a non-empty success, so an empty or failed fetch keeps the
            // previous list.
            when(val result = paymentRepository.getBrands()){
                is ApiResult.Success ->{
                    if (result.data.isNotEmpty()){
                        brands = result.data
                        events.postValue(LiveDataEvent(PaymentAmountState.ShowPayment(result.data)))
                    }else{
                        events.postValue(LiveDataEvent(PaymentAmountState.CancelAmount))
                    }
                }
                is ApiResult.Failure ->{
                    // A forbidden response is handled like an empty brand list
                    when(result.error.code){
                        // 403 goes to CancelAmount, the same state as an empty list, so it never
                        // reaches the generic Error path.
                        403 ->  events.postValue(LiveDataEvent(PaymentAmountState.CancelAmount))
                        else -> events.postValue(LiveDataEvent(ServiceResult.ErrorServices(result.error)))
                    }

                }
            }

        }
    }

    /**
     * Checks the keypad amount (its text, e.g. "$ 1.234,56"): zero or nothing, under $1 or over
     * $99.999.999,99 emit AmountError with the message; a valid one emits AmountSuccessful with the
     * text as typed, the concept and the brands, which moves on to the link data.
     */
    fun validAmount(amount: String) {
        logGoogleAnalytics(PaymentLinkAnalytics.CREATE_LINK_CLICK.build(), null)
        val value = amount.parseCurrency()
        events.value = when {
            value <= 0.0 -> LiveDataEvent(PaymentAmountState.AmountError(R.string.payment_link_amount_empty_error))
            value < 1.0 -> LiveDataEvent(PaymentAmountState.AmountError(R.string.payment_link_amount_minimum_error))
            value > 9.999999999E7 -> LiveDataEvent(PaymentAmountState.AmountError(R.string.payment_link_amount_max_error))
            else -> LiveDataEvent(PaymentAmountState.AmountSuccessful(amount, concept, brands))
        }
    }

    /**
     * Opens the concept dialog (up to 45 characters, prefilled with the current concept unless it
     * is the "-" marker): accepting stores it through ConceptInputHandler, cancelling only logs.
     */
    fun onEditPaymentLinkAmountConcept() {
        logGoogleAnalytics(PaymentLinkAnalytics.eventTapNombrar.build(), null)
        events.value = LiveDataEvent(
            PaymentAmountState.DialogSetUp(
                DataDialogInput(
                    negativeAction = Action(
                        textAction = R.string.payment_link_concept_dialog_negative,
                        textColor = R.color.text_dialog_action,
                        styleButton = ButtonStyle.OUTLINED,
                        onClickListener = AnalyticsEventHandler(this)
                    ),
                    positiveAction = Action(
                        textAction = R.string.payment_link_concept_dialog_positive,
                        textColor = R.color.java,
                        textColorEnable = R.color.manatee,
                        styleButton = ButtonStyle.OUTLINED,
                        onClickListener = ConceptInputHandler(this)
                    ),
                    title = TextDialog(
                        text = R.string.payment_link_concept_dialog_title,
                        textColor = R.color.mine_shaft,
                        textAppearance = R.style.TextAppearance_text_preset_5
                    ),
                    inputData = TextInputDialog(
                        hint = R.string.payment_link_concept_dialog_input,
                        textString = concept.takeIf { it != "-" },
                        maxLength = 45,
                        textColor = R.color.mine_shaft,
                        textAppearance = R.style.TextAppearance_text_preset_8,
                        hintTextColor = R.color.mid_gray,
                        hintTextAppearance = R.style.TextAppearance_text_preset_10
                    )
                )
            )
        )
    }
}
