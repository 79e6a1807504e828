/*
 * Holds the state and commands behind activating and deactivating establishments.
 * activateEstablishments and deactivateEstablishments first post Dismiss. Each then sends one
 * update map to ZenroVioEstablishmentRepository in viewModelScope and posts an outcome effect to
 * activateEvent or deactivateEvent. The pending batches live in lateinit pairs, which must be set
 * before either command is called.
 */
package vallador

import analytics.AnalyticsTracker
import analytics.GoogleAnalyticsEvent
import androidx.lifecycle.MutableLiveData
import app.domain.result.ApiResult
import app.domain.repository.FeedbackRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_financial.domain.OriginZenroVioDialogType
import zenrovio.ZenroVioEffect
import telnorio.ZenroVioEstablishmentRepository
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class ZenroVioViewModel(
    analytics: AnalyticsTracker,
    val zenroVioRepository: ZenroVioEstablishmentRepository,
    val feedbackRepository: FeedbackRepository
) : AnalyticsViewModel(analytics) {



    /**
     * Each post wraps its effect in a new LiveDataEvent. One activation posts Dismiss, then Back
     * on success or Close on failure.
     */
    val activateEvent = MutableLiveData<LiveDataEvent<ServiceResult>>()
    /**
     * Follows the same pattern for deactivation: Dismiss, then Confirm on success or Retry on
     * failure.
     */
    val deactivateEvent = MutableLiveData<LiveDataEvent<ServiceResult>>()

    /**
     * first is the Boolean sent for every id in second. It must be assigned before
     * activateEstablishments runs, or the read inside its coroutine throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listOfEstablishmentToActivate: Pair<Boolean, List<String>>
    lateinit var establishmentToDeactivate: Pair<Boolean, List<String>>
    /**
     * Starts as ORIGIN_NONE, and SetOriginNoneAndDismiss resets it to that value.
     */
    var origin = OriginZenroVioDialogType.ORIGIN_NONE
    var isActivating: Boolean = false

    /**
     * Runs a job of the dialog (the establishments reload after a change) in this view model's
     * scope, so it outlives the dialog's view.
     */
    /** Logs a tap of the dialog's result screens; [buttonLocation] names the button when known. */
    fun trackEvent(name: GoogleAnalyticsEvent, buttonLocation: String?) {
        logGoogleAnalytics(name)
    }

    /**
     * Returns the launched Job and passes the job that coroutine's scope. The job is cancelled
     * when the view model is cleared.
     */
    fun launchIvStatesJob(job: suspend (CoroutineScope) -> Unit) = viewModelScope.launch { job(this) }

    fun activateEstablishments() {
        // Posted before the request is launched, so it comes ahead of the outcome effect.
        activateEvent.postValue(LiveDataEvent(ZenroVioEffect.Dismiss))
        // launched in the view model's scope
        viewModelScope.launch {
            // For example, Pair(true, listOf("A", "B")) gives {A=true, B=true}. A repeated id
            // appears only once, and an empty list sends an empty map.
            val updateMap =
                listOfEstablishmentToActivate
                    .second.associateWith { listOfEstablishmentToActivate.first }
            val response = zenroVioRepository.updateEstablishments(LinkedHashMap(updateMap))
            // Only Success and Failure post an outcome; any other ApiResult posts nothing after
            // Dismiss.
            if (response is ApiResult.Success) {
                activateEvent.postValue(LiveDataEvent(ZenroVioEffect.Back))
            } else if (response is ApiResult.Failure) {
                activateEvent.postValue(LiveDataEvent(ZenroVioEffect.Close))
            }
        }
    }

    fun deactivateEstablishments() {
        // Same flow as activateEstablishments, but it uses establishmentToDeactivate and
        // deactivateEvent.
        deactivateEvent.postValue(LiveDataEvent(ZenroVioEffect.Dismiss))
        // launched in the view model's scope
        viewModelScope.launch {
            val updateMap =
                establishmentToDeactivate
                    .second.associateWith { establishmentToDeactivate.first }
            val response = zenroVioRepository.updateEstablishments(LinkedHashMap(updateMap))
            if (response is ApiResult.Success) {
                deactivateEvent.postValue(LiveDataEvent(ZenroVioEffect.Confirm))
            } else if (response is ApiResult.Failure) {
                deactivateEvent.postValue(LiveDataEvent(ZenroVioEffect.Retry))
            }
        }
    }

}
