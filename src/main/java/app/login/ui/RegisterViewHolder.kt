/*
 * Holds one RecyclerView row that shows an email and password form, and resolves all its child
 * views once, at construction, into an EmailUpdateBinding. The two text watchers work through this
 * binding. The password watcher marks rule labels as selected, and both watchers then call
 * updateButtonState, which reads those flags together with the two input texts to set the continue
 * button. The selected state of the rule labels is therefore the state shared between the watchers
 * and the button logic. Any other code that toggles those labels also changes whether continuing
 * is allowed.
 */
package app.login.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import org.koin.java.KoinJavaComponent
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.commons.viewcustom.NestedScrollableHost
import util.ViewBindings

class RegisterViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    /**
     * Runs during construction, before viewModel and context are initialized, so bindItem may use
     * only its parameter. A missing or wrongly typed child view makes construction of the holder
     * throw.
     */
    val binding = bindItem(view)
    /**
     * The Koin delegate resolves the tracker lazily, on first access rather than at construction,
     * so a missing definition only fails when the tracker is first read.
     */
    val viewModel by KoinJavaComponent.inject<AnalyticsTracker>(AnalyticsTracker::class.java)
    val context = view.context

    companion object {
        const val VIEW_TYPE = 0
        /**
         * Kept in the companion so either watcher can call it with the holder it was built with.
         * It keeps no flags of its own and derives the result from the current view state on every
         * call, so the order in which the two watchers fire does not change the outcome.
         */
        fun updateButtonState(holder: RegisterViewHolder) {
            val passwordLengthValid = holder.binding.tvPasswordLength.isSelected
            val passwordCapitalsValid = holder.binding.tvPasswordCaps.isSelected
            val passwordDigitsValid = holder.binding.tvPasswordDigits.isSelected
            val passwordCharactersValid = holder.binding.tvPasswordCharacters.isSelected

            // Verificar si todas las condiciones se cumplen
            val allPasswordRequirementsMet = passwordLengthValid && passwordCapitalsValid &&
                    passwordDigitsValid && passwordCharactersValid

            // Verificar si los campos de email y contraseña no están vacíos
            val emailNotEmpty = holder.binding.inputLoginUserEmail.text.toString().isNotEmpty()
            val passwordNotEmpty = holder.binding.inputRegisterPass.text.toString().isNotEmpty()

            // Habilitar el botón solo si todas las condiciones se cumplen
            holder.binding.btnContinue.isEnabled = emailNotEmpty && passwordNotEmpty && allPasswordRequirementsMet
        }
    }

    /**
     * Looks up every required child under the given root. An absent view throws
     * NullPointerException naming its resource, and a view of another type throws
     * ClassCastException. The root itself must be a NestedScrollableHost.
     */
    private fun bindItem(it: View): app.binding.EmailUpdateBinding {
        val rootView = it

        // The resource name is looked up only on the failure path, to build the message.
        val view1: View = ViewBindings.findChildViewById(rootView, R.id.btn_cancel)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.btn_cancel)}")
        val btnCancel = view1 as MaterialButton

        val view2: View = ViewBindings.findChildViewById(rootView, R.id.btn_continue)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.btn_continue)}")
        val btnContinue = view2 as MaterialButton

        val view3: View = ViewBindings.findChildViewById(rootView, R.id.card_content)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.card_content)}")
        val cardContent = view3 as MaterialCardView

        val view4: View = ViewBindings.findChildViewById(rootView, R.id.container_new_user)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.container_new_user)}")
        val containerNewUser = view4 as ConstraintLayout

        val view5: View = ViewBindings.findChildViewById(rootView, R.id.container_scroll)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.container_scroll)}")
        val containerScroll = view5 as ScrollView

        val view6: View = ViewBindings.findChildViewById(rootView, R.id.inputLoginUserEmail)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.inputLoginUserEmail)}")
        val inputLoginUserEmail = view6 as TextInputEditText

        val view7: View = ViewBindings.findChildViewById(rootView, R.id.inputRegisterPass)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.inputRegisterPass)}")
        val inputRegisterPass = view7 as TextInputEditText

        val view8: View = ViewBindings.findChildViewById(rootView, R.id.logo)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.logo)}")
        val logo = view8 as ImageView

        val view9: View = ViewBindings.findChildViewById(rootView, R.id.step_content)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.step_content)}")
        val stepContent = view9 as LinearLayout

        val view10: View = ViewBindings.findChildViewById(rootView, R.id.text_input_layout_mail)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.text_input_layout_mail)}")
        val textInputLayoutMail = view10 as TextInputLayout

        val view11: View = ViewBindings.findChildViewById(rootView, R.id.text_input_layout_password)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.text_input_layout_password)}")
        val textInputLayoutPassword = view11 as TextInputLayout

        val view12: View = ViewBindings.findChildViewById(rootView, R.id.tv_description_step)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_description_step)}")
        val tvDescriptionStep = view12 as MaterialTextView

        val view13: View = ViewBindings.findChildViewById(rootView, R.id.tv_insert_email)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_insert_email)}")
        val tvInsertEmail = view13 as MaterialTextView

        val view14: View = ViewBindings.findChildViewById(rootView, R.id.tv_new_session)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_new_session)}")
        val tvNewSession = view14 as MaterialTextView

        val view15: View = ViewBindings.findChildViewById(rootView, R.id.tv_password_caps)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_password_caps)}")
        val tvPasswordCaps = view15 as MaterialTextView

        val view16: View = ViewBindings.findChildViewById(rootView, R.id.tv_password_characters)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_password_characters)}")
        val tvPasswordCharacters = view16 as MaterialTextView

        val view17: View = ViewBindings.findChildViewById(rootView, R.id.tv_password_digits)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_password_digits)}")
        val tvPasswordDigits = view17 as MaterialTextView

        val view18: View = ViewBindings.findChildViewById(rootView, R.id.tv_password_guideline)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_password_guideline)}")
        val tvPasswordGuideline = view18 as MaterialTextView

        val view19: View = ViewBindings.findChildViewById(rootView, R.id.tv_password_length)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_password_length)}")
        val tvPasswordLength = view19 as MaterialTextView

        val view20: View = ViewBindings.findChildViewById(rootView, R.id.tv_title_step)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_title_step)}")
        val tvTitleStep = view20 as MaterialTextView
        // The arguments are positional, so their order must match the EmailUpdateBinding
        // constructor. Swapping two views of the same type would still compile but would wire the
        // wrong widgets.
        return app.binding.EmailUpdateBinding(
            rootView as NestedScrollableHost,
            btnCancel,
            btnContinue,
            containerNewUser,
            containerScroll,
            inputLoginUserEmail,
            inputRegisterPass,
            textInputLayoutMail,
            textInputLayoutPassword,
            tvDescriptionStep,
            tvNewSession,
            tvPasswordCaps,
            tvPasswordCharacters,
            tvPasswordDigits,
            tvPasswordLength,
            tvTitleStep
        )
    }
}
