/*
 * Lists the actions a step callback receives as its first argument.
 */
package app.newuser

enum class StepAction {
    CONTINUE, CANCEL, MORE_INFO, NEW_SESSION
}
