/*
 * Hosts a screen built from ActivityEarlyPaymentBinding, colours the status bar on creation, and
 * changes back navigation. When the launch arguments carry a deep-link value, back goes to the
 * home feature through the injected FeaturesCallbacks. When they don't, or reading them throws,
 * the default back behaviour runs.
 */
package com.melvalor.ecommerce_financial

import android.os.Bundle
import androidx.navigation.navArgs
import app.zenrovio.args.ZenroVioActivityArgs
import app.ui.state.FeaturesCallbacks
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.domain.entity.Features
import com.dorvelor.mobile.comercios.R
import activitybinding.ActivityEarlyPaymentBinding
import vallador.ZenroVioViewModel
import app.ui2.setStatusBarColor

class ZenroVioActivity : BaseActivity<ActivityEarlyPaymentBinding>() {
    /**
     * Koin scopes this to the activity, so fragments that ask Koin for the activity's view model
     * get this same instance.
     */
    private val viewModel: ZenroVioViewModel by viewModel()
    private val navigator: FeaturesCallbacks by inject()

    /**
     * Read lazily from the intent extras on first access, so a mismatch only shows up when
     * onBackPressed reads it.
     */
    private val navArgs: ZenroVioActivityArgs by navArgs()

    override fun onBackPressed() {
        // Reading the arguments may fail, so it is wrapped; a present value sends the user home
        runCatching { navArgs.deepLinkNavigation }.getOrNull()?.let {
            navigator.onFeaturesChanged(Features.HOME, Unit)
        } ?: run {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the screen colour to the window
        setStatusBarColor(window, R.color.athens_gray)
    }

    override fun createBinding(): ActivityEarlyPaymentBinding {
        return ActivityEarlyPaymentBinding.inflate(layoutInflater)
    }
}
