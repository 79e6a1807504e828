/*
 * Holds the establishments offered for selection and reports every change through uiResponse as
 * LiveDataEvent values. Loading fetches from the repository and keeps only ACTIVE establishments
 * that are not subscribed. The selection methods change isSelected on those same objects and
 * recompute whether saving is allowed. enableSave is a delegated property whose observer emits
 * EnableSave only on a real change. Some emissions use setValue and others postValue, so their
 * delivery timing differs.
 */
package vallador

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.domain.result.ApiResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.domain.entity.ZenroVioEstablishmentData
import zenrovio.ZenroVioAction
import oblano.ZenroVioStatus
import telnorio.ZenroVioEstablishmentRepository
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class ZenroVioEstablishmentsViewModel(
    analyticsTracker: AnalyticsTracker,
    private val zenroVioRepository: ZenroVioEstablishmentRepository
) : AnalyticsViewModel(
    analytics = analyticsTracker
) {
    /**
     * The delegate behind enableSave. It sets uiResponse.value synchronously, so any assignment to
     * enableSave must run on the main thread, as LiveData requires for setValue.
     */
    class EnableSaveObserver(initialValue: Boolean, private val viewModel: ZenroVioEstablishmentsViewModel) : ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (oldValue != newValue) {
                viewModel.uiResponse.value = LiveDataEvent(ZenroVioAction.EnableSave(newValue))
            }
        }
    }

    /**
     * Loading replaces the whole list, while the selection methods change the element objects in
     * place.
     */
    var establishments = emptyList<ZenroVioEstablishmentData>()
    /**
     * Starts false, so assigning false before anything is selected emits nothing.
     */
    private var enableSave by EnableSaveObserver(false, this)
    val uiResponse = MutableLiveData<LiveDataEvent<ServiceResult>>()

    fun publishEstablishments() {
        uiResponse.postValue(LiveDataEvent(ZenroVioAction.EstablishmentsSuccess(establishments)))
    }

    /**
     * A tap on an establishment's check: the list adapter reports every change with true, so each
     * report flips that establishment's selection. The apply action follows whether any is selected.
     */
    fun updateEstablishmentSelection(establishmentId: String, isSelected: Boolean) {
        establishments.firstOrNull { it.establishmentId == establishmentId }?.let {
            // Passing false always clears the selection; passing true toggles it, so a selected
            // establishment becomes unselected. An unknown id changes nothing but still
            // republishes.
            it.isSelected = if (isSelected) !it.isSelected else false
        }
        // Saving is enabled while at least one establishment is selected; an empty list gives
        // false.
        enableSave = establishments.any { it.isSelected }
        uiResponse.postValue(LiveDataEvent(ZenroVioAction.EstablishmentsSelected(establishments)))
    }

    /**
     * The select-all check: every establishment takes its state and the list is published again.
     */
    fun checkAllEstablishments(isChecked: Boolean) {
        establishments.forEach { it.isSelected = isChecked }
        // Unchecking, or checking an empty list, disables saving.
        enableSave = isChecked && establishments.isNotEmpty()
        publishEstablishments()
    }

    fun loadActiveEstablishments(activeToggle: Boolean) {
        // With the toggle off, Success is emitted at once without a fetch. With it on, Initial
        // comes first, then the filtered list on success or plain Success on failure.
        if (activeToggle) {
            uiResponse.setValue(LiveDataEvent(ServiceResult.Initial))
            viewModelScope.launch {
                val result: ApiResult<List<ZenroVioEstablishmentData>> = zenroVioRepository.getEstablishments()
                if (result is ApiResult.Success) {
                    // For example, from three fetched establishments, ACTIVE and unsubscribed,
                    // ACTIVE and subscribed, and any other status, only the first is kept.
                    establishments = result.value.filter { it.status == ZenroVioStatus.ACTIVE && !it.subscribed }
                    uiResponse.setValue(LiveDataEvent(ZenroVioAction.EstablishmentsSuccess(establishments)))
                } else if (result is ApiResult.Failure) {
                    uiResponse.setValue(LiveDataEvent(ServiceResult.Success))
                }
            }
        } else {
            uiResponse.setValue(LiveDataEvent(ServiceResult.Success))
        }
    }
}
