/*
 * Creates threads that all share one name, each marked daemon according to the constructor flag.
 */
package app.util

import java.util.concurrent.ThreadFactory

class NamedDaemonThreadFactory(
    val threadName: String,
    val daemon: Boolean
) : ThreadFactory {

    override fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, threadName).apply { isDaemon = daemon }
    }
}
