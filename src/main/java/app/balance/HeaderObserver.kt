package app.balance

import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.di.balance.LiquidationFragment
import databinding.FragmentLiquidationBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference to headerObserver; the receiver must be a LiquidationFragment.
 */
class HeaderObserver(
    receiver:
        Any?
):
    FunctionReferenceImpl(
        1,
        receiver, LiquidationFragment::class.java, "headerObserver", "headerObserver(Lcom/melvalor/core_app/helper/LiveDataEvent;)V", 0),
        Function1<LiveDataEvent<LiquidationViewModel.HeaderInfo>, Unit>
{
    override fun invoke(p1: LiveDataEvent<LiquidationViewModel.HeaderInfo>) {
    val receiver = this.receiver as LiquidationFragment

            // Consumed events yield null and are skipped, so the header is only written once per
            // event.
            p1.getContent()?.let {
            // Destructuring follows HeaderInfo's component order: title, date, totalNet.
            val (title, date, totalNet) = it

            with(receiver.binding  as FragmentLiquidationBinding) {
                // title is a string resource id, resolved through the fragment.
                toolbar.title = receiver.getString(title)
                this.date.text = totalNet
                this.totalNet.text = date
            }
            }

    }
}
