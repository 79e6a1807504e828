/*
 * Copies the holder's address record with the first address line replaced by the text, and reports
 * that copy to the callback.
 */
package app.compliance.form

import com.dorvelor.mobile.comercios.domain.entity.compliance.AddressInfoData

class AddressLine1Updater(
    private val holder: AddressInfoViewHolder,
    private val callback: (AddressInfoData) -> Unit,
) : (String) -> Unit {
    override fun invoke(data: String) {
        // Throws if the adapter has not yet assigned addressInfo, because the property is
        // lateinit.
        holder.addressInfo = holder.addressInfo.copy(addressLine1 = data)
        callback(holder.addressInfo)
    }
}
