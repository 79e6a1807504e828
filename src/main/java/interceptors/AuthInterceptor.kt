/*
 * Adds a bearer Authorization header to each outgoing OkHttp request when the SessionStore
 * obtained from Koin holds a non-empty credential. Otherwise the request is forwarded unchanged.
 */
package interceptors

import android.util.Log
import kotlin.Lazy
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.java.KoinJavaComponent
import app.data.preferences.SessionStore

class AuthInterceptor : Interceptor {
    /**
     * Koin resolves this on first access, so SessionStore must be registered before the first
     * request passes through.
     */
    private val tokenProvider: Lazy<SessionStore> = KoinJavaComponent.inject(SessionStore::class.java)

    override fun intercept(chain: Interceptor.Chain): Response {
        val authorizationRequest = chain.request().newBuilder()

        if (!tokenProvider.value.getCredential().isNullOrEmpty()) {
            val value = "bearer ${tokenProvider.value.getCredential()}"
            authorizationRequest
                .header("Authorization", value)
            Log.d("Authorization Interceptor", "Authorization header set")
        }

        return chain.proceed(authorizationRequest.build())
    }
}
