/*
 * Fetches the point-of-sale list through the view model's repository and turns each outcome into
 * an event posted on viewModel.actions. A non-null list replaces viewModel.pointSales before the
 * branch's checkouts are posted, while null and error results post error states instead.
 */
package app.checkout.branch

import app.qr.state.PointSalesState
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.domain.entity.qr.PointSalesQrModel
import app.domain.result.ApiError
import app.domain.result.onError
import app.domain.result.onSuccess
import ui.base.ServiceResult

/**
 * Consulta dos veces los puntos de venta y publica los checkouts de la sucursal indicada.
 */
class BranchCheckoutsLoader(
    private val viewModel: QrSalePointListViewModel,
    private val branch: String
) {
    /**
     * Both fetches run one after the other and share the same handlers, so each successful one
     * posts its own event.
     */
    suspend fun load() {
        loadCheckoutsByBranchTracking()
        loadQrByPointSale()
    }

    private suspend fun loadCheckoutsByBranchTracking() {
        viewModel.qrRepository.getPointSalesQr().onSuccess(::onSuccess).onError(::onError)
    }

    private suspend fun loadQrByPointSale() {
        viewModel.qrRepository.getPointSalesQr().onSuccess(::onSuccess).onError(::onError)
    }

    private fun onSuccess(response: List<PointSalesQrModel>?) {
        if (response != null) {
            viewModel.pointSales = response
            onClickPointSaleCallback(response)
        } else {
            viewModel.actions.postValue(LiveDataEvent(ServiceResult.Error(ApiError())))
        }
    }

    private fun onError(error: ApiError) {
        // 403: sin puntos de venta disponibles
        if (error.code == 403) {
            viewModel.actions.postValue(LiveDataEvent(PointSalesState.Empty))
        } else {
            viewModel.actions.postValue(LiveDataEvent(ServiceResult.Error(error)))
        }
    }

    private fun onClickPointSaleCallback(model: List<PointSalesQrModel>) {
        // Only the first entry matching the branch is used; no match or null checkouts gives an
        // empty list, so a state is still posted.
        val checkoutsList = model.find { it.branch == branch }?.checkouts ?: listOf()
        viewModel.actions.postValue(LiveDataEvent(PointSalesState.QrBySellPoint(checkoutsList)))
    }
}
