/*
 * Shows movements in one of two modes, a unified list or an online list, with filter chips, a link
 * to a filter screen and paging as the list scrolls. onViewCreated wires everything in order: it
 * builds the paging listener, the chip and list adapters, the observers on the transaction view
 * model, the header clear actions and the starting filter set, then asks for the first page. The
 * movementsType field is the shared switch: every request passes it, and the two result observers
 * drop any result that does not match it. Every request reads filtersData from the activity-scoped
 * filter view model at the moment it is made. The empty, error and retry screens all reuse one
 * state view that swaps places with the list.
 */
package com.melvalor.home.di.movements

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import utils.isNetworkAvailable
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import movements.adapter.MovementsAdapter
import app.analytics.events.MovementEvents
import app.ui.state.FlagsCallbacks
import app.ui.state.ListCallbacks
import app.filters.FilterChipAdapter
import com.melvalor.core_app.Constants.UpdateScreen
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.features.filters.FilterData
import com.melvalor.core_app.features.filters.movements_type.ItemMovements
import com.dorvelor.mobile.comercios.R
import databinding.FragmentTransferMovementsBinding
import app.ui2.hideView as hide
import app.ui2.setDebouncedClickListener
import app.ui2.setVisibleOrGone
import app.ui2.showView as show
import app.ui2.updateRadioTextStyle
import app.filters2.FilterRequest
import app.filters2.FilterViewModel
import app.navigation.navigateSafe as safeNavigate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.pagination.LoadMoreScrollListener
import ui.state.ButtonStyle
import ui.state.StateData
import balance.state.MovementTypes
import app.movements.lambdas.MovementsNavDirections
import app.ui.pagination.LoadMoreScrollListener.ScrollData
import com.melvalor.home.domain.entity.movements.MovementsData
import com.melvalor.home.domain.entity.unifiedmovement.UnifiedMovementData
import movements.adapter.TransactionSection
import movements.state.MovementsState
import movements.state.UnifiedMovementsState

internal class TransferMovementsFragment : BaseFragment<FragmentTransferMovementsBinding, BaseActivity<*>>() {

	val transactionViewModel: TransactionViewModel by viewModel()

	/**
	 * Scoped to the activity, so the filter state it holds outlives this fragment's view and is
	 * shared with any other fragment of that activity that asks for it.
	 */
	val filterViewModel: FilterViewModel by activityViewModel()

	/**
	 * Chooses which list is requested and which result observer acts; it stays UNIFIED until the
	 * toggle picks the online button.
	 */
	var movementsType: TransactionViewModel.MovementsType = TransactionViewModel.MovementsType.UNIFIED

	private lateinit var filters: FilterRequest.Builder

	/**
	 * Adapter of the movements list; both result observers and the disclaimer action replace its
	 * contents through submitList.
	 */
	private val sharedState = MovementsAdapter()

	private val flags by inject<FlagsCallbacks>()

	private val events by inject<ListCallbacks>()

	private lateinit var filterAdapter: FilterChipAdapter

	/**
	 * Null until onViewCreated builds it, so infiniteScroll throws on any read before then.
	 */
	private var progressController: LoadMoreScrollListener? = null

	/** The list's paging listener, which the movements tab listener sends back to page 0. */
	val infiniteScroll: LoadMoreScrollListener get() = progressController!!

	companion object {

		private const val ZERO = 0

		/** The movements asked for a page, as the first load asks for them. */
		private const val PAGE_SIZE = 20

		/**
		 * Error state used for online results: an icon, a description and a reload button, with no
		 * title.
		 */
		private fun showDefaultError(fragment: TransferMovementsFragment) {

			fragment.errorScreen(
				iconRes = R.drawable.ic_services_error,
				descriptionRes = R.string.home_movements_error,
				buttonTextRes = R.string.txt_reload
			)
		}
	}

	override fun createBinding(): FragmentTransferMovementsBinding {

		return FragmentTransferMovementsBinding.inflate(layoutInflater)
	}

