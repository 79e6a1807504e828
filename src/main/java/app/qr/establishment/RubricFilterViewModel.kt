/*
 * Holds the rubric tree fetched from QrRepository and the user's current picks, and answers the
 * sale point filters from them. fetchRubric loads the tree and reports progress through events.
 * onFilterRequested then turns the level the user tapped into an option list for a filter dialog.
 * Each level depends on the one above it: business areas, then the banks of the chosen area, then
 * the account CBUs of the chosen bank.
 */
package app.qr.establishment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.data.remote.QrRepository
import app.qr.state.PointSalesState
import app.ui2.empty
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.BankAndRubricSelectedDetail
import com.dorvelor.mobile.comercios.domain.entity.qr.BanksData
import com.dorvelor.mobile.comercios.domain.entity.qr.BusinessAreasData
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData
import com.dorvelor.mobile.comercios.domain.entity.qr.RubricData
import kotlinx.coroutines.launch
import app.domain.result.onError
import app.domain.result.onSuccess
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class RubricFilterViewModel(
    analytics: AnalyticsTracker,
    private val qrRepository: QrRepository
) : AnalyticsViewModel(analytics) {

    /**
     * Stays null until a fetch succeeds; fetchRubric and the rubric filter both treat null as not
     * loaded.
     */
    var selectedRubric: RubricData? = null
    /**
     * Holds the picked rubric id and the picked bank's name and code, which the find methods match
     * against.
     */
    var selectedDetail: BankAndRubricSelectedDetail = BankAndRubricSelectedDetail()

    val events = MutableLiveData<LiveDataEvent<ServiceResult>>()

    fun fetchRubric(isFromAddRubric: Boolean) {
        // A rubric that already has business areas is reused, and Open is posted without a new
        // request, so a loaded tree is not fetched again.
        if (selectedRubric?.businessAreas.isNullOrEmpty().not()) {
            events.postValue(LiveDataEvent(PointSalesState.Open))
            return
        }

        // Outside the add-rubric path nothing is loaded, and Success is reported at once.
        if (isFromAddRubric.not()) {
            events.postValue(LiveDataEvent(ServiceResult.Success))
            return
        }

        events.postValue(LiveDataEvent(ServiceResult.Initial))

        viewModelScope.launch {
            qrRepository.getRubric()
                .onSuccess { rubric ->
                    events.value = LiveDataEvent(ServiceResult.Loading)
                    selectedRubric = rubric
                    events.postValue(LiveDataEvent(PointSalesState.Open))
                }.onError {
                    events.value = LiveDataEvent(ServiceResult.Loading)
                    // On failure selectedRubric is left unchanged, so a later add-rubric call
                    // sends the request again.
                    events.postValue(LiveDataEvent(PointSalesState.Reset))
                }
        }
    }

    /**
     * Looks up the bank that matches both name and code inside the selected business area. When
     * either the area or the bank is not found, it returns an empty BanksData instead of null.
     */
    fun findSelectedBank(): BanksData {
        val selectedRubric = findSelectedBusinessArea()
        val selectedBank = selectedRubric
            .banks
            .firstOrNull {
                it.bankName == selectedDetail.bankName && it.bankCode == selectedDetail.bankCode
            }

        return selectedBank ?: BanksData()
    }

    fun findSelectedBusinessArea(): BusinessAreasData {
        val nonEmptySelectedRubric = selectedRubric
            ?.businessAreas
            ?.firstOrNull { it.businessAreaCode == selectedDetail.rubricId }

        return nonEmptySelectedRubric ?: BusinessAreasData()
    }

    /**
     * Each known view id posts a NavigateToFilter event with keyDialog, filterName and the
     * options. Unknown ids, or a level whose previous level is not yet picked, post nothing.
     */
    fun onFilterRequested(keyDialog: String, viewId: Int, filterName: Int) {
        when (viewId) {
            R.id.ti_filter_rubric -> {
                val rubric = selectedRubric
                if (rubric != null) {
                    val rubrics = rubric.businessAreas?.map {
                        QrFilterdData(
                            id = it.businessAreaCode,
                            name = it.businessAreaName
                        )
                    }.orEmpty()

                    events.postValue(
                        LiveDataEvent(
                            PointSalesState.NavigateToFilter(
                                keyDialog,
                                filterName,
                                rubrics
                            )
                        )
                    )
                }
            }

            R.id.ti_filter_bank -> {
                if (selectedDetail.isRubricAdded()) {
                    val banks = findSelectedBusinessArea().banks.map {
                        QrFilterdData(
                            name = it.bankName,
                            id = it.bankCode
                        )
                    }

                    events.postValue(
                        LiveDataEvent(
                            PointSalesState.NavigateToFilter(
                                keyDialog,
                                filterName,
                                banks
                            )
                        )
                    )
                }
            }

            R.id.ti_filter_cbu -> {
                if (selectedDetail.isBankAdded()) {
                    val accounts =
                        findSelectedBank().accounts.map {
                            // Each option carries its CBU as the name and String.empty() as the
                            // id.
                            QrFilterdData(
                                name = it.cbu,
                                id = String.empty()
                            )
                        }

                    events.postValue(
                        LiveDataEvent(
                            PointSalesState.NavigateToFilter(
                                keyDialog,
                                filterName,
                                accounts
                            )
                        )
                    )
                }
            }
        }
    }

}
