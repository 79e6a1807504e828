/*
 * Forwards a click as the row position fixed when the listener was created.
 */
package compliance.upload

import android.view.View

class DownloadClickListener(private val position: Int, private val action: (Int) -> Unit):View.OnClickListener {
    override fun onClick(view: View) {
        action.invoke(position)
    }
}
