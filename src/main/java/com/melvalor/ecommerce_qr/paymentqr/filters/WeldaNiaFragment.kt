/*
 * Shows the editable list of payment QR filters and lets the user apply or discard them. The rows
 * are the values of the view model's filtersByKey. Tapping a date row posts an UpdateQrFilters
 * event. Tapping a selector row registers a fragment result listener under the row index and opens
 * a single- or multi-selector screen, passing that index as callingFragmentKey. Every event on
 * viewModel.events redraws all rows from filtersByKey and recomputes whether Apply is enabled, and
 * both toolbar actions end in emitCallback.
 */
package com.melvalor.ecommerce_qr.paymentqr.filters

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.navigation.fragment.findNavController
import com.melvalor.ecommerce_qr.paymentqr.filters.extensions.hasSelection
import androidx.recyclerview.widget.RecyclerView
import bindings.QrFilterBinding
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaSealedClass
import com.dorvelor.mobile.comercios.R
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import qr.filter.ui.WeldaNiaAdapter
import app.weldania.FilterMultiSelectorResultListener
import app.weldania.FilterUniSelectorResultListener
import app.weldania.WeldaNiaNavDirections
import app.weldania.WeldaNiaViewModel
import app.qr.state.UpdateQrFilters
import app.viewmodel2.fragmentViewModel
import app.weldania.goToFilterMultiSelectorFragment
import app.weldania.goToFilterUniSelectorFragment
import app.details.adapter.ClickListener
import com.melvalor.ecommerce_qr.paymentqr.history.PaymentFenteViaActivity
import ui.base.ServiceResult
import vallador.DispatchingListener

class WeldaNiaFragment : BaseFragment<QrFilterBinding, PaymentFenteViaActivity>() {
    /**
     * Holds filtersByKey (the rows), events (row change notifications) and secondaryFilters
     * (multi-selector keys per row index string), all read by this fragment.
     */
    val viewModel: WeldaNiaViewModel by fragmentViewModel()
    /**
     * Looked up from the toolbar menu in onViewCreated; it is lateinit, so updateApplyButton and
     * the Apply callback must not run before that.
     */
    private lateinit var menuItemApply: MenuItem
    /**
     * Built once with the fragment; each row tap reaches onTapFilterItem with the row's position,
     * which also serves as the result key for selector screens.
     */
    private val adapter: WeldaNiaAdapter = WeldaNiaAdapter(::onTapFilterItem)

    companion object {
        /** Index used when a result names no filter row. */
        const val defaultIndex = -1
    }

    /** What the toolbar asks for: leave without applying, or apply the chosen filters. */
    enum class Callback { Exit, Apply }

    /**
     * Exit clears the edited filters and goes back; Apply copies them to the active filters and
     * goes back (both through the shared click dispatchers).
     */
    fun emitCallback(callback: Callback) {
        when (callback) {
            Callback.Exit -> ClickListener(this, 21).onClick(null)
            Callback.Apply -> DispatchingListener(this, 16).onMenuItemClick(menuItemApply)
        }
    }

    /**
     * A filter row changed (a date chosen, a selector's result saved): the rows are redrawn, since
     * dependencies may have enabled or disabled others, and the apply button is updated.
     */
    private fun dispatchEvent(event: LiveDataEvent<ServiceResult>) {
        // Rows are redrawn only when the event yields content; a null from getContent leaves the
        // list and the Apply item as they were.
        event.getContent()?.let {
            // The map's values in iteration order become the rows, so a row's position is its
            // place in that order; a null map keeps the old rows.
            viewModel.filtersByKey?.values?.toMutableList()?.let { itemList ->
                adapter.items = itemList
                adapter.notifyDataSetChanged()
            }
            updateApplyButton()
        }
    }

    override fun createBinding(): QrFilterBinding = QrFilterBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(R.color.neutral_bg)
        // Fetched before the observer and the initial updateApplyButton call, both of which end up
        // reading this item.
        menuItemApply = binding.tblFilter.menu.findItem(R.id.apply_filters)

        // Tied to the view lifecycle, so events stop reaching dispatchEvent once the view is
        // destroyed.
        viewModel.events.observe(viewLifecycleOwner) { dispatchEvent(it) }

        binding.rvFilterList.let {
            it.adapter = adapter
            val dividerItemDecoration: RecyclerView.ItemDecoration?

            val decorator = DataDecorator.DataDecoratorBuilder().apply {
                // Every row gets a top margin of the dimen_10 size, truncated from a float pixel
                // value to an int.
                addMarginTop(it.resources.getDimension(R.dimen.dimen_10).toInt())
            }

            dividerItemDecoration = DividerDecoration(
                decorator.build()
            )
            it.addItemDecoration(dividerItemDecoration)

            // The adapter gets the same parent fragment manager on which the selector result
            // listeners are registered.
            adapter.fragmentManager = parentFragmentManager
            // The initial fill uses the same mapping as dispatchEvent, so row positions match the
            // indices later used as result keys.
            viewModel.filtersByKey?.values?.toMutableList()?.let { itemList ->
                adapter.items = itemList
                adapter.notifyDataSetChanged()
            }
        }

