package paymentlink.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.payment.state.PaymentLinkState
import app.ui2.parseCurrency
import com.melvalor.core_app.domain.entity.payment.PaymentHistoryData
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_lp.domain.entity.payment_link.BrandData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.InstallmentsData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentButton
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentLinkData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentEstablishmentData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentMethodTypeData
import kotlinx.coroutines.launch
import app.domain.result.ApiResult
import paymentapi.PaymentApi
import paymentlink.util.findBrand
import paymentlink.util.findEstablishments
import paymentlink.util.findInstallments
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class PaymentLinkViewModel(
    analytics: AnalyticsTracker,
    private val paymentRepository: PaymentApi,
) : AnalyticsViewModel(analytics) {
    private var paymentHistory: PaymentHistoryData? = null
    var eventLiveData = MutableLiveData<LiveDataEvent<ServiceResult>>()
    var brands: List<BrandData> = emptyList()
        private set

    private val paymentButton = PaymentButton()

    /** The link being built: amount, concept and the brand, method, establishment and installments chosen. */
    val paymentData: PaymentButton get() = paymentButton

    /** Back on the new-link form: the form asks before leaving (its warning dialog). */
    val pressedBack = MutableLiveData<LiveDataEvent<Unit>>()

    fun onPaymentPressedBack() {
        pressedBack.value = LiveDataEvent(Unit)
    }

    /**
     * For an existing link, Success is set right away with no request; only a new link calls
     * createPaymentLink.
     */
    fun fetchPaymentLink(isNewPaymentLink: Boolean) {
        if (!isNewPaymentLink) {
            eventLiveData.value = LiveDataEvent(ServiceResult.Success)
            return
        }
        // postValue is used so Initial is queued before the coroutine sets the result; a later
        // setValue overrides it.
        eventLiveData.postValue(LiveDataEvent(ServiceResult.Initial))

        viewModelScope.launch {
            when (val result = paymentRepository.createPaymentLink(paymentButton)) {
                is ApiResult.Failure -> {
                    // Any failure resets the screen; the error details are not passed on.
                    eventLiveData.value =
                        LiveDataEvent(
                            PaymentLinkState.Reset
                        )
                }
                is ApiResult.Success<*> -> {
                    eventLiveData.value =
                        LiveDataEvent(
                            PaymentLinkState.NewPaymentLinkButton(
                                link = result.data as PaymentLinkData,
                                paymentButton = paymentButton
                            )
                        )
                }
            }
        }
    }

    /**
     * Stores amount, description, brands and history, then emits one of three states depending on
     * what is already selected.
     */
    fun setPaymentData(
        amount: String,
        detail: String,
        brands: List<BrandData>,
        paymentHistory: PaymentHistoryData?
    ) {
        this.paymentHistory = paymentHistory
        this.brands = brands

        // The amount is kept as the string form of the parsed currency value, not as the text the
        // user typed.
        paymentButton.amount = amount.parseCurrency().toString()
        paymentButton.description = detail

        when {
            // A selection already made on the button takes priority over the payment history, so
            // returning to the screen keeps the user's choices.
            paymentButton.paymentMethod != null || paymentButton.establishment != null || paymentButton.installments != null -> {
                eventLiveData.value =
                    LiveDataEvent(
                        PaymentLinkState.UpdateFields(
                            paymentMethod = paymentButton.paymentMethod,
                            establishment = paymentButton.establishment,
                            installment = paymentButton.installments,
                        )
                    )
            }
            // Each lookup depends on the one before; if one finds no match, every later step is
            // null and the preload shows empty selections from there on.
            paymentHistory != null -> {
                // Preselect the brand, payment method, establishment and installments of the previous payment
                val brand = findBrand(this.paymentHistory?.paymentTypeEntityName, this.brands)

                val paymentMethod =
                    brand?.paymentMethodData?.firstOrNull { this.paymentHistory?.paymentTypeEntityName == it.name }

                val establishment = paymentMethod?.establishments?.firstOrNull {
                    // The history stores the establishment number as a string, so the entity's
                    // number is turned into a string before comparing.
                    this.paymentHistory?.establishmentNumber == "${it.establishmentNumber}"
                }

                val installments = establishment?.installments?.firstOrNull {
                    this.paymentHistory?.installmentsName == it.name
                }

                paymentButton.brand = brand
                paymentButton.paymentMethod = paymentMethod
                paymentButton.establishment = establishment
                paymentButton.installments = installments

                viewModelScope.launch {
                    eventLiveData.postValue(
                        LiveDataEvent(
                            PaymentLinkState.SetPreload(
                                brands = this@PaymentLinkViewModel.brands to brand,
                                paymentMethodData = brand?.paymentMethodData.orEmpty() to paymentMethod,
                                establishmentsData = paymentMethod?.establishments.orEmpty() to establishment,
                                installmentsData = establishment?.installments.orEmpty() to installments,
                            )
                        )
                    )
                }
            }
            else -> {
                viewModelScope.launch {
                    eventLiveData.value = LiveDataEvent(
                        PaymentLinkState.GetNewPaymentLinkInformation(
                            brands = this@PaymentLinkViewModel.brands,
                            preloadBrand = findBrand(
                                this@PaymentLinkViewModel.paymentHistory?.paymentTypeEntityName,
                                this@PaymentLinkViewModel.brands
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Choosing an installment clears the history so later calls to setPaymentData no longer
     * preload from it.
     */
    fun selectInstalment(installment: InstallmentsData?) {
        this.paymentHistory = null
        paymentButton.installments = installment
        val installments = findInstallments(
            brands = brands,
            firstBrand = paymentButton.brand,
            firstPaymentMethod = paymentButton.paymentMethod,
            firstEstablishment = paymentButton.establishment,
        )
        // The update is emitted only when the current establishment offers exactly one installment
        // option; with none or several, nothing is emitted.
        if (installments?.size == 1) {
            eventLiveData.value =
                LiveDataEvent(PaymentLinkState.UpdateInstalment(installment = installment))
        }
    }

    /**
     * Choosing another brand drops the payment method, establishment and installments chosen for
     * the previous one.
     */
    fun setBrand(brand: BrandData?) {
        if (paymentButton.brand != brand) setPaymentMethod(null)
        paymentButton.brand = brand
    }

    /** Choosing another payment method drops the establishment and installments chosen for it. */
    fun setPaymentMethod(paymentMethod: PaymentMethodTypeData?) {
        if (paymentButton.paymentMethod != paymentMethod) selectEstablishment(null)
        paymentButton.paymentMethod = paymentMethod
    }

    /** The establishment chosen for the link, if any. */
    fun getPaymentEstablishmentData(): PaymentEstablishmentData? = paymentButton.establishment

    /** The payment method (debit, credit ...) chosen for the link, if any. */
    fun getPaymentMethodTypeData(): PaymentMethodTypeData? = paymentButton.paymentMethod

    /** The installment plan chosen for the link, if any. */
    fun getInstallment(): InstallmentsData? = paymentButton.installments

    /** Drops the establishment and installments chosen so far, e.g. when the brand or method changes. */
    fun resetPaymentPlan() {
        selectEstablishment(null)
        paymentButton.installments = null
    }

    /**
     * Asks the screen to open the establishment list of the chosen brand and payment method, with
     * the current establishment preselected; an incomplete selection opens an empty list.
     */
    fun getEstablishments() {
        val establishments = findEstablishments(brands, paymentButton.brand, paymentButton.paymentMethod)
        eventLiveData.value = LiveDataEvent(
            PaymentLinkState.GoToPaymentEstablishmentsLink(
                paymentButton.brand?.brand.orEmpty(),
                paymentButton.establishment,
                establishments.orEmpty()
            )
        )
    }

    /**
     * Shows the brands again (the retry of the error state): the brands came with the amount, so
     * nothing is requested; the brand of the previous payment is preselected as on the first load.
     */
    fun getPaymentMethods() {
        eventLiveData.value = LiveDataEvent(
            PaymentLinkState.GetNewPaymentLinkInformation(
                brands = brands,
                preloadBrand = findBrand(paymentHistory?.paymentTypeEntityName, brands)
            )
        )
    }

    /**
     * The installments screen's choice: stored like [selectInstalment] (dropping the history
     * preload), and a chosen plan is shown on the form; null only clears it.
     */
    fun selectInstallments(installment: InstallmentsData?) {
        this.paymentHistory = null
        paymentButton.installments = installment
        if (installment != null) {
            eventLiveData.value = LiveDataEvent(PaymentLinkState.UpdateInstalment(installment = installment))
        }
    }

    /** Choosing another establishment drops the installments chosen for the previous one. */
    fun selectEstablishment(establishment: PaymentEstablishmentData?) {
        if (paymentButton.establishment != establishment) paymentButton.installments = null
        paymentButton.establishment = establishment
    }
}
