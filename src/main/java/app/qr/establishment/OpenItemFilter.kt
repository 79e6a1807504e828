/*
 * Asks the form's view model to open the rubric selector with the "key_item" key that
 * FilterResultListener2 handles, the rubric field's view id and the item title.
 */
package app.qr.establishment

import com.melvalor.ecommerce_qr.paymentqr.create.CreateQrFormFragment
import com.dorvelor.mobile.comercios.R
import databinding.FragmentCreateQrFormBinding

class OpenItemFilter(
    private val binding: FragmentCreateQrFormBinding,
    private val fragment: CreateQrFormFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.onFilterRequested(
            "key_item",
            binding.rubricField.id,
            R.string.qr_registration_form_item_title
        )
    }
}
