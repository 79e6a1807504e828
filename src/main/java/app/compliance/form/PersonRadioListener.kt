/*
 * Records a yes/no radio choice for one of three owners, picked by type. The two person-record
 * holders get isObligatedSubject set from whether rbChooseYes is checked. A shareholder edit
 * binding instead has its tilPepCategory field passed to setVisibleOrGone, and the fragment's view
 * model receives the checked id.
 */
package app.compliance.form

import android.widget.RadioGroup
import app.binding.FragmentShareholderEditBinding
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderEditFragment

// type selects what owner and listener are.
class PersonRadioListener(
    private val type: Int,
    private val owner: Any,
    private val listener: Any,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Owner and listener are untyped, so a type that does not match the objects passed in
        // fails at the casts with ClassCastException.
        when (type) {
            0 -> {
                owner as PersonInfoViewHolder
                listener as (Int) -> Unit

                owner.personInfoData =
                    owner.personInfoData.copy(isObligatedSubject = checkedId == R.id.rbChooseYes)
                listener(checkedId)
            }

            1 -> {
                owner as PersonInfoBindingViewHolder
                listener as (Int) -> Unit

                owner.personInfo =
                    owner.personInfo.copy(isObligatedSubject = checkedId == R.id.rbChooseYes)
                listener(checkedId)
            }

            else -> {
                owner as FragmentShareholderEditBinding
                listener as ShareholderEditFragment

                app.ui2.setVisibleOrGone(
                    owner.tilPepCategory,
                    checkedId == R.id.chooseYes
                )

                // This branch stores nothing on a record, and only the view model learns the
                // chosen id.
                listener.viewModel.onFieldAction(checkedId, false)
            }
        }
    }
}
