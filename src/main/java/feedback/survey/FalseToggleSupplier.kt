/*
 * A no-argument lambda that returns false on every call it gets.
 */
package feedback.survey

val FalseToggleSupplier : () -> Boolean = { false }
