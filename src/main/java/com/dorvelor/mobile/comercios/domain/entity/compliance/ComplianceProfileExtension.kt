/*
 * Extension checks that decide whether each part of a compliance profile has its required fields
 * filled, with no side effects. The profile check combines the person, address and contact checks.
 * Person data passes if either the individual or the legal-entity field set is complete. The value
 * -1 marks an unselected choice for department, nationality and PEP category.
 */
package com.dorvelor.mobile.comercios.domain.entity.compliance

const val CHOOSE_NO = "No"
const val CHOOSE_YES = "Si"

fun ComplianceProfile.isBasicInfoCompleted(): Boolean {
    return (this.personInfo.isALlInfoCompleted()
            && this.addressInfo.isBasicInfoCompleted()
            && this.contactInfo.isBasicInfoCompleted())
}

/**
 * Either branch is enough, so a record with every individual field set but no business name still
 * counts as complete.
 */
fun PersonInfoData.isALlInfoCompleted() =
    isBasicInfoCompleted() || isInfoCompletedLegal()

fun PersonInfoData.isInfoCompletedLegal(): Boolean {
    return (!businessName.isNullOrEmpty() && !constitutiveContractDate.isNullOrEmpty() &&
            !registrationDate.isNullOrEmpty()
            && !cuit.isNullOrEmpty() && !registrationNumber.isNullOrEmpty()
            && !declaredActivity.isNullOrEmpty()
            && politicallyExposed() && isObligedSubject != null)
}

/**
 * A false PEP answer needs no category, while true needs categoryPep set and not -1, so true with
 * -1 fails.
 */
private fun PersonInfoData.politicallyExposed(): Boolean {
    return isPoliticallyExposedPerson != null &&
            ((categoryPep != null && -1 != categoryPep) || isPoliticallyExposedPerson == false)
}

fun PersonInfoData.isBasicInfoCompleted(): Boolean {
    return !name.isNullOrEmpty()
        && !lastName.isNullOrEmpty()
        && !birthDate.isNullOrEmpty()
        && !cuit.isNullOrEmpty()
        && (nationality != null && -1 != nationality)
        && !declaredActivity.isNullOrEmpty()
        && politicallyExposed() && isObligedSubject != null
}

/**
 * These address fields are non-null strings, so only emptiness is checked; flat is required like
 * the rest.
 */
fun AddressInfoData.isBasicInfoCompleted() =  street.isNotEmpty()
        && number.isNotEmpty()
        && flat.isNotEmpty()
        && -1 != department
        && postCode.isNotEmpty()
        && province.isNotEmpty()
        && location.isNotEmpty()

fun ContactInfoData.isBasicInfoCompleted() =  cellphone.isNotEmpty()
        && codeArea.isNotEmpty()
        && email.isNotEmpty()

/**
 * The shareholder PEP check compares categoryPep to -1 only, without a separate null test.
 */
fun Shareholders.isBasicInfoCompleted() =  !businessName.isNullOrEmpty()
        && !cuit.isNullOrEmpty()
        && !participationPercentage.isNullOrEmpty()
        && isPoliticallyExposedPerson != null
        && (-1 != categoryPep || isPoliticallyExposedPerson == false)
        && nationality != null
        && !maritalStatus.isNullOrEmpty()
        && !profession.isNullOrEmpty()
