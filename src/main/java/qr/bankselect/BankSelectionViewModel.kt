package qr.bankselect

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.y_2
import app.data.remote.QrRepository
import app.qr.state.PointSalesState
import analytics.AnalyticsTracker
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.BankSelectedDetail
import com.dorvelor.mobile.comercios.domain.entity.qr.MultiBankItem
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData
import kotlinx.coroutines.launch
import network.ApiError
import network.onFailure
import network.onSuccess
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class BankSelectionViewModel(
    analytics: AnalyticsTracker,
    val qrRepository: QrRepository,
) : AnalyticsViewModel(analytics) {

    val events = y_2<LiveDataEvent<ServiceResult>>()

    var banks = emptyList<MultiBankItem>()
    var selectedBank = BankSelectedDetail("", "", "")

    fun loadBanks(initialBankName: String, initialCBU: String, hasAlias: Boolean) {
        // Banks already loaded means this call returns without emitting anything, so repeated
        // calls keep the current selection.
        if (banks.isNotEmpty()) {
            return
        }

        // Without an alias nothing is fetched and the screen is told to proceed straight to
        // Success.
        if (!hasAlias) {
            events.j(LiveDataEvent(ServiceResult.Success))
            return
        }

        events.j(LiveDataEvent(ServiceResult.Initial))

        viewModelScope.launch {
            val result = qrRepository.getMultiBanks()
            result.onSuccess { response ->
                if (response != null) {
                    banks = response
                    // One bank with exactly one CBU is auto-selected; selectBank then also emits
                    // CbuDefault because that CBU is the only entry.
                    if (response.size == 1 && response.first().cbuList.size == 1) {
                        val item = response.first()
                        selectBank(
                            item.bankName,
                            item.bankCode ?: "",
                            item.cbuList.first()
                        )
                        events.j(LiveDataEvent(PointSalesState.JustOneBankAndCBU(item.bankName, item.cbuList.first())))
                    } else {
                        // The preselected bank is matched by name only, and the first bank with
                        // that name wins.
                        if (response.any { it.bankName == initialBankName }) {
                            val bankSelectedPreselected =
                                response[response.map { it.bankName }.indexOf(initialBankName)]

                            selectedBank.cbu = initialCBU
                            selectBank(
                                bankSelectedPreselected.bankName,
                                bankSelectedPreselected.bankCode.toString(),
                                initialCBU
                            )

                            events.j(LiveDataEvent(PointSalesState.InitialBankAndCBU(bankSelectedPreselected, initialCBU)))
                        } else {
                            // Several banks with no match for initialBankName leave the selection
                            // unchanged and signal Loading for a manual choice.
                            events.j(LiveDataEvent(ServiceResult.Loading))
                        }
                    }

                } else {
                    events.j(LiveDataEvent(ServiceResult.Error(ApiError())))
                }
            }.onFailure { error ->
                if (error.code == 403) {
                    events.j(LiveDataEvent(PointSalesState.Empty))
                } else {
                    events.j(LiveDataEvent(ServiceResult.Error(error)))
                }
            }
        }
    }

    fun findSelectedCbus(): List<String> {
        // Both name and code must match; a bank whose code differs from selectedBank yields no
        // CBUs.
        val selectedCbus = banks.find { item ->
            item.bankName == selectedBank.bankName &&
                    item.bankCode == selectedBank.bankCode
        }?.cbuList
        return selectedCbus ?: emptyList()
    }

    // region Filter

    fun onFilterRequested(keyDialog: String, filterId: Int, title: Int) {
        val bundle: List<QrFilterdData> = if (filterId == R.id.ti_filter_bank) {
            banks.map { item ->
                QrFilterdData(item.bankCode ?: "", item.bankName)
            }
        } else if (filterId == R.id.ti_filter_cbu) {
            // The CBU filter needs a bank chosen first, otherwise no navigation event is emitted.
            if (selectedBank.isBankAdded()) {
                findSelectedCbus().map { item ->
                    QrFilterdData(item, item)
                }
            } else {
                // Return early when there is no bank selected
                return
            }
        } else {
            // return early when filter id is invalid
            return
        }

        events.j(LiveDataEvent(PointSalesState.NavigateToFilter(keyDialog, title, bundle)))
    }

    // endregion

    fun selectBank(bankName: String, bankCode: String, cbu: String) {
        selectedBank.bankName = bankName
        selectedBank.bankCode = bankCode
        selectedBank.cbu = cbu

        val selectedCbus = findSelectedCbus()

        // CbuDefault fires only when the chosen CBU is the bank's sole CBU; an empty list never
        // triggers it.
        if (selectedCbus.contains(cbu) && selectedCbus.size <= 1) {
            events.j(LiveDataEvent(PointSalesState.CbuDefault(cbu)))
        }
    }

}
