package settings.callbacks

import com.dorvelor.mobile.comercios.R
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.IconCloseAction
import com.melvalor.core_app.dialogs.TextDialog

/**
 * The dialog BooleanEventHandler shows when, after the commerce changed, the user has no active
 * FREE service: the primary button reloads the profile and goes home, the secondary one logs out
 * to the splash, and the close icon goes home.
 */
internal fun createDialogInfo(
    onClose: () -> Unit,
    onReload: (String) -> Unit,
    onExit: (String) -> Unit
) = DataDialogInfo(
    iconCloseAction = IconCloseAction(R.drawable.ic_close_red, onClose),
    iconDialog = R.drawable.ic_warning_color,
    title = TextDialog(
        text = R.string.settings_no_service_title,
        textColor = R.color.neutral_text_strong,
        textAppearance = R.style.TextAppearance_text_preset_8_bold
    ),
    content = TextDialog(
        text = R.string.settings_no_service_description,
        textColor = R.color.neutral_text,
        textAppearance = R.style.TextAppearance_text_preset_9
    ),
    positiveAction = Action(
        textAction = R.string.settings_no_service_reload,
        textColor = R.color.primary,
        styleButton = ButtonStyle.CONTAINER,
        onClickListener = { onReload(it.orEmpty()) }
    ),
    negativeAction = Action(
        textAction = R.string.settings_close_session,
        textColor = R.color.primary,
        styleButton = ButtonStyle.OUTLINED,
        onClickListener = { onExit(it.orEmpty()) }
    )
)
