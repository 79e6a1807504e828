package app.di2

import app.auth.PreferencesStringProvider
import app.data.preferences.SessionStore
import co.g_2
import zn.a_2

/**
 * The provider reads through the SessionStore binding, not through SessionStoreImpl directly.
 */
internal val PreferencesStringProviderDefinition: g_2.(a_2) -> PreferencesStringProvider = {
    PreferencesStringProvider(a<SessionStore>(null, SessionStore::class, null))
}
