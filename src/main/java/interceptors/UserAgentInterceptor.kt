/*
 * Forces every request's User-Agent header to a fixed platform string, overwriting any earlier
 * value.
 */
package interceptors

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.header("User-Agent", "Android")
        return chain.proceed(builder.build())
    }
}
