/*
 * Hosts the payment-link history navigation graph and decides what the back button does from the
 * destination that is showing. onCreate looks up the NavHostFragment in the layout and keeps its
 * controller, which onBackPressed later reads. From the details screen, back goes up one step.
 * From the shared-payment screen, back becomes an exit dialog event on PaymentSharedViewModel.
 * Anywhere else, the activity closes with a slide animation.
 */
package com.melvalor.ecommerce_lp.paymentbutton.history

import android.os.Bundle
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.databinding.ActivityPaymentHistoryBinding
import app.filters2.FilterViewModel
import navigation.NavigationUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payment.shared.PaymentSharedViewModel
import app.payment.state.DialogState
import app.ui.state.AnimationFlow
import app.ui.state.CloseWrapper

internal class PaymentLinkHistoryActivity : BaseActivity<ActivityPaymentHistoryBinding>() {
    private val historyViewModel by viewModel<FilterViewModel>()
    private val flowViewModel by viewModel<PaymentSharedViewModel>()
    /**
     * Set in onCreate and read by onBackPressed to find the current destination.
     */
    private lateinit var navController: NavHostController

    override fun createBinding(): ActivityPaymentHistoryBinding =
        ActivityPaymentHistoryBinding.inflate(layoutInflater)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment is not a NavHostFragment, onCreate returns here and navController stays
        // unset.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nvf_payment_history) as? NavHostFragment ?: return
        navController = navHostFragment.navController as NavHostController
    }

    override fun onBackPressed() {
        when (navController.currentDestination?.id) {
            R.id.paymentLinkDetailsFragment -> {
                navController.navigateUp()
            }
            R.id.paymentSharedFragment -> {
                // This branch does not leave the screen. It posts an exit dialog event whose first
                // flag says whether the shared flow's current state is DialogState.Success.
                flowViewModel.dialogEvent.value = LiveDataEvent(
                    DialogState.Exit(flowViewModel.currentState == DialogState.Success, false)
                )
            }
            else -> {
                // This branch runs for the history list and any other destination. The activity
                // closes with the left-in and right-out slide pair.
                NavigationUtils.closeWithAnimation(
                    this, CloseWrapper(
                        animationFlow = AnimationFlow(R.anim.slide_in_left, R.anim.slide_out_right)
                    )
                )
            }
        }
    }
}
