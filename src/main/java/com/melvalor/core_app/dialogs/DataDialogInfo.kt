package com.melvalor.core_app.dialogs

import androidx.annotation.Keep

/**
 * Only title is required. Every other part defaults to null except buttonAlignment, which defaults
 * to HORIZONTAL but may still be passed as null.
 */
@Keep
data class DataDialogInfo(
    val iconCloseAction: IconCloseAction? = null,
    val negativeAction: Action? = null,
    val positiveAction: Action? = null,
    val iconDialog: Int? = null,
    val title: TextDialog,
    val subTitle: TextDialog? = null,
    val content: TextDialog? = null,
    val divider: Divider? = null,
    val buttonAlignment: ButtonAlignment? = ButtonAlignment.HORIZONTAL,
    val checkboxText: TextDialog? = null,
    val linkText: TextDialog? = null,
    val positiveActionChecked: Action? = null
) {
    /** The components screen's form: close icon, image, title, description and one action. */
    constructor(
        action: IconCloseAction?,
        image: Int?,
        title: TextDialog,
        description: TextDialog?,
        firstAction: Action?
    ) : this(
        iconCloseAction = action,
        iconDialog = image,
        title = title,
        subTitle = description,
        positiveAction = firstAction
    )

    /** The warning dialogs' form: two actions, a title and the message shown under it. */
    constructor(
        positiveAction: Action?,
        negativeAction: Action?,
        title: TextDialog,
        message: TextDialog?
    ) : this(
        negativeAction = negativeAction,
        positiveAction = positiveAction,
        title = title,
        content = message
    )
}
