package device

import android.content.Context
import utils.isTablet

/**
 * Whether the screen uses the tablet layouts (smallest width of 600dp or more); the history
 * screens load bigger pages there.
 */
fun Context.isTabletLayout(): Boolean = isTablet()
