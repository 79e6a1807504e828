/*
 * Shows the QR transaction history as a list, with a horizontal row of filter chips and a shared
 * view for the empty and error states. The filter state lives in the activity-scoped
 * WeldaNiaViewModel, and QrTransactionsViewModel loads pages using those active filters. The
 * fragment passes itself to the history observer, the load-more handler and the reload action.
 * Through it they reach its public state methods, updateFilters and infiniteScroll. Deleting a
 * chip resets that filter in place and reloads the list, and tapping a row navigates to the detail
 * screen.
 */
package com.melvalor.ecommerce_qr.paymentqr.history.screens.qrTransactions

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.extensions.isNotNullAndNotEmpty
import utils.isNetworkAvailable
import com.melvalor.ecommerce_qr.paymentqr.filters.extensions.hasSelectedValues
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaSealedClass
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.PayerData
import com.dorvelor.mobile.comercios.domain.entity.qr.QrChipFilterItemWithPosition
import com.dorvelor.mobile.comercios.domain.entity.qr.FenteViaDetailData
import com.dorvelor.mobile.comercios.domain.entity.qr.QrTransactionData
import databinding.QrTransactionsBinding
import filterchips.QrFilterChipsAdapter
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.ui.pagination.LoadMoreScrollListener
import qr.QrTransactionAdapter
import weldania.WeldaNiaViewModel
import qr.filter.FenteViaNavigations
import qr.filter.goToHistoryQrDetails
import com.melvalor.ecommerce_qr.paymentqr.history.PaymentFenteViaActivity
import fentevia.FenteViaViewModel
import stateui.StateButton
import ui.state.StateData
import transactions.EmptyStateAction
import transactions.EmptyStateActionHandler
import app.fentevia.QrTransactionsHistoryObserver
import app.fentevia.QrTransactionsLoadMoreHandler
import app.fentevia.QrTransactionsReloadAction
import app.fentevia.QrTransactionsViewModel
import app.ui2.orDefault
import app.ui2.hideView
import app.ui2.showView
import viewext.visibleOrGone

/**
 * The type arguments tie the fragment to its view binding and to PaymentFenteViaActivity as its
 * host.
 */
