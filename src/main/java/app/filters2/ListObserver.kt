/*
 * Shows the preselected list entry in the list filter field when a PreSelection action arrives.
 * The displayed text is chosen from up to three sources in a fixed order. The field title is
 * changed and enableApplyButton is called only when the result is not the placeholder text.
 */
package app.filters2

import com.melvalor.core_app.features.filters.FilterFragments
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R

class ListObserver(private val fragments: FilterFragments): (LiveDataEvent<*>) -> Unit {
    override fun invoke(event: LiveDataEvent<*>) {

        val content: FilterAction? = event.getContent() as FilterAction?

        content?.let {
            when (content) {
                is FilterAction.PreSelection -> {

                    // Explicit text first, then the label with the account number, then the bare label
                    val text =
                        content.text
                            ?: content.account?.let { fragments.getString(content.labelItem, it.toInt().toString()) }
                            ?: fragments.getString(content.labelItem)

                    // The text is written even when it is the placeholder, so a preselection that
                    // falls back to the placeholder label still replaces any earlier value.
                    fragments.binding.tiFilterList.setText(text)

                    // Matching the placeholder string counts as nothing selected: the hint keeps
                    // its prompt and the apply button is left alone.
                    if (text != fragments.getString(R.string.hint_filter_list_movements)) {
                        fragments.binding.tilFilterList.hint = fragments.getString(R.string.title_filter_movements_type)
                        fragments.enableApplyButton()
                    }
                }

                else -> {}
            }
        }
    }
}
