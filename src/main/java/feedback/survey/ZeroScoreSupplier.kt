/*
 * A no-argument lambda that returns the Int zero on every call.
 */
package feedback.survey

val ZeroScoreSupplier : () -> Int = { 0 }
