/*
 * Zero-argument callback that, when invoked, hands the bound text field's view id to the wrapped
 * callback.
 */
package app.compliance.shareholders

import com.google.android.material.textfield.TextInputEditText

class TextFieldIdCallback(private val textField: TextInputEditText, private val callback: (Int) -> Unit) :
    () -> Unit {
    override fun invoke() {
        callback.invoke(textField.id)
    }
}
