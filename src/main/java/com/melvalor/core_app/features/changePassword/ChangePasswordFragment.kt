/*
 * Wires the change-password form to ChangePasswordViewModel: observers scoped to the view
 * lifecycle take its loading, event and strength values back into the fragment. Text watchers and
 * focus listeners on the three password inputs and click listeners on the two buttons each get a
 * reference to this fragment. The public helpers below give those collaborators a way to show
 * field errors and result dialogs. Listeners are attached only in onViewCreated, after the binding
 * exists.
 */
package com.melvalor.core_app.features.changePassword

import android.os.Bundle
import android.view.View
import app.changepassword.ChangePasswordViewModel
import app.changepassword.FragmentFocusListener as ConfirmPasswordFocusListener
import app.changepassword.ConfirmPasswordWatcher
import app.changepassword.ConfirmPasswordCheck as CurrentPasswordChangeHandler
import app.changepassword.DialogResultListener
import app.changepassword.ButtonStateHandler as LoadingStateHandler
import app.changepassword.ViewFocusListener as NewPasswordFocusListener
import app.changepassword.NewPasswordWatcher
import app.changepassword.PasswordStateHandler as PasswordEventHandler
import app.changepassword.PasswordFocusListener
import app.changepassword.PasswordErrorHandler as PasswordStrengthHandler
import app.ui.clicks.ViewClickListener
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.dialogs.BaseDialog
import com.melvalor.core_app.extensions.applyBaseFilters
import com.melvalor.core_app.features.biometrics.BiometricAuthHelper
import com.dorvelor.mobile.comercios.R
import ui.binding.ChangePasswordBinding
import app.details.adapter.ClickListener
import app.dialog.CallbackObserver
import app.dialog.DialogContent
import app.dialog.ForwardingObserver
import app.dialog.LiveDataObserver
import app.password.PasswordMatchStatus
import app.dialog.TemplateDialog
import app.searchindex.FocusChangeDispatcher
import app.viewmodel2.storeViewModel
import app.ui2.CallbackTextWatcher

class ChangePasswordFragment : BaseFragment<ChangePasswordBinding, ChangePasswordActivity>() {

    /**
     * Set at the end of onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var biometricHelper: BiometricAuthHelper

    override fun createBinding(): ChangePasswordBinding {
        return ChangePasswordBinding.inflate(layoutInflater)
    }

    /**
     * Built on first read without synchronization, so the first read must come from one thread;
     * here that is the main thread in onViewCreated.
     */
    val viewModel: ChangePasswordViewModel by lazy(LazyThreadSafetyMode.NONE) {
        storeViewModel(null, ChangePasswordViewModel::class, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.loading.observe(viewLifecycleOwner, CallbackObserver(3, LoadingStateHandler(this)))
        viewModel.eventsLive.observe(viewLifecycleOwner, ForwardingObserver(1, PasswordEventHandler(this)))
        // Each strength value is cast to PasswordMatchStatus, so a value of any other type throws
        // ClassCastException.
        viewModel.strengthLive.observe(viewLifecycleOwner, LiveDataObserver(2) { PasswordStrengthHandler(this)(it as PasswordMatchStatus) })
        binding.inputCurrentPass.addTextChangedListener(CallbackTextWatcher(CurrentPasswordChangeHandler(this)))
        binding.inputNewPass.apply {
            applyBaseFilters()
            addTextChangedListener(NewPasswordWatcher(this@ChangePasswordFragment))
            setOnFocusChangeListener(
                    PasswordFocusListener(
                            binding.guidelineConfirmPassword,
                            this@ChangePasswordFragment,
                            binding.tilNewPassword,
                            0
                    )
            )
        }
        binding.inputRepeatPass.apply {
            applyBaseFilters()
            addTextChangedListener(ConfirmPasswordWatcher(this@ChangePasswordFragment))
            // A view keeps a single focus listener, so each call to setOnFocusChangeListener
            // discards whatever listener was set before it.
            setOnFocusChangeListener(ConfirmPasswordFocusListener(this@ChangePasswordFragment, 0))
        }
        binding.btnContinue.setOnClickListener(ViewClickListener(this, 3))
        binding.btnCancel.setOnClickListener(ClickListener(this, 4))
        // These replace the focus listeners set on both inputs above
        binding.inputNewPass.setOnFocusChangeListener(NewPasswordFocusListener(this, 0))
        binding.inputRepeatPass.setOnFocusChangeListener(FocusChangeDispatcher(this, 1))
        biometricHelper = BiometricAuthHelper(requireContext())
    }

    /**
     * Sets the message and turns on error display for the repeat-password field; nothing in this
     * fragment turns it off again.
     */
    fun showConfirmPasswordError() {
        binding.tilRepeatPassword.error = getString(R.string.change_password_confirm_pass_error)
        binding.tilRepeatPassword.isErrorEnabled = true
    }

    /**
     * The error goes on the new-password field, not the repeat field, and stays until other code
     * clears it.
     */
    fun showRepeatedPasswordError() {
        binding.tilNewPassword.error = getString(R.string.change_password_repeated_pass_error)
        binding.tilNewPassword.isErrorEnabled = true
    }

    fun showMessageDialog(content: DialogContent) {
        // The same "key_dialog" string is given to the dialog and to the result listener below;
        // the two must match for the result to arrive.
        val dialog: BaseDialog = TemplateDialog.newInstance(content, "key_dialog")
        dialog.showDialog(childFragmentManager)
        // Registering again for the same key replaces the earlier listener, so repeated dialogs do
        // not pile up listeners.
        childFragmentManager.setFragmentResultListener("key_dialog", viewLifecycleOwner, DialogResultListener(this, 0))
    }

}
