/*
 * Adapts TextWatcher to a plain callback that receives the text only after each change; the before
 * and on-change hooks do nothing.
 */
package app.compliance.shareholders

import android.text.Editable
import android.text.TextWatcher

class TextChangeListener(
    private val listener: (s: String?) -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable reaches the callback as the string "null", since toString on a nullable
        // receiver yields that text.
        listener.invoke(s.toString())
    }
}
