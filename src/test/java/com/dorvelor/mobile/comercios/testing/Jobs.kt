/*
 * Shared steps for the job tests, all built on one polling loop that idles the main looper for 50
 * ms and sleeps 25 ms, for up to 200 rounds. result and logIn observe a view model's events and
 * wait for the first meaningful one. logInOnScreen drives the real screens from the launcher to
 * the home and records the splash. dialogWith and closeWith find a shown dialog by its text and
 * close it.
 */
package com.dorvelor.mobile.comercios.testing

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.login.SplashActivity
import com.melvalor.core_app.features.renlarel.RenlaRelDialog
import com.melvalor.home.di.dashboard.LandingActivity
import org.robolectric.Robolectric
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.state.LoginAction
import com.melvalor.core_app.helper.LiveDataEvent
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import ui.base.ServiceResult
import java.time.Duration

/** Steps the job tests share: run the main looper (and the network) until something holds; log in. */
object Jobs {

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Runs the main looper until [done] or fails with [what]. */
    fun waitFor(what: String, done: () -> Boolean) {
        // About 10 s of looper time and 5 s of real sleep in all before failing.
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError(what)
    }

    /** The first event other than Initial (and Success, where [skipSuccess]) that [events] emits once [step] runs. */
    fun <T> result(events: LiveData<out LiveDataEvent<T>>, skipSuccess: Boolean = false, step: () -> Unit): T {
        val seen = mutableListOf<T>()
        val observer = Observer<LiveDataEvent<T>> { seen += it.getContentForced() }
        events.observeForever(observer)
        // Drops the value a new observer receives at once, keeping only events caused by step.
        seen.clear()
        step()
        try {
            waitFor("no result, only $seen") {
                // Skips Initial, and also Success when skipSuccess is set.
                seen.any { it != ServiceResult.Initial && !(skipSuccess && it == ServiceResult.Success) }
            }
            return seen.first { it != ServiceResult.Initial && !(skipSuccess && it == ServiceResult.Success) }
        } finally {
            // The observer is removed on success and on failure.
            events.removeObserver(observer)
        }
    }

    /** Logs in through the login view model, as the login screen does, and returns it. */
    fun logIn(email: String): login.LoginViewModel {
        val viewModel = GlobalContext.get().get<login.LoginViewModel>()
        val seen = mutableListOf<Any?>()
        // Events are cast to LiveDataEvent and their content is taken without a type check.
        viewModel.uiEvent.observeForever { seen += (it as LiveDataEvent<*>).getContentForced() }
        seen.clear()
        // Every account logs in with the same password.
        viewModel.login(email, "Clave1234", true, true)
        waitFor("no login result") { seen.any { it != ServiceResult.Initial } }
        // Anything other than LoginEmailSuccessful(true) as the first real event fails the login.
        assertEquals(LoginAction.LoginEmailSuccessful(true), seen.first { it != ServiceResult.Initial })
        return viewModel
    }

    /** The launcher's splash of the last [logInOnScreen]: its login graph routes the home's features. */
    lateinit var splash: SplashActivity

    /**
     * Logs in as a user does: the launcher (SplashActivity), past the onboarding (skip) or a known
     * user's password login ("use another account"), [email] and its password typed on the login
     * screen, [commerce] picked where the account has several; returns the home the login starts.
     */
    fun logInOnScreen(email: String, commerce: String = "Panadería La Espiga"): LandingActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        splash = Robolectric.buildActivity(
            SplashActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)
        ).setup().get()
        // null while there is no destination yet or its id has no resource name.
        fun at() = runCatching { context.resources.getResourceEntryName(splash.navController.currentDestination!!.id) }.getOrNull()
        // Any of the three entry screens is accepted, depending on the account's earlier state.
        waitFor("no login screen, only ${at()}") { at() in setOf("appOnBoardingFragment", "loginFragment", "loginPasswordFragment") }
        // The app's debounced buttons ignore taps in the first 600 ms of the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // On loginFragment nothing needs tapping, so there is no else branch.
        when (at()) {
            "appOnBoardingFragment" -> splash.findViewById<TextView>(R.id.tvOnboardingOptionsSkip).performClick()
            "loginPasswordFragment" -> splash.findViewById<TextView>(R.id.btnAnotherAccount).performClick()
        }
        waitFor("no e-mail login, only ${at()}") { at() == "loginFragment" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        splash.findViewById<TextView>(R.id.inputLoginUser).text = email
        splash.findViewById<TextView>(R.id.inputLoginPass).text = "Clave1234"
        splash.findViewById<TextView>(R.id.btnLogin).performClick()
        // home and picked live across polling rounds.
        var home: Intent? = null
        var picked = false
        waitFor("the home was not started") {
            // Each round pops the next started activity. After the pick, the loop only waits for
            // one to appear.
            home = shadowOf(splash).nextStartedActivity
            if (picked) return@waitFor home != null
            // Looks for the commerce picker and taps the row whose business name equals commerce.
            // It sets picked only when a matching row was tapped.
            val sheet = splash.supportFragmentManager.findFragmentById(R.id.nvf_login)!!.childFragmentManager
                .fragments.filterIsInstance<RenlaRelDialog>().firstOrNull()?.binding?.guidelineMiddle
            (0 until (sheet?.childCount ?: 0)).map { sheet!!.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tvBusinessName).text == commerce }?.let { it.performClick(); picked = true }
            home != null
        }
        // The first started activity found must be the home.
        assertEquals(LandingActivity::class.java.name, home!!.component!!.className)
        // The home stays in Robolectric's queue of activities started for a result too: a later picker's is the next.
        while (shadowOf(splash).nextStartedActivityForResult != null) Unit
        return Robolectric.buildActivity(LandingActivity::class.java, home).setup().get()
    }

    /** Waits for a dialog over [activity] (its fragments' too: the login graph's screens show theirs) that shows [title]. */
    fun dialogWith(activity: FragmentActivity, title: String): DialogFragment {
        // Every fragment under the list, each one followed by its descendants.
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        var found: DialogFragment? = null
        waitFor("no dialog \"$title\"") {
            found = all(activity.supportFragmentManager.fragments).filterIsInstance<DialogFragment>()
                .firstOrNull { it.dialog?.isShowing == true && inDialog(it, title) != null }
            found != null
        }
        return found!!
    }

    /** Taps [button] of [dialog] (a text, or the view with that id) and waits for the dialog to close. */
    fun closeWith(dialog: DialogFragment, button: Any) {
        (if (button is Int) dialog.requireView().findViewById<View>(button) else inDialog(dialog, button.toString()))!!.performClick()
        // Waits until the dialog fragment is removed, not merely hidden.
        waitFor("$button left the dialog open") { !dialog.isAdded }
    }

    /**
     * The first visible TextView in the dialog, depth-first, whose whole text equals text.
     */
    private fun inDialog(dialog: DialogFragment, text: String): TextView? {
        fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
        return views(dialog.requireView()).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
    }
}
