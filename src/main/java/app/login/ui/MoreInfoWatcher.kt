/*
 * Text watcher for the establishment step. After each edit, it enables continue when the field has
 * any text, hides the more-info container and clears the field's error.
 */
package app.login.ui

import android.text.Editable
import android.text.TextWatcher
import app.ui2.hideView

class MoreInfoWatcher(private val holder: InputViewHolder) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //NOP
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //NOP
    }

    override fun afterTextChanged(s: Editable?) {
        holder.binding.btnContinue.isEnabled =
            holder.binding.inputNewUser.text.toString().isNotEmpty()
        holder.binding.containerMoreInfo.root.hideView()
        holder.binding.tilDataNewUser.error = null
    }
}
