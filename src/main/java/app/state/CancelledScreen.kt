/*
 * Adds a data-free cancelled-screen singleton to the ScreenState hierarchy.
 */
package app.state

object CancelledScreen : ScreenState()
