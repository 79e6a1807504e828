/*
 * Keeps the sale point form's continue button in step with the branch field: after each edit it
 * enables the button only when the text has a non-blank character, and it resets the branch
 * outline to the neutral color, clearing any danger color from a duplicate check.
 */
package app.qr.establishment

import android.text.Editable
import android.text.TextWatcher
import com.melvalor.ecommerce_qr.paymentqr.create.CreateSalePointFormFragment
import com.dorvelor.mobile.comercios.R
import databinding.FragmentCreateSalePointFormBinding

internal class BranchNameWatcher(
    private val binding: FragmentCreateSalePointFormBinding,
    private val fragment: CreateSalePointFormFragment
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        binding.btnContinue.isEnabled = s.isNullOrBlank().not()
        binding.tilBranch.setBoxStrokeColor(
            fragment.requireContext().getColor(R.color.neutral_border)
        )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
