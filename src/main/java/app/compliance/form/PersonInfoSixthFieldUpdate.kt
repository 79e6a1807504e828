/*
 * Stores the text as workSector in a copy of owner.personInfo, writes it back and reports it;
 * personInfo must already be set.
 */
package app.compliance.form

class PersonInfoSixthFieldUpdate(
    private val owner: PersonInfoViewHolder2,
    private val onUpdated: (Any) -> Unit
) : (String) -> Unit {
    override fun invoke(data: String) {
        owner.personInfo = owner.personInfo.copy(workSector = data)
        onUpdated(owner.personInfo)
    }

}
