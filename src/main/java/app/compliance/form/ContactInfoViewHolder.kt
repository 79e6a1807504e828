package app.compliance.form

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContactInfoBinding
import com.dorvelor.mobile.comercios.domain.entity.compliance.ContactInfoData

class ContactInfoViewHolder(val binding: ContactInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val context: Context = binding.root.context

    /**
     * The contact updaters read this, so assign it before any text change.
     */
    lateinit var contactInfoData: ContactInfoData

    /**
     * The record under the name the adapter binds: the same value as contactInfoData.
     */
    var contactInfo: ContactInfoData
        get() = contactInfoData
        set(value) {
            contactInfoData = value
        }

    companion object
}
