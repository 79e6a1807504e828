/*
 * Extends the masked watcher for the CUIT input so that, after each edit, the input's full text is
 * reported to the edit view model under that input's id.
 */
package app.compliance.shareholders

import android.text.Editable
import app.binding.FragmentShareholderEditBinding
import app.util2.MaskedTextWatcher
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderEditFragment

class ShareholderEditTextWatcher(
    private val fragment: ShareholderEditFragment,
    private val binding: FragmentShareholderEditBinding
) : MaskedTextWatcher() {
    override fun afterTextChanged(editable: Editable) {
        // The superclass handling runs first, and the text sent next is read from the input itself
        // rather than from the editable argument.
        super.afterTextChanged(editable)
        fragment.viewModel
            .onFieldTextChanged(binding.cuitInput.id, binding.cuitInput.text.toString())
    }
}
