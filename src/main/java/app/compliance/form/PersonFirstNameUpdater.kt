/*
 * Writes the text as the first name in the holder's person record, then passes the updated record
 * to the callback.
 */
package app.compliance.form

import com.dorvelor.mobile.comercios.domain.entity.compliance.PersonInfoData

class PersonFirstNameUpdater(
    private val holder: PersonInfoViewHolder,
    private val callback: (PersonInfoData) -> Unit,
) : (String) -> Unit {
    override fun invoke(data: String) {
        holder.personInfoData = holder.personInfoData.copy(firstName = data)
        callback(holder.personInfoData)
    }
}
