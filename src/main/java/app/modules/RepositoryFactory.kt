package app.modules

import image.LocalDataSource
import image.SvgImageLoader
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection
import parameters.ParametersHolder
import scope.Scope

/**
 * Builds an SvgImageLoader from the LocalDataSource resolved in the scope; the parameters holder
 * is ignored, so callers cannot override the source.
 */
internal object RepositoryFactory : Function2<Scope, ParametersHolder, SvgImageLoader> {
   public override fun invoke(scope: Scope, parameters: ParametersHolder): SvgImageLoader =
     SvgImageLoader(scope.a<LocalDataSource>(null, Reflection.getOrCreateKotlinClass(
     LocalDataSource::class.java), null))
}
