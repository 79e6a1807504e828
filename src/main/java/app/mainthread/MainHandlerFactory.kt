package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

/** Factory to create handlers whose messages are async (not subject to sync barriers). */
object MainHandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Null when handler creation throws, so callers must handle a missing dispatcher.
     */
    val mainDispatcher: MainDispatcherBase? = runCatching {
        FrameCallback(createHandler(Looper.getMainLooper()))
    }.getOrNull()

    fun createHandler(looper: Looper): Handler {
        // From API 28 the public createAsync factory exists, so the hidden constructor is not
        // needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            // Static method, hence the null receiver.
            return method(null, looper) as Handler
        }

        // Below API 28 the async flag is only reachable through a hidden constructor looked up by
        // reflection.
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.java
            )
        } catch (ignored: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to a regular handler.
            return Handler(looper)
        }

        // Invoke the hidden constructor with async = true.
        return constructor.newInstance(looper, null, true)
    }
}
