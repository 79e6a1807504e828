/*
 * Starts the local backend and then the app's launcher activity under Robolectric, with native
 * graphics. After four seconds of looper time it prints the activity, its navigation destination
 * and every text on the screen, and saves a screenshot. The backend is stopped in all cases.
 */
package com.dorvelor.mobile.comercios

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.dorvelor.mobile.comercios.features.authentication.login.SplashActivity
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.dorvelor.mobile.comercios.testing.Screen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (not a test: Surefire's default includes leave it out):
 *
 *     mvn -B -ntp -pl app -am test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 *
 * Starts the backend stand-in on 127.0.0.1:8765, then the app from its launcher (the manifest's
 * MAIN/LAUNCHER activity, in the Application the manifest names) under Robolectric, waits past the
 * splash, prints what is on the screen and saves a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        // Started first so the app's first requests find it listening; the finally block stops it
        // even when a later step throws.
        val backend = Backend.start(Backend.DEFAULT_PORT)
        try {
            // Registered before the launcher activity is built, so keys requested from then on go
            // to the in-memory provider.
            FakeAndroidKeyStore.install()
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            // The launch intent comes from the manifest; null means no launcher activity is
            // declared.
            val launcher = checkNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName)) {
                "the manifest declares no launcher activity"
            }
            // Loads the class the intent names. asSubclass throws if that class is not an
            // Activity.
            val activity: Activity = Robolectric.buildActivity(
                Class.forName(launcher.component!!.className).asSubclass(Activity::class.java), launcher
            ).setup().get()
            // The splash waits 3 seconds before it routes the session.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

            // The destination is read only when the launcher is a SplashActivity. Its resource
            // name is appended, so a header reads like "== SplashActivity / loginFragment".
            val destination = (activity as? SplashActivity)?.navController?.currentDestination
            println("== ${activity.javaClass.simpleName}" +
                (destination?.let { " / " + context.resources.getResourceEntryName(it.id) } ?: ""))
            Screen.texts(activity).forEach { println("   $it") }
            // The file path is made absolute, so the printout shows where the image lands whatever
            // the working directory is.
            val png = Screen.screenshot(activity, File("target/start-screen.png").absoluteFile)
            println("== screenshot: $png")
        } finally {
            backend.stop()
        }
    }
}
