/*
 * Draws the details screen's footer from an event. invoke hides both buttons, then reads the event
 * content as a pair of (style, label string resource) plus an enabled flag. It shows and wires
 * only the button for that style. Each click handler navigates to the refund screen with the
 * fragment's fenteViaDetailData. The exception is an outlined button labelled with the resend
 * string, which does nothing on click.
 */
package app.ui

import androidx.navigation.fragment.findNavController
import app.modules.ButtonStyle2
import app.ui2.hideView
import app.ui2.setDebouncedClickListener
import app.ui2.showView
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.history.details.FenteViaDetailsFragment
import com.dorvelor.mobile.comercios.R
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference to FenteViaDetailsFragment.showFooterDetailsObserver, taking one
 * LiveDataEvent; the receiver must be that fragment or invoke fails on the cast.
 */
class FooterDetailsObserver (receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    FenteViaDetailsFragment::class.java,
    "showFooterDetailsObserver",
    "showFooterDetailsObserver(Lcom/melvalor/core_app/helper/LiveDataEvent;)V",
    0
), Function1<LiveDataEvent<*>, Any?>
{
    override fun invoke(liveData: LiveDataEvent<*>) {
        val fragment = this.receiver as FenteViaDetailsFragment
        with(fragment) {
            // Both buttons are hidden first. A null content then leaves the footer empty, and a
            // new event shows only the button for its own style.
            binding.btnContained.hideView()
            binding.btnOutlined.hideView()
            // Null content stops the chain here, after the hide, so no button is shown.
            liveData.content
                ?.let { it as Pair<Pair<ButtonStyle2, Int>, Boolean?> }
                ?.let { (config, enabled) ->
                    when (config.first) {
                        ButtonStyle2.CONTAINED -> {
                            binding.btnContained.showView()
                            binding.btnContained.text = getString(config.second)
                            // A null flag counts as disabled: only an explicit true enables the
                            // contained button.
                            binding.btnContained.isEnabled = enabled == true
                            binding.btnContained.setDebouncedClickListener {
                                 val controller = this.findNavController()
                                controller.navigate(FenteViaDetailsDirections
                                        .goToPaymentQrRefundAction(args.fenteViaDetailData))
                            }
                        }
                        ButtonStyle2.OUTLINED -> {
                            binding.btnOutlined.showView()
                            binding.btnOutlined.text = getString(config.second)
                            // The label resource captured in config is compared when the click
                            // happens. For example, a resend label does nothing, while any other
                            // label opens the refund screen.
                            binding.btnOutlined.setDebouncedClickListener {
                                if (
                                    config.second ==
                                    R.string.qr_history_details_btn_resend
                                ) {
                                    // The resend button triggers no navigation
                                }
                                else {
                                    val controller = this.findNavController()
                                    controller.navigate(FenteViaDetailsDirections
                                            .goToPaymentQrRefundAction(args.fenteViaDetailData))
                                }
                            }
                        }
                    }
                }
        }
    }

}
