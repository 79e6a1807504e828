package di2

import app.device.repository.DeviceRepository
import telnorio.ZenroVioEstablishmentRepository
import org.koin.core.module.Module
import org.koin.dsl.module
import zenrovio.source.ZenroVioSource

/**
 * Holds the modules built from the definition extensions below, created once when this object is
 * first used.
 */
object PaymentLinkModules {
	@JvmField
	val zenroVioModule: Module = module(moduleDeclaration = zenroVioModuleDefinition)

	@JvmField
	val deviceModule: Module = module(moduleDeclaration = deviceModuleDefinition)
}

// Each definition is registered as a singleton in the root scope and, when the module
// is created at start, queued for eager creation.
val PaymentLinkModules.zenroVioModuleDefinition: Module.() -> Unit
	get() = {
		// Registration alone stays lazy; only modules created at start build the instance eagerly.
		single<ZenroVioSource>(definition = ZenroVioSourceFactory)

		single<ZenroVioEstablishmentRepository>(definition = EstablishmentRepositoryFactory)
	}

/**
 * Registers DeviceRepository as a root-scope singleton built by SingletonFactory, with no
 * qualifier.
 */
val PaymentLinkModules.deviceModuleDefinition: Module.() -> Unit
	get() = {
		single<DeviceRepository>(definition = SingletonFactory)
	}
