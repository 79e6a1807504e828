package app.compliance.form

import androidx.recyclerview.widget.RecyclerView
import app.binding.PersonInfoBinding
import com.dorvelor.mobile.comercios.domain.entity.catalogs.Catalogs
import com.dorvelor.mobile.comercios.domain.entity.compliance.PersonInfoData

/**
 * Holds the current record that the field update classes replace on each edit.
 */
class PersonInfoViewHolder2(
    val binding: PersonInfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * The view type constant for this holder, with value zero.
         */
        const val VIEW_TYPE_PERSON_INFO = 0
    }

    /**
     * Must be assigned before any field update runs; reading it earlier throws.
     */
    lateinit var personInfo: PersonInfoData

    /**
     * Stays null until catalogs are supplied.
     */
    var catalogs: Catalogs? = null
}
