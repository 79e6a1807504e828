/*
 * A (View) -> Unit click handler that ignores the view and calls the preview fragment's
 * onContinueClicked.
 */
package app.compliance.shareholders

import android.view.View
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderPreviewFragment

class ShareholderPreviewClickLambda(private val fragment: ShareholderPreviewFragment) :
    Function1<View, Unit> {
  override fun invoke(view: View) {
    fragment.onContinueClicked()
  }
}