        binding.tblFilter.apply {
            setNavigationOnClickListener { emitCallback(Callback.Exit) }
            // Returns true for every item, marking the click as handled; only apply_filters
            // triggers an action.
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.apply_filters -> emitCallback(Callback.Apply)
                }

                true
            }
        }

        // Sets the starting enabled state of Apply from the current filters before any event
        // arrives.
        updateApplyButton()
    }

    /**
     * Date rows are handled through the view model's event stream, while both selector kinds open
     * another screen and wait for its result.
     */
    private fun onTapFilterItem(weldaNiaSealedClass: WeldaNiaSealedClass, index: Int) {
        when (weldaNiaSealedClass) {
            is WeldaNiaSealedClass.WeldaNiaDate -> {
                // Posted rather than set, so the event is delivered on the main thread and reaches
                // dispatchEvent through the observer.
                viewModel.events.postValue(
                    LiveDataEvent(
                        UpdateQrFilters(position = index)
                    )
                )
            }

            is WeldaNiaSealedClass.FilterUniSelector -> {
                // The listener is registered before navigating so the selector's result for this
                // row has a receiver; e.g. tapping row 2 listens on "2" and passes "2" as
                // callingFragmentKey.
                publishFilterResult(index, weldaNiaSealedClass)
                val navController = findNavController()
                navController.navigate(
                    WeldaNiaNavDirections.goToFilterUniSelectorFragment(
                        dataList = weldaNiaSealedClass.filterItemDataList?.toTypedArray(),
                        selected = weldaNiaSealedClass.filterItemDataSelected,
                        callingFragmentKey = index.toString(),
                        titleToolbar = weldaNiaSealedClass.appBarTitle,
                        isShowId = weldaNiaSealedClass.configurationData.isShowId,
                        isShowSearch = weldaNiaSealedClass.configurationData.isShowSearch
                    )
                )
            }

            is WeldaNiaSealedClass.FilterMultiSelector -> {
                publishFilterResult(index, weldaNiaSealedClass)
                val navController = findNavController()
                // Previously chosen keys for this row are looked up by its index string; a row
                // never set before opens with none selected.
                val selectedKeys = viewModel.secondaryFilters[index.toString()] ?: emptyList()
                navController.navigate(
                    WeldaNiaNavDirections.goToFilterMultiSelectorFragment(
                        dataList = weldaNiaSealedClass.filterItemDataList?.toTypedArray(),
                        dataListSelected = weldaNiaSealedClass.filterItemDataListSelected?.toTypedArray(),
                        selectedKeys = selectedKeys.toTypedArray(),
                        callingFragmentKey = index.toString(),
                        titleScreen = weldaNiaSealedClass.appBarTitle,
                        isShowId = weldaNiaSealedClass.configurationData.isShowId,
                        isShowSearch = weldaNiaSealedClass.configurationData.isShowSearch,
                        isAllOption = weldaNiaSealedClass.configurationData.isAllOption
                    )
                )
            }

        }
    }

    /**
     * Registering again for the same index replaces the earlier listener on that key, and passing
     * this as lifecycle owner removes it when the fragment is destroyed; date rows register
     * nothing.
     */
    private fun publishFilterResult(index: Int, clazz: WeldaNiaSealedClass) {
        when (clazz) {
            is WeldaNiaSealedClass.FilterUniSelector -> {
                parentFragmentManager.setFragmentResultListener(
                    index.toString(),
                    this,
                    FilterUniSelectorResultListener(
                        index,
                        this
                    )
                )
            }

            is WeldaNiaSealedClass.FilterMultiSelector -> {
                // Unlike the single-selector listener, which gets only the index and the fragment,
                // the multi-selector listener also receives the row itself.
                parentFragmentManager.setFragmentResultListener(
                    index.toString(),
                    this,
                    FilterMultiSelectorResultListener(
                        index,
                        this,
                        clazz
                    )
                )
            }

            else -> Unit
        }
    }

    /**
     * With a null filtersByKey the check runs on an empty map, so Apply is disabled.
     */
    private fun updateApplyButton() {
        // Apply is enabled when at least one filter has a selection
        menuItemApply.isEnabled =
            (viewModel.filtersByKey ?: emptyMap()).any { hasSelection(it.value) }
    }
}
