/*
 * Contract for objects that supply an ItemSource.
 */
package contracts

import app.scope.ItemSource

interface Provider {
    fun provide(): ItemSource
}
