/*
 * Forwards a view click to the stored callback, passing the stored int alone when type is
 * TYPE_INT, and otherwise an empty string followed by that int.
 */
package compliance.upload

import android.view.View
import app.ui2.empty

class ActionClickListener(private val action: Function<*>, private val value: Int, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            TYPE_INT -> (action as (Int) -> Unit).invoke(value)
            else -> {
                String.empty()
                (action as (String, Int) -> Unit).invoke("", value)
            }
        }
    }

    companion object {
        private const val TYPE_INT = 0
    }
}
