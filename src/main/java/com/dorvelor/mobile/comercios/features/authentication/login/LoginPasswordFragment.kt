/*
 * Runs the password step of login for a saved account, where the user signs in either by typing a
 * password or through a biometric prompt that decrypts stored credentials. onViewCreated wires the
 * clicks and LiveData observers, then calls LoginViewModel's checkPasswordRecovery and
 * loadLoginFlags, so the screen reacts through the observed streams. configureLoginTypeUi picks
 * password entry or biometrics from the helper's status. The biometric path reads a ciphertext
 * wrapper from "biometric_prefs", authenticates with a decrypting cipher, and hands the parsed
 * CredentialData to BiometricLoginCallback. Dialogs are posted through the activity-scoped
 * CountdownViewModel.
 */
package com.dorvelor.mobile.comercios.features.authentication.login

import analytics.AnalyticsEvent
import analytics.events.LoginEmailEvents
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.LoginPasswordBinding
import app.dialog.CountdownViewModel
import app.navigation.navigateSafe
import app.push.PushSetup
import app.state.LoginAction
import app.ui.clicks.ClickDispatcher
import app.ui2.hideKeyboard
import app.ui2.hideView
import com.google.gson.Gson
import app.ui2.setDebouncedClickListener
import app.ui2.setVisibleOrGone
import app.ui2.setVisibleOrInvisible
import app.ui2.showView
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonAlignment
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.IconCloseAction
import com.melvalor.core_app.dialogs.TextDialog
import com.melvalor.core_app.domain.entity.biometrics.CredentialData
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkNavigation
import com.melvalor.core_app.extensions.applyBaseFilters
import com.melvalor.core_app.features.biometrics.BiometricAuthHelper
import com.melvalor.core_app.features.biometrics.BiometricPrompts
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import vallador.DispatchingListener
import login.ContinueNavigationAction
import login.NavigateBackAction
import login.LoginClickAction
import login.DeepLinkRouter
import app.deeplink.DeepLinkViewModel
import login.MessageEmergencyObserver
import login.LoginPasswordFragmentArgs
import login.LoginFragmentDirections
import login.LoginPasswordObserver
import login.LoginViewModel
import login.OpenSettingsAction
import login.PasswordSubmitHandler
import login.RecoveryNavigationAction
import login.PasswordLoadedObserver
import login.ScrollToFocusedListener
import login.ShowPasswordInfoDialogAction
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.regex.Pattern
import javax.crypto.Cipher

class LoginPasswordFragment : BaseFragment<LoginPasswordBinding, SplashActivity>() {

    val biometricDialogTag = "Biometric dialog"

    val loginViewModel by viewModel<LoginViewModel>()

    /**
     * Scoped to the activity, not the fragment, so dialog info posted here goes to whichever
     * observer the activity holds on the shared instance.
     */
    val dialogViewModel by activityViewModel<CountdownViewModel>()

    val navArgs by navArgs<LoginPasswordFragmentArgs>()

    /**
     * Lazy, so the controller is looked up on first navigation, after the fragment is attached,
     * and is then reused.
     */
    val navController by lazy { findNavController() }

    /**
     * Null until onViewCreated builds it. Every use goes through a safe call, so before then the
     * biometric paths do nothing.
     */
    var biometricHelper: BiometricAuthHelper? = null
    /**
     * Read and cleared in onResume. Setting it asks for one more checkPasswordRecovery call on the
     * next resume.
     */
    var pendingBiometricCheck = false

    override fun createBinding() = LoginPasswordBinding.inflate(layoutInflater)!!
    val deepLinkRouter by viewModel<DeepLinkRouter>()
    /** Decides the status of the deep link the login carries (ACCESS, REFUSE ...) once logged in. */
    val deepLinkViewModel by viewModel<DeepLinkViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loginViewModel.logLegacyEvent(LoginEmailEvents.emailReturnScreenEvent)

