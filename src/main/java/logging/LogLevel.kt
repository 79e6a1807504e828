package logging

/**
 * Log levels from most to least verbose; [NONE] turns logging off.
 */
enum class LogLevel {
    /**
     * Order matters: the comparison level <= lvl relies on declaration order, so a new level must
     * go in its verbosity slot.
     */
    DEBUG,
    INFO,
    ERROR,
    NONE
}
