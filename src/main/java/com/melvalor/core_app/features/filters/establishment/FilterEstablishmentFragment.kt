/*
 * Shows the establishment list passed in through navigation arguments and lets the user pick one.
 * The list goes through establishmentViewModel and returns as a SetEstablishmentList event that
 * fills the adapter. Tapping a row stores the choice and enables the apply item. Applying writes
 * the choice into the activity-shared FilterViewModel, then navigates back with it.
 */
package com.melvalor.core_app.features.filters.establishment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import app.filters2.EstablishmentEvent
import filters.EstablishmentFilter
import filters.FilterEvent
import app.filters2.FilterViewModel
import cyverio.EstablishmentAdapter
import cyverio.CyveRioViewModel
import cyverio.FilterEstablishmentFragmentArgs
import binding.FragmentFilterEstablishmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FilterEstablishmentFragment :
    BaseFragment<FragmentFilterEstablishmentBinding, BaseActivity<*>>() {

    override fun createBinding(): FragmentFilterEstablishmentBinding = FragmentFilterEstablishmentBinding.inflate(layoutInflater)

    private lateinit var applyFiltersItem: MenuItem

    /**
     * Stays null until a row is tapped, so leaving before that returns null.
     */
    var selectedEstablishment: EstablishmentItem? = null

    val establishmentViewModel: CyveRioViewModel by viewModel()
    val sharedViewModel: FilterViewModel by activityViewModel()

    private val establishmentAdapter: EstablishmentAdapter = EstablishmentAdapter()
    private val establishmentArgs: FilterEstablishmentFragmentArgs by navArgs()

    /**
     * Only SetEstablishmentList changes the screen, and other event contents are ignored.
     */
    private fun establishmentObserver(eventData: LiveDataEvent<EstablishmentEvent>) {
        when (val content = eventData.getContent()) {
            is EstablishmentEvent.SetEstablishmentList -> {
                establishmentAdapter.setItems(
                    content.establishmentItems,
                    ::onEstablishmentItemSelected
                )
                // The preselection from the arguments is reapplied after setItems each time a list
                // event arrives.
                establishmentArgs.establishmentSelected?.let { establishment ->
                    establishmentAdapter.setSelectedItem(establishment)
                }

            }
            else -> Unit
        }
    }


    private fun onEstablishmentItemSelected(item: EstablishmentItem) {
        // applyFiltersItem is lateinit and assigned in onViewCreated, so this relies on rows being
        // tapped only after the view exists.
        applyFiltersItem.isEnabled = true
        selectedEstablishment = item
    }

    private fun goPrevious() {
        validNavigateToPrevious(SELECTED_ESTABLISHMENT_RESULT, selectedEstablishment)
    }


    /**
     * Registered for the whole toolbar menu, but only the apply item builds a filter.
     */
    private fun onMenuItemSelected(it: MenuItem): Boolean {
        if (applyFiltersItem == it) {
            sharedViewModel.events.apply {
                // This is null unless the shared events hold a SetFilters, for example when
                // nothing has been emitted yet.
                val currentEstablishmentsFilter =
                    this.value?.getContent()?.let { filter ->
                        if (filter is FilterEvent.SetFilters) {
                            filter.filter.cyveRio
                        } else null
                    }

                // Keeps the existing fromEstablishment and toEstablishment flags so that only the
                // selection changes. With no current filter both flags become false.
                val (filterFrom, filterTo) = currentEstablishmentsFilter?.let { current ->
                    Pair(current.fromEstablishment, current.toEstablishment)
                } ?: kotlin.run {
                    Pair(false, false)
                }

                val newEstablishmentsFilter = EstablishmentFilter(
                    fromEstablishment = filterFrom,
                    toEstablishment = filterTo,
                    selectedEstablishment = selectedEstablishment
                )

                sharedViewModel.buildFilter(
                    filterEstablishment = newEstablishmentsFilter
                )

                goPrevious()
            }

        }
        // Returns true for every item, so all toolbar menu clicks count as handled.
        return true
    }

    private fun onBackClicked() {
        // Unlike apply, back returns the selection without calling buildFilter.
        goPrevious()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyFiltersItem = binding.tblPaymentEstablishments.menu.findItem(R.id.apply_filters)

        binding.tblPaymentEstablishments.setOnMenuItemClickListener(::onMenuItemSelected)
        binding.tblPaymentEstablishments.setNavigationOnClickListener { onBackClicked() }

        binding.rvPaymentEstablishments.apply {
            adapter = establishmentAdapter
            addItemDecoration(DividerDecoration(
                DataDecorator.DataDecoratorBuilder()
                    .useWeakDivider()
                    .paddingTop(resources.getDimension(R.dimen.dimen_8).toInt())
                    .paddingViews(DataDecorator.PaddingViews(R.id.imv_establishment_brand_icon))
                    .build()
            ))
        }

        establishmentViewModel.events.observe(viewLifecycleOwner, Observer(::establishmentObserver))
        // The observer is attached first. The adapter fills only when the view model emits
        // SetEstablishmentList for this list.
        establishmentViewModel.setEstablishmentList(establishmentArgs.establishmentList)
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
