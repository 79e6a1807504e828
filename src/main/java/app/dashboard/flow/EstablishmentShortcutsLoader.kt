package app.dashboard.flow

import app.rolemenu.OperatorMenuConfig
import app.analytics.events.DashboardEvents
import balance.state.DashboardUiState
import com.dorvelor.mobile.comercios.R
import com.melvalor.core_app.adapters.fab_more.PaymentAction
import com.melvalor.core_app.domain.entity.establishment.EstablishmentQuery
import com.melvalor.home.di.dashboard.DashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.domain.result.valueOrDefault
import com.melvalor.home.di.dashboard.toSection

class EstablishmentShortcutsLoader(
    private val viewModel: DashboardViewModel,
    private val shortcutSource: OperatorMenuConfig,
) {

    suspend fun load(scope: CoroutineScope) {
        val favoritesAsync = scope.async {
            viewModel.establishmentsRepository.getFavoriteIds()
        }
        // A failed lookup yields null favorites, which still reach EstablishmentQuery.getQuery.
        val favorites = favoritesAsync.await().valueOrDefault<List<String>?>(null)

        // With no current dashboard value, ?.copy leaves the LiveData null, and the later shortcut
        // update is skipped as well.
        viewModel.mutableDashboardLiveData.value =
            viewModel.mutableDashboardLiveData.value?.copy(isObfuscated = false)

        val shortcuts = mutableListOf<PaymentAction>()
        // A missing "generatePayment" flag counts as enabled.
        if (viewModel.featureFlags.getOrDefault("generatePayment", true)) {
            shortcuts.add(
                PaymentAction(
                    R.drawable.ic_pay_button_sale,
                    R.string.text_shortcut_button_pay
                )
            )
        }
        if (viewModel.zenroVioFlag) {
            shortcuts.add(
                PaymentAction(
                    R.drawable.ic_qr_sale,
                    R.string.text_shortcut_button_qr
                )
            )
        }

        // Order is fixed: pay, then QR. With both flags off, the section is built from an empty
        // list.
        viewModel.mutableDashboardLiveData.value =
            viewModel.mutableDashboardLiveData.value?.copy(
                shortCutListSection = shortcuts.toList()
                    .toSection { AlwaysFalseProvider() },
            )

        val query = EstablishmentQuery.getQuery(favorites)
        viewModel.loadMovements(query.orEmpty(), viewModel.zenroVioFlag)
        viewModel.logGoogleAnalytics(DashboardEvents.dashboardView.build(), null)
        // A null token becomes an empty string before it is stored.
        val cuit = viewModel.authenticationRepository.getAccessToken().orEmpty()
        viewModel.mutableSessionLiveData.value =
            DashboardUiState.DashboardSuccessfulOnlySell(false, false, cuit)
    }
}
