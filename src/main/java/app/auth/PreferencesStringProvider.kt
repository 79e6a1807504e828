/*
 * Supplies the token from the session store: the email when it is non-null and non-empty,
 * otherwise the cuit turned into a string.
 */
package app.auth

import app.data.preferences.SessionStore
import app.domain.repository2.TokenStore

class PreferencesStringProvider(private val preferences: SessionStore) : TokenStore {
    override fun getToken(): String {
        return preferences.getEmail().orEmpty().ifEmpty { preferences.getCuit().toString() }
    }
}
