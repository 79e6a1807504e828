/*
 * Exposes a read-only string id for any type implementing it.
 */
package app.domain.repository

interface IdProvider {
    val id: String
}
