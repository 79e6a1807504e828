/*
 * These functions turn the compliance entities into label and value rows for a read-only summary,
 * where each row pairs a string resource id with a text that may be null. Booleans map to the
 * CHOOSE_YES or CHOOSE_NO constants. Office and province codes become names through
 * ServiceLocator, matched against catalog lists the caller passes in, so those lists must be
 * loaded before the rows are built.
 */
package compliance3

import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.catalogs.OfficeData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.ProvinceData
import com.dorvelor.mobile.comercios.domain.entity.compliance.AddressInfoData
import com.dorvelor.mobile.comercios.domain.entity.compliance.CHOOSE_NO
import com.dorvelor.mobile.comercios.domain.entity.compliance.CHOOSE_YES
import com.dorvelor.mobile.comercios.domain.entity.compliance.ContactInfoData
import com.dorvelor.mobile.comercios.domain.entity.compliance.PersonInfoData
import catalog.ServiceLocator

/**
 * Read rows shared by the person and legal providers: the yes/no answers, the address (office and
 * province by their catalog names) and the contact. An unanswered question reads as null.
 */
fun politicallyExposedAnswer(personInfo: PersonInfoData): String? =
    personInfo.isPoliticallyExposedPerson?.let { if (it) CHOOSE_YES else CHOOSE_NO }

/**
 * This uses the same mapping as the politically exposed answer: true gives CHOOSE_YES, false gives
 * CHOOSE_NO, and null stays null.
 */
fun obligedSubjectAnswer(personInfo: PersonInfoData): String? =
    personInfo.isObligedSubject?.let { if (it) CHOOSE_YES else CHOOSE_NO }

/**
 * Only department and province are looked up, and they carry whatever findOfficeName and
 * findProvinceName return for the stored code. The other five rows carry the stored text
 * unchanged, null included.
 */
fun addressReadRows(
    addressInfo: AddressInfoData,
    offices: List<OfficeData>,
    provinces: List<ProvinceData>
): List<Pair<Int, String?>> = listOf(
    R.string.compliance_street_read to addressInfo.street,
    R.string.compliance_number_read to addressInfo.number,
    R.string.compliance_flat_read to addressInfo.flat,
    R.string.compliance_department_read to ServiceLocator.findOfficeName(addressInfo.department, offices),
    R.string.compliance_postcode_read to addressInfo.postCode,
    R.string.compliance_province_read to ServiceLocator.findProvinceName(addressInfo.province, provinces),
    R.string.compliance_localities_read to addressInfo.location
)

fun contactReadRows(contactInfo: ContactInfoData): List<Pair<Int, String?>> = listOf(
    R.string.compliance_area_code_read to contactInfo.codeArea,
    R.string.compliance_cellphone_read to contactInfo.cellphone,
    R.string.compliance_email_read to contactInfo.email
)
