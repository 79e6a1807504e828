/*
 * Holds two replaceable hooks: eventListener starts as a no-op lambda and pendingAction starts as
 * EmptyAction until the host assigns them.
 */
package qr.filter

/**
 * Hooks of the QR history host: eventListener receives the values forwarded to the host, and
 * pendingAction is the action waiting for the next one (EmptyAction when none).
 */
class FenteViaCallbacks {
    var eventListener: (Any?) -> Unit = {}
    var pendingAction: () -> Unit = EmptyAction
}
