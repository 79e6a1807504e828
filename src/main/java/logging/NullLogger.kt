package logging

/**
 * No-op logger implementation.
 */
class NullLogger : AbstractLogger(LogLevel.NONE) {

    /**
     * Never reached through log(), because the NONE threshold already blocks every level.
     */
    override fun write(msg: String, level: LogLevel) {
        // no-op
    }
}
