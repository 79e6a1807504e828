/*
 * Shows a paged list of balances for a daily or monthly period, with filter chips, an error or
 * empty view and a path to the filter screen. The period buttons, header taps, the error view's
 * button and every resume all go through loadBalances, which resets paging and asks the
 * activity-scoped BalanceViewModel for page zero with the active filters held in filterStore. The
 * view model answers through stateLiveData, and its observer turns each state into list content,
 * chips, an error view or navigation. Further pages are requested by LoadMoreScrollListener
 * through OnLoadMoreReference. The adapters and scroll listener are lateinit and set in
 * onViewCreated, so loadBalances relies on that having run first.
 */
package com.melvalor.home.di.balance

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import app.balance.BalanceAdapter
import app.balance.BalanceDetailsObserver
import app.balance.OnBalancesLoadedLambda
import app.balance.OnLoadMoreReference
import app.balance.OnTypeFilterLambda
import app.balance.ShowBalanceFilterLambda
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafe
import app.welmenia.filter.filterType
import com.melvalor.core_app.features.filters.FilterFragments
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import app.filters.FilterChipAdapter
import app.filters2.FilterViewModel
import app.ui.pagination.LoadMoreScrollListener
import app.ui.state.FlagsCallbacks
import app.ui.state.ListCallbacks
import app.ui2.hideView
import app.ui2.setDebouncedClickListener
import app.ui2.setVisibleOrGone
import app.ui2.showView
import app.ui2.updateRadioTextStyle
import balance.state.ServicesBalanceState
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.home.domain.entity.balance.BalancesData
import com.dorvelor.mobile.comercios.R
import databinding.FragmentBalanceBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ui.base.ServiceResult
import ui.state.ButtonStyle
import ui.state.StateData
import utils.isNetworkAvailable

class BalanceFragment : BaseFragment<FragmentBalanceBinding, BaseActivity<*>>() {

    // Shared with the activity, so the liquidation list opened from here sees the same period.
    val viewModel: BalanceViewModel by activityViewModel()
    /**
     * Its activeFilters is a mutable map whose keys are filter type names, as the key filter
     * before navigation shows. Clearing it, counting it and passing it to fetchBalances all act on
     * this one shared map.
     */
    val filterStore: FilterViewModel by activityViewModel()

    private lateinit var balanceAdapter: BalanceAdapter<BalancesData>
    private lateinit var filterAdapter: FilterChipAdapter
    private lateinit var infiniteScroll: LoadMoreScrollListener
    /**
     * Passed to createFilterRequest when the filter screen is opened; the shown code never changes
     * it from ALL.
     */
    private var adapterMode: BalanceAdapter.DisplayMode = BalanceAdapter.DisplayMode.ALL

    /**
     * Anything other than a checked daily button counts as monthly, including the case where
     * neither button is checked.
     */
    val selectedPeriod: BalanceViewModel.FilterPeriod
        get() = if (binding.btnDaily.isChecked)
            BalanceViewModel.FilterPeriod.DAILY
        else
            BalanceViewModel.FilterPeriod.MONTHLY


    /**
     * Resolved by Koin only when first read, which here is in onResume through the delegate below.
     */
    val sharedServiceLazy: Lazy<FlagsCallbacks> = inject()
    private val sharedService: FlagsCallbacks by sharedServiceLazy
    private val settingsService: ListCallbacks by inject()

    override fun createBinding(): FragmentBalanceBinding = FragmentBalanceBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restore the period last used by the view model
        if (viewModel.currentPeriod == BalanceViewModel.FilterPeriod.DAILY) {
            binding.btnDaily.isChecked = true
        } else {
            binding.btnMonths.isChecked = true
        }
        setStatusBarColor(R.color.neutral_bg)
        // The checked-change listener is attached only after the restored button is checked, so
        // the restore does not start a load; the first load comes from onResume.
        setupPeriodButtons()
        // Changing the period restyles the buttons and reloads the balances from the first page.
        binding.rgPeriod.setOnCheckedChangeListener { _, _ ->
            setupPeriodButtons()
            loadBalances(selectedPeriod)
        }

