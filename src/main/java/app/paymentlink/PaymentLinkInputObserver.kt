/*
 * Reacts to each change of the amount text. It first clears the inline error state that
 * PaymentLinkAmountObserver sets, then mirrors the text into tvAmount. An empty string shows the
 * default amount placeholder in a muted color, and any other text is shown as typed in the regular
 * color.
 */
package app.paymentlink

import androidx.core.content.ContextCompat
import app.ui2.hideView
import com.melvalor.ecommerce_lp.paymentbutton.PaymentLinkFragment
import com.dorvelor.mobile.comercios.R

internal class PaymentLinkInputObserver(private val fragment: PaymentLinkFragment) : (String?) -> Unit {
    override fun invoke(text: String?) {
        // Every call resets the error, even for null text, so the error clears as soon as input
        // changes.
        hideView(fragment.binding.tvSellWithTypeInlineError)
        hideView(fragment.binding.icError)
        fragment.binding.divider.setBackgroundColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.neutral_border
            )
        )
        // When the text is null, only the error reset above takes effect and tvAmount keeps its
        // previous content.
        text?.let {
            when (it.isEmpty()) {
                true -> {
                    fragment.binding.tvAmount.text = fragment.getString(R.string.payment_link_amount_default)
                    fragment.binding.tvAmount.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.manatee
                        )
                    )
                }
                else -> {
                    fragment.binding.tvAmount.text = it
                    fragment.binding.tvAmount.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.mine_shaft
                        )
                    )
                }
            }
        }
    }
}
