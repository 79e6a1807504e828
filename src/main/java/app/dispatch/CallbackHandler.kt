/*
 * Routes callbacks from the dashboard's bottom navigation bar and from the chip group on the
 * collaborator-permissions step, with [target] and [arg] cast to the types each callback expects.
 * The navigation path clears the activity's filter state, logs a tab-tap event and hands the item
 * to NavigationUI. The chip path logs a permission-tap event, restyles every enabled chip as
 * unselected, then marks the checked chip as selected and records that a permission was chosen.
 * Neither shown override reads [kind], so a handler built with a mismatched [target] or [arg]
 * fails with a ClassCastException on its first callback.
 */
package app.dispatch

import android.view.MenuItem
import android.view.ViewGroup
import androidx.navigation.NavController
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.melvalor.core_app.extensions.ChipState
import com.melvalor.home.di.dashboard.LandingActivity
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorsRegistrationStepTwoFragment
import analytics.AnalyticsEvent
import databinding.FragmentNewCollaboratorStepTwoBinding
import app.ui2.styleChip
import app.analytics.events.DashboardEvents
import app.analytics.events.DashboardEvents.BottomMenuTab
import com.google.android.material.navigation.NavigationBarView
import androidx.navigation.ui.NavigationUI

/**
 * Callback object for several callback interfaces. Where a method serves more
 * than one callback, [kind] selects the behaviour; [target] and [arg] hold the
 * captured values.
 */
class CallbackHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?
) : NavigationBarView.OnItemSelectedListener,
    ChipGroup.OnCheckedChangeListener {

    /**
     * Requires [target] to be a LandingActivity and [arg] its NavController; the returned Boolean
     * is whatever NavigationUI reports about navigating to the item's destination.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = target as LandingActivity
        val navController = arg as NavController
        val viewModel = activity.viewModel
        // Filters and the selected establishment are cleared on every tap, including a tap on an
        // id that maps to no event, so each tab starts without selections carried over from the
        // last screen.
        viewModel.activeFilters.clear()
        viewModel.selectedEstablishment = null
        val event = when (item.itemId) {
            R.id.main_home -> DashboardEvents.bottomMenuTap(BottomMenuTab.DETAILS_INIT)
            R.id.home_balance -> DashboardEvents.bottomMenuTap(BottomMenuTab.DETAILS_WELMENIA)
            R.id.home_transfer -> DashboardEvents.bottomMenuTap(BottomMenuTab.DETAILS_MOVEMENTS)
            R.id.settings -> DashboardEvents.bottomMenuTap(BottomMenuTab.DETAILS_OPTIONS)
            else -> null
        }
        // An unrecognised menu id logs nothing, but navigation is still attempted below.
        if (event != null) {
            activity.dashboardViewModel.logGoogleAnalytics(event.build(), null)
        }
        return NavigationUI.onNavDestinationSelected(item, navController)
    }

    /**
     * Requires [target] to be the step-two fragment and [arg] its view binding; ids other than the
     * two permission chips log nothing but still go through the restyling below.
     */
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        val fragment = target as CollaboratorsRegistrationStepTwoFragment
        val binding = arg as FragmentNewCollaboratorStepTwoBinding
        when (checkedId) {
            R.id.chipPermissionFull -> fragment.viewModel.logLegacyEvent(
                AnalyticsEvent.EventParams(
                    "tap_action",
                    mapOf(
                        "screen" to "agregar_permisos_colaborador",
                        "section" to "colaboradores",
                        "details" to "colaboradores_tap_permisos_todos"
                    )
                ),
                null
            )
            R.id.chipPermissionSale -> fragment.viewModel.logLegacyEvent(
                AnalyticsEvent.EventParams(
                    "tap_action",
                    mapOf(
                        "screen" to "agregar_permisos_colaborador",
                        "section" to "colaboradores",
                        "details" to "colaboradores_tap_permisos_venta"
                    )
                ),
                null
            )
        }
        val chipGroup: ViewGroup = binding.chipGroupPermission

        val childLen = chipGroup.childCount

        // Reset every enabled chip before marking the checked one.
        for (i in 1..childLen) {
            val view = chipGroup.getChildAt(i - 1)
            val chip = view as Chip
            // Disabled chips keep whatever style they already have.
            if (chip.isEnabled) {
                styleChip(chip, ChipState.UNSELECTED, fragment.requireContext())
            }
        }

        // This runs after the reset loop so that the checked chip's selected style is not
        // overwritten back to unselected.
        styleChip(
            group.findViewById<Chip>(checkedId),
            ChipState.SELECTED,
            fragment.requireContext()
        )

        // Set to true whichever chip was checked, so the flag records only that some choice was
        // made.
        fragment.viewModel.permissionSelected.setValue(true)
    }

    /**
     * These constants are possible values for [kind]; neither callback above branches on them.
     */
    companion object {
        const val KIND_SUBMIT_STILL_CAPTURE = 0
        const val KIND_CAMERA_X = 1
        const val KIND_TAKE_PICTURE_INTERNAL = 2
        const val KIND_READER_CREATION_CALLBACK = 3
        const val KIND_INIT_INTERNAL = 4
        const val KIND_APPLY_NEW_PATTERN = 6
    }
}
