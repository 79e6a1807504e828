/*
 * Builds the NavDirections for the three actions that leave the QR creation form. Each nested data
 * class pairs a fixed action id with a getter that packs its properties into a new Bundle on every
 * read, under keys named after those properties. The outer class has a private constructor, so it
 * only serves as a namespace for them.
 */
package app.qr.establishment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.BankAndRubricSelectedDetail
import com.dorvelor.mobile.comercios.domain.entity.qr.BrandsQrData
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData
import java.io.Serializable

class CreateQrFormFragmentDirections private constructor() {
    data class GoToFragmentQrlistCreated(
        val branchName: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.go_to_fragmentQrlistCreated

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("branchName", this.branchName)
            return result
        }
    }

    /**
     * Opens the filter selector with the items to choose from. filterTitle defaults to "Nombre QR"
     * and keyResult is passed on as given. Because this is a data class with an array property,
     * equals compares listItemSelection by reference, not by content.
     */
    data class GoToFragmentFilterSelector(
        val filterTitle: String = "Nombre QR",
        val listItemSelection: Array<QrFilterdData>,
        val keyResult: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.go_to_fragmentFilterSelector

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("filterTitle", this.filterTitle)
            // putParcelableArray accepts this array, so QrFilterdData is Parcelable.
            result.putParcelableArray("listItemSelection", this.listItemSelection)
            result.putString("keyResult", this.keyResult)
            return result
        }
    }

    data class GoToFragmentAddEstablishmentToQrForm(
        val branchName: String,
        val qrName: String,
        val isFromStepOne: Boolean = false,
        val bankAndRubricData: BankAndRubricSelectedDetail? = null,
        val brandsListByCBU: Array<BrandsQrData>
    ) : NavDirections {
        override val actionId: Int get() =
            R.id.go_to_fragmentAddEstablishmentToQrForm


        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("branchName", this.branchName)
            result.putString("qrName", this.qrName)
            result.putBoolean("isFromStepOne", this.isFromStepOne)
            // Chooses the Bundle method from the detail's type at runtime. Parcelable is tried
            // first, then Serializable; if neither matches, the key is not written at all. A null
            // detail is stored under the key as a null value.
            if (Parcelable::class.java.isAssignableFrom(BankAndRubricSelectedDetail::class.java)) {
                result.putParcelable("bankAndRubricData", this.bankAndRubricData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(BankAndRubricSelectedDetail::class.java)) {
                result.putSerializable("bankAndRubricData", this.bankAndRubricData as Serializable?)
            }
            result.putParcelableArray("brandsListByCBU", this.brandsListByCBU)
            return result
        }
    }

    companion object
}
