/*
 * Wraps a callback so that, when run with no arguments, it passes on the id of the given
 * TextInputEditText.
 */
package app.compliance.shareholders

import com.google.android.material.textfield.TextInputEditText

class TextIdCallbackAction (
        private val editText: TextInputEditText,
        private val callback: (Int) -> Unit,
) : () -> Unit {
        /**
         * The id is read at call time, so it reflects any change made to the view after this
         * object was built.
         */
        override fun invoke() = callback(editText.id)
    }
