/*
 * Shows a searchable, selectable list of establishments and keeps a select-all header, the
 * toolbar's apply-filters item and an empty-state view consistent with the current selection and
 * search text. onViewCreated wires the adapter, toolbar, search field and a child dialog result
 * listener, then asks the view model to load data, passing whether the network is available.
 * refreshSelectionHeader maps a list to one of three header states through updateSelectionState,
 * and showContent switches between the list and the empty state. A "yes" collaborator answer from
 * the dialog leads to the collaborator home screen, carrying the selected establishment IDs.
 */
package com.melvalor.core_app.features.establishment

import android.os.Bundle
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import utils.isNetworkAvailable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.melvalor.core_app.Constants
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import com.dorvelor.mobile.comercios.R

import analytics.AnalyticsEvent
import analyticsevents.EstablecimientosEvents
import ui.binding.FragmentListEstablishmentsBinding
import app.establishment.list.CollaboratorErrorDialogHandler
import app.establishment.list.EstablishmentListCallback
import app.establishment.list.EstablishmentSelectionViewModel
import app.establishment.list.EstablishmentsAdapter
import app.establishment.list.ListEstablishmentsFragmentArgs
import app.establishment.list.ListEstablishmentsMenuListener
import app.establishment.list.SearchTextWatcher
import app.ui2.hideView
import app.ui2.showView
import org.koin.androidx.viewmodel.ext.android.viewModel

class ListEstablishmentsFragment: BaseFragment<FragmentListEstablishmentsBinding, BaseActivity<*>>() {

    val viewModel: EstablishmentSelectionViewModel by viewModel()
    val navArgs: ListEstablishmentsFragmentArgs by navArgs()

    /**
     * Assigned in onViewCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var establishmentsAdapter: EstablishmentsAdapter

    override fun createBinding(): FragmentListEstablishmentsBinding {
        return FragmentListEstablishmentsBinding.inflate(layoutInflater)
    }

    companion object {
        const val defaultIndex: Int = 0
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen logs the event again; the
        // collaborators entry point logs a virtual_screen event with its own screen and section,
        // and any other updateScreen value logs the standard establishments screen event.
        when (navArgs.updateScreen) {
            Constants.UpdateScreen.COLLABORATORS -> viewModel.logEvent(
                AnalyticsEvent.EventParams(
                    "virtual_screen",
                    mapOf(
                        "screen" to "agregar_establecimientos_colaborador",
                        "section" to "colaboradores"
                    )
                ),
                null
            )

            else -> {
                viewModel.logEvent(EstablecimientosEvents.establecimientosScreen, null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStatusBarColor(R.color.neutral_bg)

        establishmentsAdapter = EstablishmentsAdapter(
            EstablishmentListCallback(
                this
            )
        )

        binding.rvEstablishments.apply {
            adapter = establishmentsAdapter
        }

        // A separate ListEstablishmentsMenuListener instance serves as the events observer, and
        // another handles toolbar menu clicks on the next line.
        viewModel.events.observe(viewLifecycleOwner, ListEstablishmentsMenuListener(this))

        binding.tblEstablishments.setOnMenuItemClickListener(ListEstablishmentsMenuListener(this))
        // Back navigation goes through the dispatcher so that any registered back callbacks still
        // apply.
        binding.tblEstablishments.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.tiEstablishmentsSearch.addTextChangedListener(SearchTextWatcher(this))
        // Gaining focus always passes false, so the list stays shown. On losing focus, empty or
        // null text passes true (empty state), while typed text such as "abc" passes false and
        // keeps the list.
        binding.tiEstablishmentsSearch.setOnFocusChangeListener { _, hasFocus ->
            showContent(
                if (hasFocus) false else binding.tiEstablishmentsSearch.text.isNullOrEmpty()
            )
        }

        // The clear icon empties the text, resets the filter with null and shows the empty state.
        // clearFocus comes last, so the focus listener then runs with empty text and passes true
        // again, keeping the same state.
        binding.tilEstablishmentSearch.setEndIconOnClickListener {
            binding.tiEstablishmentsSearch.setText("")
            viewModel.filterEstablishments(null)
            showContent(true)
            binding.tilEstablishmentSearch.clearFocus()
        }

        childFragmentManager.setFragmentResultListener(
            "key_dialog",
            viewLifecycleOwner,
            FragmentResultListener { key, bundle ->
                key.takeIf { it == "key_dialog" } ?: return@FragmentResultListener
                // Without a result string, nothing is dismissed or navigated.
                val result = bundle.getString(ApplyFiltersFragment.RESULT_KEY) ?: return@FragmentResultListener
                val navController = requireActivity().findNavController(R.id.nav_host_fragment)
                // Navigates up for every result that carries a string, so only
                // COLLABORATOR_ACTION_YES goes on to the collaborator home.
                navController.navigateUp()

                if (result == Constants.COLLABORATOR_ACTION_YES) {
                    // The IDs are read from the view model at the moment the answer arrives.
                    val action =
                        ApplyFiltersFragmentDirections.goToNavigationHomeCollaborator(
                            isFromAddEstablishments = true,
                            ids = viewModel.getSelectedEstablishmentsIds(),
                        )
                    findNavController().navigate(action)
                }
            }
        )

        with(viewModel) {
            hasError.observe(viewLifecycleOwner, Observer(CollaboratorErrorDialogHandler(this@ListEstablishmentsFragment)))
            // Loading starts once per view creation, using the connectivity state at that moment.
            loadEstablishments(requireContext().isNetworkAvailable())
        }
    }

    /**
     * all{} is true for an empty list, so an empty list takes the first branch and enables
     * apply-filters. Example: five items with two selected reach the else branch, giving argValue
     * "2" and leaving the checkbox's checked state unchanged.
     */
    fun refreshSelectionHeader(establishments: List<EstablishmentsData>) {
        when {
            establishments.all { it.isSelected } -> {
                updateSelectionState(
                    isChecked = true,
                    textRes = R.string.establishments_all_selected,
                    argValue = null,
                    iconRes = R.drawable.ic_check_selected,
                    canApplyFilters = true
                )
            }
            establishments.none { it.isSelected } -> {
                updateSelectionState(
                    isChecked = false,
                    textRes = R.string.establishments_select_all,
                    argValue = null,
                    iconRes = R.drawable.ic_check_unselected,
                    canApplyFilters = false
                )
            }
            else -> {
                updateSelectionState(
                    isChecked = null,
                    textRes = R.string.establishments_selected,
                    argValue = establishments.filter { it.isSelected }.count().toString(),
                    iconRes = R.drawable.ic_check_some_selected,
                    canApplyFilters = true
                )
            }
        }
    }


