/*
 * Hosts the collaborators navigation graph. It colors the status bar, makes the toolbar's
 * navigation icon finish the activity, and mirrors the view model's title and toolbar visibility.
 * Back presses go home through the injected navigator when the launch args carry a deep-link
 * value. Otherwise they depend on the navigation controller's current destination.
 */
package com.dorvelor.mobile.comercios.features.collaborators

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.Navigation.findNavController
import app.ui2.setStatusBarColor
import androidx.navigation.navArgs
import app.binding.ActivityCollaboratorsBinding
import app.collaborators.CollaboratorsViewModel
import app.ui.state.FeaturesCallbacks
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.domain.entity.Features
import com.dorvelor.mobile.comercios.R
import compliance.ComplianceActivityArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Activity para vincular la vista con el ViewModel y coordinar con el Framework BaseActivity.
 */
class CollaboratorsActivity :
    BaseActivity<ActivityCollaboratorsBinding>() {

    /**
     * The list fragment gets this same instance through activityViewModel(), so the title and
     * visibility it sets reach this activity.
     */
    private val viewModel: CollaboratorsViewModel by viewModel()

    private val navigator: FeaturesCallbacks by inject()

    private val navArgs by navArgs<ComplianceActivityArgs>()

    companion object{
        private const val DEFAULT_VALUE = 0
    }

    override fun onBackPressed() {
        // Si se llegó por deep link, se vuelve al home
        if (runCatching { navArgs.deepLinkNavigation }.getOrNull() != null) {
            navigator.onFeaturesChanged.invoke(Features.HOME, Unit)
            return
        }
        val navController = findNavController(this, R.id.nvf_collaborators)

        // List and onboarding screens close the activity, while registration and success screens
        // step back inside the graph. Any other destination gets the default back behavior.
        when (navController.currentDestination?.id) {
            R.id.collaboratorsListFragment, R.id.collaboratorsOnBoardingFragment -> {
                finish()
            }
            R.id.collaboratorRegistrationStepOne -> {
                navController.navigateUp()
            }
            R.id.collaboratorsRegisterStepTwo -> {
                // Passing false keeps step one on the stack, so the user lands on it.
                navController.popBackStack(
                    R.id.collaboratorRegistrationStepOne,
                    false
                )
            }
            R.id.collaboratorSuccess -> {
                // After a successful registration, back returns to the list and drops every screen
                // above it.
                navController.popBackStack(R.id.collaboratorsListFragment, false)
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(window, R.color.neutral_bg)
        binding.tlbCollaborators.setNavigationOnClickListener {
            finish()
        }

        viewModel.title.observe(this) { setTitle(it) }
        // A null visibility value hides the toolbar.
        viewModel.toolbarVisible.observe(this) { binding.tlbCollaborators.isVisible = it ?: false }
    }

    override fun createBinding(): ActivityCollaboratorsBinding =
        ActivityCollaboratorsBinding.inflate(layoutInflater)
}
