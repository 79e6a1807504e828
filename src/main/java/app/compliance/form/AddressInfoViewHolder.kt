package app.compliance.form

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.AddressInfoBinding
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.catalogs.Catalogs
import com.dorvelor.mobile.comercios.domain.entity.compliance.AddressInfoData

/**
 * Holds the bound address row; addressInfo must be assigned before any updater runs.
 */
class AddressInfoViewHolder(val binding: AddressInfoBinding) : RecyclerView.ViewHolder(binding.root) {

    val context: Context = binding.root.context

    /**
     * Assigned by the adapter on every bind, before the names are looked up in it.
     */
    lateinit var catalogs: Catalogs

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var addressInfo: AddressInfoData

    // Empty fields get the neutral background, filled ones white.
    fun pickFieldColor(field: String): Int =
        if (field.isEmpty()) ContextCompat.getColor(context, R.color.neutral_bg)
        else ContextCompat.getColor(context, android.R.color.white)

    companion object
}
