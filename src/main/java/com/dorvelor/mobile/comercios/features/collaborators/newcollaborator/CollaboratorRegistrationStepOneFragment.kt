/*
 * Runs the first step of adding a collaborator: a form with name, last name and mail, plus cancel
 * and continue buttons. Its listeners receive the fragment itself and reach the binding and the
 * shared view model through it, while the companion's updateAcceptButtonState recomputes whether
 * continue is enabled. Each resume logs a screen view and puts the mail focus listener in place.
 */
package com.dorvelor.mobile.comercios.features.collaborators.newcollaborator

import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.View
import app.binding.CollaboratorStepOneBinding
import app.changepassword.ViewFocusListener
import app.collaborators.CollaboratorsViewModel
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.base.BaseActivity
import com.dorvelor.mobile.comercios.R
import app.deeplink.DeepLinkParser
import app.dialog.CountdownViewModel
import app.ui2.setDebouncedClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.collaborators.ui.CancelClickLambda
import app.collaborators.ui.ContinueClickLambda
import app.collaborators.ui.FormStateTextWatcher
import app.collaborators.ui.FragmentRefreshTextWatcher
import app.collaborators.ui.MailFocusListener
import app.collaborators.ui.MailTextWatcher

class CollaboratorRegistrationStepOneFragment :
    BaseFragment<CollaboratorStepOneBinding, BaseActivity<*>>() {

    /**
     * Scoped to the activity through Koin, so every fragment of that activity that asks the same
     * way gets this one instance; the listeners reach it as collaboratorsViewModel.
     */
    private val tracker: CollaboratorsViewModel by activityViewModel()
    private val intentHandler: DeepLinkParser by inject()

    val cancelDialogTag: String = "cancel_dialog_step_one"
    val formViewModel = viewModel<CountdownViewModel>()

    /**
     * Read by updateAcceptButtonState: null or any value other than 1 leaves the button to depend
     * on the fields alone.
     */
    var collaboratorType: Int? = null

    override fun createBinding(): CollaboratorStepOneBinding =
        CollaboratorStepOneBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        tracker.logLegacyEvent(
            AnalyticsEvent.EventParams(
                "virtual_screen",
                mapOf(
                    "screen" to "agregar_info_colaborador",
                    "section" to "colaboradores"
                )
            ),
            null
        )
        // onResume runs after onViewCreated, so this replaces the ViewFocusListener set there, and
        // it is set again on each return to the screen.
        binding.mailEditText.onFocusChangeListener = MailFocusListener(binding, this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.setTitle(getString(R.string.add_collaborators_title), visible = true)

        binding.cancelButton.setDebouncedClickListener(action = CancelClickLambda(this))
        binding.acceptButton.setDebouncedClickListener(action = ContinueClickLambda(this))
        binding.nameEditText.addTextChangedListener(FormStateTextWatcher(fragment = this))
        binding.lastnameEditText.addTextChangedListener(FragmentRefreshTextWatcher(fragment = this))
        binding.mailEditText.addTextChangedListener(MailTextWatcher(binding = binding, fragment = this))
        binding.mailEditText.onFocusChangeListener = ViewFocusListener(this, 3)

        // Parses the hosting activity's launch intent once the view exists; nothing is parsed if
        // the fragment has no activity or the activity has no intent.
        activity?.intent?.let {
            intentHandler.parse(it)
        }
    }


    /** The collaborators view model of the flow, as the step's listeners reach it. */
    val collaboratorsViewModel: CollaboratorsViewModel
        get() = tracker
    companion object {
        /** No collaborator type chosen yet (collaboratorType is null until the mail is checked). */
        const val NO_ROLE = -1

        // The accept button is enabled once name, last name and mail are filled in, unless the collaborator type is 1
        fun updateAcceptButtonState(fragment: CollaboratorRegistrationStepOneFragment) {
            val binding = fragment.binding

            val showStepOne: Boolean =
                binding.nameEditText.text?.trim().isNullOrEmpty().not()
                        && binding.lastnameEditText.text?.trim().isNullOrEmpty().not()
                        && binding.mailEditText.text?.trim().isNullOrEmpty().not()

            val isAdminType = fragment.collaboratorType == 1

            binding.acceptButton.isEnabled = (showStepOne && !isAdminType)
        }
    }

}
