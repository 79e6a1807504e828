/*
 * Watches the dialog's text field and recolors DialogInputFragment's positive button on each
 * change, reading the button through the fragment's binding, so it must only be attached after
 * onCreateView has set that binding.
 */
package app.dialog

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat

/** Recolors the positive button depending on whether the input is blank. */
class InputTextWatcher(
    val textColor: Int?,
    private val textColorEnable: Int?,
    private val fragment: DialogInputFragment,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Whitespace-only text counts as blank, so "  " gets textColorEnable while " a" gets
        // textColor; a null color leaves the current color.
        if (s.toString().trim().isNotEmpty()) {
            textColor?.let {
                fragment.binding.btnPositive.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        it
                    )
                )
            }
        } else {
            textColorEnable?.let {
                fragment.binding.btnPositive.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        it
                    )
                )
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
