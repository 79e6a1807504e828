package app.balance

import ui.state.ButtonStyle2
import ui.state.StateData
import app.ui2.hideView
import app.ui2.showView
import balance.state.BalanceDetailsState
import com.melvalor.core_app.adapters.scrollshelpers.InfiniteOnScrollListener
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.di.balance.LiquidationFragment
import com.dorvelor.mobile.comercios.R
import databinding.FragmentLiquidationBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import ui.base.ServiceResult

/**
 * Bound function reference to the fragment's liquidationObserver; the receiver passed in must be a
 * LiquidationFragment or the cast in invoke throws ClassCastException.
 */
class LiquidationObserver(
    receiver:
        Any?
):
    FunctionReferenceImpl(
        1,
        receiver, LiquidationFragment::class.java, "liquidationObserver", "liquidationObserver(Lcom/melvalor/core_app/helper/LiveDataEvent;)V", 0),
        Function1<LiveDataEvent<ServiceResult>, Unit>
{
    override fun invoke(p1: LiveDataEvent<ServiceResult>) {
    val receiver = (this.receiver as LiquidationFragment)
        // getContent returns null once the event has been handled, so a redelivered event changes
        // nothing on screen.
        p1.getContent()?.let {
            when (it) {
                ServiceResult.Success -> {
                    with(receiver.binding as FragmentLiquidationBinding) {
                        loginProgress.hideView()

                        val title = R.string.txt_reload
                        rvBalance.hideView()
                        itemState.showView()
                        itemState.setUI(
                            StateData(
                                icon = R.drawable.ic_services_error,
                                title = R.string.home_title_error_state,
                                primaryButton = ButtonStyle2(title)
                            )
                        )
                        // Buttons are rebound on every result so the action always targets the
                        // current fragment instance.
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
                                icon = R.drawable.ic_services_error,
                                title = R.string.home_title_error_state,
                                primaryButton = ButtonStyle2(title)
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

                        // Both date arguments use the same pattern; the nulls go to the adapter's
                        // first two parameters unchanged.
                        receiver.balanceAdapter.updateData(
                            null,
                            null,
                            "dd MMM yyyy",
                            "dd MMM yyyy",
                            it.welmeniaContent.liquidationList
                        )

                        // Paging numbers from this page let the scroll listener decide whether
                        // another page exists and which one to request.
                        receiver.infiniteScroll.setScrollData(
                            InfiniteOnScrollListener.ScrollData(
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
