package di2

import app.device.repository.DeviceRepository
import org.koin.core.parameter.ParametersHolder
import app.vallador.ZenroVioRepository
import org.koin.core.scope.Scope

/**
 * Builds the instance bound to ZenroVioSource, so DeviceRepository must be registered in a
 * loaded module or resolution fails.
 */
internal object ZenroVioSourceFactory : Function2<Scope, ParametersHolder, ZenroVioRepository> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): ZenroVioRepository {
		return ZenroVioRepository(scope.get<DeviceRepository>())
	}
}
