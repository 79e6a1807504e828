/*
 * Handles a radio choice for two form layouts. It passes the tilPepCategory field, and whether
 * chooseYes is checked, to setVisibleOrGone. It then stores that same flag as isPep on the
 * holder's record and forwards the checked id to the listener.
 */
package app.compliance.form

import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.PepCategoryBinding
import app.binding.PersonInfoBinding
import com.dorvelor.mobile.comercios.R

// type selects which binding/holder pair this listener serves.
class PepRadioListener(
    private val binding: ViewBinding,
    private val holder: RecyclerView.ViewHolder,
    private val listener: (Int) -> Unit,
    private val type: Int,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Type 0 expects a PepCategoryBinding with a PersonInfoViewHolder. Any other type expects
        // a PersonInfoBinding with a PersonInfoBindingViewHolder, and a mismatch fails at the
        // casts with ClassCastException.
        when (type) {
            0 -> {
                binding as PepCategoryBinding
                holder as PersonInfoViewHolder

                app.ui2.setVisibleOrGone(
                    binding.tilPepCategory,
                    checkedId == R.id.chooseYes
                )

                // Any id other than chooseYes stores false, including -1 when the group is
                // cleared.
                holder.personInfoData = holder.personInfoData.copy(isPep = checkedId == R.id.chooseYes)

                listener(checkedId)
            }

            else -> {
                binding as PersonInfoBinding
                holder as PersonInfoBindingViewHolder

                app.ui2.setVisibleOrGone(
                    binding.tilPepCategory,
                    checkedId == R.id.chooseYes
                )

                holder.personInfo = holder.personInfo.copy(isPep = checkedId == R.id.chooseYes)
                listener(checkedId)
            }
        }
    }
}
