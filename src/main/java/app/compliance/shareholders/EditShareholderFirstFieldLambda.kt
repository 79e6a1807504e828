/*
 * A (String) -> Unit, the shape CallbackTextWatcher takes, that passes new text to the edit
 * fragment viewModel's onFieldTextChanged, keyed by firstInput's view id.
 */
package app.compliance.shareholders

import app.binding.FragmentShareholderEditBinding
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderEditFragment

class EditShareholderFirstFieldLambda(private val fragment: ShareholderEditFragment, private val
        field: FragmentShareholderEditBinding) : Function1<String, Unit> {
  override fun invoke(data: String) {
    fragment.viewModel.onFieldTextChanged(field.firstInput.id, data)
  }
}
