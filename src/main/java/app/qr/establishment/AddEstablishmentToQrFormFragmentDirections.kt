/*
 * Builds the navigation actions that leave the establishment form. Each action pairs its R.id
 * action with a Bundle of arguments. GoToFragmentFilterQr carries a title (default "Nombre QR"),
 * the items to choose from and the result key. GoToFragmentQrlistCreated carries only the branch
 * name.
 */
package app.qr.establishment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData

class AddEstablishmentToQrFormFragmentDirections private constructor() {

    companion object {}

    data class GoToFragmentFilterQr(
        val filterTitle:String = "Nombre QR",
        val listItemSelection: Array<QrFilterdData>,
        val keyResult:String
    ) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("filterTitle", filterTitle)
            // The unchecked cast relies on the QrFilterdData elements being Parcelable, since
            // putParcelableArray writes each one.
            @Suppress("UNCHECKED_CAST")
            result.putParcelableArray(
                "listItemSelection",
                listItemSelection as Array<Parcelable>,
            )
            // keyResult is the fragment-result key that the form listens on for the item picked in
            // the filter screen.
            result.putString("keyResult", keyResult)
            return result
        }

        override val actionId: Int get() {
            return R.id.go_to_fragmentFilterQr
        }


    }

    data class GoToFragmentQrlistCreated(
        @JvmField
        val branchName: String,
    ) : NavDirections {
        override val actionId: Int get() {
            return R.id.go_to_fragmentQrlistCreated
        }

        /**
         * A new Bundle is built on each read of arguments, holding only branchName.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("branchName", this.branchName)
            return result
        }
    }
}
