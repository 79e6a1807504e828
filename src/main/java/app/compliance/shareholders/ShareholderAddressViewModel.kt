/*
 * Backs the shareholder form screens by holding one Shareholders value under edit and the loaded
 * Catalogs. It turns field taps into searchable pick lists and folds typed or picked values back
 * into the shareholder. Every edit replaces the held shareholder with a new copy, so readers call
 * getShareholder() for the latest state. Screens observe the LiveDataEvent fields:
 * searchIndexEvent opens a picker, shareholderEvent redraws the form, basicInfoCompletedEvent
 * carries completeness and viewStateEvent reports remote calls. prepare must run first, because
 * catalogs and the shareholder are lateinit and nearly every handler reads them.
 */
package app.compliance.shareholders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.data.remote.CatalogRepository
import app.data.remote.ComplianceRepository
import app.state.ListAction
import app.state.PaginationState
import com.melvalor.core_app.adapters.searchandindex.ItemDataSearchIndex
import com.melvalor.core_app.adapters.searchandindex.SearchIndexData
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.catalogs.Catalogs
import com.dorvelor.mobile.comercios.domain.entity.compliance.Shareholders
import com.dorvelor.mobile.comercios.domain.entity.compliance.isBasicInfoCompleted
import catalog.ServiceLocator
import kotlinx.coroutines.launch
import app.domain.result.ApiResult
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class ShareholderAddressViewModel(
    analytics: AnalyticsTracker,
    private val catalogsRepository: CatalogRepository,
    private val complianceRepository: ComplianceRepository
) : AnalyticsViewModel(analytics) {
    /**
     * Each payload's requestCode is the id of the tapped field, so a receiver can tell which field
     * the list belongs to.
     */
    val searchIndexEvent = MutableLiveData<LiveDataEvent<ListAction.ListItems>>()
    val shareholderEvent = MutableLiveData<LiveDataEvent<Shareholders>>()
    /**
     * Starts as false, so an observer gets a value before prepare has finished.
     */
    val basicInfoCompletedEvent = MutableLiveData(LiveDataEvent(false))
    val completedEvent = MutableLiveData<LiveDataEvent<Unit>>()

    /**
     * Set by prepare once the repository load returns. Reading it earlier throws
     * UninitializedPropertyAccessException, so the picker handlers need that load to be done.
     */
    private lateinit var catalogs: Catalogs
    /**
     * The working copy. Handlers never mutate it in place; they swap in a modified copy through
     * setShareholder.
     */
    private lateinit var shareholdersEdit: Shareholders

    /**
     * Exposed read-only through getViewStateEvent, so only this class can post states.
     */
    private val viewStateEvent = MutableLiveData<LiveDataEvent<ServiceResult>>()

    fun getViewStateEvent(): LiveData<LiveDataEvent<ServiceResult>> {
        return viewStateEvent
    }

    fun getCatalogs(): Catalogs {
        return catalogs
    }

    fun setCatalogs(catalogs: Catalogs) {
        this.catalogs = catalogs
    }

    /**
     * Throws if called before setShareholder or prepare, because the backing field is lateinit.
     */
    fun getShareholder(): Shareholders {
        return shareholdersEdit
    }

    fun setShareholder(shareholders: Shareholders) {
        shareholdersEdit = shareholders
    }

    /**
     * Builds the picker list for the tapped field, passing the current selection to the filter
     * helpers. flag only matters for tiLocality, where false skips the fetch. An id with no branch
     * does nothing.
     */
    fun onFieldAction(editTextResId: Int, flag: Boolean) {
        when (editTextResId) {
            R.id.tiDepartment -> {
                val selectedDepartment = getShareholder().addressInfo.department
                val list = ServiceLocator.filterDepartments(getCatalogs(), selectedDepartment)

                // Kotlin accepts these positional arguments after named ones only because title,
                // itemDataList and requestCode sit in their own positions. The three false values
                // therefore fill the fourth to sixth parameters.
                val searchData = SearchIndexData(
                    title = R.string.compliance_shareholders_shareholder_address_department,
                    itemDataList = list,
                    requestCode = editTextResId,
                    false,
                    false,
                    false,
                    isListSorted = true
                )
                searchIndexEvent.value = LiveDataEvent(ListAction.ListItems(searchData))
            }

            R.id.tiLocality -> {
                val selectedProvince = getShareholder().addressInfo.province

                // With flag false there is no fetch and no list; Success is posted at once.
                if (!flag) {
                    viewStateEvent.value = LiveDataEvent(ServiceResult.Success)
                    return
                }

                // Initial is posted before the coroutine starts, so observers see it ahead of any
                // result.
                viewStateEvent.value = LiveDataEvent(ServiceResult.Initial)
                // Localities depend on the selected province, so they are fetched before the list is shown
                viewModelScope.launch {
                    when (val apiResult = catalogsRepository.getLocalitiesByProvince(selectedProvince)) {
                        is ApiResult.Success -> {
                            // Only localities are replaced and the rest of the catalog is kept.
                            // The fetched list stays cached until the next locality tap.
                            catalogs = getCatalogs().copy(localities = apiResult.data)

                            val selectedLocality = getShareholder().addressInfo.location
                            val list = ServiceLocator.filterLocalities(getCatalogs(), selectedLocality)

                            val searchData = SearchIndexData(
                                title = R.string.compliance_localities_read,
                                itemDataList = list,
                                requestCode = editTextResId
                            )
                            searchIndexEvent.value = LiveDataEvent(ListAction.ListItems(searchData))
                            // On success the state moves to Loading, posted after the list event.
                            viewStateEvent.value = LiveDataEvent(ServiceResult.Loading)
                        }

                        is ApiResult.Failure -> {
                            // A failure posts the error and opens no list. Any other result kind
                            // leaves the state at Initial.
                            viewStateEvent.value = LiveDataEvent(ServiceResult.ErrorServices(apiResult.error))
                        }

                        else -> {}
                    }
                }
            }

            R.id.tiMaritalStatus -> {
                val maritalStatus = getShareholder().maritalStatus
                // Marital status has no filter helper, so each catalog entry is mapped here. Only
                // the entry whose id equals the stored status gets flagSelection true.
                val map = getCatalogs().maritalStatus.map {
                    ItemDataSearchIndex(
                        id = it.id,
                        itemTitle = it.name,
                        flagSelection = maritalStatus == it.id
                    )
                }

                val searchData = SearchIndexData(
                    title = R.string.compliance_shareholders_marital_status_edit_hint,
                    itemDataList = map.toMutableList(),
                    requestCode = editTextResId,
                    false,
                    false,
                    false,
                    isListSorted = true
                )
                searchIndexEvent.value = LiveDataEvent(ListAction.ListItems(searchData))
            }

            R.id.tiNationality -> {
                val nationality = getShareholder().nationality
                val list = ServiceLocator.filterNationalities(getCatalogs(), nationality)

                val searchData = SearchIndexData(
                    title = R.string.compliance_shareholders_nationality_edit_hint,
                    itemDataList = list,
                    requestCode = editTextResId
                )
                searchIndexEvent.value = LiveDataEvent(ListAction.ListItems(searchData))
            }

            R.id.chooseYes,
            R.id.chooseNo -> {
                // Both choice ids share this branch. isPoliticallyExposedPerson becomes true only
                // for chooseYes, then completeness is posted again.
                setShareholder(getShareholder().copy(isPoliticallyExposedPerson = editTextResId == R.id.chooseYes))
                basicInfoCompletedEvent.value =
                    LiveDataEvent(getShareholder().isBasicInfoCompleted())
            }

            R.id.tiPepCategory -> {
                val selectedId = getShareholder().categoryPep
                val list = ServiceLocator.filterPepCategories(getCatalogs(), selectedId)

                val searchData = SearchIndexData(
                    title = R.string.compliance_pep_category_read,
                    itemDataList = list,
                    requestCode = editTextResId,
                    false,
                    false,
                    false,
                    isListSorted = true
                )
                searchIndexEvent.value = LiveDataEvent(ListAction.ListItems(searchData))
            }

            R.id.tiProvince -> {
                val selectedProvince = getShareholder().addressInfo.province
                val searchData = SearchIndexData(
                    title = R.string.compliance_shareholders_shareholder_address_department,
                    itemDataList = ServiceLocator.filterProvinces(getCatalogs(), selectedProvince),
                    requestCode = editTextResId,
                    false,
                    false,
                    false,
                    isListSorted = true
                )
                searchIndexEvent.value = LiveDataEvent(ListAction.ListItems(searchData))
            }
        }
    }

    /**
     * Stores free text into the field that matches the id. An id with no branch changes nothing,
     * but completeness is still posted after the when.
     */
    fun onFieldTextChanged(editTextResId: Int, data: String) {
        when (editTextResId) {
            R.id.tiShareholderName -> {
                setShareholder(getShareholder().copy(businessName = data))
            }

            R.id.tiShareholderPercentage -> {
                setShareholder(getShareholder().copy(participationPercentage = data))
            }

            R.id.tiProfession -> {
                setShareholder(getShareholder().copy(profession = data))
            }

            // The address fields are nested, so the inner addressInfo is copied first and then the
            // outer shareholder.
            R.id.tiStreet -> {
                setShareholder(
                    getShareholder().copy(
                        addressInfo = getShareholder().addressInfo.copy(street = data)
                    )
                )
            }

            R.id.tiNumber -> {
                setShareholder(
                    getShareholder().copy(
                        addressInfo = getShareholder().addressInfo.copy(number = data)
                    )
                )
            }

            R.id.tiFlat -> {
                setShareholder(
                    getShareholder().copy(
                        addressInfo = getShareholder().addressInfo.copy(flat = data)
                    )
                )
            }

            R.id.tiPostalCode -> {
                setShareholder(
                    getShareholder().copy(
                        addressInfo = getShareholder().addressInfo.copy(postCode = data)
                    )
                )
            }

            R.id.tiShareholderCuit -> {
                setShareholder(getShareholder().copy(cuit = data))
            }
        }

        // Runs on every call, whichever branch matched.
        basicInfoCompletedEvent.value = LiveDataEvent(getShareholder().isBasicInfoCompleted())
    }

    /**
     * Stores a picker's chosen value, then posts shareholderEvent and a completeness flag. Address
     * picks report addressInfo's completeness and the others report the whole shareholder's, so
     * the event carries a different check depending on the field. Department, nationality and PEP
     * category need numeric strings: "12" stores 12, while anything non-numeric makes toInt throw
     * NumberFormatException.
     */
    fun onFieldSelected(editTextResId: Int, selected: String) {
        when (editTextResId) {
            R.id.tiDepartment -> {
                val addressInfo = getShareholder().addressInfo
                setShareholder(
                    getShareholder().copy(
                        addressInfo = addressInfo.copy(department = selected.toInt())
                    )
                )
                shareholderEvent.value = LiveDataEvent(getShareholder())
                basicInfoCompletedEvent.value =
                    LiveDataEvent(getShareholder().addressInfo.isBasicInfoCompleted())
            }

            R.id.tiMaritalStatus -> {
                setShareholder(getShareholder().copy(maritalStatus = selected))
                shareholderEvent.value = LiveDataEvent(getShareholder())
                basicInfoCompletedEvent.value =
                    LiveDataEvent(getShareholder().isBasicInfoCompleted())
            }

            R.id.tiLocality -> {
                val addressInfo = getShareholder().addressInfo
                setShareholder(
                    getShareholder().copy(
                        addressInfo = addressInfo.copy(location = selected)
                    )
                )
                shareholderEvent.value = LiveDataEvent(getShareholder())
                basicInfoCompletedEvent.value =
                    LiveDataEvent(getShareholder().addressInfo.isBasicInfoCompleted())
            }

            R.id.tiNationality -> {
                setShareholder(getShareholder().copy(nationality = selected.toInt()))
                shareholderEvent.value = LiveDataEvent(getShareholder())
                basicInfoCompletedEvent.value =
                    LiveDataEvent(getShareholder().isBasicInfoCompleted())
            }

            R.id.tiPepCategory -> {
                setShareholder(getShareholder().copy(categoryPep = selected.toInt()))
                shareholderEvent.value = LiveDataEvent(getShareholder())
                basicInfoCompletedEvent.value =
                    LiveDataEvent(getShareholder().isBasicInfoCompleted())
            }

            R.id.tiProvince -> {
                val addressInfo = getShareholder().addressInfo
                setShareholder(
                    getShareholder().copy(
                        addressInfo = addressInfo.copy(province = selected)
                    )
                )
                shareholderEvent.value = LiveDataEvent(getShareholder())
                basicInfoCompletedEvent.value =
                    LiveDataEvent(getShareholder().addressInfo.isBasicInfoCompleted())
            }
        }
    }

    /**
     * false posts Success with no remote call. Otherwise Initial is posted and the held
     * shareholder is sent. A failure whose error code is 119 posts PaginationLoading, other
     * failures post ErrorServices, and any other result kind leaves Initial in place.
     */
    fun submit(isCompleted: Boolean) {
        if (!isCompleted) {
            viewStateEvent.value = LiveDataEvent(ServiceResult.Success)
            return
        }

        viewStateEvent.value = LiveDataEvent(ServiceResult.Initial)
        viewModelScope.launch {
            when (val apiResult = complianceRepository.updateShareholders(getShareholder())) {
                is ApiResult.Success -> {
                    // The repository's returned value replaces the local one, so later edits start
                    // from it.
                    setShareholder(apiResult.data)
                    viewStateEvent.value = LiveDataEvent(PaginationState.PaginationNoMoreItems)
                }

                is ApiResult.Failure -> {
                    viewStateEvent.value = if (apiResult.error.code == 119) {
                        LiveDataEvent(PaginationState.PaginationLoading)
                    } else {
                        LiveDataEvent(ServiceResult.ErrorServices(apiResult.error))
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Starts a step of the shareholder form with [shareholder]: keeps it, loads the catalogs the
     * pickers read, and shows it.
     */
    fun prepare(shareholder: Shareholders) {
        setShareholder(shareholder)
        viewModelScope.launch {
            // Catalogs load before shareholderEvent is posted. Observers that resolve names
            // through getCatalogs() therefore find them set.
            setCatalogs(catalogsRepository.getCatalogs())
            shareholderEvent.value = LiveDataEvent(getShareholder())
            basicInfoCompletedEvent.value = LiveDataEvent(getShareholder().isBasicInfoCompleted())
        }
    }

    /**
     * These wrappers fix the field id, so a binding only has to pass the text.
     */
    fun onStreetChanged(street: String) = onFieldTextChanged(R.id.tiStreet, street)

    fun onNumberChanged(number: String) = onFieldTextChanged(R.id.tiNumber, number)

    fun onFlatChanged(flat: String) = onFieldTextChanged(R.id.tiFlat, flat)

    fun onPostalCodeChanged(postalCode: String) = onFieldTextChanged(R.id.tiPostalCode, postalCode)

    /**
     * Every picker wrapper passes false except onLocalityClick.
     */
    fun onDepartmentClick() = onFieldAction(R.id.tiDepartment, false)

    fun onProvinceClick() = onFieldAction(R.id.tiProvince, false)

    /**
     * The localities are fetched for the chosen province before the list opens.
     */
    fun onLocalityClick() = onFieldAction(R.id.tiLocality, true)

    fun onPepCategoryClicked() = onFieldAction(R.id.tiPepCategory, false)

    fun onNationalityClicked() = onFieldAction(R.id.tiNationality, false)

    fun onMaritalStatusClicked() = onFieldAction(R.id.tiMaritalStatus, false)

    /**
     * The data step's save: the screen answers completedEvent with the typed fields.
     */
    fun onSaveClicked() {
        completedEvent.value = LiveDataEvent(Unit)
    }

    /**
     * Takes the typed fields of the data step (name, CUIT, participation and profession) into the
     * shareholder being edited and saves it; the picked values are already held here.
     */
    fun addOrEditShareholder(typed: Shareholders) {
        // Only these four fields are taken from typed, so its address and picked values never
        // overwrite the held ones.
        setShareholder(
            getShareholder().copy(
                businessName = typed.businessName,
                cuit = typed.cuit,
                participationPercentage = typed.participationPercentage,
                profession = typed.profession
            )
        )
        // Passing true always sends the update; no completeness check runs on this path.
        submit(true)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