class QrTransactionsFragment :
    BaseFragment<QrTransactionsBinding, PaymentFenteViaActivity>() {

    override fun createBinding(): QrTransactionsBinding = QrTransactionsBinding.inflate(layoutInflater)

    /**
     * Stays null until onViewCreated sets it, so reading infiniteScroll any earlier throws a
     * NullPointerException from its !!.
     */
    var loadingHelper: LoadMoreScrollListener? = null

    //region Init
    val filterViewModel: QrTransactionsViewModel by activityViewModel()
    /**
     * Both of these view models are scoped to the activity, so any screen in that activity that
     * changes the filters is read here on the next load.
     */
    val historyViewModel: WeldaNiaViewModel by activityViewModel()
    val dataViewModel: FenteViaViewModel by viewModel()

    /**
     * Built once with the fragment, so the same adapter instances are bound again each time the
     * view is recreated. Row taps go to onTapHistoryItem, and chip removals go to deleteFilter
     * with a position and a filter.
     */
    val transactionsAdapter = QrTransactionAdapter(::onTapHistoryItem)
    val filterAdapter = QrFilterChipsAdapter(::deleteFilter)
    //endregion

    //region LifeCycle
    override fun onResume() {
        super.onResume()
        // The state view is hidden before every reload, so an earlier empty or error screen does
        // not stay visible. The reload happens on each resume, including a return from the detail
        // screen, and always from the active filters with the loading indicator shown.
        binding.viewState.visibleOrGone(false)
        filterViewModel.loadTransactions(
            isNetworkAvailable = requireContext().isNetworkAvailable(),
            showLoading = true,
            filters = historyViewModel.getActiveFilters()
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            rvData.adapter = transactionsAdapter
            // The listener receives the progress view and a handler that holds this fragment,
            // which lets it start further loads.
            loadingHelper = LoadMoreScrollListener(loadingProgress, QrTransactionsLoadMoreHandler(this@QrTransactionsFragment))

            // Because the observer is bound to viewLifecycleOwner, it is dropped when the view is
            // destroyed and is not added twice when the view is recreated.
            filterViewModel.transactionsEvents.observe(viewLifecycleOwner, QrTransactionsHistoryObserver(this@QrTransactionsFragment))
            rvFilter.apply {
                adapter = filterAdapter
                // The third argument, false, is reverseLayout, so the chips run left to right in
                // list order.
                layoutManager =
                    LinearLayoutManager(
                        requireContext(),
                        RecyclerView.HORIZONTAL,
                        false,
                    )
            }
        }
    }
    //endregion

    /** The load-more listener of the list; the history observer attaches it to rvData. */
    val infiniteScroll: LoadMoreScrollListener
        get() = loadingHelper!!

    /**
     * The empty list: no history by default, or the given icon, title and message; onRetry is
     * what its button does.
     */
    fun showEmptyState(
        iconRes: Int = R.drawable.ic_empty_qr_history,
        titleRes: Int? = null,
        messageRes: Int = R.string.qr_transactions_empty_text,
        onRetry: EmptyStateAction? = null,
    ) = emptyScreen(iconRes, titleRes, messageRes, onRetry)

    /** The list could not be loaded: the error state with its reload button. */
    fun showErrorState() = errorScreen()

    /**
     * Hides the list and shows the divider and the state view with the given icon, optional title
     * and text. A null action is still wrapped in EmptyStateActionHandler.
     */
    fun emptyScreen(
        icon: Int = R.drawable.ic_empty_qr_history,
        title: Int? = null,
        text: Int = R.string.qr_transactions_empty_text,
        action: EmptyStateAction? = null,
    ) {
        binding.rvData.hideView()
        binding.divider.visibleOrGone(true)
        binding.viewState.visibleOrGone(true)
        binding.viewState.apply {
            showView()
            setUI(StateData(image = icon, title = title, description = text))
            setActionClickListener(EmptyStateActionHandler(action))
        }
    }

    /**
     * Uses the same layout switch as emptyScreen, but with a fixed error image, message and reload
     * button. The button's click goes to QrTransactionsReloadAction, built with this fragment.
     */
    fun errorScreen() {
        binding.divider.visibleOrGone(true)
        binding.viewState.visibleOrGone(true)
        binding.rvData.hideView()
        binding.viewState.apply {
            showView()
            setUI(
                StateData(
                    image = R.drawable.ic_error_qr_history,
                    description = R.string.qr_transactions_history_error,
                    button = StateButton(R.string.txt_reload),
                )
            )
            setActionClickListener(QrTransactionsReloadAction(this@QrTransactionsFragment))
        }
    }

    /**
     * Rebuilds the chip row from historyViewModel.filters and shows the row only when that list is
     * non-null and non-empty.
     */
    fun updateFilters() {
        binding.apply {
            // Comparing with == true turns a null filters list into false.
            val hasFilters = historyViewModel.filters?.isNotNullAndNotEmpty() == true
            rvFilter.visibleOrGone(hasFilters)
            // When there are no filters, the adapter is not touched, and the row is only hidden.
            if (hasFilters) {
                historyViewModel.filters?.let { filters ->
                    filterAdapter.items = filters.toList()
                    filterAdapter.filteredItems = filterAdapter.items.filter { filter ->
                        filter.hasSelectedValues()
                    }

                    // Pairs each filter with its index in the full list before dropping the
                    // filters that have nothing selected. For example, [date unset, uni set, multi
                    // set] gives chips (uni, 1) and (multi, 2). deleteFilter indexes
                    // historyViewModel.filters by the position it receives, so that position has
                    // to be this original index.
                    filterAdapter.chipItemsWithPosition = filterAdapter.items.mapIndexed { index, item ->
                        QrChipFilterItemWithPosition(item = item, originalPosition = index)
                    }.filter { (it.item as WeldaNiaSealedClass).hasSelectedValues() }

                    filterAdapter.refreshItems()
                }
            }
        }
    }

    /**
     * The secondary filters are keyed by the position as a string. The element at that position in
     * filters must be the same subtype as filter, or the cast fails. The reset changes that shared
     * filter object in place, rather than replacing it.
     */
    private fun deleteFilter(position: Int, filter: WeldaNiaSealedClass) {
        historyViewModel.secondaryFilters[position.toString()]?.clear()
        when (filter) {
            is WeldaNiaSealedClass.WeldaNiaDate -> (historyViewModel.filters?.get(position) as WeldaNiaSealedClass.WeldaNiaDate).apply {
                dateFrom = null
                dateTo = null
                stringDate = null
            }
            is WeldaNiaSealedClass.FilterUniSelector -> (historyViewModel.filters?.get(position) as WeldaNiaSealedClass.FilterUniSelector).apply {
                filterItemDataSelected = null
            }
            is WeldaNiaSealedClass.FilterMultiSelector -> (historyViewModel.filters?.get(position) as WeldaNiaSealedClass.FilterMultiSelector).apply {
                filterItemDataListSelected = null
            }
        }
        // Refetches from the first page (showLoading = true) after the filter is cleared, so the list
        // reflects the remaining active filters.
        filterViewModel.loadTransactions(
            isNetworkAvailable = requireContext().isNetworkAvailable(),
            showLoading = true,
            filters = historyViewModel.getActiveFilters(),
        )
    }

    /**
     * Builds the detail arguments from the row, with "-" for any missing string, 0 for id, 0.0 for
     * amount, and a PayerData of four "-" values. img, refundId, lotId and index are always "-".
     * transactionDate fills both createDate and transactionDate. paymentMethodName comes from cbu,
     * typeName from bankName, and isDynamicCode from refundable.
     */
    private fun onTapHistoryItem(data: QrTransactionData) {
        findNavController().navigate(
            FenteViaNavigations.goToHistoryQrDetails(
                FenteViaDetailData(
                    id = data.id ?: 0,
                    qrId = data.qrId.orDefault { "-" },
                    intentionId = data.intentionId.orDefault { "-" },
                    createDate = data.transactionDate.orDefault { "-" },
                    type = data.paymentMethodId?.toString().orDefault { "-" },
                    paymentMethodName = data.cbu.orDefault { "-" },
                    typeName = data.bankName.orDefault { "-" },
                    img = "-",
                    isDynamicCode = data.refundable,
                    refundId = "-",
                    establishmentId = data.establishmentNumber,
                    amount = data.amount ?: 0.0,
                    maskedCardNumber = data.card?.fullCard.orDefault { "-" },
                    status = data.status.orDefault { "-" },
                    bin = data.card?.bin.orDefault { "-" },
                    installments = data.installments?.toString().orDefault { "-" },
                    lotId = "-",
                    authCode = data.statusDetail?.cardAuthorizationCode.orDefault { "-" },
                    index = "-",
                    transactionDate = data.transactionDate.orDefault { "-" },
                    transactionId = data.transactionId.orDefault { "-" },
                    checkout = data.checkout.orDefault { "-" },
                    branch = data.branch.orDefault { "-" },
                    payer = data.payer ?: PayerData("-","-","-","-"),
                    integrator = data.integrator,
                    defaultLinkResource = "transactions",
                    terminal = data.terminal?.terminalNumber.orDefault { "-" },
                )
            )
        )
    }
}
