package app.modules

import com.bumptech.glide.RequestManager
import image.SvgImageLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds an SvgImageLoader from the Glide RequestManager resolved in the scope; the parameters
 * holder is ignored, so callers cannot override the source.
 */
internal object RepositoryFactory : Function2<Scope, ParametersHolder, SvgImageLoader> {
   public override fun invoke(scope: Scope, parameters: ParametersHolder): SvgImageLoader =
     SvgImageLoader(scope.get<RequestManager>())
}
