/*
 * A TextView extension that clears every compound drawable in one call.
 */
package movements

import android.widget.TextView

/**
 * Quita los íconos compuestos del texto (inicio, arriba, fin y abajo).
 */
fun TextView.clearDrawable() {
    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
}
