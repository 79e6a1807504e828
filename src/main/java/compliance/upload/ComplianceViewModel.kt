/*
 * Holds the state for a compliance documentation screen and exposes it as LiveData: the send
 * toggle, the loaded document data, errors, confirmation and one-shot view events. setSavedEnabled
 * drives the main flow. Turning it off only expands a section. Turning it on collapses the
 * section, enables the toggle, then loads document types and document headers concurrently in
 * viewModelScope. If both succeed, it stores the lists, publishes whether any header exists
 * through the enableSaved delegate, and posts the types with a per-type header count.
 */
package compliance.upload

import analytics.AnalyticsTracker
import app.data.remote.ComplianceRepository
import app.domain.result.ApiResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.DocumentViewEvent
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceType
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentHeader
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentTypeDetail
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ui.base.AnalyticsViewModel

class ComplianceViewModel(
    analytics: AnalyticsTracker,
    private val complianceRepository: ComplianceRepository
): AnalyticsViewModel(analytics) {


    /**
     * Written only by the enableSaved delegate, so it becomes true only after a load that returned
     * at least one header.
     */
    val enableSavedLiveData = MutableLiveData(false)
    /**
     * Starts as an empty screen (no types, empty count map), so observers have a valid value
     * before any load finishes.
     */
    val documentDataLiveData = MutableLiveData(DocumentDataScreen())
    /**
     * Set to true on either request's failure; nothing here sets it back to false.
     */
    val errorLiveData = MutableLiveData<Boolean>()

    /** Whether the send button is enabled: the toggle that setSavedEnabled updates. */
    val enableLiveData: MutableLiveData<Boolean>
        get() = isEnabled

    /** Emits once the documentation is confirmed; the screen then closes. */
    val confirmResultLiveData = MutableLiveData<Boolean>()

    /** The screen's user events, handled once each by the screen (e.g. opening an upload). */
    val viewEvents = MutableLiveData<LiveDataEvent<DocumentViewEvent>>()

    /** Receives a user event of the documentation screen and hands it back to the screen once. */
    fun onViewEvent(event: DocumentViewEvent) {
        viewEvents.value = LiveDataEvent(event)
    }

    /**
     * Replaced only after both requests succeed, so a failed load keeps the previous lists.
     */
    var documentTypeDetails = emptyList<DocumentTypeDetail>()
    var documentHeaders = emptyList<DocumentHeader>()

    var complianceType: ComplianceType = ComplianceType.HUMAN

    /**
     * With false, nothing is loaded and the current data stays. With true, every call starts a new
     * load that overwrites the lists when it finishes.
     */
    fun setSavedEnabled(enable: Boolean) {
        if (!enable) {
            setExpanded(value = true, asEvent = false)
            return
        }

        setExpanded(value = false, asEvent = false)
        updateToggle(enabled = true, true)
        viewModelScope.launch {
            // Both requests run in parallel; a failure of either one is reported as an error
            val deferredDocumentTypes = async { complianceRepository.getDocumentTypes() }
            val deferredDocumentHeaders = async { complianceRepository.getDocumentHeaders() }
            // Waits for both requests to finish before either result is inspected; the awaits
            // below then return at once.
            joinAll(deferredDocumentTypes, deferredDocumentHeaders)
            val resultDocumentTypes = deferredDocumentTypes.await()
            // Document types are checked first, so when both requests fail the error is posted
            // only once.
            if (resultDocumentTypes is ApiResult.Failure) {
                errorLiveData.value = true
                return@launch
            }
            val resultDocumentHeaders = deferredDocumentHeaders.await()
            if (resultDocumentHeaders is ApiResult.Failure) {
                errorLiveData.value = true
                return@launch
            }
            // A result that is neither Failure nor Success, or that carries no data, falls back to
            // an empty list.
            documentTypeDetails = (resultDocumentTypes as? ApiResult.Success)?.data?.data ?: emptyList()
            documentHeaders = (resultDocumentHeaders as? ApiResult.Success)?.data?.list ?: emptyList()
            // Assigning through the delegate runs afterChange, which copies the value into
            // enableSavedLiveData on every assignment, even when the value is unchanged.
            enableSaved = documentHeaders.isNotEmpty()
            if (documentHeaders.isEmpty()) {
                documentDataLiveData.value = DocumentDataScreen(
                    listDocumentType = documentTypeDetails,
                    listDocumentAdded = mapOf()
                )
            } else {
                // Counts headers per document type code, e.g. headers with codes 3, 3 and 5 give
                // {3=2, 5=1}.
                documentDataLiveData.value = DocumentDataScreen(
                    listDocumentType = documentTypeDetails,
                    listDocumentAdded = documentHeaders.groupingBy { it.codDocumentType }.eachCount()
                )
            }
        }
    }

    private var enableSaved by EnableSavedProperty(false)

    /**
     * Declared inner so afterChange can reach the enclosing view model's enableSavedLiveData.
     */
    private inner class EnableSavedProperty(
        defaultValue: Boolean): ObservableProperty<Boolean>(defaultValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Boolean,
            newValue: Boolean
        ) {
            enableSavedLiveData.value = newValue
        }
    }

    /**
     * listDocumentAdded maps a document type code to the number of loaded headers with that code.
     */
    data class DocumentDataScreen(
        val listDocumentType: List<DocumentTypeDetail> = ArrayList(),
        val listDocumentAdded: Map<Int, Int> = mapOf()
    )
}
