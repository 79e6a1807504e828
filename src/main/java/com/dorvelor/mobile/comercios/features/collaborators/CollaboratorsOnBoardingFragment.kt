/*
 * Renders the entry screen of the collaborators section, the one logged as "sin_colaboradores",
 * and hands off to collaborator registration. On view creation it shows the activity toolbar with
 * the collaborators title. Each resume logs a virtual_screen event through the fragment-scoped
 * view model. The add button first navigates to registration step one and then logs its tap event.
 */
package com.dorvelor.mobile.comercios.features.collaborators

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsEvent
import app.collaborators.CollaboratorsViewModel
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.base.BaseFragment
import com.dorvelor.mobile.comercios.R
import databinding.FragmentCollaboratorsOnboardingBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import views.setDebouncedClickListener

class CollaboratorsOnBoardingFragment :
    BaseFragment<FragmentCollaboratorsOnboardingBinding, BaseActivity<*>>() {

    /**
     * Koin scopes this view model to the fragment, so its title and logging calls act for this
     * screen only.
     */
    private val viewModel: CollaboratorsViewModel by viewModel()

    override fun createBinding(): FragmentCollaboratorsOnboardingBinding =
        FragmentCollaboratorsOnboardingBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // Logged in onResume rather than onViewCreated, so the event fires again each time the
        // screen becomes visible, such as on return from registration.
        viewModel.logLegacyEvent(
            AnalyticsEvent.EventParams(
                "virtual_screen",
                mapOf(
                    "screen" to "sin_colaboradores",
                    "section" to "colaboradores"
                )
            ),
            null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The activity toolbar shows here, unlike the detail screen, which hides it when it resets the
        // same title.
        viewModel.setTitle(getString(R.string.collaborators_title), visible = true)

        binding.btnAddCollaborator.setDebouncedClickListener {
            findNavController().navigate(
                ActionOnlyNavDirections(R.id.go_to_collaboratorRegistrationStepOne)
            )
            // The tap is logged after navigate is called, so the event is still recorded while the
            // destination opens.
            viewModel.logLegacyEvent(
                AnalyticsEvent.EventParams(
                    "tap_action",
                    mapOf(
                        "screen" to "sin_colaboradores",
                        "section" to "colaboradores",
                        "details" to "colaboradores_tap_agregar_colaborador"
                    )
                ),
                null
            )
        }
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
