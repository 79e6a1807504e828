package stateui

/**
 * A state view button, e.g. StateButton(R.string.txt_reload).
 */
typealias StateButton = ui.state.ButtonStyle
