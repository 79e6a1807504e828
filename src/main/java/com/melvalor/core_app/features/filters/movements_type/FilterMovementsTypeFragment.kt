/*
 * Shows a list of movement types that the user can tick, and returns the chosen ones through
 * setResult when the toolbar apply item is tapped. onViewCreated wires the toolbar and list,
 * observes the view model's events, and only then passes the navigation-argument items to the view
 * model. When a SetListItems action arrives, setUpList fills the adapter, seeds its selection from
 * each item's isSelected flag, and enables or disables the apply item. applyFiltersItem must be
 * assigned before that event is handled, because the selection callback writes to it.
 */
package com.melvalor.core_app.features.filters.movements_type

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import databinding.FragmentFilterListBinding
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import analyticsevents.FiltroMovimientosEvents
import app.filters2.FilterAction
import telrotia.FilterMovementsTypeFragmentArgs
import telrotia.FilterMovementsTypeViewModel
import telrotia.TelroTiaAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class FilterMovementsTypeFragment : BaseFragment<FragmentFilterListBinding, BaseActivity<*>>() {
    /**
     * Set in onViewCreated before the observer is registered, so selectionCallback can always
     * reach it.
     */
    lateinit var applyFiltersItem: MenuItem

    val viewModel: FilterMovementsTypeViewModel by viewModel()
    private val args: FilterMovementsTypeFragmentArgs by navArgs()
    val adapter: TelroTiaAdapter = TelroTiaAdapter()

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including returns from the back stack, not just on first display.
        viewModel.sendEvent(FiltroMovimientosEvents.tipoMovimientoFilterEvent.build(), null)
    }

    override fun createBinding() = FragmentFilterListBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyFiltersItem = (binding as FragmentFilterListBinding).tblPaymentEstablishments.menu.findItem(R.id.apply_filters)
        (binding as FragmentFilterListBinding).tblPaymentEstablishments.setOnMenuItemClickListener {
            // An empty selection returns the clear code instead of an empty list.
            if(adapter.selectedTitles.isEmpty()) {
                setResult(Codes.REQUEST_CLEAR_MOVEMENT)
            } else {
                // toList copies the titles, so later changes to the adapter's selection do not
                // alter the bundle.
                val movementTypesSelected = bundleOf(
                    Codes.CHOICE_MOVEMENT_TYPE to adapter.selectedTitles.toList()
                )
                setResult(Codes.SELECTED_MOVEMENT_TYPE, movementTypesSelected)
            }
            // Returning true marks every menu click as handled.
            true
        }

        (binding as FragmentFilterListBinding).tblPaymentEstablishments.setNavigationOnClickListener { requireActivity().onBackPressed() }

        val recyclerView = (binding as FragmentFilterListBinding).rvPaymentEstablishments
        recyclerView.adapter = adapter
        // Light dividers, with top padding from R.dimen.dimen_8 cut to whole pixels and right
        // padding aligned to the tvSelection view.
        val dataDecorator: DataDecorator = DataDecorator.build {
            useWeakDivider()
            paddingTop = recyclerView.resources.getDimension(R.dimen.dimen_8).toInt()
            paddingViews(DataDecorator.PaddingViews(paddingViewRight = R.id.tvSelection))
        }
        recyclerView.addItemDecoration(DividerDecoration(dataDecorator))

        // Registered before setListItems so that the event it produces reaches setUpList.
        viewModel.events.observe(viewLifecycleOwner, ::setUpList)
        viewModel.setListItems(args.itemsMovements.toList())
    }

    private fun setUpList(event: LiveDataEvent<FilterAction?>) {
        val content = event.content
        // Null content or any other action type is ignored.
        if (content == null || content !is FilterAction.SetListItems) {
            return
        }
        val movements: List<ItemMovements> = content.itemMovements
        val selectionCallback: (Boolean) -> Unit = { isEnabled ->
            applyFiltersItem.isEnabled = isEnabled
        }

        adapter.movements = movements

        // Inicialización del estado de selección
        val checkedStates = movements.filter { it.isSelected }.map { it.text }
        adapter.initialSelection = checkedStates
        adapter.isEnableApply = selectionCallback

        // Establecer los checkedStates en SparseBooleanArray
        movements.forEachIndexed { index, items ->
            adapter.checkedStates.append(index, items.isSelected)
        }

        // indexOfValue returns -1 when no entry is true, so apply starts disabled unless an item
        // is preselected.
        val hasSelection = adapter.checkedStates.indexOfValue(true) >= 0
        selectionCallback(hasSelection)

        // Preselected titles are already in the result, so applying without changes returns them.
        adapter.selectedTitles.addAll(adapter.initialSelection)

        // A full refresh, because the whole list was replaced.
        adapter.notifyDataSetChanged()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
