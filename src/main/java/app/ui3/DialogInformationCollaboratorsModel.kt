/*
 * Parcelable holder for four string resource ids, the two title and body pairs that
 * DialogInformationCollaborators shows.
 */
package app.ui3

import android.os.Parcel
import android.os.Parcelable

data class DialogInformationCollaboratorsModel(
    var titleFirst: Int,
    var bodyFirst: Int,
    var titleSecond: Int,
    var bodySecond: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the ids in constructor order. createFromParcel reads them back in the same order, so
     * both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.titleFirst)
        dest.writeInt(this.bodyFirst)
        dest.writeInt(this.titleSecond)
        dest.writeInt(this.bodySecond)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DialogInformationCollaboratorsModel> {
            override fun createFromParcel(parcel: Parcel): DialogInformationCollaboratorsModel {
                return DialogInformationCollaboratorsModel(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            // Returns an array of the given size with every slot null.
            override fun newArray(size: Int): Array<DialogInformationCollaboratorsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
