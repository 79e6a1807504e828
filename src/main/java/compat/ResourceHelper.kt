/*
 * Groups drawable loading behind ResourceHelper.DrawableResolver, delegating to ContextCompat so
 * that the drawable is resolved with the context's theme.
 */
package compat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Resource lookups for views.
 */
object ResourceHelper {
    object DrawableResolver {
        /** The drawable [res] for [context]'s theme, or null when it cannot be loaded. */
        fun getDrawable(context: Context, @DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(context, res)
    }
}
