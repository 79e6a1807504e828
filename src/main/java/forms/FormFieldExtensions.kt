/*
 * Each helper adds a listener on the field; the two text helpers use addTextChangedListener, so
 * calling one twice on a field stacks two watchers.
 */
package forms

import app.compliance.form.EditTextIdLambda
import app.compliance.form.TextChangeWatcher
import app.ui2.setDebouncedClickListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Campos de los formularios de compliance: helpers que el adaptador del formulario usa al enlazar
 * cada página.
 */

/**
 * Clears the layout's error as soon as the field's text changes again.
 */
fun TextInputEditText.setupErrorClearing(layout: TextInputLayout) {
    // Only the error is reset; helper text and other layout state stay as they were.
    addTextChangedListener(TextChangeWatcher { layout.error = null })
}

/**
 * Selector fields (picked from a list or a date picker) report their own view id on a debounced
 * tap, so one tap opens one picker.
 */
fun TextInputEditText.setupSelectorClick(onClickView: (Int) -> Unit) {
    setDebouncedClickListener(EditTextIdLambda(this, onClickView))
}

/**
 * Passes the field's whole text to [onText] after every change.
 */
fun TextInputEditText.setupTextWatcher(onText: (String) -> Unit) {
    // onText receives the full current text, not the changed part.
    addTextChangedListener(TextChangeWatcher(onText))
}
