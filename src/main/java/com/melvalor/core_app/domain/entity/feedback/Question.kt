/*
 * Describes a question by id and type with an optional list of answer options, and writes it to a
 * Parcel so nulls survive the round trip. Its creator mirrors the write order flag by flag and
 * hands each option to OptionData's parcel code, which also lets Feedback embed a question inline.
 */
package com.melvalor.core_app.domain.entity.feedback

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Question(
    val idQuestion: Int? = 0,
    val idTypeQuestion: Int? = 0,
    val answer: List<OptionData>? = emptyList()
) : Parcelable {

    // Each nullable value is preceded by a 0/1 flag telling whether it is present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (idQuestion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(idQuestion)
        }
        if (idTypeQuestion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(idTypeQuestion)
        }
        if (answer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the options so the reader knows how many OptionData records
            // follow; an empty list writes flag 1 and size 0 and reads back as an empty list, not
            // null.
            parcel.writeInt(answer.size)
            for (data in answer) {
                data.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            // The flag is read first, so the id is read only when that flag was non-zero.
            val idQuestion = if (parcel.readInt() == 0) null else parcel.readInt()
            val idTypeQuestion = if (parcel.readInt() == 0) null else parcel.readInt()
            var answer: ArrayList<OptionData>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                answer = ArrayList(size)
                var i = 0
                while (i != size) {
                    answer.add(OptionData.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return Question(idQuestion, idTypeQuestion, answer)
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Question> = Creator()
    }
}
