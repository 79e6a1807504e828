/*
 * Glide DataFetcher that loads an image URL as a stream through an HTTP call factory and acts as
 * that call's own async callback. loadData stores Glide's callback, builds a request from the URL
 * and its headers, and enqueues the call with this object as the receiver. onResponse or onFailure
 * later reports back through the stored callback. cleanup closes the stream and body that
 * onResponse kept, and cancel aborts the in-flight call.
 */
package app.network.okhttp

import android.util.Log
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.data.DataFetcher
import http.Call
import http.Callback
import http.DownloadedFile
import http.Request
import http.Response
import java.io.IOException
import java.io.InputStream
import model.ImageUrl
import stream.SizedInputStream

class OkHttpStreamFetcher(
    val callFactory: Call.Factory,
    val url: ImageUrl
) : DataFetcher<InputStream>, Callback {

    var stream: SizedInputStream? = null
    var responseBody: DownloadedFile? = null
    var callback: DataFetcher.DataCallback<in InputStream>? = null

    /**
     * Volatile because cancel can be invoked from a different thread than the one that assigned
     * the call in loadData.
     */
    @Volatile
    var call: Call? = null

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    /**
     * An IOException from closing the stream is swallowed, so the response body is still closed
     * after it.
     */
    override fun cleanup() {
        try {
            if (stream != null)
                stream!!.close()
        } catch (e: IOException) {
            // Ignored
        }

        if (responseBody != null)
            responseBody!!.close()

        // Dropping the callback releases Glide's reference once the load is finished.
        callback = null
    }

    override fun onFailure(e: IOException) {
        if (Log.isLoggable("OkHttpFetcher", Log.DEBUG)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e)
        }

        callback!!.onLoadFailed(e)
    }

    override fun cancel() {
        // Reading the field once into a local means a concurrent reassignment cannot change the
        // value between the null check and the cancel.
        val local = call
        local?.cancel()
    }

    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        val requestBuilder = Request.Builder()
        requestBuilder.url(url.toUrlString())

        // Every header carried by the image URL is copied onto the request before it is built.
        for ((key, value) in url.headers.asMap()) {
            requestBuilder.headers.add(key, value)
        }

        val request = requestBuilder.build()
        // The callback must be stored before enqueue, because the response methods read it as soon
        // as the call completes.
        this.callback = callback
        call = callFactory.newCall(request)
        call!!.enqueue(this@OkHttpStreamFetcher)
    }

    override fun onResponse(response: Response) {
        responseBody = response.body

        if (response.isSuccessful) {
            val contentLength = responseBody!!.contentLength()
            // The stream is wrapped with the reported content length and kept, so cleanup can
            // close it later.
            stream = SizedInputStream(responseBody!!.source().inputStream(), contentLength)
            callback!!.onDataReady(stream)
        } else {
            // For a non-2xx response, Glide receives an HttpException built from the status
            // message and code instead of data.
            callback!!.onLoadFailed(HttpException(response.message, response.code))
        }
    }
}
