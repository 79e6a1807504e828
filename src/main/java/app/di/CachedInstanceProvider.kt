package app.di

import com.google.firebase.FirebaseApp
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CachedInstanceProvider : (Scope, ParametersHolder) -> FirebaseDynamicLinks {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirebaseDynamicLinks {
        // Looks the component up in the default Firebase app while holding the class lock
        return synchronized(FirebaseDynamicLinks::class.java) {
            val firebaseApp = FirebaseApp.getInstance()
            // Monitors are reentrant, so taking the same class lock again here cannot deadlock.
            synchronized(FirebaseDynamicLinks::class.java) {
                firebaseApp.get(FirebaseDynamicLinks::class.java)
            }
        }
    }
}