	override fun onResume() {
		super.onResume()

		// Runs on every resume, not just after the view is first created.
		flags.onFlagsChanged(true, true)
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(
			view,
			savedInstanceState
		)

		setStatusBarColor(R.color.neutral_bg)

		// Must be built before infiniteScroll is first read below. Its loader asks for the
		// listener's current page with PAGE_SIZE and the current filters and mode, whereas the
		// other load calls pass no page.
		progressController = LoadMoreScrollListener(
			viewLoading = binding.loginProgress,
			onLoadMore = {
				transactionViewModel.fetchMovements(
					requireContext().isNetworkAvailable(),
					infiniteScroll.page, PAGE_SIZE, false,
					filterViewModel.filtersData,
					movementsType
				)
			}
		)

		// Removing a chip clears that one filter in the filter view model, then reloads with the
		// remaining filters and the current mode.
		filterAdapter = FilterChipAdapter { filter, type ->

			filterViewModel.resetFilter(filter, type)

			transactionViewModel.loadMovements(
				requireContext().isNetworkAvailable(),
				filterViewModel.filtersData,
				movementsType
			)
		}

		binding.rvFilter.adapter = filterAdapter

		// The movements list: a row opens its detail (a presented movement or an online sale), the
		// disclaimer's close removes the disclaimer row, and reaching the end asks for the next page.
		sharedState.actionMovements = { movement ->
			when (movement) {
				is UnifiedMovementData -> findNavController().safeNavigate(MovementsNavDirections.GoToDetailsUnifiedFragment(movement))
				is MovementsData -> findNavController().safeNavigate(MovementsNavDirections.GoToDetailsFragment(movement))
			}
		}
		// Drops only Disclaimer sections from the current list, keeping every other row in its
		// order.
		sharedState.actionDisclaimer = {
			sharedState.submitList(sharedState.sections.filterNot { it is TransactionSection.Disclaimer })
		}
		binding.rvMovements.adapter = sharedState
		// Reads infiniteScroll, so progressController must already be set above.
		binding.rvMovements.addOnScrollListener(infiniteScroll)

		// Each loaded page gives the paging listener its position (a first page starts it again);
		// an empty result shows its empty state instead of the list.
		transactionViewModel.movementsState.observe(viewLifecycleOwner) { state ->
			val page = when (state) {
				is UnifiedMovementsState.Success -> state.movementsContent.run { ScrollData(number, size, totalElements, totalPages) }
				is MovementsState.Success -> state.movementsContent.run { ScrollData(number, size, totalElements, totalPages) }
				else -> null
			}
			// Only success states carry paging data. For page 0 the listener's page is reset to 0
			// before it gets number, size and totals, and the list then replaces the state view.
			// Example: a page 0 result arriving after page 3 sets page back to 0, while a page 2
			// result leaves page as it is.
			if (page != null) {
				if (page.number == ZERO) infiniteScroll.page = ZERO
				infiniteScroll.setScrollData(page)
				binding.itemState.hide()
				binding.rvMovements.show()
			}
			// Empty results swap the list for the state view. A date-filter miss and other filter
			// misses get different titles, and the online empty case uses one string for both
			// title and description. States not listed leave the screen unchanged here.
			when (state) {
				is UnifiedMovementsState.FilterDateEmpty -> unifiedEmptyScreen(
					R.drawable.ic_services_error,
					R.string.home_unified_movements_empty_filter_date_title,
					R.string.home_unified_movements_empty_filter_description
				)
				is UnifiedMovementsState.FilterEmpty, is MovementsState.FilterEmpty -> unifiedEmptyScreen(
					R.drawable.ic_services_error,
					R.string.home_unified_movements_empty_filter_title,
					R.string.home_unified_movements_empty_filter_description
				)
				is UnifiedMovementsState.Empty -> unifiedEmptyScreen(
					R.drawable.ic_services_error,
					R.string.home_unified_movements_empty_list_title,
					R.string.home_unified_movements_empty_list_description
				)
				is MovementsState.Empty -> unifiedEmptyScreen(
					R.drawable.ic_services_error,
					R.string.home_movements_online_empty,
					R.string.home_movements_online_empty
				)
			}
		}

		// This progress view is also the paging listener's loading view.
		transactionViewModel.loadingState.observe(
			viewLifecycleOwner
		) { isLoading ->

			binding.loginProgress.setVisibleOrGone(isLoading)
		}

		// Acts only while the online mode is selected, so a late online result after switching to
		// unified cannot overwrite the unified list.
		transactionViewModel.onlineMovementsResult.observe(
			viewLifecycleOwner
		) { transactionData ->

			if (movementsType == TransactionViewModel.MovementsType.ON_LINE) {

				// On error the list is left as it was, and the filter button and toggle are not
				// set up.
				if (transactionData.error != null) {
					showDefaultError(this)
					return@observe
				}

				sharedState.submitList(transactionData.movements)

				// Sets the filter button and the toggle listener again on each successful result;
				// until a result arrives, neither has a listener from this fragment.
				setupFilterButton()
			}
		}

		transactionViewModel.unifiedMovementsResult.observe(
			viewLifecycleOwner
		) { transactionData ->

			if (movementsType == TransactionViewModel.MovementsType.UNIFIED) {

				// Unified errors get their own screen with a try-again button instead of the
				// online reload one.
				if (transactionData.error != null) {
					unifiedErrorScreen()
					return@observe
				}

				sharedState.submitList(transactionData.movements)

				setupFilterButton()
			}
		}

		transactionViewModel.activeFilters.observe(
			viewLifecycleOwner
		) { activeFilters ->

			updateFilters(activeFilters)
		}

		// Tapping the header, its clear label or the filter count does the same reset: log the
		// clear event, drop every filter, then reload the current mode.
		binding.apply {
			headerEstablishment.root.setDebouncedClickListener {
				val transactionEvent = MovementEvents.movimientosPresentadosClean
				transactionViewModel.sendEvent(transactionEvent.build(), null)
				filterViewModel.resetAllFilters()
				transactionViewModel.loadMovements(
					requireContext().isNetworkAvailable(),
					filterViewModel.filtersData,
					movementsType
				)
			}

			headerEstablishment.labelClear.setDebouncedClickListener {
				val transactionEvent = MovementEvents.movimientosPresentadosClean
				transactionViewModel.sendEvent(transactionEvent.build(), null)

				filterViewModel.resetAllFilters()

				transactionViewModel.loadMovements(
					requireContext().isNetworkAvailable(),
					filterViewModel.filtersData,
					movementsType
				)
			}

			headerEstablishment.shapeCountFilter.setDebouncedClickListener {
				// Acts only while the chip adapter holds at least one chip.
				if (rvFilter.adapter?.itemCount != 0) {

					val transactionEvent = MovementEvents.movimientosPresentadosClean
					transactionViewModel.sendEvent(transactionEvent.build(), null)

					filterViewModel.resetAllFilters()

					transactionViewModel.loadMovements(
						requireContext().isNetworkAvailable(),
						filterViewModel.filtersData,
						movementsType
					)
				}
			}
		}

		// A fresh builder on every view creation. Its date, amount and movement-type sections are
		// applied before the first fetch, so filtersData is ready for that request.
		filters = FilterRequest.Builder()

		filters.apply {
			updateScreen = UpdateScreen.MOVEMENTS

			filterDate = FilterData.FilterDate(
				title = R.string.title_filter_presentation_date
			)

			filterAmount = FilterData.FilterAmount(
				title = R.string.title_filter_amount,
				hintSimpleInput = R.string.hint_filter_amount_net_title
			)

			// One unselected item per movement type label, with text resolved now through
			// getString. Example: three labels give three items, none selected.
			filterList = FilterData.FilterMovementsType(
				itemsList = MovementTypes.movementTypeLabels
					.map { labelRes ->

						val itemQr = ItemMovements(
							text = getString(labelRes),
							isSelected = false
						)

						return@map itemQr
					}
			)
		}

		filterViewModel.applyFilters(filters.build())

		transactionViewModel.fetchMovements(
			requireContext().isNetworkAvailable(),
			filterViewModel.filtersData,
			movementsType
		)
	}

