/*
 * Starts outside activities: the browser for a web link, or the store page of this package.
 */
package utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens [url] in the app that handles web links (the browser).
 */
fun Context.openUrl(url: String) {
    // NEW_TASK lets this run from a Context that is not an Activity.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * After a good rating of the survey: opens the app's page in the store so that the user can rate
 * it there, then runs [onDone] (which closes the survey).
 */
fun Context.openStoreRating(activity: Activity, onDone: () -> Unit) {
    // If no app handles the market link, startActivity throws and onDone never runs.
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    onDone()
}
