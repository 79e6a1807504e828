/*
 * Lets the user pick several entries from a list passed in navigation arguments, optionally
 * narrowing it with a search field, and returns the picks to the screen that opened it. The items
 * go into the view model's itemMap keyed by position string, and the preselected keys are added to
 * its selectedKeys. The adapter keeps its own list of selected keys and calls back on each change
 * so the Apply item and the rows are refreshed. Done turns the adapter's keys into a fragment
 * result and goes back; Exit just goes back.
 */
package com.melvalor.ecommerce_qr.paymentqr.filters.filterMultiSelector

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.navigation.fragment.navArgs
import bindings.FilterMultiSelectorBinding
import com.melvalor.core_app.base.BaseFragment
import com.dorvelor.mobile.comercios.R
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import weldania.ui.EnableApplyAction
import weldania.ui.FilterAdapter
import weldania.ui.FilterFocusListener
import weldania.ui.FilterMultiSelectorFragmentArgs
import weldania.ui.FilterSelectorViewModel
import weldania.ui.FilterTextWatcher
import app.ui2.setVisibleOrGone
import app.viewmodel2.storeViewModel
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.details.adapter.ClickListener
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaItemData
import com.melvalor.ecommerce_qr.paymentqr.history.PaymentFenteViaActivity

/**
 * Fragment that allows the user to apply a filter.
 *
 * Uses the [FilterSelectorViewModel] as view model and the [FilterAdapter] as adapter
 *
 */

class FilterMultiSelectorFragment : BaseFragment<FilterMultiSelectorBinding, PaymentFenteViaActivity>() {

    private val filterSelectorViewModel: FilterSelectorViewModel by storeViewModel()

    private val navArgs by navArgs<FilterMultiSelectorFragmentArgs>()

    private lateinit var apply: MenuItem

    lateinit var filterAdapter: FilterAdapter

    override fun createBinding(): FilterMultiSelectorBinding =
        FilterMultiSelectorBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        apply =
            binding.tblSelector.menu.findItem(R.id.apply_filters)

        // Each argument item is copied and keyed by its position as a string, e.g. a three-item
        // list gives keys "0", "1" and "2"; with no dataList, itemMap becomes null.
        filterSelectorViewModel.itemMap = navArgs.dataList?.mapIndexed { index, data ->
            index.toString() to data.copy()
        }?.toMap()?.toMutableMap()

        // Nothing is added when the view model's selectedKeys is null.
        filterSelectorViewModel.selectedKeys
            ?.addAll(navArgs.selectedKeys?.toList() ?: emptyList())

        // Search text field visibility
        if (navArgs.isShowSearch) {
            binding.tilSearch.setVisibleOrGone(true)
        }

        binding.tblSelector.apply {
            // Returns true for every item so the click counts as handled; only apply_filters does
            // anything.
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.apply_filters -> emitCallback(Callback.Done)
                }

                true
            }

            setNavigationOnClickListener { emitCallback(Callback.Exit) }
        }

        // The adapter starts from its own copy of the preselected keys, and its callback ignores
        // the enabled flag, recomputing Apply from the adapter's selectedKeys instead; the item
        // count is 0 when no list was passed.
        filterAdapter = FilterAdapter(
            navArgs.isShowId,
            object : EnableApplyAction {
                override fun enable(enabled: Boolean) {
                    updateApplyButton()
                }
            },
            navArgs.selectedKeys?.toMutableList(),
            navArgs.isAllOption,
            navArgs.dataList?.size ?: 0
        )

        binding.rvSelector.apply {
            adapter = filterAdapter

            // Adding divider decorator
            val decorator = DataDecorator.DataDecoratorBuilder().apply {
                useWeakDivider()
                paddingViews = DataDecorator.PaddingViews(
                    paddingLeft = resources.getDimension(R.dimen.dimen_16).toInt(),
                    paddingRight = resources.getDimension(R.dimen.dimen_16).toInt()
                )
            }

            val dividerDecoration = DividerDecoration(decorator.build())
            addItemDecoration(dividerDecoration)
        }

        // Updating data
        filterSelectorViewModel.itemMap?.let { itemMap ->
            filterAdapter.updateItems(itemMap)
        }

        // Load the toolbar title
        binding.tblSelector.title = context?.getString(navArgs.titleScreen)

        // Must follow the adapter's creation, since updateApplyButton reads the lateinit
        // filterAdapter.
        updateApplyButton()

        // When itemMap is null, the search works on a new empty map that is not stored in the view
        // model.
        val itemMap = filterSelectorViewModel.itemMap ?: mutableMapOf()

        with(binding.etSearch) {
            addTextChangedListener(FilterTextWatcher(itemMap, this@FilterMultiSelectorFragment))
        }

        with(binding.tilSearch) {
            onFocusChangeListener = FilterFocusListener(this, this@FilterMultiSelectorFragment)
            // Clearing the text triggers the same text watcher as typing.
            setEndIconOnClickListener { binding.etSearch.text = null }
        }
    }

    /** What the toolbar asks for: hand the selection back, or leave without it. */
    enum class Callback { Done, Exit }

    /**
     * Done sends the chosen keys ("keys") and their items ("dataSelected") to the filter row that
     * opened this screen (navArgs.requestKey) and goes back; Exit only goes back.
     */
    fun emitCallback(callback: Callback) {
        when (callback) {
            Callback.Done -> {
                // The literal "key" is left out of the result, and the remaining keys are wrapped
                // in an ArrayList so bundleOf can store them.
                val keys = ArrayList(filterAdapter.selectedKeys.orEmpty().filter { it != "key" })
                val itemMap = filterSelectorViewModel.itemMap.orEmpty()
                // Keys with no item in itemMap are dropped, so for keys "0", "2" and "9" over a
                // three-item map only the items for "0" and "2" are returned.
                val dataSelected = ArrayList<WeldaNiaItemData>(keys.mapNotNull { itemMap[it] })
                setFragmentResult(
                    navArgs.requestKey.orEmpty(),
                    bundleOf("keys" to keys, "dataSelected" to dataSelected)
                )
                // Done differs from Exit only by setting the result first; both leave through the
                // same click dispatcher.
                ClickListener(this, 22).onClick(null)
            }
            Callback.Exit -> ClickListener(this, 22).onClick(null)
        }
    }

    private fun updateApplyButton() {
        // Enabled when the adapter holds at least one selected key, with a null list counting as
        // none; every row is rebound afterwards since this runs after each selection change.
        apply.isEnabled = (filterAdapter.selectedKeys?.toList() ?: emptyList()).isNotEmpty()
        filterAdapter.notifyDataSetChanged()
    }
}
