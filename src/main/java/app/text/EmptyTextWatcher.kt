/*
 * Implements all three TextWatcher callbacks as no-ops that return Unit. The class is open, and
 * its override members stay overridable.
 */
package app.text

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher that does nothing; subclasses override only the callbacks they need.
 */
open class EmptyTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) = Unit
}
