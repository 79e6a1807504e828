/*
 * Styles a text input layout by focus. Gaining focus gives it the primary border colour and a
 * clear-text end icon; losing focus restores the neutral border and removes the icon.
 */
package app.qr.ui

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.melvalor.ecommerce_qr.paymentqr.salePoint.FilterSelectorQrFragment
import com.dorvelor.mobile.comercios.R

internal class FilterFocusChangeListener(
    private val textInputLayout: TextInputLayout,
    private val fragment: FilterSelectorQrFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        with(textInputLayout) {
            if (hasFocus) {
                // Colours are resolved through the fragment's context, so focus changes must
                // arrive while the fragment is attached, or requireContext throws.
                boxStrokeColor =
                    ContextCompat.getColor(fragment.requireContext(), R.color.primary_border_weak)
                endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
            } else {
                boxStrokeColor =
                    ContextCompat.getColor(fragment.requireContext(), R.color.neutral_border_weak)
                endIconMode = TextInputLayout.END_ICON_NONE
            }
        }
    }
}
