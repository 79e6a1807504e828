/*
 * Hosts the fcv_beldaNo navigation container and decides what a back press does. When the activity
 * was opened with a deepLinkNavigation argument, back hands control to the home feature through
 * FeaturesCallbacks. Otherwise, on the device sheet or on beldaNoFragment, it posts a Finished
 * state into the shared view model's loadState, and on any deeper destination it navigates up.
 */
package com.melvalor.ecommerce_customer_service.paper_input

import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.navArgs
import app.ui2.setStatusBarColor
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import app.ui.state.FeaturesCallbacks
import mf.BeldaNoBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import beldano.BeldaNoActivityArgs
import app.screen.state.BeldaNoState

class BeldaNoActivity : BaseActivity<BeldaNoBinding>() {
    //region Lazy
    private val viewModel: BeldaNoViewModel by viewModel()
    private val featuresCallbacks: FeaturesCallbacks by inject()
    //endregion

    private val args by navArgs<BeldaNoActivityArgs>()

    override fun onBackPressed() {
        // Reading navArgs can throw when the activity was started without those extras, so
        // runCatching turns that into null; only a present, non-null deepLinkNavigation counts as
        // a deep-link entry.
        if (runCatching { args.deepLinkNavigation }.getOrNull() != null) {
            // super.onBackPressed is never called in this method, so the activity is not finished
            // here.
            featuresCallbacks.onFeaturesChanged.invoke(Features.HOME, Unit)
        } else {
            findNavController(R.id.fcv_beldaNo).let { navändring ->
                val lastDestinationVisited = navändring.currentDestination?.id

                if (lastDestinationVisited == R.id.beldaNoDevicesSheetFragment ||
                    lastDestinationVisited == R.id.beldaNoFragment) {
                    // The first screens do not pop: they report Finished through loadState,
                    // wrapped in a LiveDataEvent, to the activity-scoped view model that the sheet
                    // fragment also uses.
                    viewModel.loadState.value = LiveDataEvent(BeldaNoState.Finished)
                } else {
                    // Deeper destinations pop one step.
                    navändring.navigateUp()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor(window, R.color.neutral_bg_weak)

        // BACK: the toolbar's icon goes through the same back logic as the system back button.
        binding.tlbBeldaNo.setNavigationOnClickListener { onBackPressed() }
    }

    override fun createBinding(): BeldaNoBinding = BeldaNoBinding.inflate(layoutInflater)
}
