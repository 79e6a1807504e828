/*
 * Declares the suspend operations for reading compliance document headers, states, records and raw
 * bytes, and for submitting a document input. Each one reports success or failure through Result2.
 */
package app.remote

import app.core.result.Result2
import app.profile.ComplianceProfileModel
import app.profile.ComplianceStatesModel
import app.profile.DocumentHeaderListModel
import app.profile.DocumentInputRequest
import app.profile.DocumentModel
import app.profile.DocumentTypeResponseDataModel

interface ProfileService {
    suspend fun getStatus(): Result2<DocumentHeaderListModel>
    /**
     * The payload comes back as a raw ByteArray, and the contract leaves decoding to the caller.
     */
    suspend fun readBytes(id: String): Result2<ByteArray>
    /**
     * A successful result can still carry null, so callers must handle true, false and null as
     * well as errors.
     */
    suspend fun hasEntry(id: String): Result2<Boolean?>
    suspend fun getSummary(): Result2<ComplianceStatesModel>
    suspend fun getRecord(id: String): Result2<DocumentTypeResponseDataModel>
    /**
     * Each filter is nullable; a null one is left out of the query.
     */
    suspend fun queryPage(
        page: Int?,
        size: String?,
        text: String?
    ): Result2<ComplianceProfileModel>

    suspend fun submitPayload(documentInput: DocumentInputRequest): Result2<DocumentModel>
}