	/**
	 * Hides the list and shows a generic error with a try-again button. The button reloads with
	 * the filters and mode current at the time of the tap, not those of the failed request.
	 */
	private fun unifiedErrorScreen() {
		val rvMovements = binding.rvMovements
		rvMovements.hide()

		binding.itemState.show()

		val stateView = binding.itemState
		stateView.show()

		stateView.setUI(
			StateData(
				icon = R.drawable.core_ic_generic_error,
				titleStyle = R.style.TextAppearance_Body_M_HighContrast,
				description = R.string.home_unified_movements_error,
				descriptionStyle = R.style.TextAppearance_Body_S_MidContrast,
				buttonStyle = ButtonStyle(
					titleRes = R.string.try_again_action
				)
			)
		)

		stateView.setButtonActions {
			transactionViewModel.loadMovements(
				requireContext().isNetworkAvailable(),
				filterViewModel.filtersData,
				movementsType
			)
		}
	}

	/**
	 * Same swap as the error screens, but the state data has a title and no button style; the
	 * button action still reloads with the current filters and mode.
	 */
	private fun unifiedEmptyScreen(
		@DrawableRes iconRes: Int,
		@StringRes titleRes: Int,
		@StringRes descriptionRes: Int
	) {
		val rvMovements = binding.rvMovements
		rvMovements.hide()
		binding.itemState.show()

		val stateView = binding.itemState
		stateView.show()

		val uiData = StateData(
			icon = iconRes,
			title = titleRes,
			titleStyle = R.style.TextAppearance_Body_M_HighContrast,
			description = descriptionRes,
			descriptionStyle = R.style.TextAppearance_Body_S_MidContrast
		)

		stateView.setUI(uiData)
		stateView.setButtonActions {
			transactionViewModel.loadMovements(
				requireContext().isNetworkAvailable(),
				filterViewModel.filtersData,
				movementsType
			)
		}
	}

