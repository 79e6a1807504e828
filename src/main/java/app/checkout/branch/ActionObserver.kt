/*
 * Reacts to action events posted for the sale-point list screen. A Loading state logs the
 * create-QR tap and opens the sale-point creation form. An OnBack state either signals the home
 * feature or closes the hosting registration activity. Any other non-null result shows the load
 * error.
 */
package app.checkout.branch

import app.qr.analytics.toEvent
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import app.qr.analytics.QrAnalyticsEvents
import app.qr.state.PointSalesState
import app.ui.state.FeaturesCallbacks
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity
import com.melvalor.ecommerce_qr.paymentqr.salePointsList.QrSalePointListFragment
import com.dorvelor.mobile.comercios.R
import androidx.navigation.fragment.findNavController
import ui.base.ServiceResult

class ActionObserver(private val receiver: QrSalePointListFragment) : (LiveDataEvent<*>) -> Unit {

    override fun invoke(event: LiveDataEvent<*>) {
        // The event content must be a ServiceResult or null, or the cast throws; null content
        // leaves the screen unchanged.
        when (val state = event.getContent() as ServiceResult?) {
            null -> {}
            is PointSalesState.Loading -> {
                receiver.salePointsViewModel.logGoogleAnalytics(
                    QrAnalyticsEvents.salePointsQrCreateTap.toEvent(),
                    null
                )
                // The fragment must be inside a navigation host for this controller lookup to
                // succeed.
                val controller: NavController = receiver.findNavController()
                controller.navigate(
                    ActionOnlyNavDirections(R.id.go_to_fragmentCreateSalePointForm)
                )
            }

            is PointSalesState.OnBack -> {
                // With no sale points, the dialog view model is told to switch to the home
                // feature; otherwise the parent activity, when present, is finished.
                if (state.isEmptyPointSale) receiver.dialogViewModel.onFeaturesChanged(
                    Features.HOME, Unit
                )
                else (receiver.parentActivity as RegisterQrActivity?)?.finish()
            }

            else -> receiver.showLoadError()
        }
    }
}
