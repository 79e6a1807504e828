/*
 * Handles checked-tab changes for three screens, with the behavior set by the tabType fixed at
 * construction: 0 for the landing status tabs, 1 for balance periods and any other value for
 * movement types. Each branch casts the fragment to that screen's class, so tabType must match the
 * fragment passed in or the cast throws ClassCastException. Every branch ends by asking for fresh
 * data for the new selection.
 */
package daldavex

import android.widget.RadioGroup
import utils.isNetworkAvailable
import app.analytics.events.LiquidationEvents
import app.ui2.setVisibleOrGone
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.ecommerce_financial.landing.ZenroVioLandingFragment
import com.melvalor.home.di.balance.BalanceFragment
import com.melvalor.home.di.balance.BalanceViewModel
import com.melvalor.home.di.movements.TransactionViewModel
import com.melvalor.home.di.movements.TransferMovementsFragment
import com.dorvelor.mobile.comercios.R
import oblano.ZenroVioStatus

class RadioTabListener(
    private val fragment: BaseFragment<*, *>,
    private val tabType: Int
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (tabType) {
            // tabs de cobro anticipado
            0 -> {
                // Any id other than btnActive, not only the inactive button, requests IN_PROGRESS,
                // and both calls pass the current network availability.
                if (checkedId == R.id.btnActive) {
                    val landingFragment = fragment as ZenroVioLandingFragment
                    landingFragment.landingViewModel.refreshStatus(
                        landingFragment.requireContext().isNetworkAvailable(),
                        ZenroVioStatus.ACTIVE,
                    )
                } else {
                    val landingFragment = fragment as ZenroVioLandingFragment
                    landingFragment.landingViewModel.refreshStatus(
                        landingFragment.requireContext().isNetworkAvailable(),
                        ZenroVioStatus.IN_PROGRESS,
                    )
                }
            }

            // tabs de saldos
            1 -> {
                val balanceFragment = fragment as BalanceFragment
                // Filters, filter buttons and the cached balances are all reset before
                // loadBalances, so the new period is fetched without the previous selection.
                balanceFragment.apply {
                    // limpia filtros
                    filterStore.activeFilters.clear()
                    filterStore.selectedEstablishment = null

                    // limpia los botones de filtro
                    setupPeriodButtons()

                    // limpia los saldos de la lista
                    viewModel.balances.clear()

                    // envia a obtener nueva data
                    loadBalances(
                        period = when {
                            // btn_daily selects DAILY, and every other id, btn_months included,
                            // selects MONTHLY.
                            checkedId == R.id.btn_daily -> BalanceViewModel.FilterPeriod.DAILY
                            else -> BalanceViewModel.FilterPeriod.MONTHLY
                        },
                    )

                    // evento GA para el filtro mes
                    if (checkedId == R.id.btn_months) {
                        // Only the months tab logs this event, while daily sends none.
                        viewModel.logGoogleAnalytics(LiquidationEvents.monthsFilterEvent.build(), null)
                    }
                }
            }

            // tabs de movimientos
            else -> {
                val fragmentMovements = fragment as TransferMovementsFragment
                fragmentMovements.apply {
                    // Only btn_present and btn_online change movementsType, and any other id keeps
                    // the previous type but still resets paging and reloads.
                    when (checkedId) {
                        R.id.btn_present -> {
                            movementsType = TransactionViewModel.MovementsType.UNIFIED
                        }

                        R.id.btn_online -> {
                            movementsType = TransactionViewModel.MovementsType.ON_LINE
                            binding.apply {
                                // Online hides the filter list and its counter, and switching back
                                // to present does not show them again here.
                                rvFilter.setVisibleOrGone(visible = false)
                                txtFilterCount.setVisibleOrGone(visible = false)
                            }
                        }
                    }

                    //seteo el valor inicial de pagina del scroll
                    infiniteScroll.page = 0

                    // refresco la lista con nuevo tipo
                    transactionViewModel.getMovements(
                        idUser = requireContext().isNetworkAvailable(),
                        activeFilters = filterViewModel.activeFilters,
                        movementsType = movementsType,
                    )
                }
            }
        }
    }
}
