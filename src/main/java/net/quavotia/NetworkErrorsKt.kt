/*
 * Turns exceptions into ErrorModel values and reads details from Retrofit responses. For an
 * HttpException, the error body is parsed as ErrorModel JSON. Blank fields are filled with the raw
 * text, and unparsable or null results fall back to the raw text. httpCode is then set from the
 * HTTP status.
 */
package net.quavotia

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import error.ErrorModel
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.net.UnknownHostException

fun Exception.toErrorModel(): ErrorModel {
    return when (this) {
        is HttpException -> {
            // OkHttp's string() consumes the body, so it is read once and reused.
            val raw = (this as? HttpException)?.response()?.errorBody()?.string() ?: ""

            val errorModel =
                try {
                    Gson().fromJson(raw, ErrorModel::class.java)
                        ?.apply {
                            if (error.isNullOrBlank())
                                error = raw
                            if (errorDescription.isNullOrBlank())
                                errorDescription = raw
                        }
                        ?: throw Exception()
                } catch (ex: Exception) {
                    ErrorModel(error = raw, errorDescription = raw)
                }
            errorModel.apply {
                httpCode = this@toErrorModel.code()
            }
        }
        is UnknownHostException -> ErrorModel(httpCode = 0, error = "Offline", errorDescription = this.message)
        else -> ErrorModel(httpCode = 0, error = this.cause.toString(), errorDescription = this.message)
    }
}

fun Response<ResponseBody>.contentDispositionFileName(): String? {
    val contentDisposition = this.headers()["content-disposition"] ?: return null
    // For attachment; filename="report.pdf", this takes the text from the first quote up to the
    // last character, giving "report.pdf, and the quotes are then stripped.
    val name = contentDisposition.substring(contentDisposition.indexOf("\"", 0), contentDisposition.length - 1)
    return name.replace("\"", "")
}

/**
 * With no error body, this returns a default ErrorModel().
 */
fun <T : Any> Response<T>.parseResponseBody() =
    this.errorBody()?.charStream()?.let {
        Gson().fromJson<ErrorModel>(it, object : TypeToken<ErrorModel>() {}.type)
    } ?: ErrorModel()
