/*
 * Shows a list of filter options under a toolbar and lets the user select one or many of them,
 * depending on the navigation args. A text search can narrow the list that is shown. The
 * navigation args fill the view model's mutable item list. Taps write the new selection through
 * the view model by matching item ids, while the adapter only displays either the full snapshot or
 * a filtered copy of it. The apply menu item publishes the view model's list under the request
 * key. Both apply and the navigation icon leave the screen through dismiss.
 */
package com.melvalor.ecommerce_qr.paymentqr.filters.filterUniSelector

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import app.filters.ui.FilterUniSelectorArgs
import app.filters.ui.FilterUniSelectorViewModel
import app.filters.ui.WeldaNiaAdapter
import app.ui2.setVisibleOrGone
import app.viewmodel2.storeViewModel
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.ecommerce_qr.paymentqr.filters.FilterFragment
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaItemData
import com.dorvelor.mobile.comercios.R
import databinding.FilterUniSelectorBinding
import weldania.ui.FilterFocusListener
import app.details.adapter.ClickListener
import com.melvalor.ecommerce_qr.paymentqr.history.PaymentFenteViaActivity

class FilterUniSelectorFragment :
    BaseFragment<FilterUniSelectorBinding, PaymentFenteViaActivity>() {
    private lateinit var filterAdapter: WeldaNiaAdapter
    private lateinit var applyFiltersItem: MenuItem

    private val viewModel: FilterUniSelectorViewModel by storeViewModel()

    private val navArgs: FilterUniSelectorArgs by navArgs()

    override fun createBinding(): FilterUniSelectorBinding =
        FilterUniSelectorBinding.inflate(layoutInflater)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Cached because enableApplyButton changes it after taps, so it must be assigned before
        // any tap can arrive.
        applyFiltersItem = binding.tblSelector.menu.findItem(R.id.apply_filters)
        // Copies the passed array into a mutable list so the view model can change selection in
        // place; it stays null when no items were passed, and the later calls are null-safe.
        viewModel.filterItems = navArgs.items?.toList()?.toMutableList()
        if (navArgs.hasSearch) binding.tilSearch.setVisibleOrGone(true)
        binding.tblSelector.setOnMenuItemClickListener { menuItem ->
            when(menuItem?.itemId) {
                R.id.apply_filters -> {
                    onApplyClick()
                    true
                }
                else -> false
            }
        }
        binding.tblSelector.setNavigationOnClickListener {
            dismiss()
        }

        // With singleSelection set, onTapItem also clears every other selection.
        filterAdapter = WeldaNiaAdapter(
            singleSelection = navArgs.singleSelection,
            tapItemFunction = this::onTapItem
        )
        binding.rvFilters.apply {
            adapter = filterAdapter
            val dataDecorator = DataDecorator.DataDecoratorBuilder()
                .useWeakDivider()
                .addPaddingViews(
                    DataDecorator.PaddingViews(
                        paddingLeft = resources.getDimension(R.dimen.dimen_16).toInt(),
                        paddingRight = resources.getDimension(R.dimen.dimen_16).toInt()
                    )
                ).build()
            addItemDecoration(
                DividerDecoration(dataDecorator = dataDecorator)
            )
        }

        viewModel.filterItems?.let {
            filterAdapter.setItems(it.toList())
        }

        binding.tblSelector.title = context?.getString(navArgs.titleRes)

        // Snapshot taken once, when the view is created: searches always filter this list, so a
        // later replacement of the view model's list is not seen here, though both lists share the
        // same item objects.
        val items = viewModel.filterItems?.toMutableList() ?: mutableListOf()
        val itemsFiltered = mutableListOf<WeldaNiaItemData>()
        binding.etSearch.doAfterTextChanged { text ->
            when (val query = text?.toString()) {
                null, "" -> {
                    viewModel.resetFilterItems()
                    filterAdapter.setItems(items)
                }
                else -> {
                    itemsFiltered.clear()
                    // Matches against id and text joined by a space, ignoring case; for example,
                    // query "ab" matches id "1" with text "Abc" because "1 Abc" contains it.
                    itemsFiltered.addAll(items.filter {currentItem ->
                        "${currentItem.id} ${currentItem.text}".contains(query, ignoreCase = true)
                    })

                    filterAdapter.setItems(itemsFiltered)
                }
            }
        }
        binding.tilSearch.onFocusChangeListener = FilterFocusListener(
            textInput = binding.tilSearch,
            fragment = this
        )
        // Clearing the text fires doAfterTextChanged with an empty query, which restores the full
        // snapshot.
        binding.tilSearch.setEndIconOnClickListener {
            binding.etSearch.text?.clear()
        }
    }

    private fun onApplyClick() {
        // A null list is sent as an empty list, so the receiver always finds a list under
        // KEY_FILTER_ITEMS.
        setFragmentResult(
            navArgs.requestKey,
            bundleOf(
                FilterFragment.KEY_FILTER_ITEMS to (viewModel.filterItems ?: emptyList<WeldaNiaItemData>()),
                FilterFragment.KEY_CUSTOM_FILTER to navArgs.customFilterId
            )
        )
        dismiss()
    }

    private fun onTapItem(
        item: WeldaNiaItemData,
        position: Int
    ) {
        // The adapter position may index a filtered list, so the item's index in the full list is
        // found by id, falling back to the adapter position when no id matches or the list is
        // null. Example: search shows only id "B" at position 0, the full list is A, B, C, so
        // listPosition is 1.
        val listPosition = viewModel.filterItems
            ?.indexOfFirst { it.id == item.id }
            ?.takeIf { it >= 0 } ?: position
        // Clears the other selections before the tapped item's state is written.
        if (navArgs.singleSelection)
            viewModel.deselectAllExcept(listPosition)
        viewModel.update(listPosition, item)
        // Uses the adapter position, not listPosition, because the adapter may be showing a
        // filtered list.
        filterAdapter.notifyItemChanged(position)
        enableApplyButton()
    }

    /** Leaves the screen (the filter list is under it). */
    fun dismiss() = ClickListener(this, 23).onClick(null)

    private fun enableApplyButton() {
        // Any tap enables applying; nothing here disables it again.
        applyFiltersItem.isEnabled = true
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
