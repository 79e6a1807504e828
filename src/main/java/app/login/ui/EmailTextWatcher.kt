/*
 * After each email edit, revalidates the field and recomputes whether the holder's continue button
 * is enabled.
 */
package app.login.ui

import android.text.Editable
import android.text.TextWatcher
import util.ViewBindings

class EmailTextWatcher(
    private val holder: RegisterViewHolder,
    ) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Clears any earlier error first, so only the fresh validation result stays shown.
        holder.binding.inputLoginUserEmail.error = null
        ViewBindings.validateEmailField(holder.binding.textInputLayoutMail, s.toString())
        RegisterViewHolder.updateButtonState(holder)
    }


}
