package app.balance

import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.di.balance.LiquidationFragment
import databinding.FragmentLiquidationBinding

/**
 * Writes the liquidation list's header (title, date, net total); the receiver is the
 * LiquidationFragment. Handed to LiveDataObserver, so it takes the event as Any?.
 */
class HeaderObserver(
    private val receiver: LiquidationFragment
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?) {
        val p1 = p0 as LiveDataEvent<BalanceListViewModel.HeaderData>
            // Consumed events yield null and are skipped, so the header is only written once per
            // event.
            p1.getContent()?.let {
            // Destructuring follows HeaderData's component order: title, date, totalNet.
            val (title, date, totalNet) = it

            with(receiver.binding  as FragmentLiquidationBinding) {
                // title is a string resource id, resolved through the fragment.
                toolbar.title = receiver.getString(title)
                this.date.text = date
                this.totalNet.text = totalNet
            }
            }

    }
}
