/*
 * Shows the payment projection passed in the navigation arguments as a list with month headers.
 * The array is grouped by month, and each day becomes either a holiday row or an amount row. The
 * result is submitted once to the adapter. After display, ProjectionsLoadAction is run with this
 * fragment. The view model, binding and error handler are exposed lazily for that action and the
 * screen's observers.
 */
package com.melvalor.home.di.dashboard.projections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.DateUtils2
import app.ui2.toTitleCase
import com.dorvelor.mobile.comercios.R
import databinding.ProjectionsBinding
import errorhandling.ErrorSheetHandler
import com.melvalor.home.domain.entity.dashboard.ProjectionData
import org.koin.androidx.viewmodel.ext.android.viewModel
import projection.model.ProjectionItem
import projection.ui.ProjectionsAdapter
import projection.ui.ProjectionsFragmentArgs
import projection.ui.ProjectionsLoadAction
import projection.ui.ProjectionsViewModel

/**
 * The future-payment projection, opened from the dashboard's next-liquidation card: the days to
 * come grouped by month, each with its amount, and the holidays (no payments).
 */
class ProjectionsFragment : Fragment() {

    /**
     * Scoped to this fragment through Koin.
     */
    val viewModel by viewModel<ProjectionsViewModel>()
    private val args by navArgs<ProjectionsFragmentArgs>()
    /**
     * Rows are not clickable: the item callback does nothing.
     */
    private val adapter = ProjectionsAdapter { _, _ -> }

    /** The layout's views (the projections list), bound from the created view. */
    val binding: ProjectionsBinding get() = ProjectionsBinding.bind(requireView())

    /** The screen's view model, for the observers and actions that reach it as a lazy value. */
    val projectionsViewModel: Lazy<ProjectionsViewModel> = lazy { viewModel }

    /** Shows the screen's load errors, with the retry its observer sets. */
    val errorHandler: Lazy<ErrorSheetHandler> = lazy { ErrorSheetHandler { requireView() } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_projections, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager and adapter are set before the list is submitted.
        view.findViewById<RecyclerView>(R.id.rv_projections).run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ProjectionsFragment.adapter
        }
        // Built once from the arguments; no load runs, so the list is exactly what the dashboard
        // card passed.
        adapter.submitList(args.projectionsData.toList().toProjectionItems())
        // The projection has been seen: its first-time hint is not offered again.
        ProjectionsLoadAction(this).invoke()
    }

    /** A month header before the first day of each month, then the days (holidays apart). */
    private fun List<ProjectionData>.toProjectionItems(): List<ProjectionItem> =
        groupBy { DateUtils2.formatDate(it.date, "MMMM yyyy").toTitleCase() }.flatMap { (month, days) ->
            listOf<ProjectionItem>(ProjectionItem.ProjectionMonthItem(month)) + days.map {
                // Matched exactly against HOLIDAY; any other status, including null or other
                // casing, becomes an amount row.
                if (it.status == HOLIDAY) {
                    // Holiday rows show only the labelled date, without an amount.
                    ProjectionItem.ProjectionHolidayItem(getString(R.string.home_projection_holiday, it.dateFormat))
                } else {
                    // Uses the already formatted date; the amount is passed to the adapter as it
                    // is.
                    ProjectionItem.ProjectionDataItem(it.dateFormat, it.amount)
                }
            }
        }

    companion object {
        /**
         * Status value in ProjectionData that marks a day without payments.
         */
        private const val HOLIDAY = "HOLIDAY"
    }
}
