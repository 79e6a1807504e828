/*
 * Carries a dialog's text and layout settings as a Parcelable, so it can travel in a Bundle or
 * Intent. New instances come only from the nested Builder or from CREATOR, which rebuilds one from
 * a Parcel. The Builder sets every string to empty by default and converts the body size from dp
 * to pixels. writeToParcel and createFromParcel must use the same field order: title, body,
 * chooser flag, body size, left button, right button.
 */
package app.dialog

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue

class DialogInfo private constructor(
    val title: String?,
    val body: String?,
    val isChooser: Boolean,
    val bodySize: Int,
    val btnLeft: String?,
    val btnRight: String?

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        // The boolean is written as an int, 1 for true and 0 for false, and createFromParcel
        // treats any nonzero value as true.
        parcel.writeInt(if (isChooser) 1 else 0)
        parcel.writeInt(bodySize)
        parcel.writeString(btnLeft)
        parcel.writeString(btnRight)
    }

    data class Builder(
        var title: String = "",
        var body: String = "",
        var isChooser: Boolean = true,
        var bodySize: Int = 0,
        var btnLeft: String = "",
        var btnRight: String = ""
    ) {
        /**
         * Sets the [bodySize] of dialog's body
         *
         * @param bodySize The size in dps to apply to the body's text size
         * @see TypedValue
         */
        fun setBodySize(bodySize: Float) {
            // Stores pixels, not dp, using the system display metrics instead of a Context's. At
            // density 2.0, 16f dp gives 32. toInt truncates, so 10.5 px becomes 10.
            this.bodySize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                bodySize,
                Resources.getSystem().displayMetrics
            ).toInt()
        }

        fun build() = DialogInfo(title, body, isChooser, bodySize, btnLeft, btnRight)

        /** Chained setters, one per field; bodySize takes dp like [setBodySize]. */
        fun title(title: String) = apply { this.title = title }
        fun body(body: String) = apply { this.body = body }
        fun isChooser(isChooser: Boolean) = apply { this.isChooser = isChooser }
        fun bodySize(bodySize: Float) = apply { setBodySize(bodySize) }
        fun btnLeft(btnLeft: String) = apply { this.btnLeft = btnLeft }
        fun btnRight(btnRight: String) = apply { this.btnRight = btnRight }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogInfo> = object : Parcelable.Creator<DialogInfo> {
            override fun createFromParcel(parcel: android.os.Parcel): DialogInfo {
                // Reads must follow the exact order of writeToParcel, because a Parcel has no
                // field names. Any mismatch puts values in the wrong fields.
                return DialogInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DialogInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
