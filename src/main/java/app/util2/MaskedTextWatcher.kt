/*
 * Reformats an Editable against a mask as the user types. beforeTextChanged records whether the
 * edit deletes, and afterTextChanged rebuilds the text character by character, inserting
 * separators taken from the mask. The class is open, but only afterTextChanged can be overridden.
 */
package app.util2

import android.text.Editable
import android.text.TextWatcher

open class MaskedTextWatcher: TextWatcher {
    /**
     * Blocks re-entry, since clearing and appending to the Editable fire the watcher again while
     * formatting is in progress.
     */
    private var formatting: Boolean = false
    private var deleting: Boolean = false
    var mask: String? = null

    final override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        // A deletion skips reformatting, so backspacing over a separator is not undone.
        deleting = count > after
    }

    final override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    }

    // '#' in the mask marks an input slot; any other mask character is inserted as a separator.
    override fun afterTextChanged(editable: Editable) {
        try {
            mask ?: return
            if (formatting || deleting)
                return

            formatting = true

            // Only '-' is stripped, so any other separator stays in the text and is fed back in as
            // input.
            val text = editable.toString().replace("-", "")

            editable.clear()
            var i = 0
            for (c in text.toCharArray()) {
                editable.append(c)
                i = editable.length
                // Example with mask "##-##" and input "1234": after '2' the length is 2 and
                // mask[2] is '-', so it is appended; the result is "12-34".
                if (i < mask!!.length && i >= 0) {
                    if (mask!![i] != '#') {
                        editable.append(mask!![i])
                    } else if (mask!![i - 1] != '#') {
                        // A typed character landed on a separator slot, so the separator at mask
                        // position i-1 is inserted before it.
                        editable.insert(i - 1, mask, i - 1, i)
                    }
                }
            }
            formatting = false
        } catch (e: StringIndexOutOfBoundsException) {
            editable.clear()
        }
    }

}
