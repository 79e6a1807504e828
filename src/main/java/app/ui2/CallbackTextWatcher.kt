/*
 * Adapts a no-argument callback to TextWatcher, calling it after every text change and ignoring
 * the before and during notifications.
 */
package app.ui2

import android.text.Editable
import android.text.TextWatcher

class CallbackTextWatcher(private val onChanged: () -> Unit) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        onChanged.invoke()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

}