	/**
	 * Shows only an icon and a description. A null buttonTextRes passes no secondary button style;
	 * otherwise that text becomes the secondary button's title. The button action reloads with the
	 * current filters and mode.
	 */
	private fun errorScreen(
		iconRes: Int,
		descriptionRes: Int,
		buttonTextRes: Int?
	) {

		val rvMovements = binding.rvMovements
		rvMovements.hide()
		binding.itemState.show()

		val stateView = binding.itemState
		stateView.show()

		val buttonStyle = buttonTextRes?.let {
			ButtonStyle(titleRes = it)
		}

		val uiData = StateData(
			icon = iconRes,
			description = descriptionRes,
			secondaryButtonStyle = buttonStyle
		)

		stateView.setUI(uiData)
		stateView.setButtonActions {
			transactionViewModel.loadMovements(
				requireContext().isNetworkAvailable(),
				filterViewModel.filtersData,
				movementsType
			)
		}
	}

	/**
	 * Restyles both options. Then each check change sets the mode and reloads; an id other than
	 * the two buttons keeps the old mode but still reloads.
	 */
	private fun setupToggle() {

		binding.btnPresent.updateRadioTextStyle()

		binding.btnOnline.updateRadioTextStyle()

		binding.toggleButton.setOnCheckedChangeListener { _, checkedId ->

			when (checkedId) {

				R.id.btn_present -> {

					movementsType = TransactionViewModel.MovementsType.UNIFIED
				}

				R.id.btn_online -> {

					movementsType = TransactionViewModel.MovementsType.ON_LINE
				}
			}

			// Runs after the mode is set, so the request and the result observers agree on the new
			// mode.
			transactionViewModel.loadMovements(
				requireContext().isNetworkAvailable(),
				filterViewModel.filtersData,
				movementsType
			)
		}
	}

	/**
	 * Actualiza los chips de filtros activos.
	 */
	private fun updateFilters(activeFilters: List<FilterChipAdapter.FilterItem>) {

		val binding = binding

		// Chips and the count show only in unified mode; online mode hides both whatever the
		// active filters are.
		if (movementsType == TransactionViewModel.MovementsType.UNIFIED) {

			binding.rvFilter.setVisibleOrGone(activeFilters.isNotEmpty())

			binding.txtFilterCount.setVisibleOrGone(
				activeFilters.isNotEmpty()
			)

			// An empty list hides the views without submitting, so the adapter keeps its previous
			// chips while hidden. Example: three active filters show three chips and a count of
			// "3".
			if (activeFilters.isNotEmpty()) {

				filterAdapter.submitList(activeFilters)

				binding.txtFilterCount.text =
					activeFilters.size.toString()
			}

		} else {

			binding.rvFilter.setVisibleOrGone(false)

			binding.txtFilterCount.setVisibleOrGone(false)
		}
	}

	/**
	 * Each tap logs the filter tap event and opens the filter screen, passing the current filter
	 * sections as an array under "filtersList".
	 */
	private fun setupFilterButton() {

		binding.btnFilter.setDebouncedClickListener {

			val transactionEvent = MovementEvents.movimientosPresentadosTapFiltro

			transactionViewModel.sendEvent(transactionEvent.build(), null)

			// filtersData is read at tap time, so the filter screen gets the state as it is when
			// the button is pressed.
			findNavController().safeNavigate(
				R.id.go_to_navigation_filters,
				bundleOf(
					"filtersList" to filterViewModel
						.filtersData
						.values
						.toTypedArray()
				)
			)
		}

		// Configura los radio buttons del selector de movimientos
		setupToggle()
	}
}
