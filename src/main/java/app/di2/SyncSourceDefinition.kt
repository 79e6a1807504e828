package app.di2

import app.query.SyncSourceImpl
import co.g_2
import zn.a_2

/**
 * Takes no dependencies, so it resolves nothing from the scope.
 */
internal val SyncSourceDefinition: g_2.(a_2) -> SyncSourceImpl = {
    SyncSourceImpl()
}
