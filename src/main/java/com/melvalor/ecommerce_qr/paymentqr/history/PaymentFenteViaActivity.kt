package com.melvalor.ecommerce_qr.paymentqr.history

import android.os.Bundle
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.b_2
import com.melvalor.core_app.base.BaseActivity
import com.dorvelor.mobile.comercios.R
import databinding.PaymentQrHistoryActivityBinding
import extensions.navigateBack
import org.koin.android.ext.android.inject
import qr.filter.TutorialSetupAction
import app.ui.state.ListCallbacks
import shared.NavigationOptions
import shared.TransitionAnimation
import tutors.QrTutorsAdapter
import tutors.Tutor
import views.show

class PaymentFenteViaActivity : BaseActivity<PaymentQrHistoryActivityBinding>() {

    lateinit var navController: NavHostController

    private val viewModel: ListCallbacks by inject()
    private val tutorsAdapter = QrTutorsAdapter()

    override fun createBinding(): PaymentQrHistoryActivityBinding {
        return PaymentQrHistoryActivityBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        val navBackStackEntry = navController.currentDestination

        // Only the payment details destination pops within this activity's nav graph; every other
        // destination leaves the activity with a slide-out-right transition.
        if (navBackStackEntry?.id == R.id.historyQrPaymentDetailsFragment) {
            navController.i()
        } else {
            navigateBack(
                NavigationOptions(
                    anim = TransitionAnimation(
                        enterAnim = R.anim.slide_in_left,
                        exitAnim = R.anim.slide_out_right
                    )
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the nav host fragment is absent the method returns early, leaving navController
        // uninitialized, so a later back press would throw on the lateinit read.
        val host =
            supportFragmentManager.findFragmentById(R.id.nvf_qr_payment) as? NavHostFragment
                ?: return

        navController = host.navController
    }

    override fun onResume() {
        super.onResume()

        // The callback is reassigned on every resume so tutorials open in whichever instance is
        // currently in the foreground.
        viewModel.onSelectionChanged = ::showTutorials
    }

    /**
     * Shows the given tutors in the tutorial pager after tinting the window
     * with [R.color.black_opacity_75].
     *
     * @param tutors The tutors to show in the pager.
     */
    private fun showTutorials(tutors: List<Tutor>) {

        val selectedHighlightsTutorials = viewModel.onDismiss


        // The window is tinted before the pager is shown so the tutors appear over the darkened
        // background.
        b_2.z0(this, window, R.color.black_opacity_75, 4)

        binding.vpTutors.show()

        binding.vpTutors.adapter = tutorsAdapter

        tutorsAdapter.setTutors(tutors,
            TutorialSetupAction(this,
                selectedHighlightsTutorials))
    }
}
