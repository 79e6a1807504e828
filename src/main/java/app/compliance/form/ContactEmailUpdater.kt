/*
 * Runs each e-mail text through the layout's checkEmail. Only when that check passes does it
 * update the holder's contact record and notify the callback.
 */
package app.compliance.form

import app.validation.checkEmail
import com.dorvelor.mobile.comercios.domain.entity.compliance.ContactInfoData

class ContactEmailUpdater(
    private val holder: ContactInfoViewHolder,
    private val callback: (ContactInfoData) -> Unit,
) : (String) -> Unit {
    override fun invoke(data: String) {
        // The e-mail is only stored once the field accepts it.
        if (holder.binding.tilEmail.checkEmail(data) == 0) {
            holder.contactInfoData = holder.contactInfoData.copy(email = data)
            callback(holder.contactInfoData)
        }
    }
}
