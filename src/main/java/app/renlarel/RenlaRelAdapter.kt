/*
 * Lists commerces in a RecyclerView with a radio button per row, labelled with the user's role for
 * each. Lists arrive through the public AsyncListDiffer, which works out row changes off the main
 * thread and drives the count and binding. A row is checked when its cuit equals the selectedCuit
 * given at construction. Tapping a row reports that commerce through onItemClick.
 */
package app.renlarel

import androidx.appcompat.content.res.AppCompatResources
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui2.setDebouncedClickListener
import app.ui2.setVisibleOrGone
import com.melvalor.core_app.domain.entity.login.RolUser
import com.melvalor.core_app.domain.entity.renlarel.CommerceData
import com.dorvelor.mobile.comercios.R
import app.binding.ItemRenlaRelBinding

class RenlaRelAdapter(
    private val selectedCuit: String? = null,
    private val onItemClick: (CommerceData) -> Unit
) : RecyclerView.Adapter<RenlaRelAdapter.RenlaRelViewHolder>() {

    inner class RenlaRelViewHolder(
        val binding: ItemRenlaRelBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
        private val operatorRole = R.string.multi_cuit_operator_rol to R.drawable.ic_operator
        private val adminRole = R.string.multi_cuit_admin_rol to R.drawable.ic_admin

        fun bind(commercesData: CommerceData) {
            // Any role other than ADMIN, including unknown ones, shows the operator label and
            // icon.
            val (stringResId, iconResId) = when (commercesData.rolType) {
                RolUser.ADMIN -> adminRole
                else -> operatorRole
            }

            binding.apply {
                // Selection is only possible when there is more than one commerce
                root.isEnabled = differ.currentList.size > 1
                rbChoose.setVisibleOrGone(differ.currentList.size > 1)
                rbChoose.isChecked = commercesData.cuitBusiness == selectedCuit

                tvRol.text = context.getString(stringResId)
                tvBusinessName.text = commercesData.businessName
                tvCuit.text = context.getString(R.string.multi_cuit_admin_cuit, commercesData.cuitBusiness)
                imvRol.setImageDrawable(AppCompatResources.getDrawable(context, iconResId))

                root.setDebouncedClickListener {
                    // Only the view is toggled; selectedCuit never changes, so a rebind puts the
                    // check back to match it.
                    rbChoose.isChecked = !rbChoose.isChecked
                    onItemClick(commercesData)
                }
            }
        }
    }

    /**
     * Lists must be given through differ.submitList; currentList is what the count and binds read.
     */
    val differ = AsyncListDiffer(this, RenlaRelDiffCallback())

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RenlaRelViewHolder {
        return RenlaRelViewHolder(
            ItemRenlaRelBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_multi_cuit, parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: RenlaRelViewHolder, position: Int) {
        val commercesData = differ.currentList[position]
        holder.bind(commercesData)
    }

    private class RenlaRelDiffCallback : DiffUtil.ItemCallback<CommerceData>() {
        /**
         * Rows count as the same item when only the role matches. Two commerces with the same role
         * are paired by the diff, and a change between them shows as a content update.
         */
        override fun areItemsTheSame(oldItem: CommerceData, newItem: CommerceData): Boolean =
            oldItem.rolType == newItem.rolType

        override fun areContentsTheSame(oldItem: CommerceData, newItem: CommerceData): Boolean =
            oldItem == newItem
    }
}
