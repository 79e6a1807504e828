package mapping

import com.dorvelor.mobile.comercios.domain.entity.compliance.AddressInfoData
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceStateData
import com.dorvelor.mobile.comercios.domain.entity.compliance.ContactInfoData
import com.dorvelor.mobile.comercios.domain.entity.compliance.PersonInfoData
import app.profile.AddressModel
import app.profile.ContactModel
import app.profile.PersonalDataModel
import personality.model.AddressBody
import extensions.orDefault
import extensions.orEmpty
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Matching ignores case, using the root locale so results do not vary with the device language.
 */
fun toComplianceState(value: String?): ComplianceStateData {
    val normalized = value?.lowercase(Locale.ROOT)

    // Any value matching neither known state, including null, becomes DATA_INCOMPLETE, so unknown
    // server states never count as complete.
    return when (normalized) {
        ComplianceStateData.EMPTY.states.lowercase(Locale.ROOT) -> ComplianceStateData.EMPTY
        ComplianceStateData.DATA_COMPLETE.states.lowercase(Locale.ROOT) -> ComplianceStateData.DATA_COMPLETE
        else -> ComplianceStateData.DATA_INCOMPLETE
    }
}

fun toAddressInfo(data: AddressInfoData?): AddressBody? =
    data?.let {
        AddressBody(
            flat = it.flat,
            department = it.department,
            location = it.location,
            abode = it.number,
            province = it.province,
            address = it.street,
            postalCode = it.postCode.ifEmpty { "0" }.toInt()
        )
    }

/**
 * Missing model fields become empty strings and a missing office becomes -1, so the data object
 * never carries null for these fields.
 */
fun toAddressInfoData( addressModel: AddressModel) = AddressInfoData(
    flat = addressModel.floor.orEmpty { "" },
    department = addressModel.localOffice.orDefault { -1 },
    location = addressModel.locality.orEmpty { "" },
    number = addressModel.number.orEmpty { "" },
    province = addressModel.province.orEmpty { "" },
    street = addressModel.street.orEmpty { "" },
    postCode = addressModel.zipCode?.toString().orEmpty { "" }

)

fun toContactInfoData( contactModel: ContactModel) = ContactInfoData(
    areaCode = contactModel.areaCode.orEmpty { "" },
    phoneNumber = contactModel.phoneNumber.orEmpty { "" },
    email = contactModel.email.orEmpty { "" }
)

/**
 * Empty input returns null rather than throwing; non-numeric input still throws. Example: "90"
 * gives "90000".
 */
fun secondsToMillis(seconds: String): String? {
    if (seconds.isEmpty()) return null
    return TimeUnit.SECONDS.toMillis(seconds.toLong()).toString()
}
/**
 * Truncates toward zero, so "1999" gives "1"; an empty or non-numeric string throws
 * NumberFormatException.
 */
fun millisToSeconds(millis: String): String {
    return TimeUnit.MILLISECONDS.toSeconds(millis.toLong()).toString()
}
/**
 * Dates arrive in seconds and are stored in milliseconds; a null date stays null.
 */
fun toPersonInfoData(personModel: PersonalDataModel) = PersonInfoData(
    name = personModel.personName,
    lastName = personModel.lastName,
    birthDate = personModel.birthDate?.let { secondsToMillis(it) },
    cuit = personModel.cuit,
    nationality = personModel.nationality,
    economicActivity = personModel.activity,
    politicalExposure = personModel.politicallyExposed,
    politicalExposureType = personModel.idTypePepCategory,
    companyName = personModel.businessName,
    contractDate = personModel.contractDate?.let { secondsToMillis(it) } ,
    declarationContractDate = personModel.inscriptionDate?.let { secondsToMillis(it) },
    inscriptionNumber = personModel.inscriptionNumber.toString(),
    isSubjectInscription = personModel.obligateSubject,
    participationAverage = personModel.percentage,
    )
