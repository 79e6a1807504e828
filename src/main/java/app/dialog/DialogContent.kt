/*
 * Holds the parcelable description of a dialog: icon, texts, buttons, link, an optional
 * disclaimer, highlighted text bodies and text appearances. TemplateDialog receives it as a
 * fragment argument. The Builder fills only the basic fields and leaves the extras null, while
 * DialogGenericBuilder can set every field. The parcel constructor must read fields in exactly the
 * order writeToParcel writes them. The nested Disclaimer and DescriptionBody are written inline
 * inside the same parcel.
 */
package app.dialog

import android.os.Parcel
import android.os.Parcelable
import com.dorvelor.mobile.comercios.R

/**
 * Constructor parameter order is shared by the parcel constructor and both builders' build calls,
 * so adding a field means updating all four places in the same position.
 */
class DialogContent(
    val isShowLogoIcon: Boolean,
    var iconDialog: Int,
    var titleText: String?,
    var descriptionText: String?,
    val btnPrimary: String?,
    val btnSecondary: String?,
    val textLink: String?,
    val disclaimer: Disclaimer?,
    val descriptionBody: DescriptionBody?,
    val textLinkBody: DescriptionBody?,
    val titleAppearance: Int?,
    val descriptionAppearance: Int?,
) : Parcelable {
    // Each optional value is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Disclaimer.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DescriptionBody.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DescriptionBody.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    /**
     * Written inline inside DialogContent's parcel; its four values must stay in the same order in
     * the constructor and in writeToParcel.
     */
    data class Disclaimer(
        val backgroundColor: Int,
        val icon: Int,
        val iconBackgroundColor: Int,
        val textTitle: String?,
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(backgroundColor)
            parcel.writeInt(icon)
            parcel.writeInt(iconBackgroundColor)
            parcel.writeString(textTitle)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Disclaimer> {
            override fun createFromParcel(parcel: Parcel): Disclaimer {
                return Disclaimer(parcel)
            }

            override fun newArray(size: Int): Array<Disclaimer?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * textComplete is the whole text and textHighlight lists the parts to emphasise. The two
     * defaults only apply when the class is built in code, because the parcel constructor always
     * reads all five values.
     */
    data class DescriptionBody(
        val textComplete: String,
        val textHighlight: List<String>,
        val textColorSpan: Int,
        val textSizeSpan: Int = 16,
        val textAppearanceSpan: Int = R.style.TextAppearance_text_preset_8
    ) : Parcelable {
        /**
         * readString()!! and createStringArrayList()!! throw if a null was stored. That cannot
         * happen for parcels written by writeToParcel, since both fields are non-null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(textComplete)
            // Paired with createStringArrayList in the parcel constructor, which rebuilds the list
            // in the same order.
            parcel.writeStringList(textHighlight)
            parcel.writeInt(textColorSpan)
            parcel.writeInt(textSizeSpan)
            parcel.writeInt(textAppearanceSpan)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DescriptionBody> {
            override fun createFromParcel(parcel: Parcel): DescriptionBody {
                return DescriptionBody(parcel)
            }

            override fun newArray(size: Int): Array<DescriptionBody?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Chained builder of the error and confirmation dialogs: each setter returns the builder, and
     * the fields can also be assigned directly inside apply { }.
     */
    class Builder {
        /**
         * Stays -1 if no icon setter is called, and is passed to DialogContent unchanged.
         */
        @JvmField var iconDialog: Int = -1
        @JvmField var titleText: String = ""
        @JvmField var descriptionText: String = ""
        @JvmField var btnPrimary: String? = null
        @JvmField var btnSecondary: String? = null
        @JvmField var textLink: String? = null

        fun setIconDialog(icon: Int) = apply { iconDialog = icon }
        /**
         * Same effect as setIconDialog; both write iconDialog.
         */
        fun setIcon(icon: Int) = apply { iconDialog = icon }
        fun setTitleText(text: String) = apply { titleText = text }
        fun setDescriptionText(text: String) = apply { descriptionText = text }
        fun setBtnPrimary(text: String?) = apply { btnPrimary = text }
        fun setBtnSecondary(text: String?) = apply { btnSecondary = text }
        fun setTextLink(text: String?) = apply { textLink = text }
        /** Same as the set* functions, under the fields' names. */
        fun iconDialog(icon: Int) = setIconDialog(icon)
        fun titleText(text: String) = setTitleText(text)
        fun descriptionText(text: String) = setDescriptionText(text)
        fun btnPrimary(text: String?) = setBtnPrimary(text)
        fun textLink(text: String?) = setTextLink(text)

        /** The last, discard button (result code 1, like the secondary one). */
        fun setBtnTertiary(text: String?) = apply { btnSecondary = text }

        /**
         * The logo flag is always false, and disclaimer, both bodies and both appearances are
         * always null. TemplateDialog therefore shows the default title and description styles for
         * dialogs built here.
         */
        fun build() = DialogContent(
            false, iconDialog, titleText, descriptionText, btnPrimary, btnSecondary, textLink,
            null, null, null, null, null
        )
    }

    /**
     * Every field has a default, so callers can set only what they need with named arguments or
     * apply { } before calling build.
     */
    data class DialogGenericBuilder(
        var isShowLogoIcon: Boolean = false,
        var iconDialog: Int = -1,
        var titleText: String = "",
        var descriptionText: String = "",
        var btnPrimary: String? = null,
        var btnSecondary: String? = null,
        var textLink: String? = null,
        var disclaimer: Disclaimer? = null,
        var descriptionBody: DescriptionBody? = null,
        var textLinkBody: DescriptionBody? = null,
        var titleAppearance: Int? = null,
        var descriptionAppearance: Int? = null,
    ) {

        /**
         * Also clears titleAppearance. Call this before assigning a custom titleAppearance:
         * assigning the appearance first and then calling titleText("X") leaves it null, and the
         * default bold style is used.
         */
        fun titleText(message: String) {
            titleText = message
            titleAppearance = null
        }

        /**
         * Same rule as titleText: it resets descriptionAppearance to null, so set any custom
         * appearance after calling it.
         */
        fun descriptionText(message: String) {
            descriptionText = message
            descriptionAppearance = null
        }

        fun build() = DialogContent(
            isShowLogoIcon,
            iconDialog,
            titleText,
            descriptionText,
            btnPrimary,
            btnSecondary,
            textLink,
            disclaimer,
            descriptionBody,
            textLinkBody,
            titleAppearance,
            descriptionAppearance
        )

        fun btnPrimary(btnPrimary: String) {
            this.btnPrimary = btnPrimary
        }

        fun textLink(textLink: String) {
            this.textLink = textLink
        }
    }


    /**
     * Booleans go out as 1/0, and each nullable non-string value gets a 0/1 marker before its
     * data. A null disclaimer writes just 0, so the reader skips Disclaimer.CREATOR and consumes
     * nothing more for it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isShowLogoIcon) 1 else 0)
        parcel.writeInt(iconDialog)
        // writeString accepts null, and readString returns it as null, so the nullable strings
        // need no separate marker.
        parcel.writeString(titleText)
        parcel.writeString(descriptionText)
        parcel.writeString(btnPrimary)
        parcel.writeString(btnSecondary)
        parcel.writeString(textLink)
        if (disclaimer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            disclaimer.writeToParcel(parcel, flags)
        }
        if (descriptionBody == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            descriptionBody.writeToParcel(parcel, flags)
        }
        if (textLinkBody == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            textLinkBody.writeToParcel(parcel, flags)
        }
        if (titleAppearance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // titleAppearance is a val, so the null check above smart-casts it to Int here.
            parcel.writeInt(titleAppearance)
        }
        if (descriptionAppearance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(descriptionAppearance)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's Parcel
     * machinery looks up. It also hosts the result key constants.
     */
    companion object CREATOR : Parcelable.Creator<DialogContent> {
        /** Result key of a dialog answer that carries whether its positive button was pressed. */
        const val BUNDLE_KEY_POSITIVE = "dialog_positive"

        /** Result key of a dialog answer that carries the tag of the dialog that sent it. */
        const val BUNDLE_TAG_BUTTON = "dialog_tag"

        override fun createFromParcel(parcel: Parcel): DialogContent {
            return DialogContent(parcel)
        }

        override fun newArray(size: Int): Array<DialogContent?> {
            return arrayOfNulls(size)
        }
    }

}
