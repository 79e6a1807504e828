package com.dorvelor.mobile.comercios.testing

import android.os.Looper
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
        seen.clear()
        step()
        try {
            waitFor("no result, only $seen") {
                seen.any { it != ServiceResult.Initial && !(skipSuccess && it == ServiceResult.Success) }
            }
            return seen.first { it != ServiceResult.Initial && !(skipSuccess && it == ServiceResult.Success) }
        } finally {
            events.removeObserver(observer)
        }
    }

    /** Logs in through the login view model, as the login screen does, and returns it. */
    fun logIn(email: String): login.LoginViewModel {
        val viewModel = GlobalContext.get().get<login.LoginViewModel>()
        val seen = mutableListOf<Any?>()
        viewModel.uiEvent.observeForever { seen += (it as LiveDataEvent<*>).getContentForced() }
        seen.clear()
        viewModel.login(email, "Clave1234", true, true)
        waitFor("no login result") { seen.any { it != ServiceResult.Initial } }
        assertEquals(LoginAction.LoginEmailSuccessful(true), seen.first { it != ServiceResult.Initial })
        return viewModel
    }
}
