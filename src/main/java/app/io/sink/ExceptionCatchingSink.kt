/*
 * Passes close, flush and r through to the delegate until one of them throws an IOException. That
 * exception goes to onException instead of being rethrown. From then on close and flush do
 * nothing, and r only skips byteCount bytes of the source.
 */
package app.io.sink

import gn.a0_2
import gn.g_2
import gn.l_2
import java.io.IOException

// Cuando un stream falla esto no deberia hacer nada mas
class ExceptionCatchingSink(
    delegate: a0_2,
    private val onException: (IOException) -> Unit
) : l_2(delegate) {
    /**
     * Set by the first caught failure and never reset.
     */
    private var failed = false
    override fun close() =
        if (failed) {
        } else
            try {
                super.close()
            } catch (e: IOException) {
                failed = true
                onException(e)
            }

    override fun r(source: g_2, byteCount: Long) =
        if (failed) {
            source.skip(byteCount)
        } else
            try {
                super.r(source, byteCount)
            } catch (e: IOException) {
                failed = true
                onException(e)
            }

    override fun flush() =
        if (failed) {
        } else
            try {
                super.flush()
            } catch (e: IOException) {
                failed = true
                onException(e)
            }
}