        // Shows the progress view while a further page loads; loadBalances resets its page counter
        // on every reload.
        infiniteScroll = LoadMoreScrollListener(binding.loginProgress, OnLoadMoreReference(this))

        balanceAdapter = BalanceAdapter(OnBalancesLoadedLambda(this))

        filterAdapter = FilterChipAdapter(OnTypeFilterLambda(this))

        binding.rvBalance.run {
            adapter = balanceAdapter
            // The 16 dp dimension is converted to pixels and truncated to an int, then used as the
            // bottom padding of each item's divider.
            val marginTB = resources.getDimension(R.dimen.dimen_16).toInt()
            val itemDecoration = DividerDecoration(
                DataDecorator.DataDecoratorBuilder().apply {
                    paddingBottom = marginTB
                    dividerDrawable = R.drawable.divider_item_weak
                }.getDecorator()
            )
            addItemDecoration(itemDecoration)
            addOnScrollListener(infiniteScroll)
        }

        binding.rvFilterLiquidation.adapter = filterAdapter

        // The progress view is hidden for every incoming state before the state is handled, and
        // only Initial shows it again; any state not listed is ignored.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { event ->
            binding.loginProgress.hideView()
            when (val state = event.getContent()) {
                is ServicesBalanceState.ServicesSuccessfulBalancesState -> {
                    // The view model keeps every page loaded since the last reset, so the adapter
                    // gets the whole list each time; a year change inside a page shows the
                    // separator format.
                    balanceAdapter.updateBalances(
                        state.establishmentSelected,
                        state.brand,
                        state.balancePeriod.getDateFormat(),
                        state.balancePeriod.getHeaderDateFormat(),
                        state.balancesDataList
                    )
                    infiniteScroll.setScrollData(state.infiniteScrollData)
                    // A null filter list is treated as empty, which hides the chips and the
                    // counter.
                    updateFilters(state.filters.orEmpty())
                    binding.run {
                        itemState.hideView()
                        rvBalance.showView()
                    }
                }

                is ServicesBalanceState.FilterEmpty -> {
                    updateFilters(state.filters.orEmpty())
                    // A null button resource means the empty view has no reload button, unlike the
                    // two error states below.
                    showErrorState(R.drawable.ic_services_error, state.titleScreen, null)
                }

                is ServicesBalanceState.ErrorServicesBalance -> {
                    showErrorState(R.drawable.ic_services_error, state.titleScreen, R.string.txt_reload)
                }

                is ServiceResult.ErrorServices -> {
                    // The message comes from the view model's current period data rather than from
                    // the state.
                    showErrorState(R.drawable.ic_services_error, viewModel.createPeriodData().getErrorResId(), R.string.txt_reload)
                }

                ServiceResult.Initial -> binding.loginProgress.showView()

                // The filter tap (ShowBalanceFilterLambda): the period's filters, keeping those
                // already applied, go to the filter screen, which writes the chosen ones back into
                // filterStore; onResume then reloads with them.
                is ServicesBalanceState.GoToFilters -> {
                    filterStore.applyFilters(state.balancePeriod.createFilterRequest(adapterMode).build())
                    // Both periods' date filters share the screen's date field: the screen gets
                    // only this period's one.
                    val otherPeriodDate = if (state.balancePeriod.filterType == FilterFragments.FilterType.DAILY_WELMENIA)
                        FilterChipAdapter.FilterType.DATE_BY_MONTH.name
                    else
                        FilterChipAdapter.FilterType.DATE.name
                    findNavController().navigateSafe(
                        R.id.go_to_navigation_filters,
                        bundleOf(
                            "filtersList" to filterStore.activeFilters.filterKeys { it != otherPeriodDate }.values.toTypedArray(),
                            "filterParent" to state.balancePeriod.filterType
                        )
                    )
                }

                else -> Unit
            }
        }

        // Opening a balance: its liquidations (several establishments) or the only liquidation.
        viewModel.eventsLiveData.observe(viewLifecycleOwner, BalanceDetailsObserver(this))

        // On each page event the counter shows the size of filterStore's map, while updateFilters
        // sets it from the state's own filter list.
        viewModel.pageLiveData.observe(viewLifecycleOwner) {
            binding.txtFilterCount.text = filterStore.activeFilters.size.toString()
        }

        // Tapping the header reloads the current period from the first page with the filters still
        // active.
        binding.headerEstablishment.root.run {
            setDebouncedClickListener {
                loadBalances(selectedPeriod)
            }
        }

        binding.headerEstablishment.labelClear.run {
            setDebouncedClickListener {
                // Emptying the shared map before reloading means the reload and the filter screen
                // both start with no filters.
                filterStore.activeFilters.clear()
                loadBalances(selectedPeriod)
            }
        }

        binding.headerEstablishment.shapeCountFilter.setDebouncedClickListener(ShowBalanceFilterLambda(this))
    }

    /**
     * Network availability is checked here and handed to the view model, which decides what to do
     * when offline; isResetList tells it to drop the pages kept so far.
     */
    fun loadBalances(period: BalanceViewModel.FilterPeriod) {
        // A reload starts from the first page, so the scroll listener counts pages from there.
        infiniteScroll.page = DEFAULT_INDEX
        viewModel.fetchBalances(
            requireContext().isNetworkAvailable(),
            period,
            pageCount = DEFAULT_INDEX,
            pageSize = MAX_ITEM_COUNT,
            filters = filterStore.activeFilters,
            isResetList = true
        )
    }


    private fun updateFilters(selectedFilters: List<FilterChipAdapter.FilterItem>) {
        binding.run {
            rvFilterLiquidation.setVisibleOrGone(selectedFilters.isNotEmpty())
            txtFilterCount.setVisibleOrGone(selectedFilters.isNotEmpty())
            // An empty selection only hides the chips and counter; the adapter keeps its last list.
            if (selectedFilters.isNotEmpty()) {
                filterAdapter.submitList(selectedFilters)
                txtFilterCount.text = selectedFilters.size.toString()
            }
        }
    }

    /**
     * descriptionText is a string resource id; a null buttonTextRes builds StateData without a
     * secondary button. The button action always reloads the period currently selected.
     */
    private fun showErrorState(
        iconState: Int,
        descriptionText: Int,
        @StringRes buttonTextRes: Int?
    ) {
        // The list and the state view are shown alternately; a loaded page hides the state view again.
        binding.rvBalance.hideView()
        binding.itemState.apply {
            showView()
            setUI(
                StateData(
                    iconState = iconState,
                    descriptionText = descriptionText,
                    btnSecondary = buttonTextRes?.let { ButtonStyle(it) }
                )
            )
            setButtonActions { loadBalances(selectedPeriod) }
        }
    }

    /**
     * Both buttons are restyled together so the newly checked one and the one just unchecked both
     * reflect their state.
     */
    fun setupPeriodButtons() {
        binding.btnDaily.updateRadioTextStyle()
        binding.btnMonths.updateRadioTextStyle()
    }

    override fun onResume() {
        super.onResume()
        // Both flags are sent as true to the shared service on every resume, before the reload.
        sharedService.onFlagsChanged(true, true)
        // Each resume resets paging to page zero, so coming back from any other screen reloads the
        // list from its start.
        loadBalances(selectedPeriod)
    }

    companion object {
        /**
         * Used both as the first page index and as the page counter the scroll listener starts
         * from.
         */
        private const val DEFAULT_INDEX = 0
        /**
         * Page size for every request made here: 40 balances per page.
         */
        private const val MAX_ITEM_COUNT = 40
    }
}