    /**
     * true hides the list, the selection header and the divider, and shows itemState. false shows
     * the list, but the header and divider stay hidden while any search text exists; for example,
     * "caf" hides them and an empty field shows them.
     */
    fun showContent(showEmptyState: Boolean) {
        if (showEmptyState) {
            binding.rvEstablishments.hideView()
            binding.grpEstablishmentSelected.hideView()
            binding.divider.hideView()
            binding.itemState.showView()
        } else {
            binding.rvEstablishments.showView()
            binding.itemState.hideView()
            if ((binding.tiEstablishmentsSearch.text?.length ?: 0) > 0) {
                binding.grpEstablishmentSelected.hideView()
                binding.divider.hideView()
            } else {
                binding.grpEstablishmentSelected.showView()
                binding.divider.showView()
            }
        }
    }

    /**
     * The select-all checkbox's form: everything checked (or nothing), its text and icon; filters
     * can be applied only with something checked.
     */
    fun updateSelectionState(@StringRes textResId: Int, @DrawableRes iconResId: Int, showSelectAll: Boolean) =
        updateSelectionState(
            isChecked = showSelectAll,
            textRes = textResId,
            iconRes = iconResId,
            canApplyFilters = showSelectAll
        )

    /**
     * A null isChecked leaves the checkbox as it is, which the partial-selection case relies on. A
     * non-null argValue is inserted into textRes as a format argument.
     */
    fun updateSelectionState(
        isChecked: Boolean? = null,
        @StringRes textRes: Int,
        argValue: String? = null,
        @DrawableRes iconRes: Int,
        canApplyFilters: Boolean
    ) {
        val menuItem = binding.tblEstablishments.menu.findItem(R.id.apply_filters)

        isChecked?.let {
            binding.cEstablishmentsSelected.isChecked = it
        }
        binding.tvEarlyEstablishmentsSelected.text = argValue?.let { getString(textRes, it) } ?: getString(textRes)
        // Zeros mean no drawable in the start, top and bottom slots, so the icon appears only at
        // the end.
        binding.cEstablishmentsSelected.setCompoundDrawablesWithIntrinsicBounds(0,0,iconRes,0)
        // Enables apply-filters only for states that allow it, so the toolbar action follows the
        // selection.
        menuItem.isEnabled = canApplyFilters
    }



}
