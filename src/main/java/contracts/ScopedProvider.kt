/*
 * Extends Provider so the object also supplies a Scope.
 */
package contracts

import scope.Scope

interface ScopedProvider : Provider {
    fun provideScope(): Scope
}
