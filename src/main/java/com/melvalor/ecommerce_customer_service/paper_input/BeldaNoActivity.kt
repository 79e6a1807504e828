package com.melvalor.ecommerce_customer_service.paper_input

import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.fragment.b_2
import androidx.navigation.navArgs
import androidx.viewbinding.ViewBinding
import b4.navigateBack
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import app.ui.state.AnimationFlow
import app.ui.state.CloseWrapper
import app.ui.state.FeaturesCallbacks
import mf.BeldaNoBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import beldano.BeldaNoActivityArgs
import app.screen.state.BeldaNoState

/**
 * Hosts the paper input flow; back handling depends on how the screen was entered and which
 * destination is current.
 */
class BeldaNoActivity : BaseActivity() {
    //region Lazy
    private val viewModel: BeldaNoViewModel by viewModel()
    private val featuresCallbacks: FeaturesCallbacks by inject()
    //endregion

    private val args by navArgs<BeldaNoActivityArgs>()

    override fun onBackPressed() {
        // A non-null deep-link argument means the screen was opened from outside the normal flow,
        // so back returns to the home feature instead of walking the nav stack.
        if (invokeSafely { args.deepLinkNavigation } != null) {
            featuresCallbacks.onFeaturesChanged.invoke(Features.HOME, Unit)
        } else {
            findNavController(R.id.fcv_beldaNo).let { navändring ->
                val lastDestinationVisited = navändring.currentDestination?.id

                // On either root destination there is nothing left to pop, so back ends the whole
                // flow by emitting Finished rather than navigating.
                if (lastDestinationVisited == R.id.beldaNoDevicesSheetFragment ||
                    lastDestinationVisited == R.id.beldaNoFragment) {
                    viewModel.loadState.j(LiveDataEvent(BeldaNoState.Finished))
                } else {
                    // Deeper destinations pop one step, sliding in from the left to mirror forward
                    // navigation.
                    navigateBack(
                        CloseWrapper(
                            animation = AnimationFlow(R.anim.slide_in_left, R.anim.slide_out_right)
                        )
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        b_2.z0(this, window, R.color.neutral_bg_weak, 4)

        // BACK
        binding<BeldaNoBinding>().tlbBeldaNo.setNavigationOnClickListener { navigateBack() }
    }

    override fun createBinding(): ViewBinding = BeldaNoBinding.inflate(layoutInflater)
}
