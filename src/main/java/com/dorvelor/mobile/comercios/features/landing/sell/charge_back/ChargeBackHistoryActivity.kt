/*
 * Hosts the charge-back navigation graph and decides what back does. It returns from the details
 * screen to the previous screen, and from any other screen it closes the activity with a slide
 * animation.
 */
package com.dorvelor.mobile.comercios.features.landing.sell.charge_back

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.melvalor.core_app.base.BaseActivity
import com.dorvelor.mobile.comercios.R
import databinding.ActivityChargeBackHistoryBinding
import navigation.closeWithAnimation
import app.ui.state.AnimationFlow
import app.ui.state.CloseWrapper

class ChargeBackHistoryActivity : BaseActivity<ActivityChargeBackHistoryBinding>() {
    /**
     * This is set only in onCreate, when the host fragment is found. onBackPressed reads it, so it
     * must be assigned before any back press.
     */
    private lateinit var navController: NavController
    override fun createBinding() =
        ActivityChargeBackHistoryBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (supportFragmentManager.findFragmentById(R.id.nvf_charge_back) as? NavHostFragment)?.let { host ->
            navController = host.navController
        }
    }

    override fun onBackPressed() {
        // A null current destination also compares unequal here, so that case closes the activity
        // too.
        if (navController.currentDestination?.id != R.id.chargeBackDetailsFragment) {
            closeWithAnimation(
                closeWrapper = CloseWrapper(
                    animationFlow = AnimationFlow(R.anim.slide_in_left, R.anim.slide_out_right)
                )
            )
        } else {
            navController.navigateUp()
        }
    }
}
