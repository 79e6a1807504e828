/*
 * Shows the paged history of payment links, with removable filter chips, an empty state and a
 * service-error state. onViewCreated wires the toolbar and filter button, prepares the adapters,
 * observes listViewModel.events and starts the first load. Results arrive as
 * LiveDataEvent<ServiceResult> values, and paymentHistoryObserver turns them into the list, the
 * chips, the empty screen or the error screen. Every loadEstablishments call passes
 * historyViewModel.activeFilters, which filterBalance edits. loadingController.isLoading is raised
 * when the next page is requested and lowered when a page or the end-of-list state arrives.
 */
package com.melvalor.ecommerce_lp.paymentbutton.history

import app.paymentlink.analytics.PaymentLinkAnalytics
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.helper.LiveDataEvent
import app.payment.state.PaymentHistoryState
import ui.base.ServiceResult
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.domain.entity.payment.PaymentHistoryData
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.databinding.FragmentPaymentHistoryBinding
import device.isTabletLayout
import app.ui2.hideView
import app.ui2.setVisibleOrGone
import app.ui2.showView
import app.filters.FilterChipAdapter
import app.filters2.FilterViewModel
import app.filters3.emptyUnitAction
import app.filters3.CyveRioViewModel
import app.filters3.FilterBalanceRef
import app.filters3.OnLoadMoreRef
import app.filters3.PaymentHistoryAdapter
import app.filters3.PaymentHistoryDirections
import app.filters3.PaymentHistoryObserver
import app.filters3.StateViewActionAdapter
import navutils.navigateTo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.pagination.LoadMoreScrollListener
import app.rolemenu.AdminMenuConfig
import app.rolemenu.MenuConfig
import ui.state.ButtonStyle as ButtonStyle2
import ui.state.StateData
import app.ui.state.FlagsCallbacks

class PaymentLinkHistoryFragment : BaseFragment<FragmentPaymentHistoryBinding, BaseActivity<*>>() {

    // ── ViewModels ────────────────────────────────────────────────────────────

    val listViewModel by viewModel<CyveRioViewModel>()
    /**
     * This view model is scoped to the activity, so its activeFilters are shared with the activity
     * rather than owned by this fragment. Every load in this class passes them.
     */
    val historyViewModel by activityViewModel<FilterViewModel>()

    // ── Adapters ──────────────────────────────────────────────────────────────

    private val historyAdapter: PaymentHistoryAdapter =
        PaymentHistoryAdapter(::historyDetails)
    /**
     * Created in setupAdapters. updateFilters submits chip lists to it.
     */
    private lateinit var filterAdapter: FilterChipAdapter
    /**
     * Created in setupAdapters. onLoadMore sets isLoading to true, and the SetPaymentHistory and
     * Loading branches set it back to false.
     */
    private lateinit var loadingController: LoadMoreScrollListener

    // ── Navigation ────────────────────────────────────────────────────────────

