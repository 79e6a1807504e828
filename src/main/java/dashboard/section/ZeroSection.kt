/*
 * Singleton section whose order is fixed at 0.
 */
package dashboard.section

object ZeroSection : Section() {
    override val order: Int get() = 0
}
