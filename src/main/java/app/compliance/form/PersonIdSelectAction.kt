/*
 * When invoked, passes the id of the binding's actionView, read at call time rather than at
 * construction, to onIdSelected.
 */
package app.compliance.form

import app.binding.PersonInfoBinding

class PersonIdSelectAction(
    private val onIdSelected: (Int) -> Unit,
    private val binding: PersonInfoBinding,
) : () -> Unit  {
    override fun invoke() = onIdSelected(binding.actionView.id)
}
