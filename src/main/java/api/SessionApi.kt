package api

/**
 * Nullable results let an implementation report that it has no answer, distinct from a plain false
 * or no-op.
 */
interface SessionApi {
    fun isAvailable(): Boolean?
    fun clearCache(): Unit?

    suspend fun sendVerification(
        action: Int,
        operation: Int,
        phone: String,
        email: String,
        docId: String,
        token: String
    ): Any

    suspend fun submitRequest(
        endpoint: String,
        status: Int,
        merchantId: Int,
        token: String,
        currency: String
    ): Any
}
