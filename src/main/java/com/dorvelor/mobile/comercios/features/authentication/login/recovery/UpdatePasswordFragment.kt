/*
 * Sets up the screen for entering a new password. onViewCreated hides the keyboard and calls
 * initViews. initViews wires the confirm button, the end icon, text watchers and focus listeners
 * on both password fields, a focus listener across the whole layout and an observer of view model
 * events, and each of these helpers receives this fragment. resendMailToUser sends the first
 * field's text to the view model together with the uuid from the navigation arguments.
 * showErrorDialog shows a template dialog and listens for its result under the same key.
 */
package com.dorvelor.mobile.comercios.features.authentication.login.recovery

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.ui2.hideKeyboard
import com.dorvelor.mobile.comercios.features.authentication.login.SplashActivity
import app.binding.UpdatePasswordBinding
import app.changepassword.DialogResultListener
import app.changepassword.FragmentFocusListener
import app.changepassword.PasswordFocusListener
import app.dialog.DialogContent
import app.dialog.TemplateDialog
import app.ui.clicks.ViewClickListener
import app.ui3.ClickDispatcher as IconClickDispatcher
import analytics.events.LoginScreenEvents2
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.dialogs.BaseDialog
import com.melvalor.core_app.extensions.applyBaseFilters
import login2.CredentialsTextWatcher
import login2.LoginViewModel
import login2.LoginViewModelObserver
import login2.PasswordStrengthWatcher
import login2.UpdatePasswordFocusListener
import login2.UpdatePasswordFragmentArgs
import util.isPasswordValid
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdatePasswordFragment : BaseFragment<UpdatePasswordBinding, SplashActivity>() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    //region variables
    val viewModel: LoginViewModel by viewModel()
    /**
     * Read lazily from the fragment arguments; only its uuid is used, in resendMailToUser.
     */
    private val navArgs: UpdatePasswordFragmentArgs by navArgs()
    //endregion

    val updatePasswordBinding: UpdatePasswordBinding
        get() = binding as UpdatePasswordBinding

    override fun createBinding(): UpdatePasswordBinding {
        val binding = UpdatePasswordBinding.inflate(layoutInflater)
        return binding
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only the first time the screen appears.
        viewModel.logLegacyEvent(LoginScreenEvents2.forgotPassCreateScreen, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If currentActivity is null the keyboard is simply left as it is.
        currentActivity?.let { view.hideKeyboard(it) }
        initViews()
    }

    private fun initViews() {
        updatePasswordBinding.btnConfirm.setOnClickListener(ViewClickListener(this, 27))
        updatePasswordBinding.tilFirstPassword
            .setEndIconOnClickListener(IconClickDispatcher(this, 2))

        val inputRegisterPassword = updatePasswordBinding.inputRegisterPassword
        val tilFirstPassword = updatePasswordBinding.tilFirstPassword
        val guidelineConfirmPassword = updatePasswordBinding.guidelineConfirmPassword
        inputRegisterPassword.applyBaseFilters()
        inputRegisterPassword.addTextChangedListener(PasswordStrengthWatcher(this))
        // The listener receives the guideline and the first field's layout along with the
        // fragment, so focus changes can adjust them.
        inputRegisterPassword.onFocusChangeListener =
            PasswordFocusListener(guidelineConfirmPassword, this, tilFirstPassword, 1)

        updatePasswordBinding.inputConfirmPassword.apply {
            applyBaseFilters()
            addTextChangedListener(CredentialsTextWatcher(this@UpdatePasswordFragment))
            onFocusChangeListener = FragmentFocusListener(this@UpdatePasswordFragment, 3)
        }

        // Listening on the root's tree catches focus moving between any two views in the layout,
        // not only into or out of one field.
        updatePasswordBinding.root.viewTreeObserver.addOnGlobalFocusChangeListener(
            UpdatePasswordFocusListener(this)
        )
        // Bound to viewLifecycleOwner so the observer goes away with the view and is not stacked
        // again when the view is recreated.
        viewModel.events.observe(
            viewLifecycleOwner,
            LoginViewModelObserver(this)
        )
    }

    /** Sends the new password with the link's uuid; the view model refuses it while it breaks the rules. */
    fun resendMailToUser() {
        // Only the first field is read; the confirmation field is not compared here.
        val password = updatePasswordBinding.inputRegisterPassword.text.toString()
        // A null uuid becomes an empty string, and the validity flag is computed here from the
        // same text that is sent.
        viewModel.submitLogin(navArgs.uuid.orEmpty(), password, password.isPasswordValid())
    }

    fun showErrorDialog(dialogContent: DialogContent) {
        // The key passed here must match the one given to setFragmentResultListener below, or the
        // result is never delivered.
        val dialog: BaseDialog = TemplateDialog.newInstance(dialogContent, "key_dialog")
        dialog.showDialog(childFragmentManager)
        // Calling this again replaces the earlier listener for the same key rather than adding a
        // second one.
        childFragmentManager.setFragmentResultListener(
            "key_dialog",
            viewLifecycleOwner,
            DialogResultListener(this, 9)
        )
    }
}
