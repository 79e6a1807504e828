/*
 * Stores the text as cuitCuil in a copy of owner.personInfo, writes it back and reports it;
 * personInfo must already be set.
 */
package app.compliance.form

class PersonInfoSecondFieldUpdate(
    private val owner: PersonInfoViewHolder2,
    private val onUpdated: (Any) -> Unit
) : (String) -> Unit {
    override fun invoke(data: String) {
        owner.personInfo = owner.personInfo.copy(cuitCuil = data)
        onUpdated(owner.personInfo)
    }

}
