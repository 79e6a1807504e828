/*
 * Reacts to history screen events by driving the fragment's loading indicator, view pager and tab
 * mediator, and builds the four filter definitions from the filter data kept on the history view
 * model. On success, the filter data is stored on the view model and then a HistoryRefresh event
 * is posted. That branch reads the data to fill the integrator, terminal and payment method items,
 * so the data must be in place before the refresh is handled. The same instance also labels tabs
 * by position, and TabSelectionListener compares against those labels.
 */
package qr.filter

import androidx.lifecycle.Observer
import app.qr.state.FenteViaState
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaItemData
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaSealedClass
import com.melvalor.ecommerce_qr.paymentqr.history.FenteViaFragment
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.DependencyWeldaNiaData
import com.dorvelor.mobile.comercios.domain.entity.qr.WeldaNiaConfigurationData
import com.dorvelor.mobile.comercios.domain.entity.qr.TypeOfDependencyWeldaNia
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ui.base.ServiceResult

class FenteViaEventHandler(
        private val fragment: FenteViaFragment
) : Observer<LiveDataEvent<*>>, TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(
            tab: TabLayout.Tab,
            position: Int
    ) {

        // Only positions 0 and 1 get text; any other position keeps the tab's default text. The
        // label at position 0 is the exact string TabSelectionListener compares to decide whether
        // to hide the filter controls.
        when (position) {
            0 -> tab.text = fragment.getString(R.string.qr_online_history)
            1 -> tab.text = fragment.getString(R.string.qr_transactions_history)
        }
    }

    override fun onChanged(it: LiveDataEvent<*>) {
        
        // An event whose content comes back null is ignored, and any event type not matched below
        // passes through without effect.
        it.getContent()?.let { event ->
            when (event) {
                is ServiceResult.Initial -> {
                    fragment.showLoading(fragment.parentFragmentManager)
                }
                is FenteViaState.ForwardEvent -> {

                    val viewModel = fragment.historyViewModel

                    // The load runs asynchronously in the view model's scope, so the listener call
                    // below does not wait for it to finish.
                    viewModel.viewModelScope.launch { FenteViaLoadTask(viewModel).load() }

                    fragment.callbacks.eventListener(event.value)

                    // The pending action is replaced by the no-op EmptyAction only after the
                    // listener has received the forwarded value.
                    fragment.callbacks.pendingAction = EmptyAction
                }
                is FenteViaState.SuccessTransactionFilterData -> {
                    
                    fragment.run {

                        hideLoading()

                        // Stored before the refresh is posted because the HistoryRefresh branch
                        // builds filter items from this value; postValue delivers the event later,
                        // on the main thread.
                        historyViewModel.filterData = event.filterData

                        historyViewModel.resultEvents.postValue(
                            LiveDataEvent(FenteViaState.HistoryRefresh)
                        )

                        // Pager setup comes before attaching the mediator, the same order every
                        // branch here uses.
                        setupViewPager()

                        attachTabMediator()
                    }
                }

                is FenteViaState.ErrorTransactionFilterData -> {

                    // On failure the tabs are still built, but filterData keeps whatever value it
                    // had, so the filter items built from it may be null.
                    fragment.run {

                        hideLoading()

                        setupViewPager()

                        attachTabMediator()
                    }
                }

                is FenteViaState.SetupHistoryTabs -> {

                    fragment.run {

                        setupViewPager()

                        attachTabMediator()
                    }
                }

                is FenteViaState.HistoryRefresh -> {
                    
                    // The list is rebuilt from scratch on every refresh. Its order (date,
                    // integrator, terminal, payment method) matters because
                    // NavigateToFiltersAction keys each filter by its index as a string, giving
                    // keys "0" to "3". When filterData or one of its lists is null, the matching
                    // items are null rather than empty.
                    fragment.historyViewModel.filters = mutableListOf(
                        WeldaNiaSealedClass.WeldaNiaDate(
                            data = WeldaNiaConfigurationData("date"),
                            toolbarTitle = R.string.qr_filter_date_title,
                            title = R.string.qr_online_history,
                            hint = null,
                            titleChip = null,
                            items = null,
                        ),

                        WeldaNiaSealedClass.FilterMultiSelector(
                            toolbarTitle = R.string.qr_filter_integrator_app_bar_title,
                            title = R.string.qr_filter_integrator_title,
                            hint = R.string.qr_filter_hint,
                            titleChip = R.string.qr_filter_integrator_chip,
                            null,
                            items = fragment.historyViewModel.filterData?.integrators?.map {
                                // Integrator names become items with a null first argument, while
                                // terminals below are turned into strings with toString before
                                // wrapping.
                                WeldaNiaItemData(null, it)
                            },
                            data = WeldaNiaConfigurationData(
                                "integratorName",
                                1,
                                isMultiSelection = true,
                                dependency = DependencyWeldaNiaData(
                                    listOf(2),
                                    TypeOfDependencyWeldaNia.COMPARISON_DEPENDENCY,
                                    "Terminal"
                                )
                            )
                        ),

                        WeldaNiaSealedClass.FilterMultiSelector(
                            toolbarTitle = R.string.qr_filter_terminal_app_bar_title,
                            title = R.string.qr_filter_terminal_title,
                            hint = R.string.qr_filter_hint,
                            titleChip = R.string.qr_filter_terminal_chip,
                            null,
                            items = fragment.historyViewModel.filterData?.terminals?.map { WeldaNiaItemData(null, it.toString()) },
                            data = WeldaNiaConfigurationData(
                                "terminalNumber",
                                1,
                                isNumeric = true,
                                isMultiSelection = true,
                                dependency = DependencyWeldaNiaData(dependencyToAccess = false),
                            )
                        ),

                        WeldaNiaSealedClass.FilterMultiSelector(
                            toolbarTitle = R.string.qr_filter_payment_method_app_bar_title,
                            title = R.string.qr_filter_payment_method_title,
                            hint = R.string.qr_filter_hint,
                            titleChip = R.string.qr_filter_payment_method_chip,
                            null,
                            items = fragment.historyViewModel.filterData?.paymentMethods?.map {
                                // Each payment method keeps its raw id as the first argument and
                                // gets a label and an optional hint, both looked up from the same
                                // parsed id. Ids missing from the hint map, such as 106, 139 or
                                // 112, get a null hint. Ids that cannot be parsed also get a null
                                // hint, because the map has no null key.
                                WeldaNiaItemData(
                                    it.paymentMethodId,
                                    fragment.context?.run {
                                        // A null or non-numeric id parses to null and takes the
                                        // else label; for example "abc" gives
                                        // qr_history_method_credit. If the fragment has no
                                        // context, the label is null.
                                        when (it.paymentMethodId?.toIntOrNull()) {
                                            1 -> R.string.qr_history_method_visa_credit
                                            31 -> R.string.qr_history_method_visa_credit
                                            63 -> R.string.qr_history_method_cabal_credit
                                            108 -> R.string.qr_history_method_cabal_credit
                                            104 -> R.string.qr_history_method_mastercard_credit
                                            105 -> R.string.qr_history_method_mastercard_credit
                                            106 -> R.string.qr_history_method_master
                                            139 -> R.string.qr_history_method_discover
                                            65 -> R.string.qr_filter_method_amex
                                            111 -> R.string.qr_filter_method_amex
                                            "112".toInt() -> R.string.qr_immediate_title
                                            else -> R.string.qr_history_method_credit
                                        }.let(::getString)
                                    },
                                    mapOf(
                                        1 to R.string.qr_filter_credito_hint,
                                        31 to R.string.qr_filter_debito_hint,
                                        63 to R.string.qr_filter_credito_hint,
                                        108 to R.string.qr_filter_debito_hint,
                                        104 to R.string.qr_filter_credito_hint,
                                        105 to R.string.qr_filter_debito_hint,
                                        65 to R.string.qr_filter_debito_hint,
                                        111 to R.string.qr_filter_credito_hint,
                                    )[it.paymentMethodId?.toIntOrNull()]?.let { hint ->
                                        fragment.context?.getString(hint)
                                    })
                            },
                            data = WeldaNiaConfigurationData(
                                "paymentMethodId",
                                0,
                                isMultiSelection = true,
                            )
                        )
                    )
                }
            }
        }
    }
}
