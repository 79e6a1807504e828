package interceptors

import okhttp3.Interceptor
import okhttp3.Response

internal class ContentTypeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The request is sent before the header is set, so the header lands on the returned
        // response, not on what the server receives.
        val request = chain.proceed(chain.request())
        val newRequest = request.newBuilder().run {
            header("Content-Type", "application/json; charset=utf-8")
            build()
        }

        return newRequest
    }
}
