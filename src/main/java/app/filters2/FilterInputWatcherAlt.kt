/*
 * Text watcher that calls enableApplyButton after each change to its field, leaving the
 * before-change and in-change callbacks empty.
 */
package app.filters2

import android.text.Editable
import android.text.TextWatcher
import com.melvalor.core_app.features.filters.FilterFragments

class FilterInputWatcherAlt(
    private val fragments: FilterFragments,
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        fragments.enableApplyButton()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
