package features.newuser.click

import app.binding.FragmentNewUserSuccessBinding
import app.state.NewUserAction
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.b_2
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.newuser.FragmentNewUserSuccess
import kotlinx.coroutines.launch
import network.ApiResult
import snack.Snack
import ui.base.ServiceResult

class RetryObserver (
    private val receiver: FragmentNewUserSuccess
) : (LiveDataEvent<*>) -> Unit {
    override fun invoke(event: LiveDataEvent<*>) {
        with(receiver) {
            // Any pending loading indicator is hidden first, whatever the event is.
            hideLoading()
            val serviceResult = event.content
            when (serviceResult) {
                // Success here opens a retry snackbar; the real outcome comes back later as
                // further events.
                ServiceResult.Success -> {
                    showSnackbar(
                        (binding as FragmentNewUserSuccessBinding).root,
                        Snack.withAction(action = getString(R.string.try_again_action)) {
                            with(viewModel) {
                                // When offline, Success is posted again, which shows this same
                                // retry snackbar once more rather than calling the service.
                                val isConnected = b_2.e0(requireContext())
                                val newRegisterData = args.value.newRegisterData
                                if (!isConnected) {
                                    events.value = LiveDataEvent(ServiceResult.Success)
                                } else {
                                    // Initial is posted before the request so the loading
                                    // indicator shows while the coroutine runs.
                                    events.value = LiveDataEvent(ServiceResult.Initial)

                                    viewModelScope.launch {
                                        // An empty challengerId is sent when none was stored,
                                        // because of orEmpty.
                                        val result =
                                            repository.sendConfirmationEmail(newRegisterData.challengerId.orEmpty()) {
                                                events.value = LiveDataEvent(NewUserAction.Retry)
                                            }

                                        when (result) {
                                            is ApiResult.Success -> {
                                                // Initial then Confirm: showLoading runs and Confirm
                                                // hides it again; order matters because each
                                                // assignment replaces the last value.
                                                events.value =
                                                    LiveDataEvent(ServiceResult.Initial)
                                                events.value =
                                                    LiveDataEvent(NewUserAction.Confirm)
                                            }
                                            is ApiResult.Failure -> {
                                                // On failure the error is posted before Retry so an
                                                // observer can react to the error first.
                                                events.value =
                                                    LiveDataEvent(ServiceResult.Error(result.error))
                                                events.value =
                                                    LiveDataEvent(NewUserAction.Retry)
                                            }
                                        }
                                    }
                                }
                            }
                        })
                }
                ServiceResult.Initial -> {
                    showLoading(parentFragmentManager)
                }
                NewUserAction.Confirm -> {
                    hideLoading()
                }
                is NewUserAction.ResendEmail -> {
                    // The email-sent state appears either way; on failure it waits until the error
                    // snackbar's callback runs.
                    if (!serviceResult.isSuccess) {
                        showSnackbar(
                            (binding as FragmentNewUserSuccessBinding).root,
                            Snack.withMessage(R.string.error_resend_email) {
                                showEmailSent()
                            }
                        )
                    } else {
                        showEmailSent()
                    }
                }
            }
        }
    }
}
