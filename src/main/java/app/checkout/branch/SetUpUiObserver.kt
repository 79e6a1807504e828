/*
 * Renders the sale-point list screen from each result event. Every event first hides the loading
 * indicator, and Initial then shows it again. Sale-point lists are shown as rows or replaced by an
 * empty-state view, and a deletion success also shows a confirmation message. Success shows an
 * error snackbar, while Empty or any unlisted result shows the load error.
 */
package app.checkout.branch

import app.qr.state.PointSalesState
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity
import com.melvalor.ecommerce_qr.paymentqr.salePointsList.QrSalePointListFragment
import com.dorvelor.mobile.comercios.R
import databinding.QrSalePointsBinding
import snack.Snack
import ui.base.ServiceResult
import ui.state.StateData

class SetUpUiObserver(private val receiver: QrSalePointListFragment) : (LiveDataEvent<*>) -> Unit {

    override fun invoke(event: LiveDataEvent<*>) {
        // Because hiding comes first, only Initial leaves the indicator visible after an event;
        // even null content clears it.
        receiver.hideLoading()
        when (val result = event.getContent() as ServiceResult?) {
            null -> {}
            is ServiceResult.Initial -> {
                // The indicator is shown through the parent fragment manager.
                receiver.showLoading(receiver.parentFragmentManager)
            }

            is PointSalesState.SellPoints -> {
                // An empty list shows the warning empty state instead of rows, and the early
                // return skips showSalePoints.
                if (result.sellPoints.isEmpty()) {
                    (receiver.binding as QrSalePointsBinding).apply {
                        stateView.setUI(
                            StateData(
                                iconState = R.drawable.ic_qr_warning_point_sale,
                                titleText = receiver.getString(R.string.empty_point_sale_title)
                            )
                        )
                    }
                    return
                }
                receiver.showSalePoints(result.sellPoints)
            }

            is PointSalesState.DeleteSuccess -> {
                (receiver.parentActivity as RegisterQrActivity?)?.showResultMessage(
                    true,
                    successMessage = R.string.qr_sell_point_was_eliminated_successfully
                )
                // The deletion message is shown before the emptiness check, so it still appears
                // when the last sale point was removed and the empty state follows.
                if (result.sellPoints.isEmpty()) {
                    (receiver.binding as QrSalePointsBinding).apply {
                        stateView.setUI(
                            StateData(
                                iconState = R.drawable.ic_qr_warning_point_sale,
                                titleText = receiver.getString(R.string.empty_point_sale_title)
                            )
                        )
                    }
                    return
                }
                receiver.showSalePoints(result.sellPoints)
            }

            is ServiceResult.Success -> {
                (receiver.binding as QrSalePointsBinding).run {
                    // The view model posts Success when the account is disabled or before a
                    // non-empty deletion; both show the error snackbar on the root view.
                    receiver.showSnackbar(root, Snack.error())
                }
            }

            is PointSalesState.Empty -> {
                // The view model posts Empty when loading fails with status 403, so that case
                // reuses the load error view.
                receiver.showLoadError()
            }

            is PointSalesState.Placeholder -> {
                (receiver.parentActivity as RegisterQrActivity?)?.showResultMessage(
                    true,
                    successMessage = R.string.qr_and_sell_point_were_eliminated_successfully
                )
            }

            else -> receiver.showLoadError()
        }
    }
}
