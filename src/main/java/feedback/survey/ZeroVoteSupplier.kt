/*
 * A no-argument lambda that returns the Int zero on every call.
 */
package feedback.survey

val ZeroVoteSupplier : () -> Int = { 0 }
