/*
 * Passes the position captured at construction to the callback on each click.
 */
package compliance.upload

import android.view.View

class ItemClickListener(private val position: Int, private val action: (Int) -> Unit): View.OnClickListener {
    override fun onClick(view: View) {
        action.invoke(position)
    }
}
