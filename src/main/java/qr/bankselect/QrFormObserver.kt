/*
 * Acts on the result of the duplicate-checkout check. True shows a failure message on the hosting
 * RegisterQrActivity and outlines the name input in red, while false goes straight to saving the
 * changes. Loading is hidden first, and an event with no content does nothing else.
 */
package qr.bankselect

import androidx.core.content.ContextCompat
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity
import com.melvalor.ecommerce_qr.paymentqr.edit.EditQrFormFragment
import com.dorvelor.mobile.comercios.R
import databinding.EditQrFormBinding

/**
 * Class that contains the logic to handle the result of checking whether the checkout is duplicated.
 */
class QrFormObserver(
    private val receiver: EditQrFormFragment
): (LiveDataEvent<Boolean>) -> Unit{
    override fun invoke(event: LiveDataEvent<Boolean>) {
        with(receiver) {
            hideLoading()
            val result: Boolean? = event.getContent()
            result?.let {
                if(it) {
                    (parentActivity as RegisterQrActivity?)?.showResultMessage(
                        false,
                        R.string.qr_registration_form_error_checkout_duplicated
                    )
                    (binding as EditQrFormBinding).nameInputLayout.setBoxStrokeColor(
                        ContextCompat.getColor(requireContext(), R.color.torch_red)
                    )
                } else {
                    // Saving happens only after the check reports no duplicate.
                    saveChanges()
                }
            }
        }
    }
}
