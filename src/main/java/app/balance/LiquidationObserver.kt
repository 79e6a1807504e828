/*
 * Maps each liquidation-list event onto the fragment's views. Success and Error both replace the
 * recycler with an error state whose reload button is wired to LiquidationErrorLambda.
 * BalanceDetailsSuccess hides that state, shows the list, stores the new content on the fragment,
 * and feeds both the adapter and the infinite-scroll listener from it. Events whose content is
 * null, or any other state, change nothing.
 */
package app.balance

import ui.state.ButtonStyle
import ui.state.StateData
import app.ui2.hideView
import app.ui2.showView
import balance.state.BalanceDetailsState
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.di.balance.LiquidationFragment
import com.dorvelor.mobile.comercios.R
import databinding.FragmentLiquidationBinding
import app.ui.pagination.LoadMoreScrollListener
import ui.base.ServiceResult

/**
 * Shows the liquidation list's state (the list, or the retry state); the receiver is the
 * LiquidationFragment. Handed to ScreenObserver, so it takes the event as Any?.
 */
class LiquidationObserver(
    private val receiver: LiquidationFragment
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?) {
        // The event arrives as Any? and is cast to LiveDataEvent<ServiceResult>; when getContent
        // returns null, the let block is skipped entirely.
        val p1 = p0 as LiveDataEvent<ServiceResult>
        p1.getContent()?.let {
            when (it) {
                // Plain ServiceResult.Success carries no liquidation content here, so it shows the
                // same error state as Error does.
                ServiceResult.Success -> {
                    with(receiver.binding as FragmentLiquidationBinding) {
                        loginProgress.hideView()

                        val title = R.string.txt_reload
                        rvBalance.hideView()
                        itemState.showView()
                        itemState.setUI(
                            StateData(
                                iconState = R.drawable.ic_services_error,
                                titleText = R.string.home_title_error_state,
                                btnPrimary = ButtonStyle(textButton = title)
                            )
                        )
                        // Each time the error state is shown, the button receives a new
                        // LiquidationErrorLambda bound to this fragment.
                        itemState.setButtonActions(LiquidationErrorLambda(receiver))
                    }
                }

                is ServiceResult.Error -> {
                    with(receiver.binding as FragmentLiquidationBinding) {
                        loginProgress.hideView()

                        val title = R.string.txt_reload
                        rvBalance.hideView()
                        itemState.showView()
                        itemState.setUI(
                            StateData(
                                iconState = R.drawable.ic_services_error,
                                titleText = R.string.home_title_error_state,
                                btnPrimary = ButtonStyle(textButton = title)
                            )
                        )
                        itemState.setButtonActions(LiquidationErrorLambda(receiver))
                    }
                }

                is BalanceDetailsState.BalanceDetailsSuccess -> {
                    with(receiver.binding  as FragmentLiquidationBinding) {
                        itemState.hideView()
                        loginProgress.hideView()
                        rvBalance.showView()

                        // LoadMoreHandler prefers this stored content over the navigation
                        // argument, so later page requests build on the latest page received.
                        receiver.liquidationContent = it.welmeniaContent
                        // Both date pattern arguments are "dd MMM yyyy", and the liquidations come
                        // from the page just received.
                        receiver.balanceAdapter.updateBalances(
                            null,
                            null,
                            "dd MMM yyyy",
                            "dd MMM yyyy",
                            it.welmeniaContent.liquidationList
                        )

                        // The page's number, size, totalElements and totalPages are copied
                        // unchanged into the scroll listener after each successful page.
                        receiver.infiniteScroll.setScrollData(
                            LoadMoreScrollListener.ScrollData(
                                number = it.welmeniaContent.number,
                                size = it.welmeniaContent.size,
                                totalElements = it.welmeniaContent.totalElements,
                                totalPages = it.welmeniaContent.totalPages
                            )
                        )
                    }
                }

                else -> {

                }
            }
        }
    }
}
