/*
 * Logs an analytics virtual-screen event for the mail error when the mail field loses focus. It
 * validates the field's current text with the validateEmail extension on the text input layout.
 * Gaining focus does nothing.
 */
package app.collaborators.ui

import android.view.View
import analytics.AnalyticsEvent
import app.binding.CollaboratorStepOneBinding
import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorRegistrationStepOneFragment
import com.melvalor.core_app.extensions.validateEmail

class MailFocusListener(
    private val binding: CollaboratorStepOneBinding,
    private val fragment: CollaboratorRegistrationStepOneFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val localBinding = binding
        val localFragment = fragment
        val noRole = CollaboratorRegistrationStepOneFragment.NO_ROLE
        // Because only a focus loss triggers the check, typing never logs this event. Every blur
        // that yields 1 logs it again, so repeated blurs log repeatedly.
        if (!hasFocus) {
            val emailLayout = localBinding.textInputLayoutMail
            val emailField = localBinding.mailEditText
            // A validation result of 1 is tracked as the mail error screen
            if (emailLayout.validateEmail(emailField.text.toString()) == 1) {
                // Unlike the tap events, this event has no funnel_step. null is passed as the
                // second argument.
                localFragment.collaboratorsViewModel.logLegacyEvent(
                    AnalyticsEvent.EventParams(
                        "virtual_screen",
                        kotlin.collections.mapOf(
                            "screen" to "agregar_info_colaborador_error",
                            "section" to "colaboradores",
                            "details" to "colaboradores_error_datos"
                        )
                    ),
                    null
                )
            }
        }
    }
}
