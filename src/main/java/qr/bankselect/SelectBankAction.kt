package qr.bankselect

import com.melvalor.ecommerce_qr.paymentqr.edit.EditQrFormFragment
import com.dorvelor.mobile.comercios.R
import databinding.EditQrFormBinding

/**
 * Class that contains the logic that is invoked when the user click over the select bank text field.
 */
class SelectBankAction(
    private val binding: EditQrFormBinding,
    private val fragment: EditQrFormFragment
): () -> Unit {
    /**
     * The "key_bank" request key must match the branch in FilterResultListener that handles bank
     * results, or the selection is ignored.
     */
    override fun invoke() {
        fragment.viewModel.onFilterRequested("key_bank", binding.bankEditText.id, R.string.qr_registration_form_bank_title)
    }
}
