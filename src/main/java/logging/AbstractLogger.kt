package logging

/**
 * Base logger that passes messages at or above [level] to [write].
 */
abstract class AbstractLogger(var level: LogLevel = LogLevel.INFO) {

    fun debug(msg: String) = log(msg, LogLevel.DEBUG)

    fun log(msg: String, lvl: LogLevel) {
        // A message passes when its level is at or after the threshold; with NONE as threshold
        // nothing passes, since no message is logged at NONE.
        if (level <= lvl) {
            write(msg, lvl)
        }
    }

    fun isEnabledFor(lvl: LogLevel) = level <= lvl

    fun debugLazy(msg: () -> String) {
        val lvl = LogLevel.DEBUG
        // Checking first means the lambda is never run when DEBUG is filtered out.
        if (isEnabledFor(lvl)) {
            log(msg(), lvl)
        }
    }

    abstract fun write(msg: String, level: LogLevel)
}
