/*
 * Supplies an ItemSource through its single get method.
 */
package app.io.source

import app.scope.ItemSource

interface SourceProvider {

    fun get(): ItemSource

}
