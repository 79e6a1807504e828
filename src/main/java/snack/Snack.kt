/*
 * Describes a custom snackbar as plain data: duration, colors, state icon, message and action.
 * Every public factory resolves to one of three styles: error (warning background), success
 * (success background) or empty (danger background). Each style ends in the full build, which
 * fills a Builder and copies it into the private constructor. SnackbarView reads the finished
 * Snack to inflate and color its layout. The message is typed Any, so it can be a string resource
 * id or any other value shown as text.
 */
package snack

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dorvelor.mobile.comercios.R

/**
 * Only the companion factories can create instances, and iconTint is the only field that can
 * change after construction.
 */
class Snack private constructor(
    val duration: Int,
    idAnchorView: Int?,
    val backgroundColor: Int,
    val iconState: Int?,
    @ColorRes var iconTint: Int,
    val messageSnack: MessageSnack,
    val actionSnack: ActionSnack
) {
    companion object {
        /**
         * A warning snack for [message] whose action text runs [onClickListener], as the
         * collaborators list shows after a failed load.
         */
        fun build(
            @StringRes message: Any,
            actionMessage: String?,
            onClickListener: View.OnClickListener
        ): Snack = error(message = message, actionMessage = actionMessage, action = { onClickListener.onClick(it) })

        /**
         * A warning snack for [message] whose action text runs [action] (the retry of a failed save).
         */
        fun build(
            @StringRes message: Any,
            actionMessage: String?,
            action: (View) -> Unit
        ): Snack = error(message = message, actionMessage = actionMessage, action = action)

        /**
         * A success snack (success background and icon) whose action text runs [onClickListener].
         */
        fun buildWithIcons(
            @StringRes message: Int,
            actionMessage: String?,
            onClickListener: View.OnClickListener
        ): Snack = success(message = message, actionMessage = actionMessage, action = { onClickListener.onClick(it) })

        /**
         * The connection error snack with a retry button: [primaryButtonText] and its click.
         */
        fun build(primaryButtonText: String, primaryButtonListener: (View) -> Unit): Snack =
            error(actionMessage = primaryButtonText, action = primaryButtonListener)

        /**
         * A success snack that only shows [message], e.g. a saved draft.
         */
        fun buildWithMessage(@StringRes message: Int): Snack = success(message = message)

        /**
         * An error snack for a message resource, with its action text and click.
         */
        fun buildFromRes(
            @StringRes message: Int,
            actionMessage: String?,
            onAction: ((View) -> Unit)? = null
        ): Snack = error(message = message, actionMessage = actionMessage, action = onAction)

        /**
         * Danger background with the error icon. It passes no tint, so the message and action use
         * neutral_text_inv and the icon keeps the Builder's white tint.
         */
        fun empty(
            @StringRes message: Any = R.string.empty_title,
            actionMessage: String? = null,
            action: ((View) -> Unit)? = null
        ): Snack {
            return buildWithIcons(
                message = message,
                actionMessage = actionMessage,
                iconAction = null,
                idAnchorView = null,
                backgroundColor = R.color.danger_bg,
                iconState = R.drawable.ic_snack_error,
                action = action
            )
        }

        /**
         * The only style that sets iconTint, so neutral_text_strong colors the icon, the message
         * and the action text. Its default message is the connection error, which is what the
         * factories that pass only an action get.
         */
        fun error(
            @StringRes message: Any = R.string.text_snack_error_connection,
            actionMessage: String? = null,
            action: ((View) -> Unit)? = null
        ): Snack {
            return build(
                message = message,
                actionMessage = actionMessage,
                iconAction = null,
                idAnchorView = null,
                backgroundColor = R.color.warning_bg,
                iconState = R.drawable.ic_warning_default,
                action = action,
                iconTint = R.color.neutral_text_strong
            )
        }

        /**
         * Unlike error and empty, the message must be an Int resource, and callers can swap the
         * state icon.
         */
        fun success(
            @StringRes message: Int = R.string.empty_title,
            actionMessage: String? = null,
            @DrawableRes iconState: Int = R.drawable.ic_success_outline,
            action: ((View) -> Unit)? = null
        ): Snack {
            return buildWithIcons(
                message = message,
                actionMessage = actionMessage,
                iconAction = null,
                idAnchorView = null,
                backgroundColor = R.color.success_bg,
                iconState = iconState,
                action = action
            )
        }

        /**
         * Same as the full build except that it never passes iconTint, so snacks built here keep
         * white icons and neutral_text_inv texts. The neutral_text_inv background default applies
         * only when a caller leaves it out.
         */
        private fun buildWithIcons(
            @StringRes message: Any,
            actionMessage: String?,
            @DrawableRes iconAction: Int? = null,
            idAnchorView: Int? = null,
            @ColorRes backgroundColor: Int = R.color.neutral_text_inv,
            @DrawableRes iconState: Int,
            action: ((View) -> Unit)? = null
        ): Snack {
            return build(
                message = message,
                actionMessage = actionMessage,
                iconAction = iconAction,
                idAnchorView = idAnchorView,
                backgroundColor = backgroundColor,
                iconState = iconState,
                action = action
            )
        }

        /**
         * Every factory in the companion ends here, so changing a default here changes all snack
         * styles.
         */
        fun build(
            @StringRes message: Any,
            actionMessage: String?,
            @DrawableRes iconAction: Int? = null,
            @DrawableRes idAnchorView: Int? = null,
            @ColorRes backgroundColor: Int = R.color.neutral_text_inv,
            iconState: Int,
            @ColorRes iconTint: Int? = null,
            action: ((View) -> Unit)? = null
        ): Snack {
            val builderSnack = Builder()
            // Message text takes the tint when one is given, otherwise neutral_text_inv.
            builderSnack.messageSnack = MessageSnack(
                message = message,
                messageTextColor = iconTint ?: R.color.neutral_text_inv
            )
            // Every snack is LENGTH_LONG, which overrides the Builder's LENGTH_SHORT default.
            builderSnack.duration = BaseTransientBottomBar.LENGTH_LONG
            builderSnack.backgroundColor = backgroundColor
            builderSnack.iconState = iconState
            // When no tint is given, the Builder's android white stays, so the Snack's iconTint is
            // never null even though this parameter is nullable.
            iconTint?.let {
                builderSnack.iconTint = it
            }
            builderSnack.idAnchorView = idAnchorView
            // The action text color uses the same fallback as the message. A null action leaves
            // the click listeners in SnackbarView doing nothing.
            builderSnack.actionSnack = ActionSnack(
                actionMessage = actionMessage,
                actionMessageColor = iconTint
                    ?: R.color.neutral_text_inv,
                iconAction = iconAction,
                action = action
            )

            // Arguments are positional, so their order must match the constructor's parameter
            // order.
            return Snack(
                builderSnack.duration,
                builderSnack.idAnchorView,
                builderSnack.backgroundColor,
                builderSnack.iconState,
                builderSnack.iconTint,
                builderSnack.messageSnack,
                builderSnack.actionSnack,
            )
        }
    }

    /**
     * Ready-made snacks of the compliance screens: a message resource with an optional action.
     */
    object SnackFactory {

        /**
         * [snackType] is the message resource of an upload result; the action closes the snack.
         */
        fun build(snackType: Number, ctaPrimary: String?, action: ((View) -> Unit)?): Snack =
            error(message = snackType.toInt(), actionMessage = ctaPrimary, action = action)

        /**
         * The connection error snack, with a retry action when one is given.
         */
        fun create(actionMessage: String? = null, action: ((View) -> Unit)? = null): Snack =
            error(actionMessage = actionMessage, action = action)
    }

    /**
     * A mutable holder used only by the full build, which overwrites every field it has. The
     * exception is iconTint, whose white default survives when no tint is given.
     */
    data class Builder(
        var duration: Int = BaseTransientBottomBar.LENGTH_SHORT,
        var idAnchorView: Int? = null,
        @ColorRes var backgroundColor: Int = android.R.color.white,
        var iconState: Int? = null,
        @ColorRes var iconTint: Int = android.R.color.white,
        var messageSnack: MessageSnack = MessageSnack(),
        var actionSnack: ActionSnack = ActionSnack(),
    )

    /**
     * Every field is optional. SnackbarView keeps the layout's own action text when actionMessage
     * is null and falls back to the message color when actionMessageColor is null.
     */
    data class ActionSnack(
        val actionMessage: String? = null,
        @ColorRes val actionMessageColor: Int? = null,
        @DrawableRes val iconAction: Int? = null,
        val action: ((View) -> Unit)? = null
    )

    /**
     * An Int message is read by SnackbarView as a string resource. A null message shows as empty
     * text, and any other value is shown through toString.
     */
    data class MessageSnack(
        @StringRes val message: Any? = null,
        @ColorRes val messageTextColor: Int = R.color.neutral_text_inv,
    )
}
