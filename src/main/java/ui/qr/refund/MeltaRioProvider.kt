/*
 * Supplies a fixed value: invoking this function object always returns "-".
 */
package ui.qr.refund

object MeltaRioProvider : () -> String {
    override fun invoke(): String = "-"
}
