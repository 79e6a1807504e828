/*
 * Stores new text as the second address line in the holder's record. The holder is written before
 * the callback sees the record.
 */
package app.compliance.form

import com.dorvelor.mobile.comercios.domain.entity.compliance.AddressInfoData

class AddressLine2Updater(
    private val holder: AddressInfoViewHolder,
    private val callback: (AddressInfoData) -> Unit,
) : (String) -> Unit {
    override fun invoke(data: String) {
        holder.addressInfo = holder.addressInfo.copy(addressLine2 = data)
        callback(holder.addressInfo)
    }
}
