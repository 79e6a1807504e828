package app.balance

import androidx.navigation.fragment.b_2
import app.ui2.showView
import com.melvalor.core_app.adapters.scrollshelpers.InfiniteOnScrollListener
import com.melvalor.home.di.balance.LiquidationFragment
import databinding.FragmentLiquidationBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class LoadMoreHandler(
    receiver:
        Any?
):
    FunctionReferenceImpl(
        1,
        receiver, LiquidationFragment::class.java, "onLoadMore", "onLoadMore(Lcom/melvalor/core_app/adapters/scrollshelpers/InfiniteOnScrollListener\$AfterScroll;)V", 0),
        Function1<InfiniteOnScrollListener.AfterScroll, Unit>
{
    /**
     * Progress is shown before the request so the user sees loading while the next page is
     * fetched.
     */
    override fun invoke(p1: InfiniteOnScrollListener.AfterScroll) {
    val receiver = (this.receiver as LiquidationFragment)
        (receiver.binding as FragmentLiquidationBinding)
            .loginProgress.showView()
        // Connectivity is checked at call time, and the original navigation arguments are resent
        // with only the page changing.
        receiver.liquidationViewModel.loadWelmenia(
            isConnected = b_2.e0(receiver.requireContext()),
            balance = receiver.args.balance,
            liquidationContent = receiver.args.liquidationContent,
            page = p1.nextPage
        )
    }
}
