/*
 * Loads the compliance states and submits the compliance, posting each step as a one-shot event on
 * LiveData for the settings screen. loadSettings and sendDocuments first emit Initial, then launch
 * a repository call in viewModelScope and emit either a result state or ErrorServices. With
 * forConnection false they emit Success at once and make no call. A successful load stores the
 * states in complianceStates and turns them into settings rows through getSettingsList.
 */
package app.compliance.settings

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.result.ApiResult
import app.data.remote.ComplianceRepository
import app.state.SettledState
import app.state.SettingsState
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceStates
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceType
import com.dorvelor.mobile.comercios.domain.entity.compliance.isCompleted
import com.dorvelor.mobile.comercios.domain.entity.compliance.isStateDataCompleted
import com.dorvelor.mobile.comercios.domain.entity.compliance.isStateDataMemberCompleted
import com.dorvelor.mobile.comercios.domain.entity.compliance.isStateDocumentCompleted
import kotlinx.coroutines.launch
import settings.InfoStatus
import settings.SettingsType
import settings.Visibility
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class InformationSettingsViewModel(
    analytics: AnalyticsTracker,
    private val complianceRepository: ComplianceRepository
) : AnalyticsViewModel(analytics) {

    /**
     * Assigned only when loadSettings succeeds; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var complianceStates: ComplianceStates

    private val _settingsEvents = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val settingsEvents: MutableLiveData<LiveDataEvent<ServiceResult>> get() = _settingsEvents

    private val _uploadEvents = MutableLiveData<LiveDataEvent<ServiceResult>>()
    /**
     * uploadStatusEvents returns this same LiveData, so observers of either property receive the
     * same upload events.
     */
    val uploadEvents: MutableLiveData<LiveDataEvent<ServiceResult>> get() = _uploadEvents

    /** The events of sending the documentation, as the information hub observes them. */
    val uploadStatusEvents: MutableLiveData<LiveDataEvent<ServiceResult>> get() = _uploadEvents

    // Builds the settings rows and the overall completion flag.
    fun getSettingsList(complianceState: ComplianceStates): Pair<List<SettingsType.ItemSettingsType>, Boolean> {
        // Each row's status comes from its own completion check, while the returned flag comes
        // from isCompleted, not from the rows.
        val dataState = complianceState.isStateDataCompleted()
        val documentationState = complianceState.isStateDocumentCompleted()
        val shareholderBusinessState = complianceState.isStateDataMemberCompleted()
        val personalityType = complianceState.personalityType
        val isCompleted = complianceState.isCompleted()

        val items: MutableList<SettingsType.ItemSettingsType> = ArrayList()
        val dataTypeSetting = SettingsType.ItemSettingsType(
            R.string.information_settings_data,
            Visibility.Visible,
            informationStatus = statusFor(dataState)
        )
        items.add(dataTypeSetting)

        // Only LEGAL personality adds the shareholders row between data and documentation. For
        // example, a LEGAL state with data and documents done but members not gives three rows:
        // COMPLETED, WARNING, COMPLETED. Any other type gives two rows.
        if (personalityType == ComplianceType.LEGAL) {
            val shareholdersSetting = SettingsType.ItemSettingsType(
                R.string.information_settings_shareholders_business,
                Visibility.Visible,
                informationStatus = statusFor(shareholderBusinessState)
            )
            items.add(shareholdersSetting)
        }

        val documentationSetting = SettingsType.ItemSettingsType(
            R.string.information_settings_documentation,
            Visibility.Visible,
            informationStatus = statusFor(documentationState)
        )
        items.add(documentationSetting)

        return items to isCompleted
    }

    private fun statusFor(completed: Boolean): InfoStatus =
        if (completed) InfoStatus.COMPLETED else InfoStatus.WARNING

    fun loadSettings(forConnection: Boolean) {
        if (!forConnection) {
            _settingsEvents.value = LiveDataEvent(ServiceResult.Success)
            return
        }
        // Initial is set synchronously before the coroutine starts, so the observer sees the
        // loading state before any result. Setting value must happen on the main thread.
        _settingsEvents.value = LiveDataEvent(ServiceResult.Initial)
        viewModelScope.launch {
            when (val result = complianceRepository.getComplianceStates()) {
                is ApiResult.Success -> {
                    val states = result.data
                    // Stored before the event is posted, so an observer handling StateCompleted
                    // can already read the new states.
                    complianceStates = states
                    val (settings, isCompleted) = getSettingsList(states)
                    _settingsEvents.value = LiveDataEvent(SettingsState.StateCompleted(settings to isCompleted))
                }
                is ApiResult.Failure -> _settingsEvents.value =
                    LiveDataEvent(ServiceResult.ErrorServices(result.error))
            }
        }
    }

    fun sendDocuments(forConnection: Boolean) {
        if (!forConnection) {
            _uploadEvents.value = LiveDataEvent(ServiceResult.Success)
            return
        }
        _uploadEvents.value = LiveDataEvent(ServiceResult.Initial)
        viewModelScope.launch {
            // A successful submit posts SettledState.SettledItem; a failure posts ErrorServices
            // carrying the repository error.
            when (val result = complianceRepository.submitCompliance()) {
                is ApiResult.Success -> _uploadEvents.value =
                    LiveDataEvent(SettledState.SettledItem)
                is ApiResult.Failure -> _uploadEvents.value =
                    LiveDataEvent(ServiceResult.ErrorServices(result.error))
            }
        }
    }
}
