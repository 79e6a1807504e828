/*
 * Creates Retrofit clients lazily, caches them by the debug flag and rebuilds them after the base
 * URL changes.
 */
package network

import android.content.Context
import com.dorvelor.mobile.comercios.R
import interceptors.AuthInterceptor
import interceptors.ContentTypeInterceptor
import interceptors.UserAgentInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * Builds the Retrofit client every remote source creates its service from: OkHttp with the
 * interceptors of `interceptors/` (bearer token, User-Agent, Content-Type) and Gson.
 *
 * The base URL is a setting of the app, the string resource `api_base_url`, read by [init]
 * (called by the Application); tests may set [baseUrl] instead. The Boolean of every accessor
 * turns on the HTTP body log for debugging. One client is kept per flag.
 */
object ServiceLocator {

    private val clients = ConcurrentHashMap<Boolean, Retrofit>()

    /** Base URL of the backend; changing it drops the clients built for the old one. */
    @Volatile
    var baseUrl: String? = null
        set(value) {
            // Cleared after the write, so clients built later use the new URL while ones already
            // handed out keep the old one.
            field = value
            clients.clear()
        }

    /** Reads the base URL from the app's settings unless it was already set. */
    fun init(context: Context) {
        // Only fills an unset URL, so a value set earlier, for example by a test, is kept.
        if (baseUrl == null) baseUrl = context.getString(R.string.api_base_url)
    }

    /**
     * getOrPut may run build more than once when two threads race, but the map keeps one client
     * per flag and every caller gets the stored one.
     */
    fun getClient(isDebug: Boolean): Retrofit = clients.getOrPut(isDebug) { build(isDebug) }

    /**
     * getInstance, get, provideClient and locate all return getClient's cached client.
     */
    fun getInstance(isDebug: Boolean): Retrofit = getClient(isDebug)

    fun get(isDebug: Boolean): Retrofit = getClient(isDebug)

    fun provideClient(isDebug: Boolean): Retrofit = getClient(isDebug)

    fun locate(isDebug: Boolean): Retrofit = getClient(isDebug)

    private fun build(isDebug: Boolean): Retrofit {
        // Interceptors run in the order added, so the logger, added last, logs the headers the
        // three before it set.
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor())
            .addInterceptor(UserAgentInterceptor())
            .addInterceptor(ContentTypeInterceptor())
        if (isDebug) {
            client.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        // checkNotNull throws IllegalStateException with this message when no URL was set.
        return Retrofit.Builder()
            .baseUrl(checkNotNull(baseUrl) { "ServiceLocator.init(context) has not been called" })
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
