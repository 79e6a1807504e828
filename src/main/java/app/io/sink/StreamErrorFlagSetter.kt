/*
 * Exception callback that sets the holder's stream-error flag and ignores the exception itself.
 */
package app.io.sink

import java.io.IOException

class StreamErrorFlagSetter(private val holder: ExceptionFlagHolder) : (IOException) -> Unit {

    override fun invoke(e: IOException) {
        holder.hasStreamError = true
    }
}
