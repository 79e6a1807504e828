/*
 * Supplies the navigation action from the charge back history screen to the details screen,
 * carrying one ChargeBackData. Callers use toChargeBackDetailsFragment. The returned NavDirections
 * pairs the action id with a Bundle that is built again each time arguments is read.
 */
package app.chargeback

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.payment.ChargeBackData
import java.io.Serializable

class ChargeBackFragmentDirections private constructor() {
    /**
     * This class is private, so instances come only from the companion factory.
     */
    private data class GoToChargeBackDetailsFragment(val chargebackdata: ChargeBackData) : NavDirections {
        override val actionId: Int get() = R.id.go_to_chargeBackDetailsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a class that implements both is stored
            // as Parcelable under the key chargebackdata.
            if (Parcelable::class.java.isAssignableFrom(ChargeBackData::class.java)) {
                result.putParcelable("chargebackdata", this.chargebackdata as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChargeBackData::class.java)) {
                result.putSerializable("chargebackdata", this.chargebackdata as Serializable)
            } else {
                // This line is reached only when ChargeBackData implements neither interface. The
                // exception is thrown when arguments is read, not when the direction is created.
                throw UnsupportedOperationException(ChargeBackData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }
    }

    companion object {
        fun toChargeBackDetailsFragment(chargeBackData: ChargeBackData): NavDirections =
            GoToChargeBackDetailsFragment(chargeBackData)
    }
}
