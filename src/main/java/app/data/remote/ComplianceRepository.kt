/*
 * Declares the compliance flow's remote calls: reading and updating profiles and shareholders,
 * fetching document types, headers and states, uploading documents and submitting. Each call is
 * suspend and wraps its outcome in ApiResult. Calls with nothing to return, such as
 * deleteShareholder and submitCompliance, use ApiResult<Unit>, so the wrapper alone signals
 * success. Documents stored for a CUIT can be checked for and downloaded.
 */
package app.data.remote

import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceProfile
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceStates
import com.dorvelor.mobile.comercios.domain.entity.compliance.Document
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentHeaderList
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentType
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentationInput
import com.dorvelor.mobile.comercios.domain.entity.compliance.Shareholders

import app.domain.result.ApiResult

interface ComplianceRepository {
    /**
     * Every lookup argument is nullable and defaults to null: the personality id, its type
     * (ComplianceType) and its member type (ComplianceTypeMember).
     */
    suspend fun getComplianceProfiles(id: Int? = null, type: String? = null, complianceType: String? = null): ApiResult<List<ComplianceProfile>>
    suspend fun getShareholders(legalPersonId: Int?): ApiResult<List<Shareholders>>
    /**
     * A success carries a Shareholders value, which callers can use in place of the one they sent.
     */
    suspend fun updateShareholders(shareholders: Shareholders): ApiResult<Shareholders>
    suspend fun deleteShareholder(id: Int): ApiResult<Unit>
    suspend fun getDocumentTypes(): ApiResult<DocumentType>
    suspend fun getDocumentHeaders(): ApiResult<DocumentHeaderList>
    suspend fun updateComplianceProfile(profile: ComplianceProfile): ApiResult<ComplianceProfile>
    suspend fun getComplianceStates(): ApiResult<ComplianceStates>
    suspend fun uploadDocument(input: DocumentationInput): ApiResult<Document>
    suspend fun submitCompliance(): ApiResult<Unit>
    /**
     * The file arrives as raw bytes, and decoding or saving them is left to the caller.
     */
    suspend fun getDocumentFile(cuit: String): ApiResult<ByteArray>
    suspend fun checkDocumentExists(cuit: String): ApiResult<Boolean>
}
