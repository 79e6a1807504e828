/*
 * Provides the stored token as the id, with null becoming an empty string.
 */
package app.repository2

import app.domain.repository2.TokenStore
import app.domain.repository.IdProvider

class UserRepositoryImpl(private val userDataSource: TokenStore
) : IdProvider {
    override val id: String get() = userDataSource.getToken().orEmpty()
}
