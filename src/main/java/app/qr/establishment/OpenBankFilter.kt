/*
 * Asks the form's view model to open the bank selector with the "key_bank" key that
 * FilterResultListener2 handles, the bank field's view id and the bank title.
 */
package app.qr.establishment

import com.melvalor.ecommerce_qr.paymentqr.create.CreateQrFormFragment
import com.dorvelor.mobile.comercios.R
import databinding.FragmentCreateQrFormBinding

class OpenBankFilter(
    private val binding: FragmentCreateQrFormBinding,
    private val fragment: CreateQrFormFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.onFilterRequested(
            "key_bank",
            binding.bankField.id,
            R.string.qr_registration_form_bank_title
        )
    }
}
