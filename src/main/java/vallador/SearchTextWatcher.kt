/*
 * Watches the establishment search field. After each edit it shows the description group only
 * while the field is empty. Queries of three or more characters start a filtered search in the
 * view model's scope, and shorter ones republish the full list.
 */
package vallador

import android.text.Editable
import android.text.TextWatcher
import app.ui2.setVisibleOrGone
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentsFragment

class SearchTextWatcher(private val fragment: ZenroVioEstablishmentsFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        fragment.binding.grpDescription.setVisibleOrGone(editable.isNullOrEmpty())
        val query = editable.toString()
        // For example, ab republishes the unfiltered list, while abc launches
        // SearchEstablishmentsCoroutine with the scope of this launch.
        if (query.length >= 3) {
            fragment.viewModel.apply {
                viewModelScope.launch { SearchEstablishmentsCoroutine(this@apply, query).invoke(this) }
            }
        } else {
            fragment.viewModel.publishEstablishments()
        }
    }
}
