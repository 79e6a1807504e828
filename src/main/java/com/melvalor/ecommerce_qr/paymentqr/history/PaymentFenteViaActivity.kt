/*
 * Hosts the QR history navigation graph and a tutorial pager. A back press navigates up from the
 * details destination and closes the activity with a slide animation everywhere else. From
 * onResume until onDestroy, the shared ListCallbacks object holds showTutorials as its
 * onSelectionChanged handler.
 */
package com.melvalor.ecommerce_qr.paymentqr.history

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.melvalor.core_app.base.BaseActivity
import com.dorvelor.mobile.comercios.R
import databinding.PaymentQrHistoryActivityBinding
import navigation.closeWithAnimation
import app.ui.state.AnimationFlow
import app.ui.state.CloseWrapper
import app.ui2.setStatusBarColor
import org.koin.android.ext.android.inject
import qr.filter.TutorialSetupAction
import app.ui.state.ListCallbacks
import app.tutors.TutorsStepperAdapter
import app.ui2.showView

class PaymentFenteViaActivity : BaseActivity<PaymentQrHistoryActivityBinding>() {

    lateinit var navController: NavController

    private val viewModel = ListCallbacks
    private val tutorsAdapter = TutorsStepperAdapter()

    override fun createBinding(): PaymentQrHistoryActivityBinding {
        return PaymentQrHistoryActivityBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        // A null destination falls through to closing the activity, as does every destination
        // except the details one.
        val navBackStackEntry = navController.currentDestination

        if (navBackStackEntry?.id == R.id.historyQrPaymentDetailsFragment) {
            navController.navigateUp()
        } else {
            closeWithAnimation(
                CloseWrapper(
                    animationFlow = AnimationFlow(
                        introAnimation = R.anim.slide_in_left,
                        exitAnimation = R.anim.slide_out_right
                    )
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val host =
            supportFragmentManager.findFragmentById(R.id.nvf_qr_payment) as? NavHostFragment
                ?: return

        // navController is set only when the container is a NavHostFragment; otherwise onCreate
        // returns before assigning it.
        navController = host.navController
    }

    override fun onResume() {
        super.onResume()

        viewModel.onSelectionChanged = ::showTutorials
    }

    override fun onDestroy() {
        // The handler is replaced before super.onDestroy so the shared object no longer calls into
        // this activity.
        viewModel.onSelectionChanged = {}
        super.onDestroy()
    }

    /**
     * Shows the given tutors in the tutorial pager after tinting the window
     * with [R.color.black_opacity_75].
     *
     * @param tutors The tutors to show in the pager.
     */
    private fun showTutorials(tutors: List<Int>) {

        // onDismiss is read on each call, so the tutorial setup gets whatever the shared object
        // holds at that moment.
        val selectedHighlightsTutorials = viewModel.onDismiss


        setStatusBarColor(window, R.color.black_opacity_75)

        binding.vpTutors.showView()

        binding.vpTutors.adapter = tutorsAdapter

        tutorsAdapter.submitPages(tutors,
            TutorialSetupAction(this,
                selectedHighlightsTutorials))
    }
}
