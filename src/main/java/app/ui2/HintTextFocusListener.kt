/*
 * Changes a field's hint text with focus. On focus, the layout shows the caller's focus hint. On
 * blur, the fixed empty-hint string comes back only if the field is empty and restoreHint is set.
 */
package app.ui2

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dorvelor.mobile.comercios.R

internal class HintTextFocusListener(
    @StringRes private val focusHintRes: Int,
    private val editText: TextInputEditText,
    private val textInputLayout: TextInputLayout,
    private val restoreHint: Boolean,
) : View.OnFocusChangeListener {
    /**
     * This is a fixed resource, the same for every instance, and both branches read it.
     */
    @StringRes val emptyHintRes = R.string.hint_filter_net_total
    /**
     * Gaining focus swaps in the focus hint and also sets the empty-hint string as the field's
     * own hint.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when {
            hasFocus -> {
                textInputLayout.hint = editText.context.getString(focusHintRes)
                editText.hint = editText.context.getString(emptyHintRes)
            }
            // If restoreHint is false, or text remains in the field, the layout keeps showing the
            // focus hint after losing focus.
            !hasFocus && editText.text.toString().isEmpty() && restoreHint -> {
                textInputLayout.hint = editText.context.getString(emptyHintRes)
            }
        }

    }
}
