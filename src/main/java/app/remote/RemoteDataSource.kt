/*
 * Wraps the compliance API calls as suspend functions that report failure through Result2 instead
 * of throwing. Every method switches to Dispatchers.IO, makes one service call and catches any
 * exception, turning it into Result2.Error through toErrorModel. Most methods wrap a non-null
 * reply in Success and turn a null reply into an Error with a default ErrorModel. readBytes also
 * buffers the whole downloaded body and checks its size, and hasEntry judges only the response
 * status. All methods share the one service built with the instance.
 */
package app.remote

import api2.ComplianceApi
import app.core.result.Result2
import app.profile.ComplianceProfileModel
import app.profile.ComplianceStatesModel
import app.profile.DocumentHeaderListModel
import app.profile.DocumentInputRequest
import app.profile.DocumentModel
import app.profile.DocumentTypeResponseDataModel
import error.ErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.quavotia.toErrorModel
import network.ServiceLocator
import okhttp3.ResponseBody
import java.io.IOException

class RemoteDataSource : ProfileService {
    /**
     * Built once when the instance is created and reused by every call. No method here rebuilds or
     * replaces it.
     */
    val service = ServiceLocator.getClient(false)
        .create(ComplianceApi::class.java)

    /**
     * A null reply and a thrown exception both end as Result2.Error, but only the exception path
     * carries details from toErrorModel.
     */
    override suspend fun getStatus(): Result2<DocumentHeaderListModel> = try {
        withContext(Dispatchers.IO) {
            service.getDocuments()?.let { 
                 Result2.Success(it)
            } ?: Result2.Error(ErrorModel())
        }
    } catch (e: Exception) {
        Result2.Error(e.toErrorModel())
    }

    override suspend fun readBytes(path: String): Result2<ByteArray> = try {
        withContext(Dispatchers.IO) {
            service.getDocumentContent(path)?.let { response ->
                val body = response.body() as ResponseBody
                // Buffer the whole body and verify it against the declared length
                val contentLength = body.contentLength()
                // A ByteArray can hold at most Int.MAX_VALUE bytes, so larger declared lengths are
                // rejected before reading. An unknown length of -1 passes this check.
                if (contentLength > Int.MAX_VALUE) {
                    throw IOException("Cannot buffer entire body for content length: $contentLength")
                }
                val bytes = body.source().use { it.readByteArray() }
                val numBytesRead = bytes.size
                // For example, a declared length of 1024 with 1000 bytes read throws IOException
                // and yields Error. With a length of -1, any read size is accepted.
                if (contentLength != -1L && contentLength != numBytesRead.toLong()) {
                    throw IOException("Content-Length ($contentLength) and stream length ($numBytesRead) disagree")
                }
                Result2.Success(bytes)
            } ?: Result2.Error(ErrorModel())
        }
    } catch (e: Exception) {
        Result2.Error(e.toErrorModel())
    }

    override suspend fun hasEntry(name: String): Result2<Boolean> = try {
        withContext(Dispatchers.IO) {
            // The result depends only on the status of the delete call. A status in 200..299 gives
            // Success(true), and any other status gives Error, never Success(false).
            val res = service.deleteDocument(name)
            if (res.isSuccessful) {
                 Result2.Success(true)
            } else {
                 Result2.Error(ErrorModel())
            }
        }
    } catch (e: Exception) {
        Result2.Error(e.toErrorModel())
    }

    override suspend fun getSummary(): Result2<ComplianceStatesModel> = try {
        withContext(Dispatchers.IO) {
            service.getComplianceStatus()?.let {
                Result2.Success(it)
            } ?: Result2.Error(ErrorModel())
        }
    } catch (e: Exception) {
        Result2.Error(e.toErrorModel())
    }

    override suspend fun getRecord(name: String): Result2<DocumentTypeResponseDataModel> = try {
        withContext(Dispatchers.IO) {
            service.getPersonalityDocuments(name)?.let {
                 Result2.Success(it)
            } ?: Result2.Error(ErrorModel())
        }
    } catch (e: Exception) {
        Result2.Error(e.toErrorModel())
    }

    /**
     * The nullable page, filter and sort are passed to the service unchanged, so how nulls are
     * treated depends on the API.
     */
    override suspend fun queryPage(page: Int?, filter: String?, sort: String?): Result2<ComplianceProfileModel> = try {
        withContext(Dispatchers.IO) {
            service.getPersonalities(page, filter, sort)?.let {
                 Result2.Success(it)
            } ?: Result2.Error(ErrorModel())
        }
    } catch (e: Exception) {
        Result2.Error(e.toErrorModel())
    }

    override suspend fun submitPayload(request: DocumentInputRequest): Result2<DocumentModel> = try {
        withContext(Dispatchers.IO) {
            // The request is forwarded as given, and a null reply becomes Error with a default
            // ErrorModel.
            service.uploadDocument(request)?.let {
                 Result2.Success(it)
            } ?: Result2.Error(ErrorModel())
        }
    } catch (e: Exception) {
        Result2.Error(e.toErrorModel())
    }
}
