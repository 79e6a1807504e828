/*
 * Writes the text as the zip code into a copy of the holder's address record, and passes that copy
 * on.
 */
package app.compliance.form

import com.dorvelor.mobile.comercios.domain.entity.compliance.AddressInfoData

class AddressZipUpdater(
    private val holder: AddressInfoViewHolder,
    private val callback: (AddressInfoData) -> Unit,
) : (String) -> Unit {
    override fun invoke(data: String) {
        holder.addressInfo = holder.addressInfo.copy(zipCode = data)
        callback(holder.addressInfo)
    }
}
