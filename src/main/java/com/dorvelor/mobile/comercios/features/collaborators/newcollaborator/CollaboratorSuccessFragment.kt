/*
 * Shows the confirmation screen after a collaborator is added: it fills the mail and a formatted
 * title from the navigation arguments, hides the title and wires the done button. A screen-view
 * event is logged on every resume.
 */
package com.dorvelor.mobile.comercios.features.collaborators.newcollaborator

import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.binding.CollaboratorSuccessBinding
import app.collaborators.CollaboratorsViewModel
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.base.BaseFragment
import com.dorvelor.mobile.comercios.R
import extensions.setDebouncedClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.collaborators.ui.CollaboratorSuccessFragmentArgs
import app.collaborators.ui.SuccessDoneClickLambda

class CollaboratorSuccessFragment :
    BaseFragment<CollaboratorSuccessBinding, BaseActivity<*>>() {

    /**
     * Obtained with Koin's viewModel(), so it is scoped to this fragment and is a different
     * instance from the activity-scoped one the first step uses.
     */
    val tracker: CollaboratorsViewModel by viewModel()

    private val navArgs: CollaboratorSuccessFragmentArgs by navArgs()

    override fun createBinding(): CollaboratorSuccessBinding =
        CollaboratorSuccessBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        tracker.logLegacyEvent(
            AnalyticsEvent.EventParams(
                "virtual_screen",
                mapOf(
                    "screen" to "nuevo_colaborador_exitoso",
                    "section" to "colaboradores"
                )
            ),
            null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty title with the activity toolbar hidden clears the header.
        tracker.setTitle("", visible = false)
        binding.btnSuccess.setDebouncedClickListener(lambda = SuccessDoneClickLambda(this))
        binding.tvCollaboratorMail.text = navArgs.email
        // The name argument fills the placeholder of collaborator_success_title; if the fragment
        // has no context the call yields null and the text is set to null.
        binding.tvNewCollaboratorTitle.text = context?.getString(R.string.collaborator_success_title, navArgs.name)
    }

    companion object {
        /** The start value the success screen's helpers count from. */
        const val NO_STATE = 0
    }

}
