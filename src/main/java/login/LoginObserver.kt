/*
 * Turns each login result event into changes on LoginFragment: loading state, field error marks,
 * analytics, navigation, dialogs and optional biometric enrollment. As a callback over a
 * LiveDataEvent, it reads the event's content as a ServiceResult and dispatches on it in one when;
 * results without a branch fall to else and are ignored. Most dialog branches first register the
 * dialog data with dialogViewModel, then show a dialog fragment on the parent fragment manager
 * tagged dialogBaseFragment plus a case string such as LOGOUT. The fragment's loginViewModel,
 * dialogViewModel, binding and biometricHelper are the state every branch reads.
 */
package login

import app.state.LoginAction
import analytics.events.LoginScreenEvents
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.DataDialogTimerInfo
import com.melvalor.core_app.dialogs.IconCloseAction
import com.melvalor.core_app.dialogs.TextDialog
import com.melvalor.core_app.features.renlarel.RenlaRelViewModel
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment
import app.dialog.InfoDialogFragment
import extensions.ViewBindings
import app.payment.shared.FragmentResultHandler
import snack.Snack
import ui.base.ServiceResult
import app.ui3.TimerDialogFragment
import util.NavigationUtils

/**
 * Observa los resultados del login y actualiza la pantalla según cada caso.
 */
