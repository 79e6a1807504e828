/*
 * Maps each BaseState emitted for the online movements list onto the fragment's views. A Success
 * state rebuilds the divider decoration, loads the sections and click handlers into the shared
 * adapter, passes the page counters to the infinite-scroll listener and refreshes the filter
 * chips. The empty states replace the list with a placeholder, and a tutors state passes its
 * tutors to the events helper. After any branch, or none, the filter button is set up again.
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

class OnlineTransactionObserver(val fragment: TransferMovementsFragment) : (BaseState) -> Unit {
    override fun invoke(state: BaseState) {
        when {
            state == BaseState.Success -> {
                fragment.showSnackbar(
                    fragment.binding.root,
                    Snack.create(null, fragment.getString(R.string.try_again_action), StatusItemClickListener(fragment), 5)
                )
                fragment.showDefaultError()
            }

            state is BaseState.Error -> fragment.showDefaultError()
            state is MovementsState.Success -> {
                fragment.binding.loginProgress.hideView()
                fragment.binding.itemState.hideView()
                fragment.binding.rvMovements.showView()
                with(state) {
                    val items = movementsSection
                    val decorator = DataDecorator.Builder().apply {
                        dividerDrawable = R.drawable.divider_item_weak
                        // A Disclaimer section anywhere in the list excludes the first position
                        // from the dividers. For example, sections [Disclaimer, A, B] get no
                        // divider at position 0, while [A, B] keep the default divider rules.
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
                    fragment.sharedState.configure(
                        movementsList = items,
                        actionMovements = OnlineClickHandler(fragment),
                        actionDisclaimer = CloseOnlineDisclaimerAction(fragment),
                    )
                    // The page number, page size, total elements and total pages of
                    // movementsContent go to the shared pagination listener.
                    val loadMoreListener = fragment.infiniteScroll
                    loadMoreListener.setScrollData(
                        LoadMoreScrollListener.ScrollData(
                            movementsContent.number,
                            movementsContent.size,
                            movementsContent.totalElements,
                            movementsContent.totalPages,
                        )
                    )
                    // removeOnScrollListener does nothing for a listener that is not attached, so
                    // this pair also works on the first Success.
                    fragment.binding.rvMovements.removeOnScrollListener(loadMoreListener)
                    fragment.binding.rvMovements.addOnScrollListener(loadMoreListener)
                    fragment.updateFilters(filtersChips)
                    fragment.transactionViewModel.notifyListUpdated()
                }
            }

            // The current filter chips stay shown, and the empty-search placeholder is used with
            // no description text.
            state is MovementsState.FilterEmpty -> {
                with(state) {
                    fragment.binding.loginProgress.hideView()
                    fragment.updateFilters(filtersChips)
                    fragment.showErrorState(
                        R.drawable.ic_empty_search,
                        R.string.title_empty_establishments,
                        null
                    )
                }
            }

            // A fully empty result sets the toggle up again, clears all chips and shows the
            // state's own title.
            state is MovementsState.Empty -> {
                with(state) {
                    fragment.setupToggle()
                    fragment.updateFilters(emptyList())
                    fragment.transactionViewModel.notifyListUpdated()
                    fragment.binding.loginProgress.hideView()
                    fragment.showErrorState(R.drawable.ic_home_feature_next, title, null)
                }
            }

            state is MovementsState.ShowTutors -> {
                with(state) {
                    fragment.eventsLazy.value.onSelectionChanged(tutors)
                    // This is reassigned on every ShowTutors, so dismissing runs a
                    // ReloadMovementsAction bound to this fragment.
                    fragment.eventsLazy.value.onDismiss = ReloadMovementsAction(fragment)
                }
            }
        }
        // This runs for every state. The filter button keeps its layout space but is invisible
        // while the toggle is unchecked.
        fragment.setupFilterButton()
        fragment.binding.btnFilter.setVisibleOrInvisible(fragment.binding.toggle.isChecked)
    }
}
