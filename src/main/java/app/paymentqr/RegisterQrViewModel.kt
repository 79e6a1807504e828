package app.paymentqr

import androidx.lifecycle.MutableLiveData
import app.domain.result.ApiError
import app.data.remote.QrRepository
import app.domain.result.onError
import app.domain.result.onSuccess
import app.qr.state.PointSalesState
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.BankSelectedDetail
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData
import analytics.AnalyticsTracker
import qrlist.StatusMessage
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class RegisterQrViewModel(
    analytics: AnalyticsTracker,
    private val qrRepository: QrRepository): AnalyticsViewModel(analytics) {

    val events = MutableLiveData<LiveDataEvent<ServiceResult>>()

    val progressVisible = MutableLiveData(true)
    val menuVisible = MutableLiveData(false)
    /**
     * -1 is the no-icon sentinel that SetNavigationIconLambda skips, so no icon is set until
     * setupToolbar runs.
     */
    val navigationIcon = MutableLiveData(-1)

    /** Whether the toolbar shows the create-QR item (the info item follows [menuVisible]). */
    val showMenuCreateQr = MutableLiveData(false)

    /**
     * The bank chosen on the create form; the activity resets it to empty fields when the form is
     * left.
     */
    var currentInfoBank: BankSelectedDetail
        get() = banks
        set(value) { banks = value }

    /**
     * Holds empty placeholders until real bank details are set.
     */
    private var banks = BankSelectedDetail("", "", "")

    fun setupToolbar(
        title: String,
        progressVisible: Boolean = true,
        appBarVisible: Boolean = true,
        menuVisible: Boolean = false) {
        setTitle(title, appBarVisible)
        this.progressVisible.value = progressVisible
        this.menuVisible.value = menuVisible
        // setupToolbar always sets the back icon, replacing the -1 sentinel.
        navigationIcon.value = R.drawable.ic_back
    }

    /**
     * The form screens' form: the secondary text is the progress step, the primary text the
     * menu; the app bar stays visible.
     */
    fun setupToolbar(title: String, secondaryTextVisible: Boolean, primaryTextVisible: Boolean) =
        setupToolbar(title, progressVisible = secondaryTextVisible, menuVisible = primaryTextVisible)

    /** The toolbar's info item: asks the current screen to open the QR information. */
    fun onHelpClick() {
        events.value = LiveDataEvent(PointSalesState.Open)
    }

    /** The toolbar's create item: the sale point list reads Loading as the create tap. */
    fun onAddQrClick() {
        events.value = LiveDataEvent(PointSalesState.Loading)
    }

    /** The outcome of the last action of a registration screen, for the activity to show. */
    val resultData = MutableLiveData<LiveDataEvent<StatusMessage>>()

    /** Asks the activity to show the outcome [result]. */
    fun setResultData(result: StatusMessage) {
        resultData.value = LiveDataEvent(result)
    }

    /** The checkout (QR) chosen to charge with, as the charge screen's QR filter. */
    fun createCheckFilter(staticQrId: String, name: String) = QrFilterdData(staticQrId, name)

    /** The sale point chosen to charge with, as the charge screen's branch filter. */
    fun createBranchFilter(branchName: String) = QrFilterdData(branchName, branchName)

    suspend fun loadQrBase64(qrCode: String) = qrRepository.getQrBase64(qrCode)
        .onSuccess {qrBase64Data ->
            qrBase64Data?.also {
                // A successful call that returns null data is reported as an error rather than a
                // shown QR.
                events.value = LiveDataEvent(PointSalesState.ShowQr(it))
            } ?: run {
                events.value = LiveDataEvent(ServiceResult.Error(ApiError()))
            }
        }
        .onError { error ->
            when (error.code) {
                // A 403 response asks the screen to refresh instead of showing an error.
                403 -> events.value = LiveDataEvent(PointSalesState.Refresh)
                else -> events.value = LiveDataEvent(ServiceResult.Error(error))

            }
        }
}
