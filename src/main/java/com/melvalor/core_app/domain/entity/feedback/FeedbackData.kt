/*
 * Parcels a SurveyContentData followed by a version string. The survey content is written inline
 * through its own writeToParcel and read back through the creator that parcelableCreator finds for
 * it.
 */
package com.melvalor.core_app.domain.entity.feedback

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class FeedbackData(
    val surveyContent: SurveyContentData = SurveyContentData(),
    val version: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        surveyContent.writeToParcel(parcel, flags)
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FeedbackData> {
        override fun createFromParcel(parcel: Parcel): FeedbackData {
            // Survey content must be read before the version to match the write order; the !!
            // throws only if a null string was written, which the non-null version field does not
            // produce.
            return FeedbackData(
                parcelableCreator<SurveyContentData>().createFromParcel(parcel),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FeedbackData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackData> = Creator()
    }
}
