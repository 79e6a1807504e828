/*
 * Asks the form's view model to open the account selector with the "key_cbu" key that
 * FilterResultListener2 handles, the cbu field's view id and the cbu title.
 */
package app.qr.establishment

import com.melvalor.ecommerce_qr.paymentqr.create.CreateQrFormFragment
import com.dorvelor.mobile.comercios.R
import databinding.FragmentCreateQrFormBinding

class OpenCbuFilter(
    private val binding: FragmentCreateQrFormBinding,
    private val fragment: CreateQrFormFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.onFilterRequested(
            "key_cbu",
            binding.cbuField.id,
            R.string.qr_registration_form_cbu_title
        )
    }
}
