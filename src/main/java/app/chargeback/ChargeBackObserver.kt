/*
 * Turns LiveData events from the charge back history screen into UI changes on
 * ChargeBackHistoryFragment, reaching directly into its binding, adapter and loadMoreHelper. Every
 * event first hides both loading indicators. The event content is then cast to ServiceResult and
 * matched against the states in order, and the first match wins. The history state refills the
 * list and passes the page numbers to loadMoreHelper, while the empty and error states call the
 * fragment's error screens.
 */
package app.chargeback

import app.state.ChargeBackState
import app.ui.pagination.LoadMoreScrollListener
import app.ui2.hideView
import app.ui2.showView
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.sell.charge_back.ChargeBackHistoryFragment
import ui.base.ServiceResult

class ChargeBackObserver(private val receiver: ChargeBackHistoryFragment) :
    Function1<LiveDataEvent<*>?, Unit> {
    override fun invoke(dataEvent: LiveDataEvent<*>?) {
        // Loading is hidden before the state is read, so an Initial state shows it again straight
        // after.
        receiver.binding.loadingProgress.hideView()
        receiver.hideLoading()
        // Content of any other type throws ClassCastException, while a null event or null content
        // skips every branch.
        val state = dataEvent?.getContent() as ServiceResult?
        state?.let { screenState ->
            when {
                // Initial is compared by equality, not by type, and it resets paging to page 0 for
                // a fresh load.
                screenState == ServiceResult.Initial -> {
                    receiver.showLoading(receiver.parentFragmentManager)
                    receiver.loadMoreHelper.page = 0
                }

                screenState is ChargeBackState.SetChargeBackHistory -> {
                    receiver.binding.chargeBackErrorState.hideView()
                    receiver.binding.rvwChargeBack.showView()
                    // The whole list is replaced with this state's items, and every row is
                    // rebound.
                    receiver.adapter.items = screenState.items
                    receiver.adapter.notifyDataSetChanged()

                    // ScrollData takes number, size, totalElements and totalPages from the history
                    // result, in that order.
                    receiver.loadMoreHelper.setScrollData(
                        LoadMoreScrollListener.ScrollData(
                            screenState.chargeBackHistory.number,
                            screenState.chargeBackHistory.size,
                            screenState.chargeBackHistory.totalElements,
                            screenState.chargeBackHistory.totalPages
                        )
                    )
                    // RecyclerView keeps a list of scroll listeners, so the listener is removed
                    // before it is added for each loaded page.
                    receiver.binding.rvwChargeBack.removeOnScrollListener(receiver.loadMoreHelper)
                    receiver.binding.rvwChargeBack.addOnScrollListener(receiver.loadMoreHelper)
                }

                // ChargeBackState.Initial shows the empty-list message and passes null as the
                // third argument.
                screenState is ChargeBackState.Initial -> {
                    receiver.errorScreen(
                        R.drawable.ic_feature_next,
                        R.string.charge_back_empty,
                        null
                    )
                }

                // The error screen gets txt_reload as its third argument, where the empty state
                // passes null.
                screenState is ChargeBackState.ChargeBackError -> {
                    receiver.errorScreen(
                        R.drawable.ic_services_error,
                        R.string.charge_back_error,
                        R.string.txt_reload
                    )
                }

                screenState == ServiceResult.Success -> {
                    receiver.errorConnection(
                        R.drawable.ic_connection_error_generics,
                        R.string.text_generics_no_internet
                    )
                }

                screenState is ServiceResult.ErrorServices -> {
                    // all arguments take their default values
                    receiver.errorConnection()
                }

                else -> Unit
            }
        }
    }
}
