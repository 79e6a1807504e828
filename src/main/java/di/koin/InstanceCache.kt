/*
 * Holds a source and a private concurrent map keyed by arbitrary objects.
 */
package di.koin

import app.scope.ItemSource
import java.util.concurrent.ConcurrentHashMap

internal class InstanceCache(private val koin: ItemSource) {

	private val instanceMap = ConcurrentHashMap<Any, Any>()
}
