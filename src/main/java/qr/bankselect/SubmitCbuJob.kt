/*
 * Sends the signature request for a QR edit and maps its result to one event on the view model's
 * stream; failures are split by error code.
 */
package qr.bankselect

import app.qr.state.PointSalesState
import com.melvalor.core_app.helper.LiveDataEvent
import app.domain.result.onFailure
import app.domain.result.onSuccess

class SubmitCbuJob(
    private val viewModel: BankSelectionViewModel,
    private val bankName: String,
    private val cbu: String,
) {
    suspend fun run() {
        // The selection's CBU is read once here, so a later change is not sent.
        val result = viewModel.qrRepository.getQrSignature(
            account = bankName,
            alias = cbu,
            aliasActual = viewModel.selectedBank.cbu
        )

        result.onSuccess { _ ->
            viewModel.selectedBank.cleanData()
            viewModel.events.postValue(LiveDataEvent(PointSalesState.Cancel))
        }.onFailure { error ->
            when(error.code){
                409 -> {
                    viewModel.events.postValue(LiveDataEvent(PointSalesState.ResponseEditQrStatus(false)))
                }

                403 -> {
                    viewModel.events.postValue(LiveDataEvent(PointSalesState.Confirm))
                }

                else -> {
                    viewModel.events.postValue(LiveDataEvent(PointSalesState.Retry))
                }
            }
        }
    }
}
