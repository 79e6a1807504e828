/*
 * Drives a filter screen built from navigation arguments. Each FilterData in the argument list
 * reveals its group of fields and seeds a fragment-scoped view model. The observers registered in
 * onViewCreated receive those view models' events and are handed this fragment to update it.
 * Establishment and movement-type choices are made on other screens; the movement-type choice
 * comes back through a fragment result that rebuilds the list's selection and binds it again. The
 * date field's text is the stored state that the getters parse back into day or month ranges.
 */
package com.melvalor.core_app.features.filters

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.annotation.Keep
import androidx.navigation.fragment.navArgs

import com.google.android.material.datepicker.MaterialDatePicker
import com.melvalor.core_app.Constants
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.home.di.dashboard.LandingActivity
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.core_app.features.filters.movements_type.Codes
import com.melvalor.core_app.features.filters.movements_type.ItemMovements
import com.dorvelor.mobile.comercios.R

import ui.binding.FilterBinding
import app.filters.ActionClickListener
import app.dialog.CallbackObserver
import app.dialog.ForwardingObserver
import app.dialog.LiveDataObserver
import app.details.adapter.ClickHandler
import app.dispatch.UiCallbackDispatcher
import app.establishment.filter.FilterCheckedListener
import app.filters2.AmountObserver
import app.filters2.DateByMonthObserver
import app.filters2.DateObserver
import app.filters2.DayRangeViewModel
import app.filters2.EstablishmentEvent
import app.filters2.EstablishmentObserver
import app.filters2.FilterAction
import app.filters2.FilterAnalytics
import app.filters2.FilterClickListener
import app.filters2.FilterDirections
import app.filters2.FilterFragmentsArgs
import app.filters2.FilterSetUpState
import app.filters2.FilterViewModel
import app.filters2.ListObserver
import app.filters2.MonthRangeViewModel
import app.filters2.SetUpViewModel
import app.filters2.UpdateObserver
import app.ui2.DateUtils2
import app.ui2.setDebouncedClickListener
import app.ui2.setVisibleOrGone
import app.ui2.showView
import app.viewmodel2.fragmentViewModel
import analyticsevents.FiltroMovimientosEvents
import format.currency.formatCurrency
import cyverio.CyveRioViewModel
import telrotia.FilterMovementsTypeViewModel
import androidx.core.util.Pair as DateRangePair
import app.navigation.navigateSafe
import androidx.navigation.fragment.findNavController

class FilterFragments : BaseFragment<FilterBinding, LandingActivity>() {

    /**
     * Supplies filterParent for the analytics choice and the nullable filtersList that decides
     * which groups appear.
     */
    val args: FilterFragmentsArgs by navArgs()
    /**
     * Each view model is scoped to this fragment and created on first access without locking, so
     * it is read only from lifecycle and click callbacks on the main thread.
     */
    val dateViewModel: DayRangeViewModel by fragmentViewModel(lazyMode = LazyThreadSafetyMode.NONE)
    val monthViewModel: MonthRangeViewModel by fragmentViewModel(lazyMode = LazyThreadSafetyMode.NONE)
    private val amountViewModel: SetUpViewModel by fragmentViewModel(lazyMode = LazyThreadSafetyMode.NONE)
    val mainViewModel: FilterViewModel by fragmentViewModel(lazyMode = LazyThreadSafetyMode.NONE)
    val establishmentViewModel: CyveRioViewModel by fragmentViewModel(lazyMode = LazyThreadSafetyMode.NONE)
    val listViewModel: FilterMovementsTypeViewModel by fragmentViewModel(lazyMode = LazyThreadSafetyMode.NONE)

    private var dateRangePicker: MaterialDatePicker<DateRangePair<Long, Long>>? = null

    /**
     * The range picker the date observers build and show; set by them before it is shown.
     */
    lateinit var datePicker: MaterialDatePicker<DateRangePair<Long, Long>>

    /**
     * The day range written in the date field, or null while it shows the hint.
     */
    val selectedDateRange: DateRangePair<Long, Long>?
        @JvmName("selectedDateRangeValue") get() = getSelectedDateRangeMillis()

    /**
     * The month range written in the date field, or null while it shows the hint.
     */
    val selectedDateByMonthRange: DateRangePair<Long, Long>?
        get() = getSelectedDateRange()

