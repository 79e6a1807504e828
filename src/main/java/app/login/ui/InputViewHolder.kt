/*
 * Holds one input step's bound views, its context and its per-holder input filters, which the
 * adapter reuses on every bind instead of creating new ones.
 */
package app.login.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.NewUserInputBinding
import app.ui2.CharacterStripFilter
import app.ui2.RangeAndDigitsFilter
import com.dorvelor.mobile.comercios.commons.viewcustom.NestedScrollableHost

class InputViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        val defaultIndex = 0
    }

    val binding = NewUserInputBinding.bind(view)

    /**
     * The cast throws ClassCastException if the inflated root is not a NestedScrollableHost, so
     * every layout bound here needs that root.
     */
    val context = (view as NestedScrollableHost).context

    var selected = false

    val firstFilter = CharacterStripFilter(1)

    val secondFilter = RangeAndDigitsFilter(1)
}
