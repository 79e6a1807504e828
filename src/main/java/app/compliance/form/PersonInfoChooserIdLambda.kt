/*
 * Sends the chooser field's view id from a person info binding to the listener.
 */
package app.compliance.form

import app.binding.PersonInfoBinding

class PersonInfoChooserIdLambda(val listener: (Int) -> Unit, val binding: PersonInfoBinding) : () -> Unit {
    override fun invoke() {
        listener(binding.chooserField.id)
    }
}
