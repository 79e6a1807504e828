package ui.state

import com.dorvelor.mobile.comercios.R

/**
 * Every field has a default, so a state only sets what differs; text appearance and background
 * fall back to preset resources.
 */
data class StateData(
    val isShowLogoIcon: Boolean = false,
    val iconState: Int? = null,
    val titleText: Any? = null,
    val titleTextAppearanceSpan: Int = R.style.TextAppearance_text_preset_5_bold,
    val descriptionText: Any? = null,
    val descriptionTextAppearanceSpan: Int = R.style.TextAppearance_text_preset_8,
    val btnPrimary: ButtonStyle? = null,
    val btnSecondary: ButtonStyle? = null,
    val textLink: Any? = null,
    val disclaimer: Disclaimer? = null,
    val backgroundColor: Int = R.color.neutral_bg_weak
) {
    /**
     * The QR history's form: an image, a title, a description and one button.
     */
    constructor(
        image: Int,
        title: Any? = null,
        description: Any? = null,
        button: ButtonStyle? = null
    ) : this(iconState = image, titleText = title, descriptionText = description, btnPrimary = button)

    /**
     * The movements screens' form: an icon (required, which keeps StateData() unambiguous), texts
     * with their styles and the two buttons.
     */
    constructor(
        icon: Int,
        title: Any? = null,
        titleStyle: Int = R.style.TextAppearance_text_preset_5_bold,
        description: Any? = null,
        descriptionStyle: Int = R.style.TextAppearance_text_preset_8,
        buttonStyle: ButtonStyle? = null,
        secondaryButtonStyle: ButtonStyle? = null
    ) : this(
        iconState = icon,
        titleText = title,
        titleTextAppearanceSpan = titleStyle,
        descriptionText = description,
        descriptionTextAppearanceSpan = descriptionStyle,
        btnPrimary = buttonStyle,
        btnSecondary = secondaryButtonStyle
    )

    /**
     * The payment-link history's form: icon and description (both required), an optional title and
     * the primary or secondary button.
     */
    constructor(
        iconRes: Int,
        titleTxt: Any? = null,
        descriptionTxt: Any?,
        buttonConfig: ButtonStyle? = null,
        secondaryButtonConfig: ButtonStyle? = null
    ) : this(
        iconState = iconRes,
        titleText = titleTxt,
        descriptionText = descriptionTxt,
        btnPrimary = buttonConfig,
        btnSecondary = secondaryButtonConfig
    )
}
