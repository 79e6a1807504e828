/*
 * Holds one compliance profile being edited across three sections (person, address, contact) and
 * turns form input into LiveData events for the screen. Field edits and section payloads arrive
 * through onFieldChanged and updateSectionData. Each one replaces complianceProfile with a copied
 * profile and posts a completion pair for the affected section. refreshSectionStates turns the
 * same completion checks into the step indicator list. Picker fields post SearchIndexData built
 * from catalogs, and localities are fetched per province when needed and merged into catalogs.
 * complianceProfile and catalogs are lateinit, so both must be assigned before any method reads
 * them; CatalogsLoader is one way to assign catalogs.
 */
package compliance2

import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import app.domain.result.ApiResult
import app.data.remote.CatalogRepository
import app.data.remote.ComplianceRepository
import app.state.ListAction
import app.state.PaginationState
import app.ui2.DateUtils2
import catalog.ServiceLocator.filterDepartments as getDepartmentItems
import catalog.ServiceLocator.filterLocalities as getLocalityItems
import catalog.ServiceLocator.filterNationalities as getNationalityItems
import catalog.ServiceLocator.filterPepCategories as getPepCategoryItems
import catalog.ServiceLocator.filterProvinces as getProvinceItems
import com.melvalor.core_app.adapters.searchandindex.SearchIndexData
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.catalogs.Catalogs
import com.dorvelor.mobile.comercios.domain.entity.compliance.AddressInfoData
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceProfile
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceType
import com.dorvelor.mobile.comercios.domain.entity.compliance.ContactInfoData
import com.dorvelor.mobile.comercios.domain.entity.compliance.PersonInfoData
import com.dorvelor.mobile.comercios.domain.entity.compliance.isALlInfoCompleted
import com.dorvelor.mobile.comercios.domain.entity.compliance.isBasicInfoCompleted
import compliance.steps.StepState
import compliance3.ComplianceSectionProvider as ComplianceProvider
import compliance3.ComplianceProviderFactory
import androidx.lifecycle.viewModelScope as taskScope
import kotlinx.coroutines.launch as launchTask
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class ComplianceViewModel(
    analytics: AnalyticsTracker,
    val complianceProfileFactory: ComplianceProviderFactory,
    val catalogsRepository: CatalogRepository,
    val complianceRepository: ComplianceRepository
) : AnalyticsViewModel(analytics) {

    /**
     * Replaced, never mutated: each edit stores a data-class copy, and a successful save swaps in
     * the profile the repository returned. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var complianceProfile: ComplianceProfile
    lateinit var complianceProvider: ComplianceProvider
    /**
     * Catalog lists feeding the pickers; the locality list inside it is overwritten by each
     * successful per-province fetch in onFieldChanged.
     */
    lateinit var catalogs: Catalogs

    init {
        val complianceType = ComplianceType.HUMAN
    }

    /**
     * The code uses the ordinal, taken from declaration order, as the section index: PERSON 0,
     * ADDRESS 1, CONTACT 2. These match the positions in sectionStates.
     */
    enum class Section(index: Int) {
        PERSON(0), ADDRESS(1), CONTACT(2)
    }

    /**
     * Starts with the first section current and the other two default, until refreshSectionStates
     * posts a recomputed list.
     */
    val sectionStates = MutableLiveData<List<StepState>>(
        mutableListOf(StepState.CURRENT, StepState.DEFAULT, StepState.DEFAULT)
    )
    /**
     * Pair of (is the section complete, section ordinal), wrapped in LiveDataEvent. Every section
     * update posts one, and sectionStatus posts one for the selected section.
     */
    val sectionCompleted = MutableLiveData<LiveDataEvent<Pair<Boolean, Int>>>()
    /**
     * Save progress: Initial while the request runs, then the repository outcome. When saving is
     * skipped, Success is posted straight away.
     */
    val saveState = MutableLiveData<LiveDataEvent<ServiceResult>>()
    /**
     * Carries both picker and date requests (ListAction) and loading or error outcomes
     * (ServiceResult) for field interactions.
     */
    val viewEvents = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val loadingEvents = MutableLiveData<LiveDataEvent<Boolean>>()

    /**
     * Stores the person data and reports whether it passes isALlInfoCompleted, tagged with index
     * 0. The address and contact sections use isBasicInfoCompleted instead.
     */
    fun updatePersonInfo(personInfoData: PersonInfoData){
        complianceProfile = complianceProfile.copy(personInfo = personInfoData)
        sectionCompleted.postValue(
            LiveDataEvent(
                complianceProfile.personInfo.isALlInfoCompleted() to Section.PERSON.ordinal
            )
        )
    }

    /**
     * Dispatches on the clicked view id; fieldValue is read only in the locality branch.
     */
    fun onFieldChanged(
        id: Int,
        fieldValue: Boolean
    ){
        when(id){
            // Either radio button sets the flag, which is true only when the Yes id was clicked.
            // The obliged-subject pair below works the same way.
            R.id.chooseNo, R.id.chooseYes -> {
                val personInfoData = complianceProfile.personInfo
                    .copy(isPoliticallyExposedPerson = id == R.id.chooseYes)
                complianceProfile = complianceProfile.copy(personInfo = personInfoData)
                updatePersonInfo(complianceProfile.personInfo)
            }
            R.id.rbChooseNo, R.id.rbChooseYes -> {
                val personInfoData = complianceProfile.personInfo
                    .copy(isObligedSubject = id == R.id.rbChooseYes)
                complianceProfile = complianceProfile.copy(personInfo = personInfoData)
                updatePersonInfo(complianceProfile.personInfo)
            }
            R.id.tiDepartment ->{
                val depItems = getDepartmentItems(catalogs,complianceProfile.addressInfo.department)
                val dialogData = SearchIndexData(
                    title = R.string.compliance_department_read,
                    itemDataList = depItems,
                    requestCode = id,
                    false,
                    false,
                    false,
                    isListSorted = true
                )
                viewEvents.postValue(LiveDataEvent(ListAction.ListItems(dialogData)))
            }
            R.id.tiLocality ->{
                // Read before launching, so the fetch uses the province selected at click time
                // even if it changes while the request runs.
                val provinceToSearch = complianceProfile.addressInfo.province
                // When fieldValue is false, the fetch is skipped and Success is reported at once.
                // When it is true, Initial is posted first so the screen can show progress.
                if(!fieldValue){
                    viewEvents.postValue(LiveDataEvent(ServiceResult.Success))
                }else{
                    viewEvents.postValue(LiveDataEvent(ServiceResult.Initial))
                    taskScope.launchTask {
                        val res = catalogsRepository.getLocalitiesByProvince(provinceToSearch)
                        if(res is ApiResult.Success){
                            // Merges the fetched localities into catalogs before building the
                            // items, so this picker and later reads see the list for this
                            // province.
                            catalogs = catalogs.copy(localities = res.data)
                            val locItems = getLocalityItems(catalogs, complianceProfile.addressInfo.location)
                            val dialogData = SearchIndexData(
                                title = R.string.compliance_localities_read,
                                requestCode = id,
                                itemDataList = locItems,
                            )
                            viewEvents.postValue(LiveDataEvent(ListAction.ListItems(dialogData)))
                        }else if (res is ApiResult.Failure){
                            // postValue can be called from the coroutine without switching
                            // threads; the failure's error is passed on inside ErrorServices.
                            viewEvents.postValue(LiveDataEvent(ServiceResult.ErrorServices(res.error)))
                        }
                    }
                }
            }
            R.id.tiNationality -> {
                val locItems = getNationalityItems(catalogs, complianceProfile.personInfo.nationality)
                val dialogData = SearchIndexData(
                    title = R.string.compliance_nationality_read,
                    requestCode = id,
                    itemDataList = locItems,
                )
                viewEvents.postValue(LiveDataEvent(ListAction.ListItems(dialogData)))
            }
            R.id.tiPepCategory ->{
                val items = getPepCategoryItems(catalogs, complianceProfile.personInfo.categoryPep)
                val dialogData = SearchIndexData(
                    title = R.string.compliance_pep_category_read,
                    itemDataList = items,
                    requestCode = id,
                    false,
                    false,
                    false,
                    isListSorted = true
                )
                viewEvents.postValue(LiveDataEvent(ListAction.ListItems(dialogData)))
            }
            R.id.tiProvince ->{
                val provItems = getProvinceItems(catalogs, complianceProfile.addressInfo.province)
                val dialogData = SearchIndexData(
                    title = R.string.compliance_province_read,
                    requestCode = id,
                    itemDataList = provItems,
                )
                viewEvents.postValue(LiveDataEvent(ListAction.ListItems(dialogData)))
            }
            else -> {
                //date click return res
                viewEvents.postValue(LiveDataEvent(ListAction.DateData(id)))
            }
        }
    }

    /**
     * Completion wins over selection, so a complete selected section shows COMPLETED. Only the
     * selected section also posts its completion pair. Example: selected index 1 with address
     * incomplete gives CURRENT and posts (false, 1).
     */
    fun sectionStatus(
        IndexToCheck: Int,
        selectedIndex: Int,
        isCompleted: Boolean
    ): StepState {
        if (IndexToCheck == selectedIndex)
            sectionCompleted.postValue(LiveDataEvent(isCompleted to IndexToCheck))

        return when {
            isCompleted -> StepState.COMPLETED
            IndexToCheck == selectedIndex -> StepState.CURRENT
            else -> StepState.DEFAULT
        }
    }

    /**
     * Accepts any section payload; a value of any other type is ignored and no event is posted.
     */
    fun updateSectionData(data: Any){
        when (data){
            is PersonInfoData -> {
                complianceProfile = complianceProfile.copy(personInfo = data)
                updatePersonInfo(complianceProfile.personInfo)
            }
            is AddressInfoData ->{
                complianceProfile = complianceProfile.copy(addressInfo = data)
                sectionCompleted.postValue(
                    LiveDataEvent(
                        complianceProfile.addressInfo.isBasicInfoCompleted() to Section.ADDRESS.ordinal
                    )
                )
            }
            is ContactInfoData ->{
                complianceProfile = complianceProfile.copy(contactInfo = data)
                sectionCompleted.postValue(
                    LiveDataEvent(
                        complianceProfile.contactInfo.isBasicInfoCompleted() to Section.CONTACT.ordinal
                    )
                )
            }
        }
    }

    /**
     * When saveData is false, Success is posted without calling the repository.
     */
    fun saveProfile(saveData: Boolean){
        if(!saveData){
            saveState.postValue(LiveDataEvent(ServiceResult.Success))
        }
        else{
            saveState.postValue(LiveDataEvent(ServiceResult.Initial))

            // On Success the returned profile replaces the local one, and
            // PaginationState.PaginationNoMoreItems is posted to saveState. On Failure the error
            // is wrapped in ErrorServices.
            taskScope.launchTask {
                val res = complianceRepository
                    .updateComplianceProfile(complianceProfile)
                if(res is ApiResult.Success){
                    complianceProfile = res.data
                    saveState.postValue(LiveDataEvent(
                        PaginationState.PaginationNoMoreItems)
                    )
                }else if (res is ApiResult.Failure){
                    saveState.postValue(LiveDataEvent(ServiceResult.ErrorServices(res.error)))
                }
            }
        }
    }

    /**
     * Rebuilds all three step states in section order. Each sectionStatus call also posts the
     * selected section's completion pair as a side effect. Example: selectedIndex 2 with person
     * complete and address not complete gives COMPLETED, DEFAULT, then CURRENT, or COMPLETED if
     * contact is complete.
     */
    fun refreshSectionStates(selectedIndex: Int){
        sectionStates.postValue(
            mutableListOf(
                sectionStatus(
                    Section.PERSON.ordinal,
                    selectedIndex,
                    complianceProfile.personInfo.isALlInfoCompleted()
                ),
                sectionStatus(
                    Section.ADDRESS.ordinal,
                    selectedIndex,
                    complianceProfile.addressInfo.isBasicInfoCompleted()
                ),
                sectionStatus(
                    Section.CONTACT.ordinal,
                    selectedIndex,
                    complianceProfile.contactInfo.isBasicInfoCompleted()
                )

            )
        )
    }

    /** The latest birth date allowed (18 years ago today), as the form's date picker reads it. */
    val minimumBirthDateMillis: Long
        get() = Companion.minimumBirthDateMillis

    /**
     * Placed in the companion so the value can be read without a view model instance; it is
     * recomputed on every read.
     */
    companion object {
        val minimumBirthDateMillis: Long
            get() {
                // LocalDateTime.now() reads the device zone's wall-clock time. atZone attaches
                // DateUtils2.utcZone without shifting that time, so the date used is the device's
                // calendar date. Midnight of that date minus 18 years is then read as UTC and
                // converted to epoch milliseconds. A leap day clamps to the last valid day of that
                // month.
                return LocalDateTime.now()
                    .atZone(DateUtils2.utcZone)
                    .toLocalDate()
                    .atStartOfDay()
                    .minus(18, ChronoUnit.YEARS)
                    .toInstant(ZoneOffset.UTC)
                    .toEpochMilli()
            }
    }

}
