/*
 * Declares an empty class with a bare companion object; neither holds state or behaviour.
 */
package app.qrpayment.generate

class QrArgsFactory {
    companion object
}
