/*
 * Immutable value with a plan's name, fee and payments day; equality compares all three.
 */
package app.government

data class Plan(
    val name: String,
    val fee: Double,
    val paymentsDay: Int
)
