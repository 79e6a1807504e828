/*
 * Describes the navigation action to the history QR details screen, packing its single detail
 * argument into a Bundle under the key "fenteViaDetailData".
 */
package qr.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R
import java.io.Serializable

/**
 * The private constructor and empty companion make the outer class a holder that cannot be
 * instantiated from outside.
 */
class FenteViaNavigations private constructor() {

    companion object {}

    data class GoToHistoryQrDetailsAction(
        val fenteViaDetailData: com.dorvelor.mobile.comercios.domain.entity.qr.FenteViaDetailData
    ) : NavDirections {

        override val actionId: Int get() = R.id.go_to_historyQrDetailsFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The type checks run each time arguments is read, and Parcelable wins when both
            // interfaces are implemented.
            if (Parcelable::class.java.isAssignableFrom(com.dorvelor.mobile.comercios.domain.entity.qr.FenteViaDetailData::class.java)) {
                result.putParcelable("fenteViaDetailData", this.fenteViaDetailData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(com.dorvelor.mobile.comercios.domain.entity.qr.FenteViaDetailData::class.java)) {
                result.putSerializable("fenteViaDetailData", this.fenteViaDetailData as Serializable)
            } else {
                // Reached only when the type implements neither interface; the exception is thrown
                // when arguments is read, not when the action is created.
                throw UnsupportedOperationException(com.dorvelor.mobile.comercios.domain.entity.qr.FenteViaDetailData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

        override fun toString(): String =
            "GoToHistoryQrDetailsFragment(fenteViaDetailData=$fenteViaDetailData)"
    }
}
