/*
 * Maps each BaseState emitted for the unified movements list onto the fragment's views, using
 * unified error and empty screens. A Success state rebuilds the divider decoration, loads the
 * sections and unified click handlers into the shared adapter, passes page counters to the
 * infinite-scroll listener and refreshes the filter chips. Three empty variants differ. A
 * date-filter result shows a day count and a refresh button. A filter result shows the search
 * icon. A plain empty list clears the chips. After any branch, the filter button is refreshed.
 */
package app.movements.lambdas

import movements.adapter.TransactionSection
import base.BaseState
import com.melvalor.home.di.movements.TransferMovementsFragment
import com.dorvelor.mobile.comercios.R
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import extensions.hideView
import extensions.setVisibleOrInvisible
import extensions.showView
import app.ui.pagination.LoadMoreScrollListener
import snack.Snack
import movements.state.MovementsState
import movements.state.UnifiedMovementsState
import ui.state.StateData

class UnifiedTransactionObserver(val fragment: TransferMovementsFragment) : (BaseState) -> Unit {
    override fun invoke(state: BaseState) {
        // The first matching branch wins. ShowTutors is matched on the MovementsState type, not a
        // UnifiedMovementsState, and states that match nothing only reach the filter button
        // refresh below.
        when {
            state == BaseState.Success -> {
                fragment.showSnackbar(
                    fragment.binding.root,
                    Snack.create(null, fragment.getString(R.string.try_again_action), ErrorClickListener(fragment), 5)
                )
                fragment.showUnifiedErrorState()
            }

            state is BaseState.Error -> fragment.showUnifiedErrorState()

            state is UnifiedMovementsState.Success -> {
                fragment.binding.loginProgress.hideView()
                fragment.binding.itemState.hideView()
                fragment.binding.rvMovements.showView()
                with(state) {
                    val items = transactionSection
                    // using decoration
                    val decorator = DataDecorator.Builder().apply {
                        dividerDrawable = R.drawable.divider_item_weak
                        // A Disclaimer section anywhere in the list drops the divider at the first
                        // position. For sections [Disclaimer, A, B] position 0 gets none, and for
                        // [A, B] nothing is excluded.
                        if (items.any { it is TransactionSection.Disclaimer }) {
                            excludePosition(DataDecorator.ExcludePosition.FIRST)
                        }
                    }.build()
                    with(fragment.binding.rvMovements) {
                        adapter = fragment.sharedState
                        // Each Success replaces the divider, so repeated Success states don't
                        // stack decorations.
                        while (itemDecorationCount > 0) removeItemDecorationAt(0)
                        addItemDecoration(DividerDecoration(decorator))
                    }
                    // setting data list and others callbacks
                    fragment.sharedState.configure(
                        movementsList = items,
                        actionMovements = UnifiedClickHandler(fragment),
                        actionDisclaimer = CloseUnifiedDisclaimerAction(fragment),
                    )

                    // setting scroll listener or pagination parameters
                    val loadMoreListener = fragment.infiniteScroll
                    // Page number, page size, total elements and total pages come from this
                    // state's movementsContent.
                    loadMoreListener.setScrollData(
                        LoadMoreScrollListener.ScrollData(
                            movementsContent.number,
                            movementsContent.size,
                            movementsContent.totalElements,
                            movementsContent.totalPages,
                        )
                    )
                    // The scroll listener is removed before it is added, so it is registered once.
                    fragment.binding.rvMovements.removeOnScrollListener(loadMoreListener)
                    fragment.binding.rvMovements.addOnScrollListener(loadMoreListener)
                    fragment.updateFilters(filtersChips)
                    // This runs only after the adapter, paging data and chips are all updated for
                    // this page.
                    fragment.transactionViewModel.notifyListUpdated()
                }
            }

            // This covers a date filter that matched nothing. The list view is hidden, and
            // itemState is filled directly with StateData instead of through the
            // showUnifiedEmptyState helper.
            state is UnifiedMovementsState.FilterDateEmpty -> {
                with(state) {
                    fragment.binding.loginProgress.hideView()
                    fragment.updateFilters(filtersChips)
                    fragment.binding.rvMovements.hideView()
                    fragment.binding.itemState.showView()
                    // totalDays is turned into a string and passed as the format argument of the
                    // title resource. For example, totalDays 30 supplies the text "30" to that
                    // resource.
                    val titleReplaceLayout = fragment.getString(R.string.home_unified_movements_empty_filter_date_title, totalDays.toString())

                    fragment.binding.itemState.showView()
                    fragment.binding.itemState.setUI(
                        StateData(
                            iconState = R.drawable.core_ic_empty_state,
                            titleText = titleReplaceLayout,
                            titleTextAppearanceSpan = R.style.TextAppearance_Body_M_HighContrast,
                            descriptionText = R.string.home_unified_movements_empty_filter_date_description,
                            descriptionTextAppearanceSpan = R.style.TextAppearance_Body_S_MidContrast,
                        )
                    )
                    // The button action is set again on each emission, bound to this fragment
                    // through RefreshStateLambda.
                    fragment.binding.itemState.setButtonActions(RefreshStateLambda(fragment))
                }
            }

            // This keeps the active chips and shows the empty-search icon with a filter-specific
            // title and description.
            state is UnifiedMovementsState.FilterEmpty -> {
                with(state) {
                    fragment.binding.loginProgress.hideView()
                    fragment.updateFilters(filtersChips)
                    fragment.showUnifiedEmptyState(
                        R.drawable.core_ic_empty_search,
                        R.string.home_unified_movements_empty_filter_title,
                        R.string.home_unified_movements_empty_filter_description
                    )
                }
            }

            // This branch uses no field of the state. The toggle is set up again and the chips are
            // cleared, and the list update is notified before the empty placeholder appears.
            state is UnifiedMovementsState.Empty -> {
                fragment.setupToggle()
                fragment.updateFilters(emptyList())
                fragment.transactionViewModel.notifyListUpdated()
                fragment.binding.loginProgress.hideView()
                fragment.showUnifiedEmptyState(
                    R.drawable.core_ic_empty_state,
                    R.string.home_unified_movements_empty_list_title,
                    R.string.home_unified_movements_empty_list_description
                )
            }

            state is MovementsState.ShowTutors -> {
                with(state) {
                    fragment.eventsLazy.value.onSelectionChanged(tutors)
                    // This is reassigned on every ShowTutors, so dismissing runs
                    // LaunchMovementsLoad for this fragment.
                    fragment.eventsLazy.value.onDismiss = LaunchMovementsLoad(fragment)
                }
            }
        }
        // This runs after every state. The filter button keeps its space but is invisible while
        // the toggle is unchecked.
        fragment.setupFilterButton()
        fragment.binding.btnFilter.setVisibleOrInvisible(fragment.binding.toggle.isChecked)
    }
}
