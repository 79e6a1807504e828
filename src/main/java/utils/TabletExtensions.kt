package utils

import android.content.Context

/**
 * Whether the device is a tablet: its smallest screen width is 600dp or more.
 */
fun Context.isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600
