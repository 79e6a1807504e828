/*
 * Adapts Android's TextWatcher to one (String) -> Unit callback that runs only after each edit;
 * the two earlier hooks do nothing.
 */
package app.compliance.shareholders

import android.text.Editable
import android.text.TextWatcher

class CallbackTextWatcher(private val callback: (String) -> Unit): TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //nop
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //nop
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable reaches the callback as the text "null".
        callback(s.toString())
    }
}
