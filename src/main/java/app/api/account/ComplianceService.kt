package app.api.account

import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceProfile
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceStates
import com.dorvelor.mobile.comercios.domain.entity.compliance.Document
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentHeaderList
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentType
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentationInput
import com.dorvelor.mobile.comercios.domain.entity.compliance.Shareholders
import app.domain.result.ApiResult

/**
 * Contrato de compliance y documentación del comercio.
 */
interface ComplianceService {
    // ── Compliance / documentación ────────────────────────────────────────────────
    suspend fun getDocumentHeaders(): ApiResult<DocumentHeaderList>
    /**
     * Submits the documentation gathered so far; the Unit result carries no data beyond
     * success.
     */
    suspend fun sendDocumentation(): ApiResult<Unit>
    /**
     * Returns the document's raw bytes.
     */
    suspend fun downloadDocument(documentTypeId: String): ApiResult<ByteArray>
    /**
     * Checks a document by its signature and reports the outcome as a Boolean.
     */
    suspend fun checkDocument(signature: String): ApiResult<Boolean>
    suspend fun getComplianceStates(): ApiResult<ComplianceStates>
    /**
     * The type argument may be null.
     */
    suspend fun getDocumentType(documentType: String?): ApiResult<DocumentType>
    /**
     * id, cuit and name are all optional filters; callers can pass any combination of them.
     */
    suspend fun getComplianceProfiles(id: Int?, cuit: String?, name: String?): ApiResult<List<ComplianceProfile>>
    /**
     * Takes an Int id, even though the parameter is named shareHolders.
     */
    suspend fun deleteDocument(shareHolders: Int): ApiResult<Unit>
    /**
     * Sends the shareholder entity and returns the stored version.
     */
    suspend fun updateShareholders(docId: Shareholders): ApiResult<Shareholders>
    suspend fun uploadDocument(header: DocumentationInput): ApiResult<Document>
    /**
     * The profile argument may be null; the result carries the updated profile.
     */
    suspend fun updateComplianceProfile(cuit: ComplianceProfile?): ApiResult<ComplianceProfile>
    /**
     * Same optional filters as getComplianceProfiles, applied to shareholders.
     */
    suspend fun getShareholders(id: Int?, cuit: String?, name: String?): ApiResult<List<Shareholders>>
}
