package app.dialog

/**
 * The dialog whose action buttons and checkbox hand clicks to [ClickListener] and
 * [CheckedChangeListener]: the message dialog.
 */
typealias ActionDialogFragment = MessageDialog
