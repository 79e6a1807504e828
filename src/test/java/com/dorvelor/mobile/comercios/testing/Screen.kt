/*
 * Reads a laid-out activity as a user sees it. texts and withText walk the decor view through
 * shownViews, which drops hidden, zero-size and off-screen views together with their subtrees, and
 * screenshot draws the decor view into a PNG. texts trims each text and skips empty ones, but
 * withText compares the untrimmed text exactly.
 */
package com.dorvelor.mobile.comercios.testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File

/** What the user sees of an activity: the texts of its view tree, and a picture of it. */
object Screen {

    /** Texts of the shown TextViews (buttons included), in the order of the view tree. */
    fun texts(activity: Activity): List<String> =
        shownViews(activity.window.decorView)
            .filterIsInstance<TextView>()
            .map { it.text.toString().trim() }
            .filter { it.isNotEmpty() }
            .toList()

    /** The shown view with exactly [text], or null. */
    fun withText(activity: Activity, text: String): TextView? =
        shownViews(activity.window.decorView)
            .filterIsInstance<TextView>()
            .firstOrNull { it.text.toString() == text }

    /** Draws the window into a PNG (Robolectric's native graphics draw it) and returns the file. */
    fun screenshot(activity: Activity, file: File): File {
        val root = activity.window.decorView
        // createBitmap rejects a zero width or height, so an unmeasured window still gives a 1x1
        // picture.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun shownViews(view: View): Sequence<View> = sequence {
        if (!view.isShown || view.width == 0 || view.height == 0) return@sequence
        // A pager lays out the pages beside the current one too: keep only what is on screen.
        val onScreen = IntArray(2).also(view::getLocationOnScreen)
        val screenWidth = view.rootView.width
        // With a 1080-pixel root, a page at x=1080 is dropped, and so is a page at x=-1080 that is
        // 1080 wide; a root of width 0 skips this check.
        if (screenWidth > 0 && (onScreen[0] >= screenWidth || onScreen[0] + view.width <= 0)) return@sequence
        yield(view)
        if (view is ViewGroup) {
            // Parents come before their children, and children come in index order, which is the
            // order texts returns.
            for (i in 0 until view.childCount) yieldAll(shownViews(view.getChildAt(i)))
        }
    }
}
