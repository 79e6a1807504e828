/*
 * Data-free ScreenState singleton that marks a successful end state.
 */
package app.state

object SuccessScreen : ScreenState()
