/*
 * Switches a field's hint appearance with focus. Gaining focus applies the preset 10 style and
 * runs the optional callback. Losing focus returns to the preset 8 style only when the field is
 * empty.
 */
package app.ui2

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dorvelor.mobile.comercios.R

internal class FontHintFocusListener(
    private val editText: TextInputEditText,
    private val textInputLayout: TextInputLayout,
    private val onFocusCallback: (() -> Unit)?,
) : View.OnFocusChangeListener {
    private val focusedStyle = R.style.TextAppearance_text_preset_10
    private val emptyStyle = R.style.TextAppearance_text_preset_8
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when {
            hasFocus -> {
                textInputLayout.setHintTextAppearance(focusedStyle)
                onFocusCallback?.invoke()
            }
            // A field that loses focus with text in it keeps the focused style, because neither
            // branch runs.
            !hasFocus && editText.text.toString().isEmpty() -> {
                textInputLayout.setHintTextAppearance(emptyStyle)
            }
        }

    }
}
