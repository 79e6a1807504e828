package utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device has a connected network; the login only calls the backend when it has one.
 */
@Suppress("DEPRECATION")
fun Context.isNetworkAvailable(): Boolean =
    getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
