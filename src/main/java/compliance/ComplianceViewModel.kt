/*
 * Loads one compliance profile for the session and drives the compliance screens from it.
 * loadCompliance fetches catalogs and the main member's profile, stores the profile in
 * humanProfile, builds a section provider from it through the factory, and then publishes step
 * statuses, read-only sections and preview data through its LiveData fields. Assigning
 * humanProfile later republishes the preview through its property observer, and changeMode
 * republishes the steps. Neither of those does anything beyond setting state until a load has
 * created the provider.
 */
package compliance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.CatalogRepository
import app.data.remote.ComplianceRepository
import app.domain.result.ApiResult
import app.domain.repository.AccountRepository
import analytics.AnalyticsTracker
import app.state.PreviewState
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.domain.entity.catalogs.Catalogs
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceProfile
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceType
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceTypeMember
import com.dorvelor.mobile.comercios.domain.entity.compliance.isBasicInfoCompleted
import compliance.steps.StepState
import compliance3.ComplianceProviderFactory
import compliance3.ComplianceSectionProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

/**
 * Every LiveData write here sets value, so it must run on the main thread; inside loadCompliance
 * this holds because viewModelScope uses the main dispatcher.
 */
class ComplianceViewModel(
    analytics: AnalyticsTracker,
    private val authenticationRepository: AccountRepository,
    private val complianceProfileFactory: ComplianceProviderFactory,
    private val complianceRepository: ComplianceRepository,
    private val catalogsRepository: CatalogRepository
) : AnalyticsViewModel(analytics) {

    /**
     * Set only by a successful loadCompliance; changeMode and the profile observer check
     * isInitialized before reading it.
     */
    lateinit var complianceProfileData: ComplianceSectionProvider
    /**
     * The preview's next button is shown unless this flag is true and the profile's basic info is
     * completed.
     */
    var isProfileEditable: Boolean = false
    /**
     * Replaced with the fetched catalogs at the start of each load and passed to getReadSections.
     */
    var catalogs = Catalogs()
    /**
     * Updated to the requested type only when the profile fetch succeeds.
     */
    var complianceType = ComplianceType.HUMAN
    /**
     * Receives the same step statuses that the StepsChanged event carries on a successful load.
     */
    val complianceItemsLiveData = MutableLiveData<LiveDataEvent<List<StepState>>>()
    /**
     * Carries the initial state, errors, step changes and preview data. LiveData keeps only its
     * latest value, so an observer that is inactive during a load sees only the last value set
     * there.
     */
    val eventLiveData = MutableLiveData<LiveDataEvent<ServiceResult>>()

    /** The read-only sections of the loaded profile, one list of (field name, value) rows each. */
    val sectionsLiveData = MutableLiveData<List<List<Pair<Int, String?>>>>()

    /** Whether the data screen is in edit mode: its button then moves on to the documentation. */
    var isInEditMode: Boolean = false

    /**
     * Events of the compliance data screen, sent through [eventLiveData] next to its service
     * results.
     */
    sealed interface Event {
        /** The completion status of each step changed. */
        class StepsChanged(val list: List<StepState>) : LiveDataEvent<ServiceResult>(ServiceResult.Success), Event

        /** The page with this index is now shown. */
        class CurrentItemChanged(val index: Int) : LiveDataEvent<ServiceResult>(ServiceResult.Success), Event
    }

    /**
     * Enters edit mode on the loaded profile and sends the steps again, so the screen's button
     * switches to moving on.
     */
    fun changeMode() {
        isInEditMode = true
        isProfileEditable = true
        if (::complianceProfileData.isInitialized) {
            eventLiveData.value = Event.StepsChanged(complianceProfileData.getCompletionStatuses())
        }
    }
    /**
     * Delegated to the observer below, so every assignment, including the one in loadCompliance,
     * runs afterChange; the initial empty profile does not trigger it.
     */
    var humanProfile: ComplianceProfile by HumanProfileObserver(ComplianceProfile(), this)

    class HumanProfileObserver(
        initialValue: ComplianceProfile,
        private val viewModel: ComplianceViewModel,
    ) : ObservableProperty<ComplianceProfile>(initialValue) {
        // Refreshes the preview whenever the profile changes, once the section data exists.
        override fun afterChange(
            property: KProperty<*>,
            oldValue: ComplianceProfile,
            newValue: ComplianceProfile,
        ) {
            // On the first load this guard is false when humanProfile is assigned, so the preview
            // then comes only from the explicit send at the end of loadCompliance.
            if (viewModel::complianceProfileData.isInitialized) {
                val sections = viewModel.complianceProfileData.getReadSections(viewModel.catalogs)
                viewModel.eventLiveData.value = LiveDataEvent(
                    PreviewState.PreviewData(
                        sections,
                        isShowNextButton = !(viewModel.isProfileEditable && viewModel.humanProfile.isBasicInfoCompleted())
                    )
                )
            }

        }
    }

    /**
     * The obliged subject of the loaded profile, when its person declared being one; null
     * otherwise.
     */
    fun getDiligenceInfo(): DiligenceInfo? {
        val person = humanProfile.personInfo
        // A null flag counts as not obliged.
        if (person.isObligedSubject != true) return null
        // The business name fills both denominacion and razonSocial.
        return DiligenceInfo(
            DiligenceInfo.Obligados(
                DiligenceInfo.SubjectObligedItem(
                    nombre = person.name,
                    apellido = person.lastName,
                    denominacion = person.businessName,
                    razonSocial = person.businessName
                )
            )
        )
    }

    /**
     * With shouldFetchProfiles false, all fetching is skipped; canEdit becomes isProfileEditable
     * only after a successful fetch.
     */
    fun loadCompliance(
        complianceTypeToLoad: ComplianceType,
        shouldFetchProfiles: Boolean,
        canEdit: Boolean,
        isActivePreviewState: Boolean,
    ) {
        // Reports success straight away and leaves the current profile, provider and flags
        // untouched.
        if (!shouldFetchProfiles) {
            eventLiveData.value = LiveDataEvent(ServiceResult.Success)
            return
        }

        // Sent before the coroutine starts, so observers hold this state for the whole fetch.
        eventLiveData.value = LiveDataEvent(ServiceResult.Initial)

        viewModelScope.launch {
            // Catalogs are loaded on the IO dispatcher before the profile request, so the sections
            // built below use this load's catalogs.
            catalogs = withContext(Dispatchers.IO) {
               catalogsRepository.getCatalogs()
            }
            // The session id is written into the profile's person name below, replacing whatever
            // name the fetched profile carried.
            val argUserName = authenticationRepository.getSessionId()
            val type = complianceTypeToLoad.type
            val member = ComplianceTypeMember.MAIN.type

            // The profile is requested for the given personality type and only for the main
            // member.
            when (val result = complianceRepository.getComplianceProfiles(
                type = type, complianceType = member
            )) {
                is ApiResult.Success -> {
                    // When no profile is returned, an empty one tagged with the requested member
                    // and personality is used, so a new profile starts from defaults.
                    val item = result.data.firstOrNull() ?: ComplianceProfile(
                        typeMember = member,
                        typePersonality = type
                    )
                    // Assigned before the provider is created, so the factory receives this
                    // renamed copy.
                    humanProfile = item.copy(
                        personInfo = item.personInfo.copy(
                            name = argUserName
                        )
                    )
                    isProfileEditable = canEdit
                    complianceType = complianceTypeToLoad

                    // Rebuilt from the profile just assigned on every successful load.
                    val complianceProfileDataViewModel = complianceProfileFactory.create(
                        humanProfile,
                        complianceTypeToLoad
                    )

                    complianceProfileData = complianceProfileDataViewModel

                    // Step statuses are computed separately for each of the two LiveData fields.
                    complianceItemsLiveData.value = LiveDataEvent(complianceProfileDataViewModel.getCompletionStatuses())
                    eventLiveData.value = Event.StepsChanged(complianceProfileDataViewModel.getCompletionStatuses())
                    sectionsLiveData.value = complianceProfileDataViewModel.getReadSections(catalogs)
                    val sections = complianceProfileData.getReadSections(catalogs)
                    val isShowNextButton = !(isProfileEditable && humanProfile.isBasicInfoCompleted())

                    // For example, an editable profile with completed basic info gets
                    // isShowNextButton false; every other combination gets true.
                    eventLiveData.value = LiveDataEvent(PreviewState.PreviewData(sections, isShowNextButton))
                }

                is ApiResult.Failure -> eventLiveData.value = LiveDataEvent(ServiceResult.ErrorServices(result.error))
            }
        }
    }

}
