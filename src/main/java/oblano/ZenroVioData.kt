/*
 * Carries a single Boolean, executedChanges, as an immutable value with data-class equality.
 */
package oblano

data class ZenroVioData(
    val executedChanges: Boolean
)
