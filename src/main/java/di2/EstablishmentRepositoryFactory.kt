package di2

import app.zenrovio.ZenroVioRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import zenrovio.source.ZenroVioSource

/**
 * Builds the instance bound to ZenroVioEstablishmentRepository, resolving ZenroVioSource
 * from the same scope, which chains through DeviceRepository.
 */
object EstablishmentRepositoryFactory : Function2<Scope, ParametersHolder, ZenroVioRepositoryImpl> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): ZenroVioRepositoryImpl {
		return ZenroVioRepositoryImpl(scope.get<ZenroVioSource>())
	}
}