    /**
     * Set in onViewCreated; enableApplyButton called before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var menuItemApply: MenuItem

    override fun createBinding(): FilterBinding {
        return FilterBinding.inflate(layoutInflater)
    }

    /**
     * Runs on every resume, including returns from the establishment or movement-type screens, so
     * the movements event is logged again each time; any other updateScreen value logs nothing.
     */
    override fun onResume() {
        super.onResume()
        when (mainViewModel.updateScreen) {
            Constants.UpdateScreen.MOVEMENTS ->
                mainViewModel.logGoogleAnalytics(FiltroMovimientosEvents.movimientosFilterEvent.build(), null)
            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every type other than DAILY_WELMENIA logs the monthly event, PAYMENT_HISTORY and
        // OTHER included.
        mainViewModel.logGoogleAnalytics(if (args.filterParent == FilterType.DAILY_WELMENIA) {
            FilterAnalytics.dailyFilterEvent.build()
        } else {
            FilterAnalytics.monthlyFilterEvent.build()
        }, null)

        setStatusBarColor(R.color.neutral_bg)

        // Looked up before observers and listeners are attached, because anything reaching
        // enableApplyButton needs this item.
        menuItemApply = binding.tblLiquidation.menu.findItem(R.id.apply_filters)

        // Observers are attached before bindFilter runs, so the events that binding posts have a
        // receiver.
        dateViewModel.rangeEvent.observe(viewLifecycleOwner, CallbackObserver(9, DateObserver(this)))
        monthViewModel.rangeEvent.observe(viewLifecycleOwner, ForwardingObserver(9, DateByMonthObserver(this)))
        amountViewModel.setUpEvents.observe(viewLifecycleOwner, ForwardingObserver(5, AmountObserver(this)))
        establishmentViewModel.events.observe(viewLifecycleOwner, CallbackObserver(10, EstablishmentObserver(this)))
        listViewModel.events.observe(viewLifecycleOwner, ForwardingObserver(10, ListObserver(this)))
        mainViewModel.filterEvents.observe(viewLifecycleOwner, ForwardingObserver(6, UpdateObserver(this)))

        // A null or empty list binds nothing; otherwise filters are bound in list order, and later
        // ones overwrite shared views such as tvFilterDate.
        args.filtersList?.takeIf { it.isNotEmpty() }?.forEach(::bindFilter)

        // The movement-type step hands back the chosen titles (or none): they become the list's
        // selection, which bindFilter shows again.
        parentFragmentManager.setFragmentResultListener(Codes.MOVEMENT_TYPE_RESULT, viewLifecycleOwner) { _, result ->
            @Suppress("DEPRECATION") val chosen = (result.get(Codes.CHOICE_MOVEMENT_TYPE) as? List<*>).orEmpty()
            // Keeps every item's text and marks it selected only if that text is among the
            // returned titles; with items A, B, C and a result of [C], only C ends up selected,
            // and an empty result clears all selections.
            listViewModel.movements = listViewModel.movements.map { ItemMovements(it.text, it.text in chosen) }
            // Rebinds only movement-type filters so their label reflects the new selection without
            // re-posting the other filters' events.
            args.filtersList?.filterIsInstance<FilterData.FilterMovementsType>()?.forEach(::bindFilter)
        }

        binding.tvFilterClear.setOnClickListener(FilterClickListener(this, ZERO))
        binding.tblLiquidation.setOnMenuItemClickListener(UiCallbackDispatcher(this, 10))
        binding.cbFilterRange.setOnCheckedChangeListener(FilterCheckedListener(this, 1))
        binding.tblLiquidation.setNavigationOnClickListener(FilterClickListener(this, 1))
    }

    /**
     * Shows the views for one filter kind, posts its preset values to the matching view model and
     * wires the click that opens its picker or screen.
     */
    fun bindFilter(filter: FilterData) {
        when (filter) {
            is FilterData.FilterDate -> {
                binding.groupFilterDate.showView()
                binding.tvFilterDate.text = getString(filter.title)

                // A missing end date makes a one-day range, so dateFrom X with no dateTo posts (X,
                // X); with no dateFrom nothing is posted and the field keeps its hint.
                filter.dateFrom?.let { dateFrom ->
                    dateViewModel.postRange(dateFrom, filter.dateTo ?: dateFrom)
                }

                binding.tiFilterDate.setOnClickListener(ActionClickListener(3, this, filter))
            }
            is FilterData.FilterDateByMonth -> {
                binding.groupFilterDateByMonth.showView()
                // Both date kinds share tvFilterDate and tiFilterDate; only the view model and
                // click handler differ.
                binding.tvFilterDate.text = getString(filter.title)

                filter.dateFrom?.let { dateFrom ->
                    monthViewModel.postRange(dateFrom, filter.dateTo ?: dateFrom)
                }

                binding.tiFilterDate.setOnClickListener(ClickHandler(3, this, filter))
            }
            is FilterData.FilterAmount -> {
                binding.tvFilterAmountTotal.text = getString(filter.title)
                // Shown only with an amount filter: the apply reads its visibility as "amount offered".
                binding.tvFilterAmountTotal.showView()

                // A simple amount carries only amountFrom; a range carries both bounds, and a null
                // bound stays null instead of being formatted.
                val amount = if (filter.isAmountSimple) {
                    FilterSetUpState.SetUpNetTotal(filter.amountFrom?.formatCurrency())
                } else {
                    FilterSetUpState.SetUpRangeNetTotal(
                        rangeNetTotalFrom = filter.amountFrom?.formatCurrency(),
                        rangeNetTotalTo = filter.amountTo?.formatCurrency()
                    )
                }

                amountViewModel.setUpEvents.postValue(LiveDataEvent(amount))
            }
            is FilterData.FilterListEstablishment -> {
                binding.grpEstablishment.showView()
                binding.tvFilterEstablishment.text = getString(filter.title)

                // The filter's own establishment wins; the view model's current selection is used
                // only when the filter has none.
                establishmentViewModel.events.postValue(LiveDataEvent(EstablishmentEvent.SetSelection(
                    filter.establishmentSelected ?: establishmentViewModel.selectedEstablishment
                )))

                binding.tiFilterList.setDebouncedClickListener {
                    findNavController().navigateSafe(
                        FilterDirections.GoToFilterEstablishmentFragment(
                            mainViewModel.establishments.toTypedArray(),
                            binding.tiFilterList.text.toString().takeIf {
                                getString(R.string.hint_filter_establishment) != it
                            }?.run {
                                mainViewModel.selectedEstablishment
                            }
                        )
                    )
                }
            }
            is FilterData.FilterMovementsType -> {
                binding.grpList.showView()
                binding.tvFilterList.text = getString(filter.title)

                // Falls back to the filter's own items when nothing was chosen yet
                listViewModel.movements.ifEmpty { filter.itemsList }.also { movements ->
                    listViewModel.movements = movements
                    listViewModel.events.postValue(LiveDataEvent(
                        movements.filter { item -> item.isSelected }.run {
                            when (size) {
                                0 -> FilterAction.PreSelection(labelItem = R.string.hint_filter_list_movements)
                                1 -> FilterAction.PreSelection(
                                    text = first().text,
                                    labelItem = R.string.hint_filter_list_movements
                                )
                                else -> FilterAction.PreSelection(
                                    account = size,
                                    labelItem = R.string.filter_list
                                )
                            }
                        }
                    ))
                }

                binding.tiList.setDebouncedClickListener {
                    findNavController().navigateSafe(
                        FilterDirections.GoToFilterMovementsType(
                            listViewModel.movements.ifEmpty { filter.itemsList }.toTypedArray()
                        )
                    )
                }
            }
        }
    }

    /**
     * Expects text shaped like "start - end"; the first part is parsed with true and the second
     * with false, and the hint or an empty field gives null.
     */
    fun getSelectedDateRange(): DateRangePair<Long, Long>? {
        return if (binding.tiFilterDate.text.toString().run {
                getString(R.string.hint_filter_date) == this || length == 0
            }) {
            null
        } else {
            binding.tiFilterDate.text.toString().let { dates ->
                dates.split("-").let {
                    DateRangePair(
                        DateUtils2.parseMonthYear(it[0].trim(), true),
                        DateUtils2.parseMonthYear(it[1].trim(), false)
                    )
                }
            }
        }
    }

    /**
     * Same hint and empty checks as the month version, but both parts are read as short day dates.
     */
    fun getSelectedDateRangeMillis(): DateRangePair<Long, Long>? {
        return if (binding.tiFilterDate.text.toString().run {
                getString(R.string.hint_filter_date) == this || length == 0
            }) {
            null
        } else {
            binding.tiFilterDate.text.toString().let { dates ->
                dates.split("-").map(String::trim).map(DateUtils2::parseShortDate).let {
                    DateRangePair(it[0], it[1])
                }
            }
        }
    }

    /**
     * Returns the date field's text unchanged, or null while it is empty or still shows the hint.
     */
    fun getDateText(): String? {
        binding.tiFilterDate.text.toString().let { dates ->
            return if (getString(R.string.hint_filter_date) == dates || dates.isEmpty()) {
                null
            } else {
                binding.tiFilterDate.text.toString()
            }
        }
    }

    /**
     * Enables the apply menu item and shows the clear action together; nothing here disables them
     * again.
     */
    fun enableApplyButton() {
        menuItemApply.isEnabled = true
        binding.tvFilterClear.setVisibleOrGone(true)
    }

    /**
     * Kept by the shrinker because the value arrives as the filterParent navigation argument; only
     * DAILY_WELMENIA changes behavior here, since every other value logs the monthly event.
     */
    @Keep
    enum class FilterType {
        DAILY_WELMENIA,
        MONTHLY_WELMENIA,
        PAYMENT_HISTORY,
        OTHER
    }

    companion object {
        /**
         * Passed to the clear action's listener, while the toolbar navigation listener gets 1.
         */
        private const val ZERO = 0
    }
}
