package app.dialog

/**
 * The shared dialog view model as the dialogs name it: DialogInputFragment reads its input dialog
 * from it and MessageDialog its deeplink dialog.
 */
typealias DialogInputViewModel = CountdownViewModel
