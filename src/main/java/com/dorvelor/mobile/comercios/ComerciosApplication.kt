package com.dorvelor.mobile.comercios

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import network.ServiceLocator
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * The app's process: points the network layer at its backend and starts the Koin container with
 * every current module ([appKoinModules]), before SplashActivity (the launcher) asks it for
 * anything.
 *
 * The libraries' manifests are not merged into the app's, so what their start-up providers would
 * do is done here: Firebase is initialised with plain options (there is no google-services file).
 * WorkManager needs nothing: the app schedules no work.
 */
class ComerciosApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(
                this,
                FirebaseOptions.Builder()
                    .setProjectId(FIREBASE_PROJECT_ID)
                    .setApplicationId(FIREBASE_APPLICATION_ID)
                    .setApiKey(FIREBASE_API_KEY)
                    .build()
            )
        }

        ServiceLocator.init(this)

        startKoin {
            androidContext(this@ComerciosApplication)
            modules(appKoinModules)
        }
    }

    /** Only emulated processes end here (Robolectric calls it after each test). */
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    private companion object {
        const val FIREBASE_PROJECT_ID = "comercios-stand-in"
        const val FIREBASE_APPLICATION_ID = "1:000000000000:android:0000000000000000"
        const val FIREBASE_API_KEY = "AIzaSyStandInKeyForTheComerciosAppOnly0"
    }
}