    val navController by lazy { findNavController() }
    /**
     * Each call sends two flags: whether the role hides the back button, and whether the role is
     * AdminMenuConfig. This happens when the view is created, before filters load, and before
     * opening details.
     */
    private val analytics: FlagsCallbacks by inject()

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun createBinding(): FragmentPaymentHistoryBinding =
        FragmentPaymentHistoryBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setStatusBarColor(R.color.neutral_bg)
            tblPaymentHistory.setNavigationOnClickListener { navController.navigateUp() }
            btnFilter.setOnClickListener {
                listViewModel.trackEvent(PaymentLinkAnalytics.eventTapFiltrarMovimientos.build())
                // rolUser must already hold a MenuConfig here, or this cast throws.
                val role = listViewModel.rolUser.value as MenuConfig
                analytics.onFlagsChanged(role.isBackHidden(), role is AdminMenuConfig)
                listViewModel.loadFilters()
            }
        }
        // Observation starts before setupAdapters runs. LiveData only delivers once the view
        // lifecycle is started, which is after onViewCreated returns, so the lateinit adapters
        // exist by then.
        listViewModel.events.observe(
            viewLifecycleOwner,
            Observer(PaymentHistoryObserver(this))
        )
        setupAdapters()
        binding.rvPaymentHistory.adapter = historyAdapter
        val role = listViewModel.rolUser.value as MenuConfig
        // A null icon id from the role leaves the toolbar with no navigation icon.
        binding.tblPaymentHistory.navigationIcon =
            role.getBackIconResId()?.let { ContextCompat.getDrawable(requireContext(), it) }
        analytics.onFlagsChanged(role.isBackHidden(), role is AdminMenuConfig)
        // The first load uses reset = true and whatever filters the activity already holds.
        listViewModel.loadEstablishments(
            requireContext().isTabletLayout(), reset = true, filters = historyViewModel.activeFilters
        )
    }

    private fun setupAdapters() {
        loadingController = LoadMoreScrollListener(
            viewLoading = binding.loadingProgress,
            onLoadMore = OnLoadMoreRef(this),
        )
        filterAdapter = FilterChipAdapter(
            action = FilterBalanceRef(this),
        )
        with(binding.rvFilter) {
            adapter = filterAdapter
            // The chips sit in one horizontal, non-reversed row.
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false,
            )
        }
    }

    // ── Filter handling ───────────────────────────────────────────────────────

    internal fun updateFilters(filters: List<FilterChipAdapter.FilterItem>) {
        with(binding) {
            // With no filters, both the chip row and the counter are hidden and the chip adapter
            // keeps its previous list. With three filters, the row shows and the counter reads
            // "3".
            rvFilter.setVisibleOrGone(filters.isNotEmpty())
            txtFilterCount.setVisibleOrGone(filters.isNotEmpty())
            if (filters.isNotEmpty()) {
                filterAdapter.submitList(filters)
                txtFilterCount.text = filters.size.toString()
            }
        }
    }

    // ── Click handlers ────────────────────────────────────────────────────────

    private fun historyDetails(history: PaymentHistoryData) {
        listViewModel.trackEvent(PaymentLinkAnalytics.eventTapDetalle.build())
        val role = listViewModel.rolUser.value as MenuConfig
        analytics.onFlagsChanged(role.isBackHidden(), role is AdminMenuConfig)
        // The tapped item is handed to the details destination as a navigation argument.
        navController.navigateTo(PaymentHistoryDirections.goToPaymentDetails(history))
    }

    // ── Empty / error states ──────────────────────────────────────────────────

    internal fun emptyScreen(
        @DrawableRes iconRes: Int = R.drawable.ic_pl_empty_payment_history,
        @StringRes titleRes: Int = R.string.payment_link_history_empty_title,
        @StringRes descriptionRes: Int = R.string.payment_link_history_empty,
        @StringRes buttonRes: Int? = R.string.payment_link_history_empty_button,
        action: () -> Unit = emptyUnitAction,
    ) {
        with(binding) {
            // The list is hidden and the state view shown; the SetPaymentHistory branch swaps them
            // back.
            rvPaymentHistory.hideView()
            paymentHistoryErrorState.showView()
            // A null buttonRes leaves StateData without a button config. The empty-filters case
            // relies on this.
            paymentHistoryErrorState.setUI(
                StateData(
                    iconRes = iconRes,
                    titleTxt = titleRes,
                    descriptionTxt = descriptionRes,
                    buttonConfig = buttonRes?.let { ButtonStyle2(buttonRes) },
                )
            )
            // Unless a caller passes one, the button action is emptyUnitAction.
            paymentHistoryErrorState.setButtonActions(StateViewActionAdapter(action))
        }
    }

    internal fun errorScreen(
        @DrawableRes iconRes: Int,
        @StringRes descriptionRes: Int,
        @StringRes buttonRes: Int?,
    ) {
        // The service-error event is tracked each time this screen is shown.
        listViewModel.trackEvent(PaymentLinkAnalytics.eventHistorialErrorServicio.build())
        with(binding) {
            rvPaymentHistory.hideView()
            paymentHistoryErrorState.showView()
            paymentHistoryErrorState.setUI(
                StateData(
                    iconRes = iconRes,
                    descriptionTxt = descriptionRes,
                    secondaryButtonConfig = ButtonStyle2(
                        buttonTextResId = buttonRes,
                    )
                )
            )
            // The button reloads from scratch with reset = true and the current filters.
            paymentHistoryErrorState.setButtonActions {
                listViewModel.loadEstablishments(
                    requireContext().isTabletLayout(),
                    reset = true,
                    filters = historyViewModel.activeFilters
                )
            }
        }
    }

    /**
     * The history's events: loading, the pages of links (with their filter chips), the empty
     * states and the service errors.
     */
    fun paymentHistoryObserver(event: LiveDataEvent<ServiceResult>) {
        // ServiceResult.Initial shows the loading dialog. Every other branch hides it first.
        when (val state = event.getContent()) {
            is ServiceResult.Initial -> showLoading(parentFragmentManager)
            is PaymentHistoryState.SetPaymentHistory -> {
                hideLoading()
                // Lowering the flag lets the scroll listener ask for another page.
                loadingController.isLoading = false
                binding.paymentHistoryErrorState.hideView()
                binding.rvPaymentHistory.showView()
                updateFilters(state.filtersChips)
                // toList gives submitList a new list instance, so the adapter diffs against what
                // it showed before.
                historyAdapter.submitList(state.itemContent.paymentHistory.toList())
            }
            is PaymentHistoryState.EmptyFiltersPaymentHistory -> {
                hideLoading()
                updateFilters(state.filtersChips)
                emptyScreen(
                    titleRes = R.string.payment_link_history_empty_filters_title,
                    descriptionRes = R.string.payment_link_history_empty_filters,
                    buttonRes = null,
                )
            }
            // No more links: an empty history shows its empty state, a longer one just stops loading.
            PaymentHistoryState.Loading -> {
                hideLoading()
                loadingController.isLoading = false
                // With items already shown, the list stays as it is and only loading ends.
                if (listViewModel.loadedItems.isEmpty()) emptyScreen()
            }
            // A Retry state and both kinds of service error lead to the same reloadable error
            // screen.
            PaymentHistoryState.Retry, is ServiceResult.ErrorServices, is ServiceResult.Error -> {
                hideLoading()
                showServicesError()
            }
            else -> hideLoading()
        }
    }

    /** The next page, when the list is scrolled to its end. */
    fun onLoadMore(afterScroll: LoadMoreScrollListener.AfterScroll) {
        // The flag is raised before the request and lowered by the SetPaymentHistory or Loading
        // branch of paymentHistoryObserver.
        loadingController.isLoading = true
        // Unlike the other loads, this one passes the page from the scroll listener and no reset.
        // It sets loadLocalEstablishments to true instead of using the tablet check.
        listViewModel.loadEstablishments(
            loadLocalEstablishments = true,
            page = afterScroll.nextPage,
            filters = historyViewModel.activeFilters
        )
    }

    /** A filter chip was closed: that filter is dropped and the history is loaded again. */
    fun filterBalance(key: String, type: FilterChipAdapter.FilterType) {
        // The chip's key is not used. The filter is removed by its type's name alone, then the
        // history reloads from the start.
        historyViewModel.activeFilters.remove(type.name)
        listViewModel.loadEstablishments(
            requireContext().isTabletLayout(), reset = true, filters = historyViewModel.activeFilters
        )
    }

    /**
     * These defaults are used for every service error. The reload text labels the secondary
     * button, which reloads with the current filters.
     */
    internal fun showServicesError() = errorScreen(
        R.drawable.ic_pl_error_payment_history,
        R.string.payment_link_history_error_services,
        R.string.txt_reload,
    )
}
