/*
 * Sets the JSON UTF-8 Content-Type on every request, replacing any earlier value, before passing
 * it down the chain.
 */
package interceptors

import okhttp3.Interceptor
import okhttp3.Response

internal class ContentTypeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder().run {
            header("Content-Type", "application/json; charset=utf-8")
            build()
        }

        return chain.proceed(newRequest)
    }
}
