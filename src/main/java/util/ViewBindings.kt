package util

import android.view.View
import androidx.annotation.IdRes
import com.google.android.material.textfield.TextInputLayout
import com.melvalor.core_app.extensions.validateEmail

/**
 * The view lookups and field checks that the sign-up step holders and their watchers use.
 */
object ViewBindings {

    /**
     * The child of [rootView] with the given id, or null (androidx ViewBindings lookup).
     */
    fun <T : View> findChildViewById(rootView: View, @IdRes id: Int): T? =
        androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)

    /**
     * Whether the whole [text] matches [pattern].
     */
    fun matchesPattern(text: String, pattern: String): Boolean = text.matchesRegex(pattern)

    /**
     * Whether [text] holds at least one of the password symbols.
     */
    fun containsSpecialCharacter(text: String): Boolean = text.hasSpecialCharacters()

    /**
     * Validates [email] on [layout], which shows or clears the error; 0 when valid, 1 when not.
     */
    fun validateEmailField(layout: TextInputLayout, email: String): Int = layout.validateEmail(email)
}
