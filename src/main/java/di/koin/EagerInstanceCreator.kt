/*
 * Runs each queued factory once against a context built on the source's root scope, logging at
 * debug level, then empties the queue.
 */
package di.koin

import app.scope.ItemSource
import logging.LogLevel
import instance.InstanceContext
import instance.InstanceFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * Creates eager instances
 */
internal class EagerInstanceCreator(private val koin: ItemSource) {

	val instances = ConcurrentHashMap<Any, Any>()
	val eagerDefinitions = hashSetOf<InstanceFactory<*>>()

	/**
	 * Creates eager instances
	 */
	fun createEagerInstances() {
		if (eagerDefinitions.isNotEmpty()) {
			if (koin.logger.isAt(LogLevel.DEBUG)) {
				koin.logger.log("Creating eager instances ...")
			}
			val scope = koin.scopeRegistry.rootScope
			val context = InstanceContext(koin = koin, scope = scope)
			eagerDefinitions.forEach {
				it.createInstance(context)
			}
		}
		// Clearing after the run means a second call creates nothing unless factories were queued
		// again.
		eagerDefinitions.clear()
	}
}
