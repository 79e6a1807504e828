/*
 * Shows a compliance profile as a vertical list of edit forms, one row per section: individual or
 * business data, address and contact. submitSections fills formsCompliance, mapping each section
 * to a layout id; that id is also the view type, and onCreateViewHolder picks a holder from it.
 * The profile, the catalogs and both callbacks must be assigned before any row is bound. Binding
 * fills each form from the profile. Each typed edit copies the holder's data object with the new
 * value and sends it to onAfterText, while pickers, date fields, labels and radio buttons report
 * their view ids through onClickView.
 */
package app.compliance.form

import app.binding.AddressInfoBinding
import app.binding.BusinessInfoBinding
import app.binding.ContactInfoBinding
import app.binding.PersonInfoBinding
import app.ui2.DateUtils2
import app.ui2.setDebouncedClickListener
import app.ui2.setVisibleOrGone
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.catalogs.Catalogs
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceProfile
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceType
import compliance2.ComplianceViewModel
import catalog.ServiceLocator
import forms.setupErrorClearing
import forms.setupSelectorClick
import forms.setupTextWatcher

/**
 * Suppressed because submitSections refreshes the whole list with notifyDataSetChanged.
 */
@SuppressLint("NotifyDataSetChanged")
class ComplianceFormAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Maps each section to its layout id in insertion order. A row's position is its index in this
     * map's iteration order, so the order of the set given to submitSections is the on-screen
     * order. It must be set before setProfile, getItemCount or getItemViewType runs, since reading
     * an unset lateinit throws.
     */
    lateinit var formsCompliance: Map<ComplianceViewModel.Section, Int>
    /**
     * Receives a whole updated data object after each edit: person, address or contact info.
     * Because of this, the receiver must tell the kinds apart by their type.
     */
    lateinit var onAfterText: (onAfterTextId: Any) -> Unit
    /**
     * Receives the resource id of the tapped picker, date field, label or radio button. The
     * receiver decides what to open or change.
     */
    lateinit var onClickView: (viewId: Int) -> Unit

    /**
     * Lookup tables used during binding to show stored nationality, PEP category, office and
     * province codes by their names.
     */
    lateinit var catalogs: Catalogs
    /**
     * Source of every value shown on bind. submitSections also reads its personality type to
     * choose between the individual and business layouts.
     */
    lateinit var complianceProfile: ComplianceProfile

    /**
     * Merges formType into the current sections and resubmits them, so a section already present
     * is not duplicated. For example, with {PERSON, ADDRESS} and a legal profile,
     * setProfile(CONTACT, p) gives {PERSON, ADDRESS, CONTACT}. PERSON is then remapped to the
     * business layout, and CONTACT becomes position 2.
     */
    fun setProfile(formType: ComplianceViewModel.Section, complianceProfile: ComplianceProfile) {
        this.complianceProfile = complianceProfile
        val newSet = mutableSetOf<ComplianceViewModel.Section>()
        newSet.addAll(formsCompliance.keys)
        newSet.add(formType)
        submitSections(newSet)
    }

    /**
     * Reads the position out of the map's value order. With {PERSON→person layout, ADDRESS→address
     * layout}, position 1 returns the address layout id.
     */
    override fun getItemViewType(position: Int): Int = formsCompliance.values.elementAt(position)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (viewType) {
            // The layout id chosen in submitSections comes back here as viewType. The individual
            // layout gets PersonInfoViewHolder2, and the business layout gets
            // PersonInfoViewHolder.
            R.layout.item_person_info_edit -> PersonInfoViewHolder2(
                PersonInfoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            R.layout.item_business_info_edit -> PersonInfoViewHolder(
                BusinessInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            // Address has its own holder. Every other view type falls to the else branch and
            // inflates the contact form, including the contact layout and the -1 given to unmapped
            // sections.
            R.layout.item_address_info_edit -> AddressInfoViewHolder(
                AddressInfoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            else -> ContactInfoViewHolder(
                ContactInfoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

    /**
     * One row per entry in formsCompliance.
     */
    override fun getItemCount(): Int = formsCompliance.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {

            is PersonInfoViewHolder2 -> {
                // Each lateinit property is read once here, so binding throws if catalogs, the
                // profile or either callback is still unset. The listeners below capture these
                // locals.
                val catalogs = catalogs
                val personInfo = complianceProfile.personInfo
                val onAfterText = onAfterText
                val onClickView = onClickView
                // The holder keeps its own references, so its listeners and catalog lookups work
                // on this row's data.
                holder.catalogs = catalogs
                holder.personInfo = personInfo
                holder.onAfterText = onAfterText
                with(holder.binding) {
                    tiPersonName.setText(personInfo.name ?: "")
                    tiPersonLastName.setText(personInfo.lastName ?: "")
                    // formatUtcEpoch shows the birth date as dd/MM/yyyy. A null date is passed on
                    // as an empty string.
                    tiPersonBirthDay.setText(
                        DateUtils2.formatUtcEpoch(
                            personInfo.birthDate ?: "", "dd/MM/yyyy"
                        )
                    )
                    tiPersonCuit.setText(personInfo.cuit ?: "")
                    // Set only when a nationality code exists, and shown by its catalog name
                    // instead of the code.
                    personInfo.nationality?.let {
                        tiNationality.setText(ServiceLocator.findNationalityName(it, holder.catalogs.nationalities))
                    }
                    tiDeclaredActivity.setText(personInfo.declaredActivity ?: "")
                    // The saved answer is restored before this bind installs its change listener
                    // below. Restoring it therefore does not reach this bind's onClickView calls.
                    personInfo.isPoliticallyExposedPerson?.let {
                        rgPoliticallyExposedTitle.check(if (it) R.id.chooseYes else R.id.chooseNo)
                    }
                    // The PEP category field is shown only when the flag is exactly true; null
                    // counts the same as false.
                    tilPepCategory.setVisibleOrGone(personInfo.isPoliticallyExposedPerson == true)
                    personInfo.categoryPep?.let { pep ->
                        tiPepCategory.setText(ServiceLocator.findPepCategoryName(pep, holder.catalogs.pepCategories))
                    }
                    personInfo.isObligedSubject?.let {
                        holder.binding.rgObligedSubject.check(if (it) R.id.rbChooseYes else R.id.rbChooseNo)
                    }
                    // Each typed field clears the error on its layout once the user edits it.
                    tiPersonName.setupErrorClearing(tilPersonName)
                    tiPersonLastName.setupErrorClearing(tilPersonLastName)
                    tiPersonBirthDay.setupErrorClearing(tilPersonBirthDay)
                    tiDeclaredActivity.setupErrorClearing(tilDeclaredActivity)
                    // Nationality and PEP category are chosen from lists, so taps go to
                    // onClickView and these fields have no text watchers.
                    tiNationality.setupSelectorClick(onClickView)
                    tiPepCategory.setupSelectorClick(onClickView)
                    tiPersonBirthDay.setDebouncedClickListener { onClickView(R.id.tiPersonBirthDay) }
                    tvObligedSubject.setDebouncedClickListener { onClickView(R.id.tvObligedSubject) }
                    // Choosing an answer reports the button id and also shows or hides the PEP
                    // category field right away, without waiting for a rebind.
                    rgPoliticallyExposedTitle.setOnCheckedChangeListener { _: RadioGroup?, i: Int ->
                        when (i) {
                            R.id.chooseNo -> {
                                onClickView(R.id.chooseNo)
                                holder.binding.tilPepCategory.isVisible = false
                            }
                            R.id.chooseYes -> {
                                onClickView(R.id.chooseYes)
                                holder.binding.tilPepCategory.isVisible = true
                            }
                        }
                    }

                    // The obliged-subject answer is only reported. Nothing else in the form
                    // depends on it here.
                    holder.binding.rgObligedSubject.setOnCheckedChangeListener { _: RadioGroup?, i: Int ->
                        when (i) {
                            R.id.rbChooseYes -> {
                                onClickView(R.id.rbChooseYes)
                            }
                            R.id.rbChooseNo -> {
                                onClickView(R.id.rbChooseNo)
                            }
                        }
                    }
                    // Each edit replaces the holder's personInfo with a copy holding the new value,
                    // and then passes the whole object to onAfterText.
                    tiPersonName.setupTextWatcher {
                        holder.personInfo = holder.personInfo.copy(name = it)
                        onAfterText.invoke(holder.personInfo)
                    }
                    tiPersonLastName.setupTextWatcher {
                        holder.personInfo = holder.personInfo.copy(lastName = it)
                        onAfterText.invoke(holder.personInfo)
                    }
                    tiDeclaredActivity.setupTextWatcher {
                        holder.personInfo = holder.personInfo.copy(declaredActivity = it)
                        onAfterText.invoke(holder.personInfo)
                    }
                    // When the activity field loses focus, the holder's current personInfo is
                    // reported again through its stored callback, even if no text changed.
                    holder.binding.tiDeclaredActivity.setOnFocusChangeListener { view, focus ->
                        run {
                            if (!focus) {
                                holder.onAfterText.invoke(holder.personInfo)
                            }
                        }
                    }
                }
            }

            is PersonInfoViewHolder -> {
                val catalogs = catalogs
                // The business form reads and edits the same personInfo object as the individual
                // form; its business fields are stored there.
                val businessInfo = complianceProfile.personInfo
                val onAfterText = onAfterText
                val onClickView = onClickView
                holder.catalogs = catalogs
                holder.personInfo = businessInfo
                with(holder.binding) {
                    tiBusinessName.setText(businessInfo.businessName ?: "")
                    // Both business dates use the same dd/MM/yyyy formatting, with a null date
                    // passed as an empty string.
                    tiContractDate.setText(
                        DateUtils2.formatUtcEpoch(
                            businessInfo.constitutiveContractDate ?: "", "dd/MM/yyyy"
                        )
                    )
                    tiRegistrationDate.setText(
                        DateUtils2.formatUtcEpoch(
                            businessInfo.registrationDate ?: "", "dd/MM/yyyy"
                        )
                    )
                    tiBusinessCuit.setText(businessInfo.cuit ?: "")
                    tiRegistrationNumber.setText(businessInfo.registrationNumber ?: "")
                    tiDeclaredActivity.setText(businessInfo.declaredActivity ?: "")
                    businessInfo.isPoliticallyExposedPerson?.let {
                        rgPoliticallyExposedTitle.check(if (it) R.id.chooseYes else R.id.chooseNo)
                    }
                    tilPepCategory.setVisibleOrGone(businessInfo.isPoliticallyExposedPerson == true)
                    businessInfo.categoryPep?.let { it ->
                        tiPepCategory.setText(ServiceLocator.findPepCategoryName(it, holder.catalogs.pepCategories))
                    }
                    businessInfo.isObligedSubject?.let {
                        holder.binding.rgObligedSubject.check(if (it) R.id.rbChooseYes else R.id.rbChooseNo)
                    }
                    tiBusinessName.setupErrorClearing(tilBusinessName)
                    tiContractDate.setupErrorClearing(tilContractDate)
                    tiRegistrationDate.setupErrorClearing(tilRegistrationDate)
                    tiBusinessCuit.setupErrorClearing(tilBusinessCuit)
                    tiRegistrationNumber.setupErrorClearing(tilRegistrationNumber)
                    tiDeclaredActivity.setupErrorClearing(tilDeclaredActivity)
                    // Both dates and the PEP category are pickers. They report taps through
                    // onClickView and get no text watchers here.
                    tiContractDate.setupSelectorClick(onClickView)
                    tiRegistrationDate.setupSelectorClick(onClickView)
                    tiPepCategory.setupSelectorClick(onClickView)
                    tvObligedSubject.setDebouncedClickListener { onClickView(R.id.tvObligedSubject) }
                    rgPoliticallyExposedTitle.setOnCheckedChangeListener { _: RadioGroup?, i: Int ->
                        when (i) {
                            R.id.chooseNo -> {
                                onClickView(R.id.chooseNo)
                                holder.binding.tilPepCategory.isVisible = false
                            }
                            R.id.chooseYes -> {
                                onClickView(R.id.chooseYes)
                                holder.binding.tilPepCategory.isVisible = true
                            }
                        }
                    }

                    holder.binding.rgObligedSubject.setOnCheckedChangeListener { _: RadioGroup?, i: Int ->
                        when (i) {
                            R.id.rbChooseYes -> {
                                onClickView(R.id.rbChooseYes)
                            }
                            R.id.rbChooseNo -> {
                                onClickView(R.id.rbChooseNo)
                            }
                        }
                    }
                    // Typed business edits take the same copy-and-report path as the individual
                    // form's fields.
                    tiBusinessName.setupTextWatcher {
                        holder.personInfo = holder.personInfo.copy(businessName = it)
                        onAfterText.invoke(holder.personInfo)
                    }
                    tiRegistrationNumber.setupTextWatcher {
                        holder.personInfo = holder.personInfo.copy(registrationNumber = it)
                        onAfterText.invoke(holder.personInfo)
                    }
                    tiDeclaredActivity.setupTextWatcher {
                        holder.personInfo = holder.personInfo.copy(declaredActivity = it)
                        onAfterText.invoke(holder.personInfo)
                    }
                }
            }

            is AddressInfoViewHolder -> {
                val catalogs = catalogs
                val addressInfo = complianceProfile.addressInfo
                val onAfterText = onAfterText
                val onClickView = onClickView
                holder.catalogs = catalogs
                holder.addressInfo = addressInfo
                with(holder.binding) {
                    // Street, number, flat, postal code and locality are shown as stored, with no
                    // null fallback.
                    tiStreet.setText(addressInfo.street)
                    // Each hint receives its field number as a format argument, e.g. 9.toString()
                    // + "." gives "9.". The numbers rise by one per field up to 15 in this form
                    // and continue with 16 to 18 in the contact form.
                    tilStreet.hint = holder.context.getString(
                        R.string.compliance_street_edit_hint, 9.toString() + "."
                    )
                    tiNumber.setText(addressInfo.number)
                    tilNumber.hint = holder.context.getString(
                        R.string.compliance_number_edit_hint, 10.toString() + "."
                    )
                    tiFlat.setText(addressInfo.flat)
                    tilFlat.hint = holder.context.getString(
                        R.string.compliance_flat_edit_hint, 11.toString() + "."
                    )
                    tiPostalCode.setText(addressInfo.postCode)
                    tilPostalCode.hint = holder.context.getString(
                        R.string.compliance_postcode_edit_hint, 12.toString() + "."
                    )
                    // The department is stored as a code and shown through the office catalog.
                    holder.binding.tiDepartment.setText(
                        ServiceLocator.findOfficeName(
                            addressInfo.department, holder.catalogs.offices
                        )
                    )
                    tilDepartment.hint = holder.context.getString(
                        R.string.compliance_department_edit_hint, 13.toString() + "."
                    )

                    tiProvince.setText(ServiceLocator.findProvinceName(addressInfo.province, holder.catalogs.provinces))
                    tilProvince.hint = holder.context.getString(
                        R.string.compliance_province_edit_hint, 14.toString() + "."
                    )
                    // pickFieldColor takes the province value, so the box colour follows whether a
                    // province has been chosen.
                    tilProvince.setBoxBackgroundColor(holder.pickFieldColor(addressInfo.province))
                    // Locality stays disabled while the province is an empty string, so a locality
                    // can only be picked after a province.
                    tilLocality.isEnabled = addressInfo.province.isNotEmpty()
                    tiLocality.setText(addressInfo.location)

                    tilLocality.hint = holder.context.getString(
                        R.string.compliance_localities_edit_hint, 15.toString() + "."
                    )
                    tilLocality.setBoxBackgroundColor(holder.pickFieldColor(addressInfo.location))


                    tiStreet.setupErrorClearing(tilStreet)
                    tiNumber.setupErrorClearing(tilNumber)
                    tiFlat.setupErrorClearing(tilFlat)
                    tiPostalCode.setupErrorClearing(tilPostalCode)

                    // Department, province and locality are list pickers. They report through
                    // onClickView and have no text watchers.
                    tiDepartment.setupSelectorClick(onClickView)
                    tiProvince.setupSelectorClick(onClickView)
                    tiLocality.setupSelectorClick(onClickView)

                    // The watchers replace the holder's addressInfo with a copy holding the new
                    // value, and then report it.
                    tiStreet.setupTextWatcher {
                        holder.addressInfo = holder.addressInfo.copy(street = it)
                        onAfterText(holder.addressInfo)
                    }
                    tiNumber.setupTextWatcher {
                        holder.addressInfo = holder.addressInfo.copy(number = it)
                        onAfterText(holder.addressInfo)
                    }
                    tiFlat.setupTextWatcher {
                        holder.addressInfo = holder.addressInfo.copy(flat = it)
                        onAfterText(holder.addressInfo)
                    }
                    tiPostalCode.setupTextWatcher {
                        holder.addressInfo = holder.addressInfo.copy(postCode = it)
                        onAfterText(holder.addressInfo)
                    }
                }
            }

            is ContactInfoViewHolder -> {
                // The contact form needs no catalogs and has no pickers. Only its three text
                // fields are bound.
                val contactInfo = complianceProfile.contactInfo
                val onAfterText = onAfterText
                holder.contactInfo = contactInfo
                with(holder.binding) {
                    // The hint numbers continue from the address form: 16, 17 and 18.
                    tilCodeArea.hint = holder.context.getString(
                        R.string.compliance_code_area_edit_hint, 16.toString() + "."
                    )
                    tiCodeArea.setText(contactInfo.codeArea)

                    tilCellPhone.hint = holder.context.getString(
                        R.string.compliance_cellphone_edit_hint, 17.toString() + "."
                    )
                    tiCellPhone.setText(contactInfo.cellphone)

                    tilEmail.hint = holder.context.getString(
                        R.string.compliance_email_edit_hint, 18.toString() + "."
                    )
                    tiEmail.setText(contactInfo.email)

                    tiCodeArea.setupErrorClearing(tilCodeArea)
                    tiCellPhone.setupErrorClearing(tilCellPhone)
                    tiEmail.setupErrorClearing(tilEmail)

                    // Contact edits follow the same copy-and-report path, and the object sent is
                    // the holder's contactInfo.
                    tiCodeArea.setupTextWatcher {
                        holder.contactInfo = holder.contactInfo.copy(codeArea = it)
                        onAfterText(holder.contactInfo)
                    }
                    tiCellPhone.setupTextWatcher {
                        holder.contactInfo = holder.contactInfo.copy(cellphone = it)
                        onAfterText(holder.contactInfo)
                    }
                    tiEmail.setupTextWatcher {
                        holder.contactInfo = holder.contactInfo.copy(email = it)
                        onAfterText(holder.contactInfo)
                    }
                }
            }
        }
    }

    /**
     * Replaces the whole map, so sections missing from newData disappear. The set's iteration
     * order becomes the row order.
     */
    fun submitSections(newData: Set<ComplianceViewModel.Section>) {
        // Each section's view type is the layout it is inflated from
        formsCompliance = newData.associateWith { i ->
            when (i) {
                // A legal person's first section is the business form, as its provider lays it out.
                ComplianceViewModel.Section.PERSON -> if (isLegalProfile()) R.layout.item_business_info_edit else R.layout.item_person_info_edit
                ComplianceViewModel.Section.ADDRESS -> R.layout.item_address_info_edit
                ComplianceViewModel.Section.CONTACT -> R.layout.item_contact_info_edit
                else -> -1
            }
        }

        // Every row is rebound, since both the sections and a section's layout may have changed.
        notifyDataSetChanged()
    }

    /**
     * Returns false while the profile is unset, so PERSON submitted before setProfile shows the
     * individual form. setProfile assigns the profile before resubmitting, which lets that
     * resubmit switch PERSON to the business layout.
     */
    private fun isLegalProfile(): Boolean =
        ::complianceProfile.isInitialized && complianceProfile.typePersonality == ComplianceType.LEGAL.type
}
