/*
 * Data-free ScreenState singleton used as a screen's starting state.
 */
package app.state

object InitialScreen : ScreenState()
