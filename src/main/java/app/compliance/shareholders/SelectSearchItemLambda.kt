/*
 * Turns a search pick into a call to the edit fragment viewModel's onFieldSelected, with the
 * pair's Int and the picked item's id as text.
 */
package app.compliance.shareholders

import com.melvalor.core_app.adapters.searchandindex.ItemDataSearchIndex
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderEditFragment

class SelectSearchItemLambda(private val fragment: ShareholderEditFragment) : Function1<Pair<Int, ItemDataSearchIndex?>, Unit> {
  override fun invoke(pair: Pair<Int, ItemDataSearchIndex?>) {
    // With no item, the safe call yields null, which toString turns into "null".
    fragment.viewModel.onFieldSelected(pair.first, pair.second?.id.toString())
  }
}
