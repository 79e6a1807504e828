/*
 * Turns each one-shot establishments result into changes on the list fragment. The loading
 * indicator is hidden first. A successful list then replaces the adapter data, an Initial result
 * shows loading again, and Empty or any other result opens the error dialog.
 */
package app.establishments

import com.melvalor.core_app.features.establishment.establishmentShown.ListEstablishmentsShownFragment
import com.melvalor.core_app.helper.LiveDataEvent
import ui.base.ServiceResult

class EstablishmentsObserver(
    private val receiver: ListEstablishmentsShownFragment
) : (LiveDataEvent<ServiceResult>) -> Unit {

    override fun invoke(event: LiveDataEvent<ServiceResult>) {
        receiver.hideLoading()
        // A null content skips every branch, so the only effect is that loading is hidden.
        event.getContent()?.let { result ->
            when (result) {
                is EstablishmentsViewModel.EstablishmentsState.EstablishmentsSuccess -> {
                    receiver.establishmentsShownAdapter.apply {
                        this.establishments = result.establishmentsDataList
                        notifyDataSetChanged()
                    }
                }
                is EstablishmentsViewModel.EstablishmentsState.Empty -> {
                    receiver.showErrorDialog()
                }
                is ServiceResult.Initial -> {
                    receiver.showLoading(receiver.parentFragmentManager)
                }
                else -> receiver.showErrorDialog()
            }
        }
    }
}