class LoginObserver(private val receiver: LoginFragment) : kotlin.jvm.functions.Function1<com.melvalor.core_app.helper.LiveDataEvent<*>, kotlin.Unit> {
    override fun invoke(event: com.melvalor.core_app.helper.LiveDataEvent<*>) {
        // Null content ends the call quietly. Non-null content that is not a ServiceResult makes
        // the cast throw ClassCastException instead of returning.
        val serviceResult = event.content as ServiceResult? ?: return

        when (serviceResult) {
            // Initial means a request is under way. Several later branches call hideLoading to
            // remove the indicator shown here.
            ServiceResult.Initial -> {
                val fm = receiver.parentFragmentManager
                receiver.showLoading(fm)
            }
            is ServiceResult.Error,
            ServiceResult.Success -> {
                receiver.showUserError(hasError = true)
            }
            is LoginAction.LoginEmailSuccessful -> {
                // Clears the user field's error mark and logs the login success event before
                // deciding whether to offer biometric enrollment.
                receiver.showUserError(hasError = false)
                val viewModel = receiver.loginViewModel
                val event = LoginScreenEvents.loginSuccessEvent.toAnalyticsEvent()
                viewModel.logGoogleAnalytics(event, null)

                val helper = receiver.biometricHelper
                // A null helper gives null != 0, which is true, so a missing helper takes the
                // email-and-password path just like any status other than 0. Only status 0 reaches
                // the enrollment prompt.
                if (helper?.checkBiometricStatus() != 0) {
                    val viewModel = receiver.loginViewModel
                    val event = LoginScreenEvents.emailPasswordLoginEvent.toAnalyticsEvent()
                    viewModel.logGoogleAnalytics(event, null)
                    receiver.refreshNotificationStatus()
                } else {
                    val helper = receiver.biometricHelper
                    if (helper != null) {
                        // A null cipher for helper.keyName skips the prompt and goes straight to
                        // refreshNotificationStatus, the same end point as the non-biometric path.
                        val cipher = helper.cryptoHelper.getInitializedCipherForEncryption(helper.keyName)
                        if (cipher == null) {
                            receiver.refreshNotificationStatus()
                        } else {
                            // On success, BiometricAuthSuccessHandler saves the current inputs and
                            // then refreshes the notification status. On error,
                            // StatusItemClickListener receives the same helper and fragment.
                            helper.authenticate(
                                fragment = receiver,
                                cryptoObject = cipher,
                                doAfterError = StatusItemClickListener(helper, receiver),
                                doAfterSuccess = BiometricAuthSuccessHandler(helper, receiver)
                            )
                        }
                    }
                }
            }
            LoginAction.Start -> {
                receiver.hideLoading()
                // Nothing in this branch enables the button again, so it stays disabled while the
                // multi-CUIT screen is open.
                receiver.binding.loginButton.isEnabled = false
                val viewModel = receiver.loginViewModel
                val userId = viewModel.userId
                val navController = NavigationUtils.findNavController(receiver)
                val args = ViewBindings.bundleOf(
                    "alwaysShowDialog" to false,
                    "originScreen" to RenlaRelViewModel.OriginRenlaRel.LOGIN
                )
                // Navigation happens first and the result listener is registered right after it,
                // so the listener is in place before the user can return.
                NavigationUtils.navigate(navController, R.id.go_to_multi_cuit, args)
                // userId is read once, before navigation, and passed along with the constant 3 and
                // the fragment.
                val listener = FragmentResultHandler(3, receiver, userId)
                // Bound to viewLifecycleOwner, the listener only receives a MULTI_CUIT result
                // while the fragment's view is at least started. It is removed when that view is
                // destroyed. The key must match the one the destination sets.
                receiver.parentFragmentManager.setFragmentResultListener(
                    "MULTI_CUIT",
                    receiver.viewLifecycleOwner,
                    listener
                )
            }
            LoginAction.Dismiss -> {
                // Clears the field error mark but shows the generic user error message below it.
                receiver.showUserError(hasError = false)
                receiver.showErrorMessage(R.string.user_error_message)
            }
            // Leaves loading, fields and dialogs exactly as they are.
            LoginAction.Retry -> return
            LoginAction.Back -> {
                val viewModel = receiver.loginViewModel
                val event = LoginScreenEvents.accountBlockedErrorEvent.toAnalyticsEvent()
                // The account-blocked analytics event is logged before any UI change.
                viewModel.logGoogleAnalytics(event, null)

                receiver.showUserError(hasError = false)
                receiver.showErrorMessage(R.string.user_locked_message)
                val action = ForgotPasswordListener(receiver)
                // The snackbar's action is a ForgotPasswordListener bound to this fragment, and
                // its label comes from user_message_email_blocked_action.
                val snack = Snack.SnackFactory.build(
                    Snack.Companion,
                    R.string.user_message_email_blocked,
                    receiver.getString(R.string.user_message_email_blocked_action),
                    action,
                    12
                )
                val root = receiver.binding.root
                receiver.showSnackbar(root, snack)
            }
            LoginAction.Cancel -> {
                // The email is read from the input now and travels inside the dialog info, so
                // later edits to the field do not change what the resend uses.
                val email = receiver.binding.emailInput.text.toString()
                val viewModel = receiver.dialogViewModel
                val timerInfo = DataDialogTimerInfo(
                    topAction = IconCloseAction(icon = R.drawable.ic_close_default),
                    bottomAction = Action(
                        text = R.string.dialog_login_confirm_email_action,
                        textColor = android.R.color.white,
                        style = ButtonStyle.CONTAINER
                    ),
                    image = R.drawable.ic_resend_mail,
                    title = TextDialog(
                        text = R.string.dialog_login_confirm_email_title,
                        textColor = com.dorvelor.mobile.comercios.R.color.neutral_text_strong,
                        textStyle = com.dorvelor.mobile.comercios.R.style.TextAppearance_text_preset_8_bold
                    ),
                    message = TextDialog(
                        text = R.string.dialog_login_confirm_email_subtitle,
                        textColor = com.dorvelor.mobile.comercios.R.color.neutral_text_strong,
                        textStyle = com.dorvelor.mobile.comercios.R.style.TextAppearance_text_preset_9
                    ),
                    bodyText = TextDialog(
                        text = R.string.dialog_login_confirm_email_content,
                        textColor = com.dorvelor.mobile.comercios.R.color.neutral_text_strong,
                        textStyle = com.dorvelor.mobile.comercios.R.style.TextAppearance_text_preset_9
                    ),
                    email = email,
                    doAfterResend = receiver.finishAction
                )
                // The timer info is published before the dialog is created and shown, so the value
                // is already set when the dialog starts.
                viewModel.timerInfo.value = LiveDataEvent(timerInfo)
                receiver.hideLoading()
                val dialog = TimerDialogFragment.newInstance()
                val fm = receiver.parentFragmentManager
                NavigationUtils.showDialog(dialog, fm, "dialogTimerFragment", "")
            }
            LoginAction.Logout -> {
                // The dialog data is registered first, then loading is hidden and the dialog is
                // shown with the PROVISIONAL_PASS case.
                receiver.dialogViewModel.addDisposable(
                    androidx.navigation.fragment.b_2.O(IgnoredStringHandler.instance)
                )
                receiver.hideLoading()
                val dialog = android.support.v4.media.b_2.p(InfoDialogFragment.Companion)
                val fm = receiver.parentFragmentManager
                NavigationUtils.showDialog(dialog, fm, "dialogBaseFragment", "PROVISIONAL_PASS")
            }
            is LoginAction.UpdateAppVersion -> {
                // A null or false flag counts as no update: nothing happens, and that includes
                // hideLoading.
                if (serviceResult.hasUpdateVersion == true) {
                    receiver.dialogViewModel.addDisposable(
                        ViewBindings.updateVersionDialog(UpdateVersionListener(receiver))
                    )
                    receiver.hideLoading()
                    val dialog = android.support.v4.media.b_2.p(InfoDialogFragment.Companion)
                    val fm = receiver.parentFragmentManager
                    NavigationUtils.showDialog(dialog, fm, "dialogBaseFragment", "UPDATE_VERSION")
                }
            }
            is LoginAction.Reload -> {
                val viewModel = receiver.dialogViewModel
                // The only action wired here is the bottom button, which runs TemporalUserListener
                // for this fragment.
                val dialogInfo = DataDialogInfo(
                    topAction = IconCloseAction(icon = R.drawable.ic_close_default),
                    bottomAction = Action(
                        text = R.string.login_dialog_temporal_user_positive,
                        textColor = R.color.neutral_text_inv,
                        backgroundColor = R.color.primary_text,
                        textStyle = R.style.TextAppearance_text_preset_7,
                        style = ButtonStyle.OUTLINED,
                        doAfter = TemporalUserListener(receiver)
                    ),
                    image = R.drawable.img_temporal_user,
                    title = TextDialog(
                        text = R.string.login_dialog_temporal_user_title,
                        textColor = R.color.primary_text,
                        textStyle = R.style.TextAppearance_text_preset_5
                    ),
                    message = TextDialog(
                        text = R.string.login_dialog_temporal_user_description,
                        textColor = R.color.neutral_text,
                        textStyle = R.style.TextAppearance_text_preset_8
                    )
                )
                // The info is registered before the dialog is shown, the same order as the other
                // dialog branches, under the TEMPORAL_USER case.
                viewModel.addDisposable(dialogInfo)
                receiver.hideLoading()
                val dialog = android.support.v4.media.b_2.p(InfoDialogFragment.Companion)
                val fm = receiver.parentFragmentManager
                NavigationUtils.showDialog(dialog, fm, "dialogBaseFragment", "TEMPORAL_USER")
            }
            LoginAction.Finish -> {
                val viewModel = receiver.loginViewModel
                // The session is cleared before the logout dialog appears, so it is gone no matter
                // how that dialog is closed.
                viewModel.authenticationRepository.clearSession()
                receiver.dialogViewModel.addDisposable(
                    NavigationUtils.logoutDialog(NoOpStringHandler)
                )
                val dialog = android.support.v4.media.b_2.p(InfoDialogFragment.Companion)
                val fm = receiver.parentFragmentManager
                NavigationUtils.showDialog(dialog, fm, "dialogBaseFragment", "LOGOUT")
                // Here loading is hidden after the dialog is shown, not before.
                receiver.hideLoading()
            }
            LoginAction.Refresh -> {
                // The password-expired dialog data carries an ExpiredPasswordListener for this
                // fragment.
                receiver.dialogViewModel.addDisposable(
                    ViewBindings.passwordExpiredDialog(ExpiredPasswordListener(receiver))
                )
                val dialog = android.support.v4.media.b_2.p(InfoDialogFragment.Companion)
                val fm = receiver.parentFragmentManager
                NavigationUtils.showDialog(dialog, fm, "dialogBaseFragment", "PASSWORD_EXPIRED")
                receiver.hideLoading()
            }
            is LoginAction.GoToNextScreen -> {
                // Only an explicit true shows terms and conditions. Null or false goes straight to
                // deep-link navigation.
                if (serviceResult.shouldShowTermsAndConditions == true) {
                    val viewModel = receiver.dialogViewModel
                    viewModel.addDisposable(
                        NavigationUtils.termsAndConditionsDialog(
                            VerifyEmailListener(receiver),
                            RetryListener(receiver),
                            CancelListener(receiver)
                        )
                    )
                    val dialog = android.support.v4.media.b_2.p(InfoDialogFragment.Companion)
                    val fm = receiver.parentFragmentManager
                    NavigationUtils.showDialog(dialog, fm, "dialogBaseFragment", "")
                } else {
                    // Reading argumentsLazy.value forces the fragment arguments to be resolved
                    // here. Their deepLink is handed to navigateToDeepLink.
                    receiver.navigateToDeepLink(receiver.argumentsLazy.value.deepLink)
                }
                // Runs for both paths, so loading is hidden whether the dialog opens or navigation
                // starts.
                receiver.hideLoading()
            }
            else -> return
        }
    }
}
