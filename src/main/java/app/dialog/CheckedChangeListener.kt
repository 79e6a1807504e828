/*
 * Binds a null action to the owner dialog's positive button while the box is checked, and the
 * given action again once it is unchecked.
 */
package app.dialog

import android.widget.CompoundButton
import com.melvalor.core_app.dialogs.Action

class CheckedChangeListener(val owner: ActionDialogFragment, val action: Action?): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            owner.bindButton(owner.binding.positiveButton, null)
        } else {
            owner.bindButton(owner.binding.positiveButton, action)
        }
    }
}
