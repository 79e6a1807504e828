/*
 * A no-argument action that reports the chooser field's view id to the listener.
 */
package app.compliance.form

import app.binding.PepCategoryBinding

class ChooserIdLambda(val listener: (Int) -> Unit, val binding: PepCategoryBinding) : () -> Unit {
    override fun invoke() {
        listener(binding.chooserField.id)
    }
}
