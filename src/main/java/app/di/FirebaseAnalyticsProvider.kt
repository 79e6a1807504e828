package app.di

import androidx.navigation.fragment.androidContext
import com.google.firebase.analytics.FirebaseAnalytics
import parameters.ParametersHolder
import scope.Scope

internal class FirebaseAnalyticsProvider : (Scope, ParametersHolder) -> FirebaseAnalytics {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirebaseAnalytics {
        // Needs an Android context in the scope; getInstance returns the app-wide analytics
        // instance.
        return FirebaseAnalytics.getInstance(androidContext(scope))
    }
}
