/*
 * Restyles a filter screen's search box on focus: focused, it gets the primary border colour and a
 * clear-text end icon; unfocused, the neutral border and no icon. The two secondary constructors
 * set mode to match the fragment type, and onFocusChange uses mode to choose which fragment type
 * to cast to, reading colours through that fragment's context.
 */
package weldania.ui

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.ecommerce_qr.paymentqr.filters.filterMultiSelector.FilterMultiSelectorFragment
import com.melvalor.ecommerce_qr.paymentqr.filters.filterUniSelector.FilterUniSelectorFragment
import com.dorvelor.mobile.comercios.R

class FilterFocusListener(
    val layout: TextInputLayout,
    val fragment: BaseFragment<*, *>,
    val mode: Int
) : View.OnFocusChangeListener{
    /** The multi-choice screen's search box (mode 0). */
    constructor(textInput: TextInputLayout, fragment: FilterMultiSelectorFragment) : this(textInput, fragment, 0)

    /** The single-choice screen's search box (mode 1). */
    constructor(textInput: TextInputLayout, fragment: FilterUniSelectorFragment) : this(textInput, fragment, 1)

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when(mode) {
            // The fragment must be attached, since requireContext throws otherwise; a mode that
            // does not match the fragment's real type throws ClassCastException.
            0 -> (fragment as FilterMultiSelectorFragment).apply {
                val color = if (hasFocus) {
                    ContextCompat.getColor(requireContext(), R.color.primary_border_weak)
                } else {
                    ContextCompat.getColor(requireContext(), R.color.neutral_border_weak)
                }
                val mode = if (hasFocus) TextInputLayout.END_ICON_CLEAR_TEXT else TextInputLayout.END_ICON_NONE
                layout.boxStrokeColor = color
                layout.endIconMode = mode
            }
            else -> (fragment as FilterUniSelectorFragment).apply {
                val color = if (hasFocus) {
                    ContextCompat.getColor(requireContext(), R.color.primary_border_weak)
                } else {
                    ContextCompat.getColor(requireContext(), R.color.neutral_border_weak)
                }
                val mode = if (hasFocus) TextInputLayout.END_ICON_CLEAR_TEXT else TextInputLayout.END_ICON_NONE
                layout.boxStrokeColor = color
                layout.endIconMode = mode
            }
        }
    }
}
