/*
 * Drives QR charging: it loads the points of sale with their QR checkouts, picks the default
 * checkout, asks for a QR's payment status and hands each outcome to the screen as a LiveDataEvent
 * on its own LiveData. fetchQrList fills pointSalesList and sets the shared selection
 * (selectedPointSales, selectedCheckout). updateData can change that selection, and fetchQrDetail
 * and the selectedBranch/selectedQr getters read it. Before any load the selection is an empty
 * PointSalesQrModel, so fetchQrDetail should follow a load. Requests run in viewModelScope
 * coroutines, and results are posted with postValue, which delivers them to observers on the main
 * thread.
 */
package app.qrpayment.generate

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.data.remote.QrRepository
import app.domain.result.ApiError
import app.domain.result.onFailure
import app.domain.result.onSuccess
import analytics.GoogleAnalyticsEvent
import app.qr.analytics.QrAnalyticsEvents
import app.qr.analytics.toEvent
import app.qr.state.QrClearAction
import app.qr.state.QrDefault
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.domain.entity.qr.CheckoutModel
import com.dorvelor.mobile.comercios.domain.entity.qr.PointSalesQrModel
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData
import kotlinx.coroutines.launch
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.qr.state.QrError
import app.qr.state.ShowQrWithPlans
import qrpayment.QrEvents

