/*
 * Holds the bank list and the user's bank and account (CBU) choice for a QR edit form, and reports
 * results as one-shot events on a single LiveData. loadBanks fetches and caches the banks once and
 * may preselect one. selectBank, setCbu and onFilterRequested then work on that cache and on the
 * shared selectedBank, which SubmitCbuJob reads when editQr saves.
 */
package qr.bankselect

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.data.remote.QrRepository
import app.qr.state.PointSalesState
import analytics.AnalyticsTracker
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.BankSelectedDetail
import com.dorvelor.mobile.comercios.domain.entity.qr.MultiBankItem
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData
import kotlinx.coroutines.launch
import app.domain.result.ApiError
import app.domain.result.onFailure
import app.domain.result.onSuccess
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class BankSelectionViewModel(
    analytics: AnalyticsTracker,
    val qrRepository: QrRepository,
) : AnalyticsViewModel(analytics) {

    /**
     * Carries both ServiceResult and PointSalesState values; postValue lets coroutine code publish
     * from any thread.
     */
    val events = MutableLiveData<LiveDataEvent<ServiceResult>>()

    /**
     * Filled by loadBanks; while non-empty, later loadBanks calls do nothing, and an empty
     * response leaves it empty so the next call fetches again.
     */
    var banks = emptyList<MultiBankItem>()
    /**
     * One mutable instance changed in place by selectBank and setCbu and cleared by SubmitCbuJob,
     * so formData and the job see the current choice.
     */
    var selectedBank = BankSelectedDetail("", "", "")

    /** The bank and account (CBU) chosen in the edit form. */
    val formData: BankSelectedDetail
        get() = selectedBank

    /**
     * Saves the QR [staticQrId] with its new name [qrName] and the chosen account (Cancel = saved);
     * offline it posts Success, which the form shows as its bank error.
     */
    fun editQr(staticQrId: String, qrName: String, hasConnection: Boolean) {
        if (!hasConnection) {
            events.postValue(LiveDataEvent(ServiceResult.Success))
            return
        }
        events.postValue(LiveDataEvent(ServiceResult.Initial))
        // The job gets staticQrId and qrName as its two constructor strings and posts its own
        // result event.
        viewModelScope.launch { SubmitCbuJob(this@BankSelectionViewModel, staticQrId, qrName).run() }
    }

    fun loadBanks(initialBankName: String, initialCBU: String, hasAlias: Boolean) {
        // Banks are fetched once per view model, so a later call with other initial values does
        // not reselect.
        if (banks.isNotEmpty()) {
            return
        }

        if (!hasAlias) {
            events.postValue(LiveDataEvent(ServiceResult.Success))
            return
        }

        events.postValue(LiveDataEvent(ServiceResult.Initial))

        viewModelScope.launch {
            val result = qrRepository.getMultiBanks()
            result.onSuccess { response ->
                if (response != null) {
                    // Stored before selectBank runs, because selectBank looks up CBUs in this
                    // list.
                    banks = response
                    // Example: one bank with cbuList ["X"] selects that bank and "X" without
                    // asking the user.
                    if (response.size == 1 && response.first().cbuList.size == 1) {
                        val item = response.first()
                        selectBank(
                            item.bankName,
                            item.bankCode ?: "",
                            item.cbuList.first()
                        )
                        events.postValue(LiveDataEvent(PointSalesState.JustOneBankAndCBU(item.bankName, item.cbuList.first())))
                    } else {
                        // indexOf takes the first bank with that name; initialCBU is used even if
                        // it is not in that bank's list.
                        if (response.any { it.bankName == initialBankName }) {
                            val bankSelectedPreselected =
                                response[response.map { it.bankName }.indexOf(initialBankName)]

                            selectedBank.cbu = initialCBU
                            selectBank(
                                bankSelectedPreselected.bankName,
                                bankSelectedPreselected.bankCode ?: "",
                                initialCBU
                            )

                            events.postValue(LiveDataEvent(PointSalesState.InitialBankAndCBU(bankSelectedPreselected, initialCBU)))
                        } else {
                            // Also reached for an empty list, leaving the choice to the user.
                            events.postValue(LiveDataEvent(ServiceResult.Loading))
                        }
                    }

                } else {
                    events.postValue(LiveDataEvent(ServiceResult.Error(ApiError())))
                }
            }.onFailure { error ->
                if (error.code == 403) {
                    events.postValue(LiveDataEvent(PointSalesState.Empty))
                } else {
                    events.postValue(LiveDataEvent(ServiceResult.Error(error)))
                }
            }
        }
    }

    fun findSelectedCbus(): List<String> {
        // A null code compares as an empty string, as selectBank stores it; no match gives an
        // empty list.
        val selectedCbus = banks.find { item ->
            item.bankName == selectedBank.bankName &&
                    (item.bankCode ?: "") == selectedBank.bankCode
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

        events.postValue(LiveDataEvent(PointSalesState.NavigateToFilter(keyDialog, title, bundle)))
    }

    // endregion

    fun selectBank(bankName: String, bankCode: String, cbu: String) {
        selectedBank.bankName = bankName
        selectedBank.bankCode = bankCode
        selectedBank.cbu = cbu

        val selectedCbus = findSelectedCbus()

        // Posts only when the bank has exactly one CBU and it is the given one: ["A"] with "A"
        // posts, ["A","B"] does not.
        if (selectedCbus.contains(cbu) && selectedCbus.size <= 1) {
            events.postValue(LiveDataEvent(PointSalesState.CbuDefault(cbu)))
        }
    }

    /** Sets the chosen account (CBU) of the selected bank; an empty value clears it. */
    fun setCbu(cbu: String) {
        selectedBank.cbu = cbu
    }
}