        // Skipped when no activity is attached, since hideKeyboard needs one.
        currentActivity?.let { view.hideKeyboard(it) }

        binding.ivwBack.setDebouncedClickListener(NavigateBackAction(this))
        binding.btnContinue.setDebouncedClickListener(LoginClickAction(this))
        binding.btnRecovery.setDebouncedClickListener(RecoveryNavigationAction(this))
        binding.btnAnotherAccount.setDebouncedClickListener(ContinueNavigationAction(this))

        binding.tilPassword.setEndIconOnClickListener(ClickDispatcher(this, 27))

        // The saved user id is treated as the e-mail. When it is empty, the label keeps its layout
        // text.
        if (loginViewModel.authenticationRepository.getUserId().orEmpty().isNotEmpty()) {
            // Mask the local part of the e-mail, keeping its first two characters
            binding.tvRecoverPasswordEmail.text = Pattern.compile("(?<=.{2}).(?=[^@]*?@)")
                .matcher(loginViewModel.authenticationRepository.getUserId().orEmpty()).replaceAll("*")
        }

        loginViewModel.uiEvent.observe(viewLifecycleOwner, LoginPasswordObserver(this)::invoke)
        deepLinkViewModel.navigation.observe(viewLifecycleOwner, ::navigateToDeepLink)

        loginViewModel.dialogConfig.observe(viewLifecycleOwner, MessageEmergencyObserver(this)::invoke)

        loginViewModel.remoteConfigReady.observe(viewLifecycleOwner, PasswordLoadedObserver(this)::invoke)
        // Scoped to the view lifecycle, so results under this key from child fragments are dropped
        // once the view is destroyed.
        childFragmentManager.setFragmentResultListener("DialogMessageModelBuilder", viewLifecycleOwner, DispatchingListener(this, 5))

        // Built after the observers are attached and before the view model calls below.
        biometricHelper = BiometricAuthHelper(requireContext())
        loginViewModel.checkPasswordRecovery(navArgs.isSessionEnd)

