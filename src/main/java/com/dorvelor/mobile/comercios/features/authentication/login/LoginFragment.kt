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
import com.melvalor.core_app.extensions.setClickableLink
import com.melvalor.core_app.features.biometrics.BiometricAuthHelper as BiometricsHelper
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import analytics.events.LoginScreenEvents
import app.binding.LoginBinding
import app.dialog.CountdownViewModel
import app.dialog.LargeDialogFragment
import login.DeepLinkRouter
import app.deeplink.DeepLinkViewModel
import login.LoginFragmentArgs
import login.LoginViewModel
import login.FeatureFlagsObserver
import login.NavigateToNewClient
import login.ShowBlockedDialogAction
import login.TimerObserver
import ui.base.ServiceResult
import app.push.PushSetup
import app.payment.shared.FragmentResultHandler
import com.melvalor.core_app.features.renlarel.RenlaRelViewModel
import app.state.LoginAction
import app.ui2.setDebouncedClickListener
import navutils.navigateTo
import utils.isNetworkAvailable
import utils.showDialog
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : BaseFragment<LoginBinding, SplashActivity>() {

    companion object Helpers

    var finishAction: CountdownViewModel.TimerState = CountdownViewModel.TimerState.FINISH

    val loginViewModel: LoginViewModel by viewModel()

    lateinit var biometricsHelper: BiometricsHelper

    private val navigator: DeepLinkRouter by viewModel()
    /** Decides the status of the deep link the login carries (ACCESS, REFUSE ...) once logged in. */
    private val deepLinkViewModel: DeepLinkViewModel by viewModel()
    private val sharedViewModel: CountdownViewModel by activityViewModel()
    private val navArgs: LoginFragmentArgs by navArgs()

    override fun createBinding(): LoginBinding =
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
        PushSetup.createNotificationChannel(loginViewModel.evdeNorHelper.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginViewModel.logGoogleAnalytics(LoginScreenEvents.virtualScreenEvent.build(), null)

        // The cooldown dialog is only shown when the navigation argument requests it; every other
        // value shows nothing.
        when (navArgs.customDialog) {
            CustomDialogData.LAST_LOGIN_COOL_DOWN_REACHED -> {
                val lastLoginCoolDownReachedDialogInfo = DataDialogInfo(
                    title = TextDialog(
                        text = R.string.last_login_cooldown_reached_title,
                        textColor = R.color.neutral_text_strong,
                        textAppearance = R.style.TextAppearance_text_preset_5_bold
                    ),
                    subTitle = TextDialog(
                        text = R.string.last_login_cooldown_reached_description,
                        textColor = R.color.neutral_text_strong,
                        textAppearance = R.style.TextAppearance_text_preset_9
                    ),
                    positiveAction = Action(
                        textAction = R.string.last_login_cooldown_reached_action,
                        textColor = R.color.neutral_text_inv,
                        backgroundColor = R.color.primary_text,
                        textAppearance = R.style.TextAppearance_text_preset_6,
                        styleButton = ButtonStyle.OUTLINED,
                        onClickListener = {}
                    ),
                    iconDialog = R.drawable.ic_first_time_use
                )
                // The dialog content is posted to the shared view model before the dialog is
                // shown, so the dialog can read it from there.
                sharedViewModel.postDialogInfo(lastLoginCoolDownReachedDialogInfo)
                LargeDialogFragment().showDialog(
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
                loginViewModel.login(
                        inputLoginUser.text.toString(),
                        inputLoginPass.text.toString(),
                        requireContext().isNetworkAvailable(),
                        false
                )
            }

            // The recovery button and the password label send the same action.
            btnRecovery.setDebouncedClickListener {
                ShowBlockedDialogAction(this@LoginFragment).invoke()
            }

            tvPasswordLabel.setDebouncedClickListener {
                ShowBlockedDialogAction(this@LoginFragment).invoke()
            }

            tvRegister.setClickableLink(
                highlight = R.string.login_no_account_register,
                textComplete = R.string.login_no_account,
                onClick = NavigateToNewClient(this@LoginFragment)
            )

            // Keeps the bottom of the form visible when the layout changes, e.g. when the keyboard opens
            scrollView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                scrollView.fullScroll(View.FOCUS_DOWN)
            }
        }

        loginViewModel.uiEvent.observe(viewLifecycleOwner, ::uiEventObserver)
        deepLinkViewModel.navigation.observe(viewLifecycleOwner, ::navigateFromDeepLink)

        loginViewModel.flags.observe(viewLifecycleOwner, FeatureFlagsObserver(this))

        sharedViewModel.remainingSeconds.observe(viewLifecycleOwner, TimerObserver(this))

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

    /**
     * The login results: a successful login goes on through the push setup to [LoginAction.Start],
     * which leaves for the deep link destination or the landing; a refused login shows the error.
     */
    private fun uiEventObserver(event: LiveDataEvent<ServiceResult>) {
        when (event.getContent()) {
            ServiceResult.Initial -> showLoading(parentFragmentManager)
            is LoginAction.LoginEmailSuccessful -> refreshNotificationStatus()
            LoginAction.Start -> goToMultiCuit()
            is LoginAction.GoToNextScreen -> deepLinkViewModel.navigateTo(navArgs.deepLink?.tabs)
            LoginAction.Dismiss, is ServiceResult.ErrorServices -> {
                hideLoading()
                showErrorMessage(R.string.user_error_message)
            }
            LoginAction.Back -> {
                hideLoading()
                showErrorMessage(R.string.user_locked_message)
            }
            else -> hideLoading()
        }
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

    @JvmName("sharedViewModelOf") // the delegated property already takes getSharedViewModel on the JVM
    fun getSharedViewModel(): CountdownViewModel = sharedViewModel

    @JvmName("loginViewModelOf")
    fun getLoginViewModel(): LoginViewModel = loginViewModel

    /**
     * Asks for the commerce to operate (the sheet picks it alone when there is one); its answer
     * under "MULTI_CUIT" runs [login.LoginStartupLoader], which ends in [LoginAction.GoToNextScreen].
     */
    private fun goToMultiCuit() {
        hideLoading()
        binding.btnLogin.isEnabled = false
        findNavController().navigate(
            R.id.go_to_multi_cuit,
            bundleOf("alwaysShowDialog" to false, "originScreen" to RenlaRelViewModel.OriginRenlaRel.LOGIN)
        )
        parentFragmentManager.setFragmentResultListener(
            "MULTI_CUIT", viewLifecycleOwner, FragmentResultHandler(3, this, loginViewModel.userId.orEmpty())
        )
    }

    fun navigateFromDeepLink(nav: DeepLinkNavigation?) {
        val destination = DeepLinkRouter.resolveDestination(nav)
        // The original navigation object is passed along under "deepLinkNavigation" so the
        // destination can read the same deep link data.
        findNavController().navigateTo(destination, bundleOf("deepLinkNavigation" to nav))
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
        loginViewModel._uiEvent.value = LiveDataEvent(LoginAction.Start)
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
