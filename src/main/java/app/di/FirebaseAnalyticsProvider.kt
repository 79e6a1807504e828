/*
 * Supplies Koin with FirebaseAnalytics for the Android context registered with Koin.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FirebaseAnalyticsProvider : (Scope, ParametersHolder) -> FirebaseAnalytics {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirebaseAnalytics {
        // Fails if Koin was started without an Android context.
        return FirebaseAnalytics.getInstance(scope.androidContext())
    }
}