        loginViewModel.loadLoginFlags()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the call, so each setting triggers the check only once.
        if (pendingBiometricCheck) {
            pendingBiometricCheck = false
            loginViewModel.checkPasswordRecovery(navArgs.isSessionEnd)
        }
    }

    override fun onStart() {
        super.onStart()
        PushSetup.createNotificationChannel(loginViewModel.evdeNorHelper.context)
    }

    fun navigateToDeepLink(navigation: DeepLinkNavigation?) {
        // The navigation may be null. It is still put in the bundle, and the destination comes
        // from the router's static resolver, not the injected deepLinkRouter instance.
        val destinationId = DeepLinkRouter.resolveDestination(navigation)
        hideLoading()
        navController.navigateSafe(
            destinationId,
            bundleOf("deepLinkNavigation" to navigation)
        )
    }

    /**
     * Maps the helper's status to a UI. A null helper, or a status outside 0 to 4, matches no
     * branch and leaves the screen unchanged.
     */
    fun configureLoginTypeUi() {
        // Biometric availability as reported by BiometricHelper
        when (biometricHelper?.getBiometricStatus()) {
            // Hides password entry. If a stored wrapper exists, the prompt opens at once and again
            // on each tap. Without one, a tap opens the setup dialog instead.
            0 -> {
                binding.grpInputPassword.hideView()
                val wrapper = biometricHelper?.let {
                    it.cryptographyManager.getCiphertextWrapperFromSharedPrefs(it.context, "biometric_prefs", Context.MODE_PRIVATE, "ciphertext_wrapper")
                }
                if (wrapper == null) {
                    setupBiometricClicks { showBiometricsDialog() }
                } else {
                    launchBiometricPrompt()
                    setupBiometricClicks { launchBiometricPrompt() }
                }
            }
            // Both statuses drop the biometric option and fall back to password entry.
            4, 3 -> {
                binding.tvBiometrics.hideView()
                showPasswordInput()
            }
            // Unlike status 0, these two branches leave the password group visible as it was.
            1 -> setupBiometricClicks { showBiometricsDialog() }
            2 -> setupBiometricClicks { launchBiometricPrompt() }
        }
    }

    fun checkNotificationsEnabled() {
        // Reads the system-level notification setting for this app and passes it to
        // configureEvdeNor before Start is posted.
        val enabled = requireContext().getSystemService(NotificationManager::class.java).areNotificationsEnabled()
        loginViewModel.configureEvdeNor(enabled)
        // Wrapping the action in LiveDataEvent lets the uiEvent observer handle this Start as a
        // single event.
        loginViewModel._uiEvent.value = LiveDataEvent(LoginAction.Start)
    }

    /** The answer "continue" of the login's message dialog goes on with the login flow. */
    fun continueLogin() = checkNotificationsEnabled()

    /**
     * Hides the recovery label, reveals the input, sets the error text and logs the
     * "pass_incorrecto" tag, then stops the loading indicator.
     */
    fun showPasswordIncorrect() {
        binding.tvRecoverPasswordLabel.hideView()
        binding.grpInputPassword.setVisibleOrGone(true)
        showPasswordInput()
        showError(R.string.user_error_message_only_password, "pass_incorrecto")
        hideLoading()
    }

    fun showPasswordInput() {
        binding.grpInputPassword.showView()
        binding.tvRecoverPasswordLabel.setVisibleOrGone(false)
        // Invisible rather than gone when the flag is off, so the layout keeps the button's space.
        binding.btnRecovery.setVisibleOrInvisible(loginViewModel.showForgotPassword)
        binding.inputLoginPass.applyBaseFilters()
        // Clears any earlier error on the field itself. The TextInputLayout error is cleared as
        // the user types.
        binding.inputLoginPass.error = null

        binding.root.addOnLayoutChangeListener(ScrollToFocusedListener(binding, this))

        binding.inputLoginPass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.tilPassword.error = null
                // Continue is enabled only when the field has text and the repository holds the
                // saved e-mail. A typed value alone does not enable it.
                binding.btnContinue.isEnabled =
                    binding.inputLoginPass.text.toString().isNotEmpty() && loginViewModel.authenticationRepository.getUserId().orEmpty().isNotEmpty()
            }
        })
    }

    /**
     * Shows the biometric option. Tapping it logs the tap and runs onSuccess, while tapping the
     * recovery label logs a tap and switches to password entry.
     */
    fun setupBiometricClicks(onSuccess: () -> Unit) {
        binding.tvBiometrics.showView()
        binding.tvBiometrics.setDebouncedClickListener {
            loginViewModel.logLegacyEvent(LoginEmailEvents.useBiometricTapEvent)
            onSuccess()
        }
        binding.tvRecoverPasswordLabel.setDebouncedClickListener {
            loginViewModel.logLegacyEvent(LoginEmailEvents.emailLoginTapEvent)
            showPasswordInput()
        }
    }

    fun launchBiometricPrompt() {
        // Needs a helper, a stored wrapper and a cipher initialized with the helper's key and the
        // wrapper's IV. If any is missing, cipher is null.
        val cipher: Cipher? = biometricHelper?.let { helper ->
            helper.cryptographyManager.getCiphertextWrapperFromSharedPrefs(helper.context, "biometric_prefs", Context.MODE_PRIVATE, "ciphertext_wrapper")
                ?.let { helper.cryptographyManager.getInitializedCipherForDecryption(helper.keyName, it.initializationVector) }
        }
        // With nothing to decrypt, the user is sent back to the first login screen instead of
        // being prompted.
        if (cipher == null) {
            navController.navigateSafe(LoginFragmentDirections.actionGoToLoginFragment())
            return
        }
        biometricHelper?.let { helper ->
            val onError = { errorCode: Int ->
                if (errorCode == 3) binding.tvBiometrics.hideView()
            }
            val onSuccess = { authResult: BiometricPrompt.AuthenticationResult ->
                biometricHelper?.let { current ->
                    val callback = BiometricLoginCallback(this@LoginPasswordFragment)
                    // Re-reads the wrapper at success time and decrypts with the cipher carried
                    // back in the authentication result, the one passed to authenticate below.
                    val wrapper = current.cryptographyManager.getCiphertextWrapperFromSharedPrefs(
                        current.context, "biometric_prefs", Context.MODE_PRIVATE, "ciphertext_wrapper"
                    )
                    val resultCipher = authResult.cryptoObject?.cipher
                    // If the wrapper or the result cipher is missing, the callback is not invoked
                    // at all. A failed decryption still invokes it with null.
                    if (wrapper != null && resultCipher != null) {
                        val plaintext = current.cryptographyManager.decryptData(wrapper.ciphertext, resultCipher)
                        if (plaintext != null) {
                            // The plaintext is read as JSON into CredentialData before it is
                            // handed to the callback.
                            callback(Gson().fromJson(plaintext, CredentialData::class.java))
                        } else {
                            callback(null)
                        }
                    }
                }
                Unit
            }
            val biometricPrompt = BiometricPrompts.createBiometricPrompt(this, onSuccess, onError)
            val promptInfo = BiometricPrompts.createPromptInfo(
                helper.context.getString(R.string.dialog_biometrics_prompt_title),
                helper.context.getString(R.string.dialog_biometrics_prompt_description),
                helper.context.getString(R.string.new_user_step_warning_cancel)
            )
            // Authentication is bound to the decryption cipher built above through the
            // CryptoObject.
            biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
        }
    }

    /**
     * Shows the string resource as the TextInputLayout error and logs it under
     * "login"/"email_error", with errorAnalytics as the last value.
     */
    fun showError(error: Int, errorAnalytics: String) {
        binding.tilPassword.error = getString(error)
        loginViewModel.logLegacyEvent(AnalyticsEvent.Event("login", "email_error", errorAnalytics))
    }

    companion object {

        /**
         * A private extension inside the companion, so it can be called only from this class, as
         * configureLoginTypeUi does.
         */
        private fun LoginPasswordFragment.showBiometricsDialog() {
            // The dialog has a container-style button that opens OpenSettingsAction and an
            // outlined button wired to PasswordSubmitHandler, stacked vertically.
            dialogViewModel.postDialogInfo(
                DataDialogInfo(
                    IconCloseAction(R.drawable.ic_close_default),
                    Action(
                        R.string.dialog_biometrics_negative_action,
                        android.R.color.white,
                        backgroundColor = R.color.primary_bg,
                        textAlignment = 4,
                        styleButton = ButtonStyle.CONTAINER,
                        onClickListener = OpenSettingsAction(this)
                    ),
                    Action(
                        R.string.dialog_biometrics_positive_action,
                        R.color.color_primary,
                        textAlignment = 4,
                        textAppearance = R.style.TextAppearance_text_preset_8,
                        styleButton = ButtonStyle.OUTLINED,
                        onClickListener = PasswordSubmitHandler(this)
                    ),
                    R.drawable.ic_biometrics_config,
                    TextDialog(
                        R.string.dialog_biometrics_title,
                        textColor = R.color.mine_shaft,
                        textAppearance = R.style.TextAppearance_text_preset_7_bold,
                        textAlignment = 4
                    ),
                    TextDialog(
                        R.string.dialog_biometrics_subtitle,
                        textColor = R.color.mid_gray,
                        textAppearance = R.style.TextAppearance_text_preset_8,
                        textAlignment = 4
                    ),
                    buttonAlignment = ButtonAlignment.VERTICAL
                )
            )

            // The modal event is logged after the dialog is posted, and
            // ShowPasswordInfoDialogAction goes along with it.
            loginViewModel.logLegacyEvent(LoginEmailEvents.biometricNotConfiguredModal, ShowPasswordInfoDialogAction(this))
        }
    }
}
