package app.di

import components.ComponentProvider
import firebase.FirebaseApp
import parameters.ParametersHolder
import scope.Scope

internal class CachedInstanceProvider : (Scope, ParametersHolder) -> ComponentProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ComponentProvider {
        // Looks the component up in the default Firebase app while holding the class lock
        return synchronized(ComponentProvider::class.java) {
            val firebaseApp = FirebaseApp.getInstance()
            // Monitors are reentrant, so taking the same class lock again here cannot deadlock.
            synchronized(ComponentProvider::class.java) {
                firebaseApp.get(ComponentProvider::class.java)
            }
        }
    }
}
