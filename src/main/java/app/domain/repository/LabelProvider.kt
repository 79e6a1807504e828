/*
 * Exposes a read-only string label for any type implementing it.
 */
package app.domain.repository

interface LabelProvider {
    val label: String
}
