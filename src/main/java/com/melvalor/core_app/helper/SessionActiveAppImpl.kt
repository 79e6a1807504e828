package com.melvalor.core_app.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import java.time.Instant
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import app.domain.repository.AccountRepository
import app.util2.TimestampStore
import app.ui2.DateUtils2
import org.koin.java.KoinJavaComponent.inject

/**
 * Tracks when the app went to the background and, on resume, decides whether the session ends. The
 * callback receives false after a full logout and true in the other expiry cases.
 */
class SessionActiveAppImpl : TimestampStore {

    /**
     * allow access functions from activity
     */
    private lateinit var invokeActivity: (Boolean) -> Unit

    private var backgroundedAt: Instant? = null

    private val sessionStore: AccountRepository by inject(AccountRepository::class.java)

    /**
     * @param invoke callback
     */
    override fun setCallback(invoke: (Boolean) -> Unit) {
        // Must run before the first ON_RESUME that has a refresh token, or invokeActivity throws
        // UninitializedPropertyAccessException.
        invokeActivity = invoke
    }

    override fun getUpdatedAt(): Long? {
        return backgroundedAt?.toEpochMilli()
    }

    override fun setUpdatedAt(updatedAt: Instant?) {
        backgroundedAt = updatedAt
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        // Obtiene la marca de tiempo actual cuando la aplicación pasa al fondo
        backgroundedAt = LocalDateTime.now().atZone(DateUtils2.utcZone).toInstant()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppForegrounded() {
        // Without a refresh token, no expiry check runs.
        if (sessionStore.getRefreshToken().orEmpty().isNotEmpty()) {
            // Obtiene la marca de tiempo actual cuando la aplicación pasa al frente
            val currentTime =
                LocalDateTime.now().atZone(DateUtils2.utcZone).toInstant()

            // Verifica si ha pasado una semana desde la marca de tiempo guardada
            if (Instant.ofEpochMilli(sessionStore.getLastSyncTime())
                    .plus(7, ChronoUnit.DAYS)
                    .isBefore(currentTime)
            ) {
                // Cierra sesión si ha pasado una semana
                sessionStore.clearSession()

                // Cleared so the next resume does not fire again on the same background time.
                backgroundedAt = null
                invokeActivity.invoke(false)
                return
            }

            // Momento en que la aplicación pasó al fondo
            val timePassed = backgroundedAt
            // Example: backgrounded at 10:00 and resumed at 11:01 gives true. A resume at 10:59
            // falls through to the 12-hour check on lastSyncTime.
            if (timePassed != null) {
                // Verifica si ha pasado más de 1 hora desde que la aplicación pasó al fondo
                if (timePassed.plus(60, ChronoUnit.MINUTES)
                        .isBefore(currentTime)
                ) {

                    backgroundedAt = null
                    invokeActivity.invoke(true)
                    return
                }
            }

            // Verifica si han pasado 12 horas desde la marca de tiempo guardada
            if (Instant.ofEpochMilli(sessionStore.getLastSyncTime())
                    .plus(720, ChronoUnit.MINUTES)
                    .isBefore(currentTime)
            ) {
                // Establece backgroundedAt como null y notifica a la actividad
                backgroundedAt = null
                invokeActivity.invoke(true)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun resetActiveTime() {
        // Destroy discards the background time, so the one-hour check is skipped on the next
        // resume.
        backgroundedAt = null
    }

    companion object

}
