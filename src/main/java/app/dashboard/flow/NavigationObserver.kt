/*
 * Routes dashboard states from one-shot events to feature callbacks, external links or navigation
 * destinations. Simple states map to a fixed Features value, carrying state data where present;
 * link states either open a URL or fall back to a feature deep link; the projection and
 * liquidation-detail states reset flags, then navigate through the fragment's NavController. A
 * null event, null content or any unlisted state is ignored.
 */
package app.dashboard.flow

import utils.openUrl
import balance.state.DashboardState
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.domain.entity.toDeepLinkBundle
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.di.dashboard.DashboardFragment
import navigation.NavigationUtils

class NavigationObserver(private val fragment: DashboardFragment) : (LiveDataEvent<DashboardState>?) -> Unit {
    override fun invoke(event: LiveDataEvent<DashboardState>?) {
        event?.getContent()?.let { state ->
            when (state) {
                is DashboardState.Empty -> fragment.featuresCallbacks.onFeaturesChanged(Features.QR, Unit)
                is DashboardState.Failed -> fragment.featuresCallbacks.onFeaturesChanged(Features.PAYMENT_BUTTON, Unit)
                is DashboardState.Movements -> fragment.featuresCallbacks.onFeaturesChanged(Features.MOVEMENTS, state.data)
                is DashboardState.EarlyPayments -> fragment.featuresCallbacks.onFeaturesChanged(Features.EARLY_PAYMENT, state.data)
                is DashboardState.Liquidation -> fragment.featuresCallbacks.onFeaturesChanged(Features.LIQUIDATION, state.data)
                is DashboardState.CarouselLink -> state.run {
                    val link = linkText
                    val features = nextFeatures
                    // A link takes precedence over a feature deep link
                    if (link != null) {
                        // openUrl needs a Context, so requireContext is used; it throws if the
                        // fragment is not attached.
                        fragment.requireContext().openUrl(link)
                    } else if (features != null) {
                        // The bundle is built from the same Features value, so the callback
                        // receives the destination and its deep-link arguments together; when both
                        // link and features are null nothing happens.
                        fragment.featuresCallbacks.onFeaturesChanged(features, features.toDeepLinkBundle())
                    }
                }
                is DashboardState.FinancialServicesLink -> state.run {
                    val link = linkText
                    val features = nextFeatures
                    // Same precedence as CarouselLink: a link text beats nextFeatures.
                    if (link != null) {
                        fragment.requireContext().openUrl(link)
                    } else if (features != null) {
                        fragment.featuresCallbacks.onFeaturesChanged(features, features.toDeepLinkBundle())
                    }
                }
                is DashboardState.Projections -> {
                    // Both flags are cleared before leaving the dashboard, here and in
                    // DetailsLiquidation.
                    fragment.flagsCallbacks.onFlagsChanged(false, false)
                    NavigationUtils.navigate(
                        fragment.navController,
                        DashboardDirections.goToProjections(state.projectionsDashboardData.toTypedArray())
                    )
                }
                is DashboardState.DetailsLiquidation -> {
                    fragment.flagsCallbacks.onFlagsChanged(false, false)
                    NavigationUtils.navigate(
                        fragment.navController,
                        DashboardDirections.goToLiquidationDetails(state.dashboardData)
                    )
                }
                else -> {}
            }
        }
    }
}
