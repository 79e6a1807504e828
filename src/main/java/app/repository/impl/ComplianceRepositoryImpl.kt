/*
 * Gives access to compliance data and documents by forwarding most calls to ComplianceService and
 * returning its ApiResult. getDocumentTypes chains three requests in order: compliance states,
 * then compliance profiles, then document types for the personality type taken from the states. It
 * stops at the first Failure and may drop one document type from the list. getShareholders fills
 * in fixed legal and shareholder type values, so callers supply only the optional pep id.
 */
package app.repository.impl

import app.api.account.ComplianceService
import app.data.remote.ComplianceRepository
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceProfile
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceStates
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceType
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceTypeMember
import com.dorvelor.mobile.comercios.domain.entity.compliance.Document
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentHeaderList
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentType
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentationInput
import com.dorvelor.mobile.comercios.domain.entity.compliance.Shareholders
import app.domain.result.ApiResult

class ComplianceRepositoryImpl(
    private val dataSource: ComplianceService,
) : ComplianceRepository {

    companion object {}

    override suspend fun getDocumentHeaders(): ApiResult<DocumentHeaderList> =
        dataSource.getDocumentHeaders()

    override suspend fun submitCompliance(): ApiResult<Unit> =
        dataSource.sendDocumentation()

    override suspend fun getDocumentFile(categoryCode: String): ApiResult<ByteArray> =
        dataSource.downloadDocument(categoryCode)

    override suspend fun checkDocumentExists(categoryCode: String): ApiResult<Boolean> =
        dataSource.checkDocument(categoryCode)

    override suspend fun getComplianceStates(): ApiResult<ComplianceStates> =
        dataSource.getComplianceStates()

    override suspend fun getComplianceProfiles(
        pepId: Int?,
        pepDocType: String?,
        pepDocNumber: String?
    ): ApiResult<List<ComplianceProfile>> =
        dataSource.getComplianceProfiles(pepId, pepDocType, pepDocNumber)

    /**
     * A Failure from an earlier step is rewrapped with the same error and returned at once, so the
     * later requests are not sent.
     */
    override suspend fun getDocumentTypes(): ApiResult<DocumentType> {
        val states = when (val result = getComplianceStates()) {
            is ApiResult.Success -> result.data
            is ApiResult.Failure -> return ApiResult.Failure(result.error)
        }
        val personalityType = states.personalityType

        // The call has no arguments, so pep id, document type and number take the defaults
        // declared on the ComplianceRepository interface. Only the first profile is used, and an
        // empty list gives null.
        val complianceProfile = when (val result = getComplianceProfiles()) {
            is ApiResult.Success -> result.data.firstOrNull()
            is ApiResult.Failure -> return ApiResult.Failure(result.error)
        }
        // Only an explicit false for isObligedSubject hides the document type. A missing profile,
        // personInfo or flag falls back to true and keeps the full list.
        val showDDJJ = complianceProfile?.personInfo?.isObligedSubject ?: true

        return when (val apiResult = dataSource.getDocumentType(personalityType.type)) {
            is ApiResult.Success -> {
                // The list is copied into a mutable list so that one entry can be removed before
                // it is wrapped in a new DocumentType.
                val documentTypes = apiResult.data.data.toMutableList()
                if (!showDDJJ) {
                    // find returns the first entry with code 135, and remove drops that entry. If
                    // no entry has that code, the list stays as it is.
                    documentTypes.find { it.code == 135 }?.let { documentTypes.remove(element = it) }
                }
                ApiResult.Success(DocumentType(documentTypes))
            }

            is ApiResult.Failure -> ApiResult.Failure(apiResult.error)
        }
    }

    override suspend fun deleteShareholder(shareholderId: Int): ApiResult<Unit> =
        dataSource.deleteDocument(shareholderId)

    override suspend fun updateShareholders(shareholder: Shareholders): ApiResult<Shareholders> =
        dataSource.updateShareholders(shareholder)

    override suspend fun uploadDocument(documentationInput: DocumentationInput): ApiResult<Document> =
        dataSource.uploadDocument(documentationInput)

    override suspend fun updateComplianceProfile(personInfo: ComplianceProfile): ApiResult<ComplianceProfile> =
        dataSource.updateComplianceProfile(personInfo)

    /**
     * The legal compliance type and the shareholder member type are always sent, so the result is
     * limited to that kind of member; pepId may be null.
     */
    override suspend fun getShareholders(pepId: Int?): ApiResult<List<Shareholders>> =
        dataSource.getShareholders(pepId, ComplianceType.LEGAL.type, ComplianceTypeMember.SHAREHOLDER.type)
}
