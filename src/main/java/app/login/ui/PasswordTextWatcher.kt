/*
 * After each password edit, runs four rule checks and stores each outcome as the selected state of
 * a matching rule label. RegisterViewHolder.updateButtonState then reads those labels to enable or
 * disable continuing.
 */
package app.login.ui

import android.text.Editable
import android.text.TextWatcher
import util.ViewBindings

class PasswordTextWatcher(
    private val holder : RegisterViewHolder
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Both bounds are inclusive: 8 and 20 characters pass, 7 or 21 fail, and a null text gives
        // false.
        val isPasswordValid = s?.length in 8..20
        val hasUpperAndLowerCase = ViewBindings.matchesPattern(s.toString(), "(.*[a-z].*)") &&
                ViewBindings.matchesPattern(s.toString(), "(.*[A-Z].*)")
        val containsNumbers = ViewBindings.matchesPattern(s.toString(), "^.*\\d.*$")
        val containsSpecialChar = ViewBindings.containsSpecialCharacter(s.toString())

        holder.binding.tvPasswordLength.isSelected = isPasswordValid
        holder.binding.tvPasswordCaps.isSelected = hasUpperAndLowerCase
        holder.binding.tvPasswordDigits.isSelected = containsNumbers
        holder.binding.tvPasswordCharacters.isSelected = containsSpecialChar

        RegisterViewHolder.updateButtonState(holder)
    }
}
