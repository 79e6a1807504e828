package app.auth

import app.data.preferences.SessionStore
import repository.StoredValueProvider

class PreferencesStringProvider(private val preferences: SessionStore) : StoredValueProvider {
    override fun getStoredValue(): String {
        // Falls back to cuit only when email is empty, so a non-empty email always wins.
        return preferences.email.ifEmpty { preferences.cuit.toString() }
    }
}
