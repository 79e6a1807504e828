/*
 * Stores the text as documentNumber in a copy of owner.personInfo, writes it back and reports it;
 * personInfo must already be set.
 */
package app.compliance.form

class PersonInfoFirstFieldUpdate(
    private val owner: PersonInfoViewHolder2,
    private val onUpdated: (Any) -> Unit
) : (String) -> Unit {
    override fun invoke(data: String) {
        owner.personInfo = owner.personInfo.copy(documentNumber = data)
        onUpdated(owner.personInfo)
    }

}
