/*
 * Calls enableApplyButton after every edit of the single amount field, including edits that clear
 * it; the other two callbacks are empty.
 */
package app.filters2

import android.text.Editable
import android.text.TextWatcher
import com.melvalor.core_app.features.filters.FilterFragments

class FilterAmountWatcher(val fragments: FilterFragments) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragments.enableApplyButton()
    }

}
