/*
 * Holds the navigation arguments of the add-establishment QR form and rebuilds them from a Bundle.
 * fromBundle reads each key in turn and checks it before building the object. branchName, qrName
 * and brandsListByCBU are required: a missing key or a stored null throws
 * IllegalArgumentException. isFromStepOne falls back to false and bankAndRubricData to null when
 * absent. hashCode folds every field into one value, hashing the brands array by its contents.
 */
package app.qr.establishment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorvelor.mobile.comercios.domain.entity.qr.BankAndRubricSelectedDetail
import com.dorvelor.mobile.comercios.domain.entity.qr.BrandsQrData
import java.io.Serializable

/**
 * The defaults for isFromStepOne and bankAndRubricData match the values fromBundle uses when those
 * keys are absent.
 */
data class AddEstablishmentToQrFormFragmentArgs(
    val branchName: String,
    val qrName: String,
    val isFromStepOne: Boolean = false,
    val bankAndRubricData: BankAndRubricSelectedDetail? = null,
    val brandsListByCBU: Array<BrandsQrData>,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddEstablishmentToQrFormFragmentArgs {
            // Sets the class loader before any read, so the Bundle can unmarshal the app's own
            // Parcelable and Serializable classes.
            bundle.classLoader = AddEstablishmentToQrFormFragmentArgs::class.java.classLoader
            val _branchName: String
            // containsKey separates a missing argument from one present with a null value; each
            // case throws its own message.
            if (bundle.containsKey("branchName")) {
                _branchName = bundle.getString("branchName")
                    ?: throw IllegalArgumentException("Argument \"branchName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"branchName\" is missing and does not have an android:defaultValue")
            }
            val _qrName: String
            if (bundle.containsKey("qrName")) {
                _qrName = bundle.getString("qrName")
                    ?: throw IllegalArgumentException("Argument \"qrName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"qrName\" is missing and does not have an android:defaultValue")
            }
            // getBoolean runs only when the key exists; otherwise the value is false, the same as
            // the constructor default.
            val _isFromStepOne = if (bundle.containsKey("isFromStepOne")) bundle.getBoolean("isFromStepOne") else false
            val _bankAndRubricData: BankAndRubricSelectedDetail?
            if (bundle.containsKey("bankAndRubricData")) {
                // The type check gives the same answer on every call for this fixed class, so the
                // throw below happens only if BankAndRubricSelectedDetail is neither Parcelable
                // nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(BankAndRubricSelectedDetail::class.java) ||
                    Serializable::class.java.isAssignableFrom(BankAndRubricSelectedDetail::class.java)
                ) {
                    // The untyped get is cast to the nullable type, so a stored null becomes a
                    // null argument rather than an error.
                    _bankAndRubricData = bundle.get("bankAndRubricData") as BankAndRubricSelectedDetail?
                } else {
                    throw UnsupportedOperationException(
                        BankAndRubricSelectedDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            } else {
                _bankAndRubricData = null
            }
            val _brandsListByCBU: Array<BrandsQrData>
            if (bundle.containsKey("brandsListByCBU")) {
                // Each Parcelable element is cast to BrandsQrData and copied into a new typed
                // array; an element of another type throws ClassCastException.
                _brandsListByCBU = bundle.getParcelableArray("brandsListByCBU")
                    ?.map { it as BrandsQrData }?.toTypedArray()
                    ?: throw IllegalArgumentException("Argument \"brandsListByCBU\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"brandsListByCBU\" is missing and does not have an android:defaultValue")
            }
            return AddEstablishmentToQrFormFragmentArgs(
                _branchName,
                _qrName,
                _isFromStepOne,
                _bankAndRubricData,
                _brandsListByCBU,
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AddEstablishmentToQrFormFragmentArgs

        if (branchName != other.branchName) return false
        if (qrName != other.qrName) return false
        if (isFromStepOne != other.isFromStepOne) return false
        if (bankAndRubricData != other.bankAndRubricData) return false
        if (brandsListByCBU != other.brandsListByCBU) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash;
        // isFromStepOne adds 1 for true and 0 for false.
        var result = branchName.hashCode()
        result = 31 * result + qrName.hashCode()
        result = 31 * result + (if (isFromStepOne) 1 else 0)
        result = 31 * result + (bankAndRubricData?.hashCode() ?: 0)
        // contentHashCode hashes the array by its elements, so two arrays holding equal brands
        // give the same hash.
        result = 31 * result + brandsListByCBU.contentHashCode()
        return result
    }
}
