/*
 * Reacts to edits of a form text field by resetting the name input's outline to the neutral color
 * and asking the fragment to recompute whether saving is allowed. Only the after-change callback
 * does anything; the other two are empty.
 */
package qr.bankselect

import androidx.core.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import com.melvalor.ecommerce_qr.paymentqr.edit.EditQrFormFragment
import com.dorvelor.mobile.comercios.R
import databinding.EditQrFormBinding

/**
 * Class that contains the logic that is invoked when the user changed the branch text field.
 */
class BranchTextWatcher(
    private val binding: EditQrFormBinding,
    private val fragment: EditQrFormFragment
): TextWatcher{
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        with(binding) {
            // This clears the red outline that QrFormObserver sets when the checkout is reported
            // as duplicated.
            nameInputLayout.setBoxStrokeColor(ContextCompat.getColor(fragment.requireContext(), R.color.neutral_bg))
        }
        fragment.updateSaveButtonState()
    }
}
