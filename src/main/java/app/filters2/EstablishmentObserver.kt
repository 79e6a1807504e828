/*
 * Writes the chosen establishment into the selection field when a SetSelection event arrives, and
 * then calls enableApplyButton. Other EstablishmentEvent types and null content do nothing.
 */
package app.filters2

import com.melvalor.core_app.features.filters.FilterFragments
import com.melvalor.core_app.features.filters.establishment.EstablishmentItem
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R

class EstablishmentObserver(private val fragments: FilterFragments): (LiveDataEvent<*>) -> Unit {
    override fun invoke(event: LiveDataEvent<*>) {

        val content: EstablishmentEvent? = event.getContent() as EstablishmentEvent?

        content?.let {
            when (content) {
                is EstablishmentEvent.SetSelection -> {
                    // This return leaves invoke entirely, so a SetSelection event with no item
                    // leaves the field and the apply button untouched.
                    val selection: EstablishmentItem = content.establishmentItems ?: return
                    fragments.binding.apply {
                        // The display text is a string resource formatted with the item's id and
                        // bank, in that order.
                        tiSelectedList.setText(fragments.getString(R.string.text_establishment_selected, selection.id, selection.bank))
                        fragments.enableApplyButton()
                    }
                }

                else -> {}
            }
        }
    }
}
