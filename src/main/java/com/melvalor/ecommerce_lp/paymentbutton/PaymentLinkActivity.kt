/*
 * Hosts the payment link flow in the fcv_payment navigation container and decides what a back
 * press does there. A deep-link launch sends the user home through the injected FeaturesCallbacks.
 * Otherwise the current destination decides: a view model handles the press, the graph pops one
 * step, or the screen closes with a slide animation.
 */
package com.melvalor.ecommerce_lp.paymentbutton

import app.payment.shared.PaymentSharedViewModel
import androidx.navigation.Navigation.findNavController
import androidx.navigation.navArgs
import androidx.viewbinding.ViewBinding
import navigation.closeWithAnimation
import cg.ActivityPaymentLinkBinding
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.domain.entity.Features
import com.dorvelor.mobile.comercios.R
import app.ui.state.AnimationFlow
import app.ui.state.CloseWrapper
import app.ui.state.FeaturesCallbacks
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.paymentlink.PaymentLinkActivityArgs
import paymentlink.ui.PaymentLinkViewModel

final class PaymentLinkActivity : BaseActivity<ViewBinding>() {
    private val sharedViewModel: PaymentSharedViewModel by viewModel()
    private val paymentViewModel: PaymentLinkViewModel by viewModel()
    private val homeNavigator: FeaturesCallbacks by inject()
    private val navArgs: PaymentLinkActivityArgs by navArgs()

    /** [safeCall] under the name this screen reads its arguments with. */
    private fun <T> safeGet(args: () -> T): T? = safeCall(args)

    override fun onBackPressed() {
        // Opened from a deep link: go back to home instead of walking the back stack
        if (safeGet { navArgs.deepLinkNavigation } != null)
            homeNavigator.onFeaturesChanged(Features.HOME, Unit)
        else
            with(findNavController(this, R.id.fcv_payment)) {
                // A null currentDestination also gives a null id, which falls through to the else
                // branch and closes the screen.
                when (currentDestination?.id) {
                    // These two screens handle back in their own view models, so the press is
                    // forwarded there rather than popped here.
                    R.id.paymentSharedFragment ->
                        sharedViewModel.onPaymentPressedBack()
                    R.id.createPaymentButtonFragment ->
                        paymentViewModel.onPaymentPressedBack()
                    // Both sub-steps just pop one destination off the back stack.
                    R.id.paymentButtonEstablishmentFragment,
                    R.id.paymentButtonInstallmentFragment ->
                        navigateUp()
                    else ->
                        closeWithAnimation(
                            closeWrapper = CloseWrapper(
                                animationFlow = AnimationFlow(
                                    R.anim.slide_in_left,
                                    R.anim.slide_out_right
                                )
                            )
                        )
                }
            }
    }

    /**
     * The inflated layout must hold fcv_payment, since onBackPressed looks up its NavController by
     * that id.
     */
    override fun createBinding(): ViewBinding =
        ActivityPaymentLinkBinding.inflate(layoutInflater)
}
