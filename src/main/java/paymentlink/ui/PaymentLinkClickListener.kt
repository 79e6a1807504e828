/*
 * Routes a row tap by type. Type 0 selects a brand in BrandsAdapter, and type 1 toggles the
 * extra-info panel of an InputViewHolder and reports MORE_INFO. Any other type reports CONTINUE
 * with the email and password typed into a RegisterViewHolder. In that last case the roles shift:
 * holder is the callback, owner the StepType and data the view holder. Because the constructor
 * values are untyped, a type that does not match them throws ClassCastException when the row is
 * tapped.
 */
package paymentlink.ui

import android.view.View
import app.login.ui.InputViewHolder
import app.login.ui.RegisterViewHolder
import app.newuser.StepAction as Action2
import app.newuser.StepType
import app.ui2.setVisibleOrGone
import com.melvalor.ecommerce_lp.domain.entity.payment_link.BrandData

// Shared click listener; type selects the handler: 0 brand selection, 1 "more info" toggle, else continue.
class PaymentLinkClickListener(private val holder: Any, private val owner: Any, private val data: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {

        when (type) {
            0 -> {
                (holder as BrandsAdapter.BrandViewHolder).run {
                    (owner as BrandsAdapter).run {
                        data as BrandData
                        val position = bindingAdapterPosition
                        // A tap on the already highlighted brand does nothing, so onItemClick
                        // fires only when the selection changes.
                        if (selectedPosition == null || position != selectedPosition) {
                            // selectedBrand is cleared first; otherwise the next bind would look
                            // the brand up by name again and override the tapped position.
                            selectedBrand = null
                            selectedPosition = bindingAdapterPosition
                            notifyDataSetChanged()
                            onItemClick(data, data.paymentMethodData)
                        }
                    }
                }
            }
            1 -> {
                (holder as InputViewHolder).run {
                    // The flag is kept on the holder so each tap flips the panel relative to its
                    // last state.
                    holder.selected = !holder.selected
                    holder.binding.containerMoreInfo.root.setVisibleOrGone(holder.selected)
                    (owner as (Action2, StepType, Pair<String, String>?) -> Unit).invoke(Action2.MORE_INFO, data as StepType, null)
                }
            }
            else -> {
                (holder as (Action2, StepType, Pair<String, String>?) -> Unit).invoke(
                    Action2.CONTINUE, owner as StepType, Pair(
                        "${(data as RegisterViewHolder).binding.inputLoginUserEmail.text}", "${data.binding.inputRegisterPass.text}"
                    )
                )
            }
        }
    }
}
