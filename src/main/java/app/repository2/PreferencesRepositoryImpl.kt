/*
 * Exposes the session store's role value as the label, reread on each access.
 */
package app.repository2

import app.data.preferences.SessionStore
import app.domain.repository.LabelProvider

class PreferencesRepositoryImpl(
    private val preferences: SessionStore
) : LabelProvider {

    override val label: String get() = preferences.getRol()
}
