/*
 * Starts the splash check once in onCreate and reacts to its outcome in onViewCreated. The check
 * runs in the view model's scope, so it outlives the view, while its result is observed with the
 * view's lifecycle. As a result, navigate runs only while a view exists. The launch instant, the
 * optional deep link and the closed-session flag are all passed to the check.
 */
package com.dorvelor.mobile.comercios.features.authentication.login

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkNavigation
import databinding.FragmentSplashBinding
import kotlinx.coroutines.launch
import login.SplashCheckSuspendLambda
import login.SplashFragmentArgs
import login.SplashGotoLoginReference
import login.SplashViewModel
import navutils.navigateTo
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.time.Instant

/**
 * Start destination of the login graph: shows the logo while [SplashCheckSuspendLambda] decides,
 * after the 3-second splash, where the session goes (onboarding, login or password login), and
 * routes there through [SplashGotoLoginReference].
 */
class SplashFragment : BaseFragment<FragmentSplashBinding, SplashActivity>() {

    /**
     * Koin view model stored with this fragment, so a fragment recreated after a configuration
     * change gets the same instance and its pending event.
     */
    private val viewModel: SplashViewModel by viewModel()

    private val args: SplashFragmentArgs by navArgs()

    override fun createBinding(): FragmentSplashBinding =
        FragmentSplashBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The check runs once per launch; a recreated screen keeps waiting for the same event.
        if (savedInstanceState == null) {
            // The deep-link tab handed over by SplashActivity travels on to the login screens;
            // its status is decided after login.
            val deepLink = args.deepLink?.let { DeepLinkNavigation(it) }
            // viewModelScope keeps the check running across configuration changes; it is cancelled
            // only when the view model is cleared.
            viewModel.viewModelScope.launch {
                SplashCheckSuspendLambda(viewModel, Instant.now(), deepLink, args.isCloseSection)(this)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // viewLifecycleOwner stops delivery once the view is destroyed, so navigation never runs
        // against a missing view.
        viewModel.loginEvents.observe(viewLifecycleOwner, Observer(SplashGotoLoginReference(this)))
    }

    /** Leaves the splash along one of the login graph's actions. */
    fun navigate(directions: NavDirections) {
        findNavController().navigateTo(directions)
    }
}
