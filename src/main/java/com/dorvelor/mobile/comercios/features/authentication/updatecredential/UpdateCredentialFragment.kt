/*
 * Collects an email and a new password typed twice, checks them on each email edit, and enables
 * the continue button only when all three fields pass. Two view models are created lazily on first
 * use. On view creation the fragment sends Load, wires click, focus, text and fragment-result
 * listeners, and then observes state. Every view access casts the shared binding to
 * FragmentUpdateCredentialBinding, so the view must be inflated before any of this runs.
 */
package com.dorvelor.mobile.comercios.features.authentication.updatecredential

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.y_2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.extensions.configurePasswordInput
import credential.ButtonActionListener
import credential.ContinueActionListener
import credential.FieldActionListener
import credential.PasswordFocusListener
import credential.PasswordTextWatcher
import credential.UpdateCredentialViewModel
import databinding.FragmentUpdateCredentialBinding
import databinding.GuidelineBinding
import events.Load
import focus.FocusChangeHandler
import listeners.ErrorResultListener
import listeners.StateObserver
import login.LoginAuthViewModel
import scroll.ScrollToFocusListener
import validation.FormValidator

class UpdateCredentialFragment : BaseFragment() {

    /**
     * The SYNCHRONIZED mode locks the first access, so concurrent first reads still share one
     * instance.
     */
    val viewModel: UpdateCredentialViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        fn.b_2.a(this, null, UpdateCredentialViewModel::class, null)
    }

    /**
     * The NONE mode takes no lock, so the first read has to happen on a single thread, such as the
     * main thread.
     */
    val fragmentViewModel: LoginAuthViewModel by lazy(LazyThreadSafetyMode.NONE) {
        fn.a_2.a(this, null, LoginAuthViewModel::class, null)
    }

    /**
     * Companion members are in scope across the class, so isFormValid() in the email watcher binds
     * to this fragment as its receiver.
     */
    companion object {

        /** Valida todos los campos; la confirmación solo se habilita con email y contraseña válidos */
        fun UpdateCredentialFragment.isFormValid(): Boolean {

            // validateEmail returns an Int, and only 0 counts as valid, while validatePassword
            // below returns a Boolean directly.
            val isEmailValid = FormValidator.validateEmail(
                (binding as FragmentUpdateCredentialBinding).tilEmail,
                (binding as FragmentUpdateCredentialBinding).inputLoginUserEmail.text.toString()
            ) == 0

            val isFirstPasswordValid = FormValidator.validatePassword(
                (binding as FragmentUpdateCredentialBinding).tilFirstPassword,
                (binding as FragmentUpdateCredentialBinding).inputRegisterPassword.text.toString()
            )

            (binding as FragmentUpdateCredentialBinding).tilConfirmPassword.isEnabled = isEmailValid && isFirstPasswordValid

            // This check runs even when the confirm layout was just disabled, and its result still
            // decides the outcome.
            val isConfirmPasswordValid = FormValidator.validateConfirmPassword(
                (binding as FragmentUpdateCredentialBinding).tilConfirmPassword,
                (binding as FragmentUpdateCredentialBinding).inputRegisterPassword.text.toString(),
                (binding as FragmentUpdateCredentialBinding).inputConfirmPassword.text.toString()
            )

            // All three checks must pass: a valid email and first password with a failing
            // confirmation still return false.
            return isEmailValid && isFirstPasswordValid && isConfirmPasswordValid
        }
    }

    /**
     * The inflated type must stay FragmentUpdateCredentialBinding, or every cast of binding in
     * this class throws ClassCastException.
     */
    override fun initializeBinding(): q2.a_2 {
        return FragmentUpdateCredentialBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Load is sent before the state observer is registered further down. LiveData hands an
        // already set value to a newly active observer.
        viewModel.dispatch(Load, null)
        // Skipped when baseActivity is null.
        baseActivity?.let { y_2.I(it) }

        (binding as FragmentUpdateCredentialBinding).card.viewTreeObserver.addOnGlobalFocusChangeListener(ScrollToFocusListener(this, 1))

        (binding as FragmentUpdateCredentialBinding).tilFirstPassword.setEndIconOnClickListener(FieldActionListener(this, 0))

        (binding as FragmentUpdateCredentialBinding).tilConfirmPassword.setEndIconOnClickListener(ButtonActionListener(this, 0))

        (binding as FragmentUpdateCredentialBinding).btnContinue.setOnClickListener(ContinueActionListener(this, 0))

        (binding as FragmentUpdateCredentialBinding).tbl.setOnClickListener(FieldActionListener(this, 1))

        (binding as FragmentUpdateCredentialBinding).btnCancel.setOnClickListener(ButtonActionListener(this, 1))

        (binding as FragmentUpdateCredentialBinding).tvUpdateCredentialEmailLabel.setOnClickListener(ContinueActionListener(this, 1))

        /** Listener del result de la vista de error */
        childFragmentManager.setFragmentResultListener(
            "error_key",
            viewLifecycleOwner,
            ErrorResultListener(this, 8)
        )

        // Both password fields get identical wiring, each with its own layout and guideline
        // container.
        setupPasswordField(
            (binding as FragmentUpdateCredentialBinding).inputRegisterPassword,
            (binding as FragmentUpdateCredentialBinding).tilFirstPassword,
            (binding as FragmentUpdateCredentialBinding).guidelineFirstPassword
        )


        setupPasswordField(
            (binding as FragmentUpdateCredentialBinding).inputConfirmPassword,
            (binding as FragmentUpdateCredentialBinding).tilConfirmPassword,
            (binding as FragmentUpdateCredentialBinding).guidelineConfirmPassword
        )

        /** TextWatcher para el campo de email */
        (binding as FragmentUpdateCredentialBinding).inputLoginUserEmail.addTextChangedListener(object : TextWatcher {

            // Empty because TextWatcher requires it, and only afterTextChanged acts.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The return value is ignored here, and isFormValid then checks the email again,
                // so each edit validates it twice.
                FormValidator.validateEmail(
                    (binding as FragmentUpdateCredentialBinding).tilEmail,
                    s.toString()
                )

                (binding as FragmentUpdateCredentialBinding).btnContinue.setEnabled(isFormValid())
            }
        })

        (binding as FragmentUpdateCredentialBinding).inputLoginUserEmail.onFocusChangeListener = FocusChangeHandler(this, 3)

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, StateObserver(this, 17))
    }

    fun setupPasswordField(
        inputEditText: TextInputEditText,
        inputLayout: TextInputLayout,
        containerPassword: GuidelineBinding
    ) {
        // Runs before the watcher is attached, so its setup comes before per-keystroke handling.
        inputEditText.configurePasswordInput()
        inputEditText.addTextChangedListener(PasswordTextWatcher(this, containerPassword))
        // Assigning onFocusChangeListener replaces any earlier listener, while
        // addTextChangedListener above adds to the existing ones.
        inputEditText.onFocusChangeListener = PasswordFocusListener(this, inputLayout, containerPassword)
    }
}
