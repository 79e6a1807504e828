/*
 * Holds the shareholder being edited and exposes its outcomes through three LiveData streams.
 * loadShareholderData(true) deletes the stored shareholder by id and posts progress and result
 * states. delete() first stamps a new id on the stored shareholder and then runs that path, so the
 * stored field decides what gets deleted. loadData() stores the shareholder and posts
 * catalog-resolved preview rows.
 */
package app.compliance.shareholders

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.data.remote.CatalogRepository
import app.data.remote.ComplianceRepository
import app.state.PaginationState
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.domain.entity.compliance.Shareholders
import app.domain.result.ApiResult
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import catalog.ServiceLocator
import com.dorvelor.mobile.comercios.R

class ShareholderEditViewModel(
    analytics: AnalyticsTracker,
    val catalogsRepository: CatalogRepository,
    val complianceRepository: ComplianceRepository,
) : AnalyticsViewModel(analytics) {
    /**
     * Starts as a default instance until loadData or delete replaces it.
     */
    var shareholder: Shareholders = Shareholders()

    /**
     * Each row pairs a string resource id with its shown value, which may be null.
     */
    val detailsLiveData = MutableLiveData<LiveDataEvent<List<Pair<Int, String?>>>>()
    val stateLiveData = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val finishLiveData = MutableLiveData<LiveDataEvent<Unit>>()

    /**
     * With true, this posts Initial right away and then posts the deletion outcome from a
     * coroutine. A null id is sent to deleteShareholder as 0.
     */
    fun loadShareholderData(isNewShareholder: Boolean) {
        if (isNewShareholder) {
            stateLiveData.postValue(LiveDataEvent(ServiceResult.Initial))
            // Deletes the current shareholder and reports the outcome through stateLiveData
            viewModelScope.launch(
                block = {
                    val result = complianceRepository.deleteShareholder(shareholder.id ?: 0)
                    when (result) {
                        is ApiResult.Success -> {
                            // A successful delete is reported with
                            // PaginationState.PaginationNoMoreItems rather than
                            // ServiceResult.Success.
                            stateLiveData.postValue(LiveDataEvent(PaginationState.PaginationNoMoreItems))
                        }

                        is ApiResult.Failure -> {
                            // The repository's error is passed through unchanged inside
                            // ErrorServices.
                            stateLiveData.postValue(LiveDataEvent(ServiceResult.ErrorServices(result.error)))
                        }
                    }
                }
            )
        } else {
            // With false, no request is made and Success is posted at once.
            stateLiveData.postValue(LiveDataEvent(ServiceResult.Success))
        }
    }

    /**
     * Deletes the shareholder with [identification], reporting through stateLiveData like
     * loadShareholderData.
     */
    fun delete(identification: Int) {
        // copy keeps every other field and replaces only the id, so the deletion targets
        // identification.
        shareholder = shareholder.copy(id = identification)
        loadShareholderData(true)
    }

    /**
     * Posts the preview rows of [shareholder]: label resource and shown value, the catalog ids
     * turned into their names.
     */
    fun loadData(shareholder: Shareholders) {
        // Stored before the coroutine starts, so a later delete builds on this shareholder.
        this.shareholder = shareholder
        // Unlike ShareholderDetailsLoader, these rows leave out the PEP and address entries. A
        // null field stays null here instead of becoming an empty string.
        viewModelScope.launch {
            val catalogs = catalogsRepository.getCatalogs()
            detailsLiveData.postValue(
                LiveDataEvent(
                    listOf(
                        R.string.compliance_shareholders_name_read to shareholder.businessName,
                        R.string.compliance_cuit_read to shareholder.cuit,
                        R.string.compliance_shareholders_percentage_read to shareholder.participationPercentage?.let { "$it%" },
                        R.string.compliance_shareholders_nationality_edit_hint to shareholder.nationality?.let {
                            // Runs only for a non-null nationality id, resolved against the
                            // fetched catalog.
                            ServiceLocator.findNationalityName(it, catalogs.nationalities)
                        },
                        R.string.compliance_shareholders_profession_edit_hint to shareholder.profession,
                        R.string.compliance_shareholders_marital_status_edit_hint to shareholder.maritalStatus?.let {
                            // Runs only for a non-null marital status, resolved against the
                            // fetched catalog.
                            ServiceLocator.findMaritalStatusName(it, catalogs.maritalStatus)
                        }
                    )
                )
            )
        }
    }
}
