/*
 * Maps login result events for LoginPasswordFragment onto loading, password error marks,
 * navigation, dialogs and optional biometric enrollment. It runs as a callback over a
 * LiveDataEvent: null content returns early, and results without a branch are ignored. Dialog
 * branches post their data through dialogViewModel.postDialogInfo, then show a new
 * InfoDialogFragment on the parent fragment manager tagged dialogBaseFragment with a case string.
 * When the version check reports no update, loading of a dialog configuration starts in the login
 * view model's scope.
 */
package login

import app.state.LoginAction
import android.widget.ScrollView
import com.melvalor.core_app.features.renlarel.RenlaRelViewModel
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment
import app.dialog.InfoDialogFragment
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import utils.showDialog
import app.payment.shared.FragmentResultHandler
import snack.Snack
import ui.base.ServiceResult

class LoginPasswordObserver(private val receiver: LoginPasswordFragment) : kotlin.jvm.functions.Function1<com.melvalor.core_app.helper.LiveDataEvent<*>, kotlin.Unit> {
    override fun invoke(event: com.melvalor.core_app.helper.LiveDataEvent<*>) {
        // A non-null content that is not a ServiceResult makes the cast throw ClassCastException.
        when (val serviceResult = event.getContent() as ServiceResult?) {
            null -> return
            
            ServiceResult.Initial -> {
                val fragmentManager = receiver.parentFragmentManager
                receiver.showLoading(fragmentManager)
            }
            
            is ServiceResult.Error, ServiceResult.Success -> {
                receiver.showPasswordIncorrect()
            }
            
            is LoginAction.LoginEmailSuccessful -> {
                // Loading is hidden before any biometric or notification step.
                receiver.hideLoading()
                
                // A null helper makes the comparison null != 0, which is true, so it goes to the
                // notification check like any nonzero status.
                if (receiver.biometricHelper?.getBiometricStatus() != 0) {
                    receiver.checkNotificationsEnabled()
                } else {
                    // Only an explicit false offers enrollment; null or true continues to the
                    // notification check.
                    if (serviceResult.loginByBiometrics == false) {
                        // cipher is null when there is no helper or when the encryption cipher for
                        // keyName cannot be initialised. Both cases skip the prompt.
                        val cipher = receiver.biometricHelper?.let {
                            it.cryptographyManager.getInitializedCipherForEncryption(it.keyName)
                        }
                        if (cipher == null) {
                            receiver.checkNotificationsEnabled()
                        } else {
                            // The two lambdas are passed by position:
                            // ClearBiometricCredentialsLambda first, then
                            // BiometricAuthSuccessLambda.
                            receiver.biometricHelper?.showBiometricPrompt(
                                receiver,
                                cipher,
                                ClearBiometricCredentialsLambda(receiver),
                                BiometricAuthSuccessLambda(receiver)
                            )
                        }
                    } else {
                        receiver.checkNotificationsEnabled()
                    }
                }
            }
            
            LoginAction.Start -> {
                receiver.binding.btnContinue.isEnabled = false
                val userId = receiver.loginViewModel.userId
                val bundle = bundleOf(
                    "alwaysShowDialog" to false,
                    "originScreen" to RenlaRelViewModel.OriginRenlaRel.LOGIN
                )
                receiver.findNavController().navigate(R.id.go_to_multi_cuit, bundle)
                // userId.orEmpty() turns a null id into a non-null value for
                // FragmentResultHandler, which also gets the constant 4.
                val listener = FragmentResultHandler(4, receiver, userId.orEmpty())
                // Bound to viewLifecycleOwner, the MULTI_CUIT listener only fires while the view
                // is at least started and is removed when the view is destroyed.
                receiver.parentFragmentManager.setFragmentResultListener(
                    "MULTI_CUIT",
                    receiver.viewLifecycleOwner,
                    listener
                )
            }
            
            LoginAction.Dismiss -> {
                receiver.showPasswordIncorrect()
                // The second argument labels the error case, here pass_incorrecto; the
                // account-blocked branch uses cuenta_bloqueada.
                receiver.showError(R.string.user_error_message_only_password, "pass_incorrecto")
            }
            
            LoginAction.Back -> {
                receiver.showPasswordIncorrect()
                receiver.showError(R.string.user_locked_message, "cuenta_bloqueada")
                
                val listener = BlockedAccountDialogLambda(receiver)
                // The snackbar uses the error icon, and its action is BlockedAccountDialogLambda
                // for this fragment.
                val snack = Snack.build(
                    R.string.user_message_email_blocked,
                    receiver.getString(R.string.user_message_email_blocked_action),
                    iconState = R.drawable.ic_snack_error,
                    action = listener
                )
                val content: ScrollView = receiver.binding.root
                receiver.showSnackbar(content, snack)
            }
            
            is LoginAction.UpdateAppVersion -> {
                // Only an explicit true shows the update dialog. Null or false launches
                // LoadDialogConfigAction instead.
                if (serviceResult.hasUpdateVersion == true) {
                    receiver.dialogViewModel.postDialogInfo(
                        LoginDialogs.updateVersionDialog(DialogDismissListener(receiver))
                    )
                    val dialog = InfoDialogFragment.newInstance()
                    val fragmentManager = receiver.parentFragmentManager
                    dialog.showDialog(fragmentManager, "dialogBaseFragment", "UPDATE_VERSION")
                } else {
                    val viewModel = receiver.loginViewModel
                    // The launch runs in viewModelScope, so it is cancelled when the ViewModel is
                    // cleared. The action is invoked with the launched coroutine's scope.
                    viewModel.viewModelScope.launch { LoadDialogConfigAction(viewModel)(this) }
                }
            }
            
            LoginAction.Finish -> {
                val dialogViewModel = receiver.dialogViewModel
                dialogViewModel.postDialogInfo(
                    LoginDialogs.logoutDialog(
                        NavigateToPasswordRecovery(receiver)
                    )
                )
                val dialog = InfoDialogFragment.newInstance()
                val fragmentManager = receiver.parentFragmentManager
                dialog.showDialog(fragmentManager, "dialogBaseFragment", "LOGOUT")
            }
            
            LoginAction.Refresh -> {
                receiver.dialogViewModel.postDialogInfo(
                    LoginDialogs.passwordExpiredDialog(OnPasswordStepResult(receiver))
                )
                val dialog = InfoDialogFragment.newInstance()
                val fragmentManager = receiver.parentFragmentManager
                dialog.showDialog(fragmentManager, "dialogBaseFragment", "PASSWORD_EXPIRED")
                receiver.hideLoading()
            }
            
            LoginAction.Logout -> {
                // The provisional password dialog is built without any listener.
                receiver.dialogViewModel.postDialogInfo(LoginDialogs.provisionalPasswordDialog())
                val dialog = InfoDialogFragment.newInstance()
                val fragmentManager = receiver.parentFragmentManager
                dialog.showDialog(fragmentManager, "dialogBaseFragment", "PROVISIONAL_PASS")
            }
            
            is LoginAction.GoToNextScreen -> {
                if (serviceResult.shouldShowTermsAndConditions == true) {
                    val dialog = receiver.dialogViewModel
                    val retryAction = OnPasswordRetry(receiver)
                    val cancelAction = OnPasswordSubmit(receiver)
                    val removeAction = PasswordFragmentListener(receiver)
                    // Arguments are passed by position: PasswordFragmentListener first, then
                    // OnPasswordRetry, then OnPasswordSubmit, whatever the local names suggest.
                    val disposable = LoginDialogs.termsAndConditionsDialog(
                        removeAction, retryAction, cancelAction
                    )
                    dialog.postDialogInfo(disposable)
                    val dialogFragment = InfoDialogFragment.newInstance()
                    val fragmentManager = receiver.parentFragmentManager
                    dialogFragment.showDialog(fragmentManager, "dialogBaseFragment", "")
                } else {
                    // Reading navArgs forces the fragment arguments, so they must be
                    // present at this point.
                    val deepLink = receiver.navArgs.deepLink
                    // A missing deep link passes null to navigateTo.
                    receiver.deepLinkViewModel.navigateTo(deepLink?.tabs)
                }
            }
            
            else -> return
        }
    }
}
