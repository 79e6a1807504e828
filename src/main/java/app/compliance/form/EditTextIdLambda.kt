/*
 * A no-argument action that hands the wrapped edit text's view id to the listener.
 */
package app.compliance.form

import com.google.android.material.textfield.TextInputEditText

class EditTextIdLambda(val editText: TextInputEditText, val listener: (Int) -> Unit) : () -> Unit {
    override fun invoke() {
        listener(editText.id)
    }
}
