/*
 * Closed set of dashboard section states, each exposing an order that defaults to Int.MIN_VALUE.
 */
package dashboard.section

sealed class Section {
    open val order: Int = Int.MIN_VALUE
}
