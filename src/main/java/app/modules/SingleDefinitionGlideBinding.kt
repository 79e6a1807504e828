/*
 * Provides dataModule's singleton Glide RequestManager, built from the application context.
 */
package app.modules

import android.content.Context
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

internal object SingleDefinitionGlideBinding : Lambda<RequestManager>(2), Function2<Scope, ParametersHolder, RequestManager> {
    override fun invoke(scope: Scope, params: ParametersHolder): RequestManager {
        // With the application context, Glide ties the manager to the app's lifetime rather than
        // to any single screen's.
        val context: Context = scope.androidApplication()
        return Glide.with(context)
    }
}
