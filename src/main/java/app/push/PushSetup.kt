/*
 * Sets up the Android notification channel for push and tears push registration down again. The
 * static helper builds a high-importance channel from string resources, and unregisterPush runs
 * the SDK manager's clean-up calls, which PushConfigListener triggers when configuration fails.
 */
package app.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.dorvelor.mobile.comercios.R
import com.evdenor.manager.EvdeNorManager

class PushSetup(val context: Context, val evdeNorManager: EvdeNorManager) {

    companion object {
        /**
         * Callable statically from Java; it removes any existing PUSH_SERVICE_HIGH channel and
         * then creates one with that same id at IMPORTANCE_HIGH.
         */
        @JvmStatic
        fun createNotificationChannel(context: Context) {
                    val notificationManager: NotificationManager =
                            context.getSystemService(NotificationManager::class.java)
                    notificationManager.deleteNotificationChannel("PUSH_SERVICE_HIGH")

                    // Name and description are read from string resources, so they follow the
                    // app's current locale.
                    val notificationChannelName: String =
                            context.getString(R.string.notification_name)
                    val notificationChannelDescription: String =
                            context.getString(R.string.notification_description)

                    val notificationChannel =
                            NotificationChannel(
                                    "PUSH_SERVICE_HIGH",
                                    notificationChannelName,
                                    NotificationManager.IMPORTANCE_HIGH
                            )
                    notificationChannel.setDescription(notificationChannelDescription)
                    notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    fun unregisterPush() {
        // The calls run in this order inside one try, so if any call throws, the ones after it are
        // skipped and the exception is swallowed.
        try {
            // Disable message center before unregistering
            evdeNorManager.setMessageCenterEnabled(false)
            evdeNorManager.resetMessageCenter()
            evdeNorManager.clearInAppMessages()
            evdeNorManager.clearAllPreferences() // Clear all push preferences
            evdeNorManager.unregisterApp()
            evdeNorManager.unregisterUserId()
        } catch (e: Exception) {
            // Failures while unregistering are ignored
        }
    }
}
