/*
 * Builds the error dialog contents used by LandingEventObserver's Retry and Cleared branches, and
 * the tag those dialogs are shown under.
 */
package app.dashboard.flow

import com.melvalor.core_app.dialogs.PaymentLinkDialogInfo
import com.melvalor.core_app.dialogs.TextDialog
import com.dorvelor.mobile.comercios.R

internal object PaymentLinkDialogs {

    /**
     * Resolves to the object's simple class name, PaymentLinkDialogs.
     */
    val tag = this::class.java.simpleName

    /**
     * Only the two string resources vary; icon, colors, styles and the subtitle's lines = 4 are
     * fixed.
     */
    fun buildDialogInfo(titleRes: Int, subtitleRes: Int) = PaymentLinkDialogInfo(
        icon = R.drawable.ic_close_default,
        title = TextDialog(
            stringRes = titleRes,
            textColor = R.color.neutral_text_strong,
            textStyle = R.style.TextAppearance_text_preset_7_bold
        ),
        subtitle = TextDialog(
            stringRes = subtitleRes,
            textColor = R.color.neutral_text,
            textStyle = R.style.TextAppearance_text_preset_8,
            lines = 4
        )
    )
}
