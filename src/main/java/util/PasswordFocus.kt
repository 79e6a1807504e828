/*
 * Shows or hides a password rules panel as the field gains or loses focus, and on blur checks the
 * four rule rows.
 */
package util

import android.view.View
import ui.binding.PasswordRulesBinding

/**
 * Focus handling of a new-password field: while the field has the focus its rules list is shown;
 * when the focus leaves it, the rules list is hidden again and [showError] runs if any rule row is
 * not met (the rows are marked selected as their rule is met).
 */
fun handlePasswordFocus(rules: PasswordRulesBinding, hasFocus: Boolean, showError: () -> Unit) {
    rules.root.visibility = if (hasFocus) View.VISIBLE else View.GONE
    if (!hasFocus) {
        // Only reads each row's selected state, so the rows must already be marked by whatever
        // tracks the typed text; any unmarked row means showError.
        val allMet = rules.lengthText.isSelected && rules.capsText.isSelected &&
            rules.digitsText.isSelected && rules.charactersText.isSelected
        if (!allMet) showError()
    }
}
