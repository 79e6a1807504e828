package app.di2

import androidx.navigation.fragment.b_2
import app.data.preferences.SessionStoreImpl
import co.g_2
import zn.a_2

/**
 * Wraps whatever b_2.g returns for this scope; no other dependency is resolved.
 */
internal val SessionStoreDefinition: g_2.(a_2) -> SessionStoreImpl = {
    SessionStoreImpl(b_2.g(this))
}
