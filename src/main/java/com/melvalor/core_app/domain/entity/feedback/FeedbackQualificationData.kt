/*
 * Parcels a yes/no qualification together with a form code, storing the flag as an int and then
 * the code, and rebuilding both in that order.
 */
package com.melvalor.core_app.domain.entity.feedback

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FeedbackQualificationData(
    val qualification: Boolean,
    val codForm: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and createFromParcel maps any non-zero int back to true.
        parcel.writeInt(if (qualification) 1 else 0)
        parcel.writeString(codForm)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FeedbackQualificationData> {
        override fun createFromParcel(parcel: Parcel): FeedbackQualificationData {
            return FeedbackQualificationData(
                parcel.readInt() != 0,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FeedbackQualificationData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackQualificationData> = Creator()
    }
}
