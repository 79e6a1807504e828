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
)
