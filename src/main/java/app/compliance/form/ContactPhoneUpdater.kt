/*
 * Replaces the phone in the holder's contact record with the text as given, and passes the updated
 * record on.
 */
package app.compliance.form

import com.dorvelor.mobile.comercios.domain.entity.compliance.ContactInfoData

class ContactPhoneUpdater(
    private val holder: ContactInfoViewHolder,
    private val callback: (ContactInfoData) -> Unit,
) : (String) -> Unit {
    override fun invoke(data: String) {
        holder.contactInfoData = holder.contactInfoData.copy(phone = data)
        callback(holder.contactInfoData)
    }
}
