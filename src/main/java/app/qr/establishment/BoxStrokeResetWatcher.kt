/*
 * Repaints the QR name input's box stroke with the mercury color after every edit to the watched
 * field, then lets the fragment recheck whether Continue can be enabled.
 */
package app.qr.establishment

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.melvalor.ecommerce_qr.paymentqr.create.CreateQrFormFragment
import com.dorvelor.mobile.comercios.R
import databinding.FragmentCreateQrFormBinding

class BoxStrokeResetWatcher(
    private val binding: FragmentCreateQrFormBinding,
    private val fragment: CreateQrFormFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Only the after-change hook acts, so the reset runs once per edit, with the final text.
     */
    override fun afterTextChanged(editable: Editable?) {
        binding.edtNameQr.setBoxStrokeColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.mercury
            )
        )
        fragment.updateContinueButton()
    }
}
