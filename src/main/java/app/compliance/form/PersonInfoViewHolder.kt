package app.compliance.form

import androidx.recyclerview.widget.RecyclerView
import app.binding.PepCategoryBinding
import com.dorvelor.mobile.comercios.domain.entity.catalogs.Catalogs
import com.dorvelor.mobile.comercios.domain.entity.compliance.PersonInfoData

class PersonInfoViewHolder(val binding: PepCategoryBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var catalogs: Catalogs? = null

    /**
     * The updaters and type 0 radio listeners read this, so assign it before wiring them.
     */
    lateinit var personInfoData: PersonInfoData
}
