/*
 * Runs the document download for one period, formatted date and establishment id, and turns the
 * outcome into one event on the controller's mutableLiquidationEvent. On success it first stores
 * the response body and path in the controller's logoFile and logoPath, then posts
 * ShareFileState.Idle, so observers reacting to Idle find the file ready; on failure it posts
 * ServiceResult.Error carrying the repository's error.
 */
package balance.details

import app.domain.result.ApiResult
import com.melvalor.home.di.balance.BalanceViewModel.FilterPeriod
import com.melvalor.core_app.helper.LiveDataEvent
import balance.state.ShareFileState
import ui.base.ServiceResult

class FetchLiquidationLambda(
    private val viewModel: BalanceDetailsController,
    private val period: FilterPeriod,
    private val date: String,
    private val establishmentId: String
) {
    suspend operator fun invoke() {
        // Setting LiveData.value needs the main thread, which viewModelScope's main dispatcher
        // gives when launched from downloadLiquidation.
        viewModel.mutableLiquidationEvent.value =
            when (val result =
                viewModel.downloadFileRepository.validateDocument(
                    key = period.value,
                    date = date,
                    establishmentId = establishmentId
                )) {
                is ApiResult.Success -> {
                    LiveDataEvent<ServiceResult>(
                        result.data.let {
                            viewModel.logoFile = it.first
                            // A null path is stored as an empty string, which is then
                            // SaveLogoLambda's fallback.
                            viewModel.logoPath = it.second.orEmpty()
                            ShareFileState.Idle
                        }
                    )
                }

                is ApiResult.Failure -> {
                    LiveDataEvent(ServiceResult.Error(result.error))
                }
            }
    }
}
