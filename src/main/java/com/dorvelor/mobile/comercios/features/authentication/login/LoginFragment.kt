package com.dorvelor.mobile.comercios.features.authentication.login

import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.TextDialog
import com.melvalor.core_app.domain.entity.customDialog.CustomDialogData
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkNavigation
import com.melvalor.core_app.extensions.applyBaseFilters
import com.melvalor.core_app.extensions.setClickableLinkWithDefaults
import com.melvalor.core_app.features.biometrics.BiometricsHelper
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import analytics.events.LoginScreenEvents
import app.binding.LoginBinding
import app.dialog.CountdownViewModel
import app.dialog.LargeDialogFragment
import login.DeepLinkRouter
import login.LoginFragmentArgs
import login.LoginViewModel
import app.push.PushSetup
import app.state.LoginAction
import movements.setDebouncedClickListener
import utils.safeNavigate
import utils.showDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : BaseFragment<LoginBinding>() {

    companion object Helpers

    var finishAction: CountdownViewModel.TimerState = CountdownViewModel.TimerState.FINISH

    private val loginViewModel: LoginViewModel by viewModel()

    lateinit var biometricsHelper: BiometricsHelper

    private val navigator: DeepLinkRouter by viewModel()
    private val sharedViewModel: CountdownViewModel by sharedViewModel()
    private val navArgs: LoginFragmentArgs by navArgs()

    override fun createBinding(): ViewBinding =
        LoginBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()

        // These loads run on every resume, so settings changed while the screen was in the
        // background are picked up on return.
        loginViewModel.loadDialogConfig()

        loginViewModel.checkPasswordRecovery(false)

        loginViewModel.loadLoginFlags()
    }

    override fun onStart() {
        super.onStart()
        // The notification channel is created on each start; the push helper's application context
        // is used rather than the fragment's.
        PushSetup.createNotificationChannel(loginViewModel.evdeNorHelper.appContext)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginViewModel.trackVirtualScreen(LoginScreenEvents.whenVirtualScreenViewed, null)
        parentActivity?.callScreenTracking()

        // The cooldown dialog is only shown when the navigation argument requests it; every other
        // value shows nothing.
        when (navArgs.customDialog) {
            CustomDialogData.LAST_LOGIN_COOL_DOWN_REACHED -> {
                val lastLoginCoolDownReachedDialogInfo = DataDialogInfo(
                    title = TextDialog(
                        textRes = R.string.last_login_cooldown_reached_title,
                        textColorRes = R.color.neutral_text_strong,
                        textStyleRes = R.style.TextAppearance_text_preset_5_bold
                    ),
                    message = TextDialog(
                        textRes = R.string.last_login_cooldown_reached_description,
                        textColorRes = R.color.neutral_text_strong,
                        textStyleRes = R.style.TextAppearance_text_preset_9
                    ),
                    action1 = Action(
                        textRes = R.string.last_login_cooldown_reached_action,
                        textColorRes = R.color.neutral_text_inv,
                        borderColorRes = R.color.primary_text,
                        borderSize = 4,
                        textStyleRes = R.style.TextAppearance_text_preset_6,
                        buttonStyle = ButtonStyle.OUTLINED,
                        dispatchAction = {}
                    ),
                    icon = R.drawable.ic_first_time_use
                )
                // The dialog content is posted to the shared view model before the dialog is
                // shown, so the dialog can read it from there.
                sharedViewModel.postDialogInfo(lastLoginCoolDownReachedDialogInfo)
                LargeDialogFragment.newInstance().showDialog(
                    parentFragmentManager,
                    "dialogLastLoginCoolDownReachedFragment",
                    ""
                )
            }
            else -> {}
        }

        binding.run {
            inputLoginUser.applyBaseFilters()
            inputLoginPass.applyBaseFilters()
            // Errors are cleared when the view is created, so an earlier failed attempt does not
            // stay visible after the view is rebuilt.
            inputLoginUser.error = null
            inputLoginPass.error = null

            inputLoginUser.doAfterTextChanged { updateLoginButtonState() }
            // Focus changes also refresh the button state, so it stays in step with the fields
            // even when no text change event fires.
            inputLoginPass.setOnFocusChangeListener { _, _ -> updateLoginButtonState() }
            inputLoginPass.doAfterTextChanged { updateLoginButtonState() }

            // The end icon on the password field clears its text.
            tilPassword.setEndIconOnClickListener {
                inputLoginPass.text?.clear()
            }

            btnLogin.setDebouncedClickListener {
                loginViewModel.dispatch(
                    LoginAction.LoginSubmit(
                        this@LoginFragment,
                        inputLoginUser.text.toString(),
                        inputLoginPass.text.toString()
                    )
                )
            }

            // The recovery button and the password label send the same action.
            btnRecovery.setDebouncedClickListener {
                loginViewModel.dispatch(LoginAction.ShowBlockedDialog)
            }

            tvPasswordLabel.setDebouncedClickListener {
                loginViewModel.dispatch(LoginAction.ShowBlockedDialog)
            }

            tvRegister.setClickableLinkWithDefaults(
                resourceClickableId = R.string.login_no_account_register,
                resourceRegularId = R.string.login_no_account,
                onClick = { loginViewModel.dispatch(LoginAction.NavigateToNewClient) }
            )

            // Keeps the bottom of the form visible when the layout changes, e.g. when the keyboard opens
            scrollView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                scrollView.fullScroll(View.FOCUS_DOWN)
            }
        }

        loginViewModel.uiEvent.observe(viewLifecycleOwner, ::uiEventObserver)

        loginViewModel.flags.observe(viewLifecycleOwner, ::flagsObserver)

        sharedViewModel.remainingSeconds.observe(viewLifecycleOwner, ::timerEventObserver)

        sharedViewModel.finished.observe(viewLifecycleOwner, ::finishedObserver)

        loginViewModel.dialogConfig.observe(viewLifecycleOwner, ::dialogConfigObserver)

        // The helper is created after the observers are registered; code that uses it before this
        // point would fail because it is lateinit.
        biometricsHelper = BiometricsHelper(this.requireContext())
    }

    private fun updateLoginButtonState() {
        binding.apply {
            // Both fields must hold at least one character; whitespace counts, and no other
            // validation happens here.
            btnLogin.isEnabled =
                inputLoginUser.text.toString().isNotEmpty() &&
                        inputLoginPass.text.toString().isNotEmpty()
        }
    }

    private fun uiEventObserver(navigation: DeepLinkNavigation) {
        navigateFromDeepLink(navigation)
    }

    private fun flagsObserver(isBlocked: Boolean) {
        showUserError(isBlocked)
    }

    /**
     * Only the latest timer state is stored; it is not acted on here.
     */
    private fun timerEventObserver(state: CountdownViewModel.TimerState) {
        finishAction = state
    }

    private fun finishedObserver(isFinished: Boolean) {
        // Notification status is rechecked and login restarted only when the countdown reports it
        // has finished, not on every emission.
        if (isFinished) {
            refreshNotificationStatus()
        }
    }

    /**
     * The config value is ignored; a change in dialog config only triggers a recheck of the login
     * button state.
     */
    private fun dialogConfigObserver(config: Any?) {
        updateLoginButtonState()
    }

    fun getSharedViewModel(): CountdownViewModel = sharedViewModel

    fun getLoginViewModel(): LoginViewModel = loginViewModel

    fun navigateFromDeepLink(nav: DeepLinkNavigation) {
        val destination = navigator.resolveDestination(nav)
        // The original navigation object is passed along under "deepLinkNavigation" so the
        // destination can read the same deep link data.
        findNavController().safeNavigate(destination, bundleOf("deepLinkNavigation" to nav))
        // The host activity is closed after navigating, so login is not left on the back stack
        // behind the deep link destination.
        requireActivity().finish()
    }

    fun refreshNotificationStatus() {
        val notificationService = requireContext().getSystemService(NotificationManager::class.java)
        val isNotificationsEnabled = notificationService.areNotificationsEnabled()

        loginViewModel.configureEvdeNor(isNotificationsEnabled)

        // Start is posted as a one-time event after push setup is given the current notification
        // permission state.
        loginViewModel.uiAction.value = LiveDataEvent(LoginAction.Start)
    }

    fun showErrorMessage(message: Int) {
        with(binding) {
            // A single space marks the email field as errored without showing text, so the visible
            // message appears only under the password field.
            tilEmail.error = " "
            tilPassword.error = getString(message)
        }
    }

    fun showUserError(isBlocked: Boolean) {
        // Loading is hidden for every flags update, and an error is shown only when the user is
        // blocked.
        hideLoading()
        if (isBlocked) {
            showErrorMessage(R.string.user_error_message)
        }
    }
}
