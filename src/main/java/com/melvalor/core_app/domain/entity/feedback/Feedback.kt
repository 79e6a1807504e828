/*
 * Carries a form code with one Question across Android Parcels, writing the code and then the
 * question's own fields inline, and reading them back in that same order.
 */
package com.melvalor.core_app.domain.entity.feedback

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Feedback(
    var codForm: String? = "",
    var question: Question = Question()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(codForm)
        question.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Feedback> {
        override fun createFromParcel(parcel: Parcel): Feedback {
            // Order must mirror writeToParcel: the code is read first, so Question's creator then
            // starts exactly at the question's bytes.
            return Feedback(parcel.readString(), Question.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Feedback?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Feedback> = Creator()
    }
}
