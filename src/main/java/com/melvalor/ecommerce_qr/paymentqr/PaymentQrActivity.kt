/*
 * Hosts the payment-QR navigation graph inside the fcv_qr_payment container and decides what the
 * back button does. onCreate loads the payment_qr graph and passes it two start arguments,
 * checkSelected and branchSelected, taken from the activity's own nav args. onBackPressed first
 * checks for a deep-link argument and, if one is present, hands control to FeaturesCallbacks to
 * switch to HOME. Otherwise the start fragment closes the activity and every other destination
 * pops within the controller.
 */
package com.melvalor.ecommerce_qr.paymentqr

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.ui2.setStatusBarColor
import androidx.navigation.navArgs
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.domain.entity.Features
import com.dorvelor.mobile.comercios.R
import databinding.ActivityPaymentQrBinding
import app.ui.state.AnimationFlow
import app.ui.state.CloseWrapper
import app.ui.state.FeaturesCallbacks
import navigation.closeWithAnimation
import org.koin.android.ext.android.inject
import app.paymentqr.PaymentQrActivityArgs

class PaymentQrActivity : BaseActivity<ActivityPaymentQrBinding>() {

    /**
     * Read lazily from the intent extras. Each access below is wrapped in runCatching, so a
     * missing or unreadable argument gives null instead of throwing.
     */
    private val navArgs: PaymentQrActivityArgs by navArgs()
    private val navigator = FeaturesCallbacks

    override fun onBackPressed() {
        // Any non-null deepLinkNavigation value, whatever its content, sends back to the home
        // feature instead of the local back stack.
        if (runCatching { navArgs.deepLinkNavigation }.getOrNull() != null) {
            navigator.onFeaturesChanged(Features.HOME, Unit)
        }
        else {
            val controller = findNavController(R.id.fcv_qr_payment)
            when (controller.currentDestination?.id) {
                // Only the graph's start fragment closes the activity with a slide-right exit;
                // every other destination pops within the controller.
                R.id.paymentQrFragment -> closeWithAnimation(
                    CloseWrapper(
                        animationFlow = AnimationFlow(
                            introAnimation = R.anim.slide_in_left,
                            exitAnimation = R.anim.slide_out_right
                        )
                    )
                )
                else -> controller.navigateUp()
            }
        }
    }

    override fun createBinding(): ActivityPaymentQrBinding = ActivityPaymentQrBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navHostFragment: NavHostFragment =
            (supportFragmentManager.findFragmentById(R.id.fcv_qr_payment) as? NavHostFragment) ?: return
        // The bundle becomes the start destination's arguments; a null from runCatching is stored
        // as a null entry under its key.
        navHostFragment.navController.setGraph(
            R.navigation.payment_qr,
            bundleOf(
                "checkSelected" to runCatching { navArgs.checkSelected }.getOrNull(),
                "branchSelected" to runCatching { navArgs.branchSelected }.getOrNull()

            )
        )
        // Status bar color
        setStatusBarColor(window, R.color.neutral_bg)
    }

    companion object

}
