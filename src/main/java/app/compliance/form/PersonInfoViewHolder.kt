package app.compliance.form

import androidx.recyclerview.widget.RecyclerView
import app.binding.BusinessInfoBinding
import com.dorvelor.mobile.comercios.domain.entity.catalogs.Catalogs
import com.dorvelor.mobile.comercios.domain.entity.compliance.PersonInfoData

class PersonInfoViewHolder(val binding: BusinessInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    lateinit var catalogs: Catalogs

    /**
     * The updaters and type 0 radio listeners read this, so assign it before wiring them.
     */
    lateinit var personInfoData: PersonInfoData

    /**
     * The business form's record under the name the adapter binds: the same value as personInfoData.
     */
    var personInfo: PersonInfoData
        get() = personInfoData
        set(value) {
            personInfoData = value
        }
}
