/*
 * Declares one synchronous read of a token that may be null.
 */
package app.domain.repository2

interface TokenStore {
    fun getToken(): String?
}
