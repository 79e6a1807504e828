/*
 * Identifies each step; NONE is InputItem's default when not overridden.
 */
package app.newuser

enum class StepType {
    CUIT, ESTABLISHMENT, BANK, MAIL_PASS, NONE
}
