/*
 * Contract for a source that returns a Scope each time provide is called.
 */
package app.provider

import app.scope.Scope

interface DataProvider {
    fun provide(): Scope
}
