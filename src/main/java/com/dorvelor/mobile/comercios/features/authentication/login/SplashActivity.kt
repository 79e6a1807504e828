/*
 * Hosts the login navigation graph and picks its start arguments from the launch arguments and any
 * incoming deep link. onCreate finds the nav host, builds the start bundle, sets the graph, opens
 * the password update screen when a recovery UUID is present, and then registers a callback that
 * turns feature changes into tab navigation. onBackPressed chooses, by current destination,
 * whether to close, clear fields, ignore, pop or use the default behaviour. navController is
 * assigned only in onCreate.
 */
package com.dorvelor.mobile.comercios.features.authentication.login

import android.os.Bundle
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import androidx.core.os.bundleOf as bundleOfPairs
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.domain.entity.deeplink.Keys
import com.melvalor.core_app.domain.entity.deeplink.Screen
import com.melvalor.core_app.domain.entity.deeplink.Tabs
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import databinding.ActivitySplashBinding
import app.deeplink.DeepLinkParser
import app.ui.state.FeaturesCallbacks
import login.DeepLinkRouter
import login.SplashActivityArgs
import navutils.navigateTo
import org.koin.android.ext.android.getKoin
import features.newuser.click.NewUserViewModel
import app.state.NewUserAction
import app.viewmodel2.storeViewModel
import kotlin.LazyThreadSafetyMode

class SplashActivity : BaseActivity<ActivitySplashBinding>(null) {

    lateinit var navController: NavHostController

    private val loginViewModel: NewUserViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        storeViewModel(null, NewUserViewModel::class, null)
    }
    private val featureNavigator: DeepLinkRouter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        storeViewModel(null, DeepLinkRouter::class, null)
    }

    private val navArgs: SplashActivityArgs by navArgs()

    private val deepLinkParser: DeepLinkParser by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(DeepLinkParser::class, null, null)
    }
    private val featureRegistry: FeaturesCallbacks by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(FeaturesCallbacks::class, null, null)
    }

    override fun createBinding(): ActivitySplashBinding =
        ActivitySplashBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the host fragment is absent, nothing below runs, so no graph or feature callback is
        // set up.
        val host =
            supportFragmentManager.findFragmentById(R.id.nvf_login) as? NavHostFragment ?: return
        navController = host.navController as NavHostController

        // Falls back to an empty bundle when the activity was started without navigation extras
        var bundle = bundleOfPairs()
        // navArgs throws when the required extras are missing, and the catch keeps the empty
        // bundle; deep link keys are then added to whichever bundle is current.
        try {
            bundle = Bundle().apply { putBoolean("isCloseSection", navArgs.isCloseSection) }
        } catch (e: Throwable) {
        }

        deepLinkParser.parse2(intent)?.let {
            // The tab is lowercased before comparison; only a login link that lists the recovery
            // screen stores its uuid, and any other parsed link stores its tab under "deepLink".
            if (it.tabs.lowercase() == Tabs.LOGIN.value &&
                it.screens.contains(Screen.RECOVER_PASSWORD.value)
            ) {
                bundle.putString(Keys.UUID.key, it.uuid)
            } else {
                bundle.putString("deepLink", it.tabs)
            }
        }

        // The graph must be set before the navigate call below, which resolves ids against it.
        navController.setGraph(R.navigation.login, bundle)

        if (bundle.containsKey(Keys.UUID.key)) {
            val uuid = bundle.getString(Keys.UUID.key)
            // A null or blank uuid leaves the graph on its start destination.
            if (!uuid.isNullOrBlank()) {
                navController.navigate(
                    R.id.updatePasswordFragment,
                    bundleOfPairs(Keys.UUID.key to bundle.getString(Keys.UUID.key))
                )
            }
        }

        // The callback reads navController when it runs; data that is not a Bundle becomes null.
        featureRegistry.onFeaturesChanged = { features, data ->
            navController.navigateTo(
                DeepLinkRouter.resolveTabDestination(features.acronyms),
                data as? Bundle
            )
        }
    }

    override fun onBackPressed() {
        val controller = Navigation.findNavController(this, R.id.nvf_login)
        val destinationId = controller.currentDestination?.id

        when (destinationId) {
            R.id.appOnBoardingFragment, R.id.loginFragment, R.id.loginPasswordFragment -> {
                finish()

                return
            }

            // Posts a clear event but does not navigate, so the screen stays.
            R.id.newUserFragment -> {
                loginViewModel.eventLiveData.postValue(LiveDataEvent(NewUserAction.ClearFields))
            }

            // Back is ignored on these screens.
            R.id.splashFragment, R.id.fragmentNewUserSuccess -> {
                return
            }

            R.id.passwordRecoveryFragment -> {
                // Pops within the graph instead of finishing the activity.
                controller.popBackStack()

                return
            }

            else -> {
                super.onBackPressed()
            }
        }
    }

    companion object

}
