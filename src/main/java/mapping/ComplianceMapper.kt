/*
 * Converts between profile models and compliance entities in both directions. A state string
 * becomes an enum value, addresses map each way, and contact and personal data map to their
 * compliance forms. Personal dates travel as seconds in the model and as milliseconds in the
 * entity, using secondsToMillis and millisToSeconds. The toDto overloads turn a missing String
 * into an empty one and leave every other type unchanged.
 */
package mapping

import com.dorvelor.mobile.comercios.domain.entity.compliance.AddressInfoData
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceStateData
import com.dorvelor.mobile.comercios.domain.entity.compliance.ContactInfoData
import com.dorvelor.mobile.comercios.domain.entity.compliance.PersonInfoData
import app.profile.AddressModel
import app.profile.ContactModel
import app.profile.PersonalDataModel
import personality.model.AddressBody
import app.ui2.orDefault
import app.ui2.orDefault as orEmpty
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Matching ignores case. A null receiver or any text that matches neither EMPTY nor DATA_COMPLETE
 * falls through to DATA_INCOMPLETE.
 */
fun String?.toComplianceState(): ComplianceStateData {
    // Locale.ROOT keeps the lowercasing the same whatever the device locale is.
    val normalized = this?.lowercase(Locale.ROOT)

    return when (normalized) {
        ComplianceStateData.EMPTY.states.lowercase(Locale.ROOT) -> ComplianceStateData.EMPTY
        ComplianceStateData.DATA_COMPLETE.states.lowercase(Locale.ROOT) -> ComplianceStateData.DATA_COMPLETE
        else -> ComplianceStateData.DATA_INCOMPLETE
    }
}

/**
 * A null receiver gives null. An empty postCode becomes "0" and then the zip 0, "1425" becomes
 * 1425, and non-numeric text throws NumberFormatException.
 */
fun AddressInfoData?.toAddressInfo(): AddressBody? =
    this?.let {
        AddressBody(
            floor = it.flat,
            localOffice = it.department,
            locality = it.location,
            number = it.number,
            province = it.province,
            street = it.street,
            zipCode = it.postCode.ifEmpty { "0" }.toInt()
        )
    }

/**
 * Each field gets a fallback through orDefault, which is also imported as orEmpty: "" for text
 * fields and -1 for localOffice. The zip code becomes text before its fallback is applied.
 */
fun AddressModel.toAddressInfoData() = AddressInfoData(
    flat = floor.orEmpty { "" },
    department = localOffice.orDefault { -1 },
    location = locality.orEmpty { "" },
    number = number.orEmpty { "" },
    province = province.orEmpty { "" },
    street = street.orEmpty { "" },
    postCode = zipCode?.toString().orEmpty { "" }

)

fun ContactModel.toContactInfoData() = ContactInfoData(
    codeArea = areaCode.orEmpty { "" },
    cellphone = phoneNumber.orEmpty { "" },
    email = email.orEmpty { "" }
)

/**
 * "90" gives "90000". Empty input gives null, and non-numeric input throws NumberFormatException.
 */
fun secondsToMillis(seconds: String): String? {
    if (seconds.isEmpty()) return null
    return TimeUnit.SECONDS.toMillis(seconds.toLong()).toString()
}
/**
 * Whole seconds are truncated, so "1500" gives "1".
 */
fun String.millisToSeconds(): String {
    return TimeUnit.MILLISECONDS.toSeconds(toLong()).toString()
}
/**
 * A missing text from the server becomes an empty string.
 */
fun String?.toDto(): String = this ?: ""

/**
 * Other missing values stay null.
 */
fun <T> T?.toDto(): T? = this

/**
 * The three dates go through secondsToMillis. A null date stays null, an empty one becomes null,
 * and "86400" becomes "86400000".
 */
fun PersonalDataModel.toPersonInfoData() = PersonInfoData(
    name = name,
    lastName = lastName,
    birthDate = birthDate?.let { secondsToMillis(it) },
    cuit = cuit,
    nationality = nationality,
    declaredActivity = activity,
    isPoliticallyExposedPerson = politicallyExposed,
    categoryPep = idTypePepCategory,
    businessName = businessName,
    constitutiveContractDate = contractDate?.let { secondsToMillis(it) } ,
    registrationDate = inscriptionDate?.let { secondsToMillis(it) },
    registrationNumber = inscriptionNumber.toString(),
    isObligedSubject = obligateSubject,
    percentage = percentage,
    )
