/*
 * A (String?) -> Unit that ignores its text and calls the preview fragment viewModel's
 * loadShareholderData, passing whether the fragment's context reports an available network.
 */
package app.compliance.shareholders

import utils.isNetworkAvailable
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderPreviewFragment

class ShareholderPreviewNavLambda(private val fragment: ShareholderPreviewFragment) : Function1<String?, Unit> {
  override fun invoke(text: String?) {
    val model = fragment.viewModel
    val context = fragment.requireContext()
    model.loadShareholderData(context.isNetworkAvailable())
  }
}
