/*
 * Masked text watcher that, after the base class has handled each change, enables the continue
 * button only once the input reaches 13 characters.
 */
package app.login.ui

import android.text.Editable
import app.util2.MaskedTextWatcher

class InputLengthWatcher(private val holder: InputViewHolder) : MaskedTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)
        holder.binding.btnContinue.isEnabled =
            holder.binding.inputNewUser.text.toString().isNotEmpty()
                    && holder.binding.inputNewUser.length() >= 13
    }
}
