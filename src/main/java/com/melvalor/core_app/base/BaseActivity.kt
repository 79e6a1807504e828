/*
 * Base for view-binding activities: onCreate builds the binding and shows its root. When a
 * TimestampStore is given, onCreate also registers it as a lifecycle observer and forwards its
 * callback to BooleanCallbacks. The store's updatedAt value survives recreation:
 * onSaveInstanceState writes it to the saved-state bundle and onCreate reads it back.
 */
package com.melvalor.core_app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import com.melvalor.core_app.helper.SessionActiveAppImpl
import java.time.Instant
import java.time.LocalDateTime
import androidx.viewbinding.ViewBinding
import app.util2.TimestampStore
import app.ui.state.BooleanCallbacks
import app.ui2.DateUtils2
import app.ui2.hideKeyboard

/**
 * Passing null for sessionActiveApp skips every session step in onCreate, and onSaveInstanceState
 * then saves the fallback time instead.
 */
abstract class BaseActivity<B : ViewBinding>(
    private var sessionActiveApp: TimestampStore? = SessionActiveAppImpl(),
) : AppCompatActivity(), LifecycleObserver {

    // The process-wide session listener, taken on first use
    private val sessionLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BooleanCallbacks
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is assigned before setContentView; reading it any earlier throws
        // UninitializedPropertyAccessException.
        this.binding = createBinding()
        setContentView(binding.root)

        val sessionActiveApp = sessionActiveApp
            ?: return // Sin administración de sesiones

        lifecycle.addObserver(sessionActiveApp)

        sessionActiveApp.setCallback {
            sessionLazy.value.onChanged(it)
        }

        // A non-null bundle means the activity is being recreated. The value under
        // OUT_STATE_INACTIVITY is epoch milliseconds, and Bundle.getLong yields 0 if the key is
        // absent.
        if (savedInstanceState != null) {
            sessionActiveApp.setUpdatedAt(
                Instant.ofEpochMilli(
                    savedInstanceState.getLong(OUT_STATE_INACTIVITY),
                ),
            )
        }
    }

    // Public to read, as BaseFragment's: the screens' listeners and observers are classes of their own.
    lateinit var binding: B
        private set

    /**
     * Like onSaveInstanceState and onStop, this is final, so subclasses cannot change or skip
     * these steps.
     */
    final override fun onPause() {
        super.onPause()

        currentFocus?.hideKeyboard(this)
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val activeApp = sessionActiveApp

        // With no store, or a null getUpdatedAt, the saved value is LocalDateTime.now() read in
        // DateUtils2.utcZone and turned into epoch milliseconds.
        val updatedAt = activeApp?.getUpdatedAt()
            ?: LocalDateTime.now().atZone(DateUtils2.utcZone).toInstant().toEpochMilli()

        outState.putLong(OUT_STATE_INACTIVITY, updatedAt)
    }

    final override fun onStop() {
        super.onStop()

        currentFocus?.hideKeyboard(this)
    }

    protected abstract fun createBinding(): B

    /**
     * Runs [args] and returns its result, or null if it throws.
     */
    fun <T> safeCall(args: () -> T): T? =
        try {
            // Throwable covers errors as well as exceptions. A block that returns null gives the
            // same result as one that threw.
            args()
        } catch (e: Throwable) {
            null
        }

    companion object {

        private const val OUT_STATE_INACTIVITY = "INACTIVITY"
    }
}
