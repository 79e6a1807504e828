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
     * Assigned by the adapter on every bind, before the names are looked up in it.
     */
    lateinit var catalogs: Catalogs

    /**
     * Reports the record again when the declared activity loses focus; the adapter assigns it on bind.
     */
    var onAfterText: (Any) -> Unit = {}
}