class PaymentQrViewModel(
    analytics: AnalyticsTracker,
    val qrRepository: QrRepository
) : AnalyticsViewModel(analytics) {
    val qrListEvent = MutableLiveData<LiveDataEvent<ServiceResult>>()
    /**
     * qrDetailEvent carries the outcome of fetchQrList (Initial, QrClearAction, QrDefault, an
     * error, or Success when offline). statusEvent carries the outcome of fetchQrDetail (Initial,
     * StatusDefaultState, an error, or Success when offline).
     */
    val qrDetailEvent = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val statusEvent = MutableLiveData<LiveDataEvent<ServiceResult>>()

    var label = ""
    var placeholder = "-"
    /**
     * Holds only the points of sale left after fetchQrList's integrator filter; it is cleared and
     * refilled on each non-empty response and left as it was when the response is empty.
     */
    var pointSalesList = arrayListOf<PointSalesQrModel>()
    /**
     * Starts as an empty PointSalesQrModel; its getQrType() picks the dynamic or static status and
     * analytics branch in fetchQrDetail.
     */
    private var selectedPointSales = PointSalesQrModel()
    /**
     * Nullable but starts non-null; findDefaultPointSales overwrites it, and the getter and the
     * QrDefault post fall back to a new CheckoutModel when it is null.
     */
    var selectedCheckout: CheckoutModel? = CheckoutModel()
    var qrTitle = ""
    var qrSubtitle = ""

    /** The sale's amount, as typed (currency format), and its reference (concept). */
    var amount = ""
    var concept = ""
    var qrCode = ""

    /** Ids of the last payment intention and of its static QR, kept once its QR image arrives. */
    var staticQrId: String? = null
    var qrId: String? = null

    /** The generated QR (or its error), the downloaded QR image, the tutorial slides and the concept. */
    val qrState = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val downloadState = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val tutorEvents = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val actionEvents = MutableLiveData<LiveDataEvent<ServiceResult>>()

    /** Logs the analytics event named [eventName]. */
    fun trackEvent(eventName: String) = logGoogleAnalytics(GoogleAnalyticsEvent.Builder(eventName, mutableMapOf()).build())

    /** Loads the image of the existing QR [qrId]; the result arrives on [downloadState]. */
    fun downloadQr(qrId: String) {
        // Initial is posted before the coroutine starts so the screen can show loading. As with
        // any postValue, if a later post lands before the main thread runs, observers see only the
        // latest value.
        downloadState.postValue(LiveDataEvent(ServiceResult.Initial))
        // The lambda gets this view model and is invoked in a viewModelScope coroutine, which is
        // cancelled when the view model is cleared.
        viewModelScope.launch { DownloadQrLambda(this@PaymentQrViewModel, qrId)() }
    }

    /** Creates the payment intention of [amount] and [concept] on the static QR [qrId] and shows its QR. */
    fun loadQr(qrId: String, isTablet: Boolean) {
        // Same pattern as downloadQr, on qrState; qrEvents turns what lands here into screen
        // events.
        qrState.postValue(LiveDataEvent(ServiceResult.Initial))
        viewModelScope.launch { FetchQrIntentionLambda(this@PaymentQrViewModel, qrId)() }
    }

    /**
     * Scans pointSalesList in order and returns the first point with a checkout marked qrDefault,
     * storing that checkout in selectedCheckout; if there is none, it returns an empty
     * PointSalesQrModel. Example: [A without a default, B whose second checkout is the default]
     * gives B and its second checkout, while an empty list leaves selectedCheckout untouched
     * because the loop never runs.
     */
    fun findDefaultPointSales(): PointSalesQrModel {
        var chk = PointSalesQrModel()
        for (point in pointSalesList) {
            val defaultCheckout = point.checkouts.firstOrNull { it.qrDefault }
            if (defaultCheckout != null && defaultCheckout.qrDefault) {
                chk = point
                selectedCheckout = defaultCheckout
                break
            }
            // Runs for each point passed without a default, so a checkout from an earlier load
            // does not survive a scan that finds none.
            selectedCheckout = CheckoutModel()
        }
        return chk
    }


    /**
     * Loads the points of sale with their QR checkouts and posts the result on qrDetailEvent;
     * isOnline is checked first, and no request is made without it.
     */
    fun fetchQrList(isOnline: Boolean) {
        if (isOnline) {
            qrDetailEvent.postValue(LiveDataEvent(ServiceResult.Initial))
            viewModelScope.launch {
                val result = qrRepository.getPointSalesQr()
                result.onSuccess { response ->
                    if (response != null) {
                        // An empty list posts QrClearAction and logs the create-sale-point event;
                        // pointSalesList and the selection keep their previous contents.
                        if(response.isEmpty()) {
                            logGoogleAnalytics(
                                QrAnalyticsEvents.qrSaleAmountCreateSalePoint.toEvent(), navigation = null
                            )
                            qrDetailEvent.postValue(LiveDataEvent(QrClearAction))

                        } else {
                            // Cleared before refilling so that points from an earlier load do not
                            // stay mixed in.
                            pointSalesList.clear()
                            // keeps only the points of sale that still have checkouts with an integrator
                            var filteredPosList = arrayListOf<PointSalesQrModel>().run {
                                // The copy holds the same model objects as the response, so the
                                // filtering below changes those objects.
                                this.addAll(response)

                                val indexList = arrayListOf<Int>()
                                this.forEachIndexed { index, posModel ->
                                    val checkOuts = posModel.checkouts.filter { checkout ->
                                        !checkout.integrator.isNullOrBlank()
                                    }
                                    // Written back in place, so the kept points carry only
                                    // checkouts with a non-blank integrator. Example: P0 with
                                    // integrators "x" and "" keeps one checkout, and P1, whose
                                    // only integrator is null, is dropped, leaving [P0].
                                    posModel.checkouts = checkOuts
                                    if (checkOuts.isNotEmpty())
                                        indexList.add(index)
                                }

                                val elementsToInclude = arrayListOf<PointSalesQrModel>()
                                indexList.forEach { index ->
                                    elementsToInclude.add(this[index])
                                }
                                elementsToInclude
                            }

                            // If every point was dropped, the list stays empty,
                            // findDefaultPointSales returns an empty model and selectedCheckout
                            // keeps its earlier value.
                            pointSalesList.addAll(filteredPosList)
                            selectedPointSales = findDefaultPointSales()
                            // The screen receives the chosen point and checkout, with a fresh
                            // CheckoutModel replacing a null selection.
                            qrDetailEvent.postValue(
                                LiveDataEvent(
                                    QrDefault(
                                        item = selectedPointSales,
                                        checkoutSelected = selectedCheckout ?: CheckoutModel()
                                    )
                                )
                            )
                        }
                    } else {
                        // A null body is reported like a failure, with a default ApiError.
                        logGoogleAnalytics(
                            QrAnalyticsEvents.qrSaleAmountErrorEvent.toEvent(),
                            navigation = null
                        )
                        qrDetailEvent.postValue(LiveDataEvent(ServiceResult.Error(ApiError())))
                    }

                }.onFailure {
                    logGoogleAnalytics(
                        QrAnalyticsEvents.qrSaleAmountErrorEvent.toEvent(),
                        navigation = null
                    )
                    // The repository's own error is forwarded unchanged.
                    qrDetailEvent.postValue(LiveDataEvent(ServiceResult.Error(it)))
                }

            }
        } else {
            // Offline, no request is made: the amount-error event is logged and
            // ServiceResult.Success is posted.
            logGoogleAnalytics(QrAnalyticsEvents.qrSaleAmountErrorEvent.toEvent(), navigation = null)
            qrDetailEvent.postValue(LiveDataEvent(ServiceResult.Success))
        }

    }
    /**
     * Fetches the QR with id qrId and maps its server status to a status value and analytics
     * events. The current selectedPointSales picks the dynamic or static branch, and the result
     * goes to statusEvent.
     */
    fun fetchQrDetail(qrId: String,isOnline: Boolean) {
        if (isOnline) {
            statusEvent.postValue(LiveDataEvent(ServiceResult.Initial))
            viewModelScope.launch {
                val result = qrRepository.getQRDetailById(qrId)
                result.onSuccess { it ->
                    val qr = it

                    // Statuses are compared as exact, case-sensitive strings; anything else, such
                    // as "approved", becomes QRStatus.UNKNOWN and logs the amount-error event.
                    val status = when (qr.status) {
                        "PENDING" -> {
                            // Each branch logs a check-status event and, for most statuses, a view
                            // event; the dynamic type maps to DynamicQRStatus and any other type
                            // to StaticQRStatus.
                            if(selectedPointSales.getQrType()== QrType.DYNAMIC) {
                                logGoogleAnalytics(
                                    QrAnalyticsEvents.qrChargeCheckStatusPending.toEvent(),
                                    navigation = null
                                )
                                logGoogleAnalytics(
                                    QrAnalyticsEvents.qrChargePendingView.toEvent(),
                                    navigation = null
                                )
                                DynamicQRStatus.PENDING
                            } else {
                                logGoogleAnalytics(
                                    QrAnalyticsEvents.qrSaleCheckqrStatusPending.toEvent(),
                                    navigation = null
                                )
                                logGoogleAnalytics(
                                    QrAnalyticsEvents.qrSalePendingPaymentView.toEvent(),
                                    navigation = null
                                )
                                StaticQRStatus.PENDING
                            }
                        }
                        "APPROVED" -> {
                            if(selectedPointSales.getQrType()== QrType.DYNAMIC) {
                                logGoogleAnalytics(
                                    QrAnalyticsEvents.qrChargeCheckStatusApproved.toEvent(),
                                    navigation = null
                                )
                                logGoogleAnalytics(
                                    QrAnalyticsEvents.qrChargeApprovedView.toEvent(),
                                    navigation = null
                                )
                                DynamicQRStatus.APPROVED
                            } else {
                                logGoogleAnalytics(
                                    QrAnalyticsEvents.qrSaleCheckqrStatusApproved.toEvent(),
                                    navigation = null
                                )
                                logGoogleAnalytics(
                                    QrAnalyticsEvents.qrSaleApprovedPaymentView.toEvent(),
                                    navigation = null
                                )
                                StaticQRStatus.APPROVED
                            }
                        }
                        "CANCELED" -> {
                            // CANCELED logs only the check-status event, with no view event, for
                            // either type.
                            if(selectedPointSales.getQrType()== QrType.DYNAMIC) {
                                logGoogleAnalytics(
                                    QrAnalyticsEvents.qrChargeCheckStatusCancelled.toEvent(),
                                    navigation = null
                                )
                                DynamicQRStatus.CANCELED
                            } else {
                                logGoogleAnalytics(
                                    QrAnalyticsEvents.qrSaleCheckqrStatusCancelled.toEvent(),
                                    navigation = null
                                )
                                StaticQRStatus.CANCELED
                            }
                        }
                        "FAILED" -> {
                            if(selectedPointSales.getQrType()== QrType.DYNAMIC) {
                                logGoogleAnalytics(
                                    QrAnalyticsEvents.qrChargeCheckStatusRejected.toEvent(),
                                    navigation = null
                                )
                                logGoogleAnalytics(
                                    QrAnalyticsEvents.qrChargeRejectedView.toEvent(),
                                    navigation = null
                                )
                                DynamicQRStatus.FAILED
                            } else {
                                logGoogleAnalytics(
                                    QrAnalyticsEvents.qrSaleCheckqrStatusRejected.toEvent(),
                                    navigation = null
                                )
                                logGoogleAnalytics(
                                    QrAnalyticsEvents.qrSaleRejectedPaymentView.toEvent(),
                                    navigation = null
                                )
                                StaticQRStatus.FAILED
                            }

                        }
                        "AWAITING_PAYMENT" -> {
                            if(selectedPointSales.getQrType()== QrType.DYNAMIC) {
                                logGoogleAnalytics(
                                    QrAnalyticsEvents.qrChargeCheckStatusCorrespondent.toEvent(),
                                    navigation = null
                                )
                                logGoogleAnalytics(
                                    QrAnalyticsEvents.qrChargeCorrespondentView.toEvent(),
                                    navigation = null
                                )
                                DynamicQRStatus.AWAITING_PAYMENT
                            } else {
                                logGoogleAnalytics(
                                    QrAnalyticsEvents.qrSaleCheckqrStatusCorrespondent.toEvent(),
                                    navigation = null
                                )
                                logGoogleAnalytics(
                                    QrAnalyticsEvents.qrSaleCorrespondentPaymentView.toEvent(),
                                    navigation = null
                                )
                                StaticQRStatus.AWAITING_PAYMENT
                            }
                        }
                        "ERROR" -> {
                            if(selectedPointSales.getQrType()== QrType.DYNAMIC) {
                                logGoogleAnalytics(
                                    QrAnalyticsEvents.qrChargeCheckStatusError.toEvent(),
                                    navigation = null
                                )
                                logGoogleAnalytics(
                                    QrAnalyticsEvents.qrChargeErrorView.toEvent(),
                                    navigation = null
                                )
                                DynamicQRStatus.ERROR
                            } else {
                                logGoogleAnalytics(
                                    QrAnalyticsEvents.qrSaleCheckqrStatusError.toEvent(),
                                    navigation = null
                                )
                                logGoogleAnalytics(
                                    QrAnalyticsEvents.qrSaleErrorPaymentView.toEvent(),
                                    navigation = null
                                )
                                StaticQRStatus.ERROR
                            }
                        }
                        else -> {
                            logGoogleAnalytics(
                                QrAnalyticsEvents.qrSaleAmountErrorEvent.toEvent(),
                                navigation = null
                            )
                            QRStatus.UNKNOWN
                        }
                    }
                    // selectedPointSales and selectedCheckout are read when the response arrives,
                    // so an updateData call made while the request was running shows up here. qr
                    // is the id the server returned.
                    statusEvent.postValue(
                        LiveDataEvent(
                            StatusDefaultState(
                                qr = qr.qrId,
                                pointSales = selectedPointSales,
                                checkout = selectedCheckout,
                                status = status
                            )
                        )
                    )
                }

                result.onFailure {
                    logGoogleAnalytics(
                        QrAnalyticsEvents.qrSaleAmountErrorEvent.toEvent(),
                        navigation = null
                    )
                    statusEvent.postValue(LiveDataEvent(ServiceResult.Error(it)))
                }
            }
        } else {
            // Offline, as in fetchQrList: no request is made, the amount-error event is logged and
            // ServiceResult.Success is posted.
            logGoogleAnalytics(
                QrAnalyticsEvents.qrSaleAmountErrorEvent.toEvent(),
                navigation = null
            )
            statusEvent.postValue(LiveDataEvent(ServiceResult.Success))
        }

    }

    /**
     * The generated QR screen's events, read from qrState: the intention's QR with the amount and
     * its plans, or the failure to create it.
     */
    val qrEvents: LiveData<QrEvents> = MediatorLiveData<QrEvents>().apply {
        // Only ShowQrWithPlans, QrError or ServiceResult.Error contents produce a value; Initial
        // and anything else leave the last value in place. amount is read when the event arrives,
        // not when loadQr ran. As with any MediatorLiveData, qrState is only followed while
        // qrEvents has an active observer.
        addSource(qrState) { event ->
            when (val content = event.getContentForced()) {
                is ShowQrWithPlans -> value = QrEvents.GetIntention(content.qr, amount, content.planList)
                is QrError, is ServiceResult.Error -> value = QrEvents.Failure
                else -> Unit
            }
        }
    }

    /** The point of sale and the QR (checkout) the sale is charged with. */
    val selectedBranch: PointSalesQrModel
        get() = selectedPointSales
    /**
     * A null selectedCheckout yields a new empty CheckoutModel on each read.
     */
    val selectedQr: CheckoutModel
        get() = selectedCheckout ?: CheckoutModel()

    /** Logs the analytics event [eventName], with [details] when given. */
    fun sendEvent(eventName: String, details: String?) {
        val builder = GoogleAnalyticsEvent.Builder(eventName, mutableMapOf())
        // Details are only set when given; a null leaves the builder as it was.
        details?.let { builder.setDetails(it) }
        logGoogleAnalytics(builder.build())
    }

    /** Loads the points of sale and their QRs again (the retry of the charge screen's error). */
    fun navigateTo(isOnline: Boolean) = fetchQrList(isOnline)

    /**
     * Charges with the point of sale named [branchSelected] and its QR [checkSelected] (by its
     * staticQrId), as chosen on the QR choice. A choice that is not in the loaded list keeps the
     * current one.
     */
    fun updateData(branchSelected: QrFilterdData, checkSelected: QrFilterdData) {
        // Both lookups happen before any assignment, so a miss on either leaves the point and the
        // checkout unchanged together. Branch names match ignoring case, and the first match wins.
        // The checkout is sought only within that point, by a staticQrId equal to
        // checkSelected.id. Example: "Centro" matches a point named "CENTRO", but if its checkouts
        // lack the id, nothing changes.
        val pointSales = pointSalesList.firstOrNull { it.branch.equals(branchSelected.name, ignoreCase = true) } ?: return
        val checkout = pointSales.checkouts.firstOrNull { it.staticQrId == checkSelected.id } ?: return
        selectedPointSales = pointSales
        selectedCheckout = checkout
    }

    companion object
}
