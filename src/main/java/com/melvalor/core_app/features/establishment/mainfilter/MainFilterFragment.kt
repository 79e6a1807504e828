/*
 * Shows a filter screen with three collapsible header sections (sale method, brand, bank), backed
 * by a view model injected through Koin. Filters are requested once in onCreate, before any view
 * exists. onViewCreated then attaches observers tied to the view lifecycle, so adapter and label
 * updates stop when the view is destroyed. Click and header-toggle listeners are handler objects
 * that receive this fragment and can call its members, such as updateClearButtonText.
 */
package com.melvalor.core_app.features.establishment.mainfilter

import android.os.Bundle
import android.view.View
import app.ui2.setStatusBarColor
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.viewcustom.filterheader.MainFilterHeaderView
import com.dorvelor.mobile.comercios.R
import ui.binding.MainFilterBinding
import app.ui2.setDebouncedClickListener
import app.ui2.setVisibleOrGone
import app.filter.ui.BankFilterAdapter
import app.filter.ui.BrandFilterAdapter
import app.filter.ui.SaleMethodFilterAdapter
import app.establishment.filter.ApplyFiltersClickHandler
import app.establishment.filter.BankFilterClickHandler
import app.establishment.filter.BankFilterObserver
import app.establishment.filter.BrandFilterClickHandler
import app.establishment.filter.BrandFilterObserver
import app.establishment.filter.ClearFiltersClickHandler
import app.establishment.filter.GoToNextObserver
import app.establishment.filter.CyveRioViewModel
import app.establishment.filter.OpenFilterAction
import app.establishment.filter.RefreshFiltersAction
import app.establishment.filter.ResetFiltersAction
import app.establishment.filter.SaleMethodFilterFunction
import app.establishment.filter.SubHeaderTextFunction
import app.establishment.filter.UpdateFilterObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainFilterFragment : BaseFragment<MainFilterBinding, BaseActivity<*>>() {

    /**
     * The adapters are public and created once per fragment instance, so they outlive view
     * recreation and are reachable by the handler and observer classes given this fragment.
     */
    val saleMethodHolder = SaleMethodFilterAdapter()
    val brandHolder = BrandFilterAdapter()
    val bankHolder = BankFilterAdapter()

    val viewModel: CyveRioViewModel by viewModel()

    override fun createBinding(): MainFilterBinding {
        return MainFilterBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate rather than onViewCreated, so it runs once per fragment instance and
        // not again when the view is rebuilt from the back stack.
        viewModel.loadFilters()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When currentActivity is null the status bar colour is left unchanged; the window itself
        // comes from requireActivity().
        currentActivity?.let { activity ->
            activity.setStatusBarColor(
                requireActivity().window,
                R.color.neutral_bg_scrim
            )
        }

        // Observing with viewLifecycleOwner means the observers registered again on a recreated
        // view replace the old ones instead of piling up.
        viewModel.subHeaders.observe(
            viewLifecycleOwner,
            SubHeaderTextFunction(this)
        )
        viewModel.saleMethodItems.observe(
            viewLifecycleOwner,
            SaleMethodFilterFunction(this)
        )
        viewModel.brandItems.observe(
            viewLifecycleOwner,
            BrandFilterObserver(this)
        )
        viewModel.bankItems.observe(
            viewLifecycleOwner,
            BankFilterObserver(this)
        )

        viewModel.filterEvents.observe(
            viewLifecycleOwner,
            GoToNextObserver(this)
        )

        viewModel.resetEvent.observe(
            viewLifecycleOwner,
            UpdateFilterObserver(this)
        )

        binding.cancel.setDebouncedClickListener(OpenFilterAction(this))
        binding.btnClear.setDebouncedClickListener(ClearFiltersClickHandler(this))

        binding.filterEstablishment.setOnHeaderClick(RefreshFiltersAction(this))
        binding.btnSelected.setDebouncedClickListener(ResetFiltersAction(this))

        binding.filterSaleMethod.bindHeaderToggle(ApplyFiltersClickHandler(this))
        binding.filterBrand.bindHeaderToggle(BrandFilterClickHandler(this))
        binding.filterBank.bindHeaderToggle(BankFilterClickHandler(this))
    }

    // Opening one header collapses all the others
    private fun MainFilterHeaderView.bindHeaderToggle(
        onOpen: () -> Unit,
    ) {
        setOnToggle(onOpen) {
            this@MainFilterFragment.binding.filterSaleMethod.collapse()
            this@MainFilterFragment.binding.filterBrand.collapse()
            this@MainFilterFragment.binding.filterBank.collapse()
        }
    }

    /**
     * A String label is used as is. Otherwise, with a null count, the label is read as a string
     * resource id; with a count, the label is ignored and the count-format resource is used, so a
     * count of 3 gives type_selected_count filled with 3. A label that is neither String nor Int,
     * with a null count, fails the cast and throws.
     */
    internal fun updateClearButtonText(label: Any?, selectedCount: Int?): String {
        val text = when (label) {
            is String -> label
            else -> if (selectedCount == null) {
                getString(label as Int)
            } else {
                getString(R.string.type_selected_count, selectedCount)
            }
        }
        // Empty text hides the clear button as gone instead of showing a blank button; any
        // non-empty text shows it.
        binding.btnClear.setVisibleOrGone(text.isNotEmpty())
        return text
    }

    companion object {
        private const val DEFAULT_INT = 0
    }

}
