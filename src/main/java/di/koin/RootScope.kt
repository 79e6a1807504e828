/*
 * Builds a root Scope for the given source on construction, then records its qualifier and the
 * scope itself, under its key, in private collections.
 */
package di.koin

import app.scope.ItemSource
import scope.Scope
import java.util.concurrent.ConcurrentHashMap
import routekeys.Qualifier
import routekeys.StringKey

internal class RootScope(val koin: ItemSource) {

	/**
	 * One qualifier object is shared by every RootScope instance.
	 */
	companion object {
		/**
		 * Root Scope Qualifier
		 */
		val rootQualifier = StringKey("_")
	}

	private val typeKeys = hashSetOf<Qualifier>()

    private val instanceMap = ConcurrentHashMap<Any, Any>()
    val rootScope: Scope

    init {
        rootScope = Scope(
			qualifier = rootQualifier,
			id = "_",
			isRoot = true,
			koin = koin
		)
        typeKeys.add(rootScope.qualifier)
        instanceMap[rootScope.key] = rootScope
    }
}
