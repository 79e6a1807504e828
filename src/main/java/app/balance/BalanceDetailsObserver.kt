package app.balance

import app.ui.state.FlagsCallbacks
import app.ui2.hideView
import balance.state.BalanceDetailsState
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.di.balance.BalanceFragment
import com.dorvelor.mobile.comercios.R
import databinding.FragmentBalanceBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.navController
import navigation.safeNavigate
import ui.base.ServiceResult
import snack.Snack

class BalanceDetailsObserver(
    receiver:
        Any?
):
    FunctionReferenceImpl(
        1,
        receiver, BalanceFragment::class.java, "balanceDetails", "balanceDetails(Lcom/melvalor/core_app/helper/LiveDataEvent;)V", 0),
        Function1<LiveDataEvent<ServiceResult>, Unit>
    {
    /**
     * Loading is hidden first on every event, then shown again only for Initial.
     */
    override fun invoke(p1: LiveDataEvent<ServiceResult>) {
    val receiver = this.receiver as BalanceFragment
        receiver.hideLoading()
        when (val state = p1.getContent()) {
            ServiceResult.Initial -> {
                receiver.showLoading(receiver.parentFragmentManager)
            }
            ServiceResult.Success -> {
                (receiver.binding as FragmentBalanceBinding).loginProgress.hideView()
                receiver.showSnackbar(
                    (receiver.binding  as FragmentBalanceBinding).root,
                    Snack.build()
                )
            }
            is ServiceResult.Error -> {
                (receiver.binding as FragmentBalanceBinding).loginProgress.hideView()
                receiver.showSnackbar(
                    (receiver.binding as FragmentBalanceBinding).root,
                    Snack.build(R.string.text_snack_error_services)
                )
            }
            is BalanceDetailsState.BalanceDetailsSuccess -> {
                (receiver.sharedServiceLazy.value as FlagsCallbacks).onFlagsChanged(false, false)
                // The null check is redundant with the equality test; only DETAILS leads to the
                // liquidation list.
                if (state.establishmentSelected != null && state.establishmentSelected == BalanceAdapter.DisplayMode.DETAILS) {
                    navController(receiver).safeNavigate(
                        BalanceNavDirections.goToLiquidationAction(
                            balance = state.balancesData,
                            liquidationContent = state.welmeniaContent,
                            filterType = receiver.selectedPeriod
                        )
                    )
                } else {
                    // first() throws NoSuchElementException if the liquidation list is empty.
                    navController(receiver).safeNavigate(
                        BalanceNavDirections.goToBalanceDetailsAction(
                            liquidationData = state.welmeniaContent.liquidationList.first(),
                            filterType = receiver.selectedPeriod,
                        )
                    )

                }
            }
            else -> {

            }
        }
    }
}
