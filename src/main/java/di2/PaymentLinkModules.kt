package di2

import android.support.v4.media.SharedHelpers
import androidx.navigation.fragment.ContextUtils
import definition.BeanDefinition
import definition.DefinitionKind
import app.device.repository.DeviceRepository
import telnorio.ZenroVioEstablishmentRepository
import keys.DefinitionHelper
import modules.Module
import registry.ScopeRegistry
import zenrovio.source.ZenroVioSource

/**
 * Holds the modules built from the definition extensions below, created once when this object is
 * first used.
 */
object PaymentLinkModules {
	@JvmField
	val zenroVioModule: Module = ContextUtils.module(zenroVioModuleDefinition)

	@JvmField
	val deviceModule: Module = ContextUtils.module(deviceModuleDefinition)
}

// Each definition is registered as a singleton in the root scope and, when the module
// is created at start, queued for eager creation.
val PaymentLinkModules.zenroVioModuleDefinition: Module.() -> Unit
	get() = {
		val rootScopeQualifier = ScopeRegistry.rootScopeQualifier

		val bm: BeanDefinition<ZenroVioSource> = BeanDefinition<ZenroVioSource>(rootScopeQualifier, ZenroVioSource::class, null, ZenroVioSourceFactory, DefinitionKind.Singleton, emptyList())
		val factory = SharedHelpers.registerSingle(bm, this, DefinitionHelper.indexKey(bm.primaryType, null, rootScopeQualifier), false)
		if (createdAtStart) {
			// Registration alone stays lazy; only modules created at start add the factory to the
			// eager list.
			eagerInstances.add(factory)
		}
		Pair(this, factory)

		val bm2: BeanDefinition<ZenroVioEstablishmentRepository> = BeanDefinition<ZenroVioEstablishmentRepository>(rootScopeQualifier, ZenroVioEstablishmentRepository::class, null, EstablishmentRepositoryFactory, DefinitionKind.Singleton, emptyList())
		val factory2 = SharedHelpers.registerSingle(bm2, this, DefinitionHelper.indexKey(bm2.primaryType, null, rootScopeQualifier), false)
		if (createdAtStart) {
			eagerInstances.add(factory2)
		}
		Pair(this, factory2)
	}

/**
 * Registers DeviceRepository as a root-scope singleton built by SingletonFactory, with no
 * qualifier.
 */
val PaymentLinkModules.deviceModuleDefinition: Module.() -> Unit
	get() = {
		val rootScopeQualifier = ScopeRegistry.rootScopeQualifier

		val bm: BeanDefinition<DeviceRepository> = BeanDefinition<DeviceRepository>(rootScopeQualifier, DeviceRepository::class, null, SingletonFactory, DefinitionKind.Singleton, emptyList())
		val factory = SharedHelpers.registerSingle(bm, this, DefinitionHelper.indexKey(bm.primaryType, null, rootScopeQualifier), false)
		if (createdAtStart) {
			eagerInstances.add(factory)
		}
		Pair(this, factory)
	}
