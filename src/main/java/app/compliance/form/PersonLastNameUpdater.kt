/*
 * Sets the last name on a copy of the holder's person record, keeps that copy on the holder and
 * reports it.
 */
package app.compliance.form

import com.dorvelor.mobile.comercios.domain.entity.compliance.PersonInfoData

class PersonLastNameUpdater(
    private val holder: PersonInfoViewHolder,
    private val callback: (PersonInfoData) -> Unit,
) : (String) -> Unit {
    override fun invoke(data: String) {
        holder.personInfoData = holder.personInfoData.copy(lastName = data)
        callback(holder.personInfoData)
    }
}
