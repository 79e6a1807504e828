/*
 * Lazily builds the scope-creation log line from the scope id and the type key; TypeKey must be a
 * Qualifier, since it is assigned to one.
 */
package app.scope

import routekeys.Qualifier
import routekeys.TypeKey

internal class ScopeCreateMessage(private val scopeId: String, type: TypeKey) : () -> String {
    private val qualifier: Qualifier = type

    override fun invoke(): String {
        return "|- create scope - id:'$scopeId' q:$qualifier"
    }
}
