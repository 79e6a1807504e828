/*
 * Enumerates three statuses, ACTIVE, IN_PROGRESS and NONE, and builds each one with a string
 * argument.
 */
package oblano

enum class ZenroVioStatus(value: String) {
    ACTIVE("ACTIVE"),
    IN_PROGRESS("IN_PROGRESS"),
    NONE("")
}
