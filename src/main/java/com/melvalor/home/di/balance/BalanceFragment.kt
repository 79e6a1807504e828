package com.melvalor.home.di.balance

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import app.balance.BalanceAdapter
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
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.home.domain.entity.balance.BalancesData
import com.dorvelor.mobile.comercios.R
import databinding.FragmentBalanceBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.state.ButtonStyle2
import ui.state.StateData

class BalanceFragment : BaseFragment<FragmentBalanceBinding>() {

    private val viewModel: BalanceViewModel by viewModel()
    private val filterStore: FilterViewModel by viewModel()

    private lateinit var balanceAdapter: BalanceAdapter<BalancesData>
    private lateinit var filterAdapter: FilterChipAdapter
    private lateinit var infiniteScroll: LoadMoreScrollListener
    private var adapterMode: BalanceAdapter.DisplayMode = BalanceAdapter.DisplayMode.ALL

    /**
     * Derived from the radio buttons on each read, so it is only valid while the binding exists;
     * any state other than daily checked counts as monthly.
     */
    private val selectedPeriod: BalanceViewModel.FilterPeriod
        get() = if (binding.btnDaily.isChecked)
            BalanceViewModel.FilterPeriod.DAILY
        else
            BalanceViewModel.FilterPeriod.MONTHLY


    private val sharedService: FlagsCallbacks by inject()
    private val settingsService: ListCallbacks by inject()

    override fun inflateBinding(): FragmentBalanceBinding = FragmentBalanceBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restore the period last used by the view model
        if (viewModel.currentPeriod == BalanceViewModel.FilterPeriod.DAILY) {
            binding.btnDaily.isChecked = true
        } else {
            binding.btnMonths.isChecked = true
        }
        setStatusBarColor(R.color.neutral_bg)
        setupPeriodButtons()

        // Reaching the end of the list asks the view model for the next page; the first page comes
        // from loadBalances.
        infiniteScroll = LoadMoreScrollListener(binding.loginProgress) {
            viewModel.loadNextPage()
        }

        balanceAdapter = BalanceAdapter { balance ->
            viewModel.onBalanceSelected(balance)
        }

        filterAdapter = FilterChipAdapter { filter ->
            viewModel.removeFilter(filter)
        }

        binding.rvBalance.run {
            adapter = balanceAdapter
            val marginTB = resources.getDimension(R.dimen.dimen_16).toInt()
            val itemDecoration = DividerDecoration(
                DataDecorator.DataDecoratorBuilder().apply {
                    paddingViews = DataDecorator.PaddingViews(bottom = marginTB)
                    dividerDrawable = R.drawable.divider_item_weak
                }.build()
            )
            addItemDecoration(itemDecoration)
            addOnScrollListener(infiniteScroll)
        }

        binding.rvFilterLiquidation.adapter = filterAdapter

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Action.AddToList<*> -> {
                    // Rows from another display mode must not stay mixed with the new page, so the
                    // list is emptied once when the mode changes back to ALL; later pages of the
                    // same mode are appended without clearing.
                    if (adapterMode != BalanceAdapter.DisplayMode.ALL) {
                        adapterMode = BalanceAdapter.DisplayMode.ALL
                        balanceAdapter.clearList()
                    }
                    // The items are cast unchecked; this only holds if the view model emits
                    // BalancesData for this state.
                    @Suppress("UNCHECKED_CAST")
                    balanceAdapter.addToList(state.items as List<BalancesData>)
                    binding.run {
                        hideView(itemState)
                        showView(rvBalance)
                    }
                }

                is Action.ClearList<*> -> {
                    balanceAdapter.clearList()
                }

                is Action.ShowError -> {
                    showErrorState(state.titleResId, state.descriptionResId, state.btnLabelResId)
                }

                else -> Unit
            }
        }

        viewModel.selectedFilters.observe(viewLifecycleOwner) { filters ->
            updateFilters(filters)
        }

        viewModel.pageLiveData.observe(viewLifecycleOwner) {
            // Each page refresh shows the count from the filter store, which can differ from the
            // chip count set in updateFilters.
            binding.txtFilterCount.text = filterStore.activeFilters.size.toString()
        }

        binding.headerEstablishment.root.run {
            setDebouncedClickListener {
                loadBalances(selectedPeriod)
            }
        }

        binding.headerEstablishment.labelClear.run {
            setDebouncedClickListener {
                viewModel.clearFilters()
            }
        }

        binding.headerEstablishment.shapeCountFilter.setDebouncedClickListener {
            viewModel.navigateToFilters(
                filters = filterStore.activeFilters,
                dolarRate = settingsService.getDolar(),
                establishmentId = sharedService.getSelectedEstablishment()?.idEstablishmentSecond
                    ?: .0.toString(),
                accountId = sharedService.getSelectedEstablishment()?.merchantID
                    ?: .0.toString()
            )
        }
    }

    private fun loadBalances(period: BalanceViewModel.FilterPeriod) {
        viewModel.fetchBalances(
            androidx.navigation.fragment.b_2.e0(requireContext()),
            period,
            limit = MAX_ITEM_COUNT,
            offset = DEFAULT_INDEX,
            filters = filterStore.activeFilters,
            reset = true
        )
    }


    private fun updateFilters(selectedFilters: List<FilterChipAdapter.FilterItem>) {
        binding.run {
            setVisibleOrGone(rvFilterLiquidation, selectedFilters.isNotEmpty())
            setVisibleOrGone(txtFilterCount, selectedFilters.isNotEmpty())
            // An empty selection only hides the chips and counter; the adapter keeps its last list
            // and no period change is sent.
            if (selectedFilters.isNotEmpty()) {
                filterAdapter.submitList(selectedFilters)
                txtFilterCount.text = selectedFilters.size.toString()
                // A non-empty selection re-requests data for the current period.
                viewModel.changePeriod(
                    viewModel.createPeriodData().toRequest(),
                    null,
                )
            }
        }
    }

    private fun showErrorState(
        iconState: Int,
        descriptionText: Int,
        @StringRes buttonTextRes: Int?
    ) {
        // The list and the state view are shown alternately; AddToList hides the state view again.
        hideView(binding.rvBalance)
        binding.itemState.apply {
            showView(this)
            setUI(
                StateData(
                    iconState = iconState,
                    descriptionText = descriptionText,
                    btnSecondary = buttonTextRes?.let { ButtonStyle2(it) }
                )
            )
            // Retry reloads from the first page with the period checked at click time.
            setButtonActions { loadBalances(selectedPeriod) }
        }
    }

    private fun setupPeriodButtons() {
        updateRadioTextStyle(binding.btnDaily)
        updateRadioTextStyle(binding.btnMonths)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here runs on every return to the screen, so data refreshes after the filter
        // screen closes.
        sharedService.onFlagsChanged(true, true)
        loadBalances(selectedPeriod)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
        private const val MAX_ITEM_COUNT = 40
    }
}
